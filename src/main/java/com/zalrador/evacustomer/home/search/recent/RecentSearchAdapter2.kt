/*
 * Shows recent searches as a horizontal row of cards, each a fixed fraction of the screen width,
 * with the product image and a shortened product name. replaceItems and clearItems reset the
 * adapter's own list and redraw every row, while editMode shows or hides each card's delete icon.
 * Each holder wires its two click targets once; at click time the current position is looked up,
 * the listener is told, and for a delete the item is then dropped from the list and its removal is
 * animated. Both click paths run inside a ClickTracer begin/end pair.
 */
package com.zalrador.evacustomer.home.search.recent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImageBinding2
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import app.imaging.ImageLoader
import tracing.ClickTracer
import app.res.DrawableIds
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.util.WeakHashMap

internal class RecentSearchAdapter2(
    private val context: Context,
    private var listener: RecentSearchListener?
) : RecyclerView.Adapter<RecentSearchAdapter2.RecentSearchViewHolder>() {

    /**
     * Start offset of the truncated name; at 0 the label keeps the leading characters of the name.
     */
    private var startIndex = 0
    private var items = ArrayList<RecentSearch>()

    private val viewCache = WeakHashMap<Any, Any>()
    /**
     * Each card is screen width divided by this, e.g. a 1080 px wide screen gives 1080 / 4.5 = 240
     * px cards, so four and a half cards fit across.
     */
    private val widthRatio = 4.5
    private val maxNameLength = 17

    /**
     * Every assignment rebinds all rows, even when the value is unchanged, so each visible delete
     * icon matches the mode.
     */
    var editMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Both callbacks get the item and its adapter position as it was at the moment of the click.
     */
    interface RecentSearchListener {
        fun onItemSelected(search: RecentSearch, position: Int)
        fun onItemRemoved(search: RecentSearch, position: Int)
    }

    /**
     * The adapter keeps its own list, so later changes to the passed list don't change what is
     * shown until this is called again.
     */
    fun replaceItems(children: List<RecentSearch>) {
        viewCache.clear()
        items.clear()
        items.addAll(children)
        notifyDataSetChanged()
    }

    fun clearItems() {
        viewCache.clear()
        items.clear()
        notifyDataSetChanged()
    }

    private fun bindItem(holder: RecentSearchViewHolder, i: Int) {
        // Runs on every bind, so a recycled holder picks up the current edit mode.
        if (editMode) {
            ViewUtils.show(holder.binding.image)
        } else {
            ViewUtils.hide(holder.binding.image)
        }

        val item = items[i]
        // Shows the placeholder while loading, then fades the center-cropped image into the icon
        // view.
        ImageLoader.with(holder.binding.root)
            .load(item.productImage)
            .centerCrop()
            .placeholder(DrawableIds.placeholderImage)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(holder.binding.icon)

        // Names longer than 17 characters are cut to the first 17 and get "...", so a 20-character
        // name shows as 17 characters plus the ellipsis; a null name leaves the label empty.
        holder.binding.label.text = ""
        item.productName?.let { name ->
            holder.binding.label.text = if (name.length > maxNameLength) {
                "${ViewUtils.formatName(name.substring(startIndex, maxNameLength))}..."
            } else {
                ViewUtils.formatName(name)
            }
        }
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, i: Int) {
        bindItem(holder, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecentSearchViewHolder {
        val binding = CardImageBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        val screenWidth = AppUtils.getScreenWidth(context)
        // Width is set before the holder is returned, from the screen width rather than the
        // parent's width.
        binding.root.layoutParams.width = (screenWidth / widthRatio).toInt()
        return RecentSearchViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Listeners are attached once per holder; the item is not captured, and its position is read
     * on each click so it stays correct after moves or removals.
     */
    inner class RecentSearchViewHolder(val binding: CardImageBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                handleItemClick(this@RecentSearchViewHolder, this@RecentSearchAdapter2, it)
            }
            binding.image.setOnClickListener {
                handleDeleteClick(this@RecentSearchViewHolder, this@RecentSearchAdapter2, it)
            }
        }
    }

    private fun onItemClicked(
        holder: RecentSearchViewHolder,
        adapter: RecentSearchAdapter2,
        v: View
    ) {
        val adapterPosition = holder.bindingAdapterPosition
        // NO_POSITION is -1, so a click landing while the holder is detached or awaiting layout is
        // ignored.
        if (adapterPosition > RecyclerView.NO_POSITION) {
            adapter.listener?.onItemSelected(adapter.items[adapterPosition], adapterPosition)
        }
    }

    private fun onDeleteClicked(
        holder: RecentSearchViewHolder,
        adapter: RecentSearchAdapter2,
        view: View
    ) {
        val adapterPosition = holder.bindingAdapterPosition
        // The listener is told while the item is still in the list, then it is removed and
        // notifyItemRemoved animates only that row instead of redrawing the whole list.
        if (adapterPosition > RecyclerView.NO_POSITION && adapter.items.isNotEmpty()) {
            adapter.listener?.onItemRemoved(adapter.items[adapterPosition], adapterPosition)
            adapter.items.remove(adapter.items[adapterPosition])
            adapter.notifyItemRemoved(adapterPosition)
        }
    }

    private fun handleItemClick(
        holder: RecentSearchViewHolder,
        adapter: RecentSearchAdapter2,
        v: View
    ) {
        // end() sits in finally, so the trace is closed even when the click handler throws.
        ClickTracer.begin(v)
        try {
            onItemClicked(holder, adapter, v)
        } finally {
            ClickTracer.end()
        }
    }


    private fun handleDeleteClick(
        holder: RecentSearchViewHolder,
        adapter: RecentSearchAdapter2,
        view: View
    ) {
        ClickTracer.begin(view)
        try {
            onDeleteClicked(holder, adapter, view)
        } finally {
            ClickTracer.end()
        }
    }
}
