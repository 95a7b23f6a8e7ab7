/*
 * Shows a horizontal row of promise entries: the first list element is drawn as a two-line header,
 * and each later element as an icon with an optional label. getItemViewType picks the header type
 * only for position 0, onCreateViewHolder inflates the matching binding, and bindHolder fills it
 * from the same list. Taps on non-header entries are reported to the shared SportsActionListener.
 * The list given to the constructor is the same object that updatePromises later clears and
 * refills, so the caller's list changes too.
 */
package com.zalrador.evacustomer.home.sport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imaging.ImageLoader
import app.res.StringIds
import tracing.ClickTracer
import app.ui.ViewHolderBase
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.TwoTextBinding
import com.zalrador.evacustomer.common.data.entity.PromiseSection

class OurPromisesAdapter(
    private val context: Context,
    private val ourPromises: ArrayList<PromiseSection>,
    private var listener: SportsHomeAdapter.SportsActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ViewHolderBase subclasses.
        bindHolder(holder as ViewHolderBase, position)
    }

    fun bindHolder(holder: ViewHolderBase, position: Int) {
        if (holder is PromiseViewHolder) {
            val url = ourPromises[position].imageUrl
            val img = holder.binding.icon
            ImageLoader.with(context)
                .load(url)
                .dontAnimate()
                .fitCenter()
                .into(img)

            // A null or blank text hides the label, so an entry with only an image shows no empty
            // text line. The other branch sets VISIBLE again because a recycled holder keeps the
            // visibility from its last bind.
            if (ourPromises[position].text.isNullOrBlank()) {
                holder.binding.label.visibility = View.GONE
            } else {
                holder.binding.label.visibility = View.VISIBLE
                holder.binding.label.text = ourPromises[position].text
            }
        } else {
            holder as PromiseHeaderViewHolder
            // The header needs both titles. If either is null or blank, both texts are emptied and
            // their visibility is left as it was.
            if (ourPromises[position].smallTitle.isNullOrBlank() || ourPromises[position].bigTitle.isNullOrBlank()) {
                holder.binding.apply {
                    secondText.text = ""
                    firstText.text = ""
                }
            } else {
                holder.binding.apply {
                    secondText.visibility = View.VISIBLE
                    firstText.visibility = View.VISIBLE
                    secondText.text = ourPromises[position].smallTitle
                    firstText.text = ourPromises[position].bigTitle
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // Only position 0 yields the header type through getItemViewType, and every other position
        // gets the image-and-text layout.
        return if (viewType == StringIds.promiseHeader) {
            val itemBinding = TwoTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            PromiseHeaderViewHolder(itemBinding)
        } else {
            val itemBinding = ImageTextItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            PromiseViewHolder(itemBinding)
        }
    }

    fun updatePromises(ourPromiseList: ArrayList<PromiseSection>) {
        // Copying before clear keeps the new contents even when the argument is the very list this
        // adapter holds, which would otherwise be emptied by clear.
        val istList = ArrayList<PromiseSection>(ourPromiseList)
        this.ourPromises.clear()
        this.ourPromises.addAll(istList)
        // Rebinds every row, including the header at position 0.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return ourPromises.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            StringIds.promiseHeader
        } else {
            StringIds.promiseItem
        }
    }

    inner class PromiseViewHolder(
        val binding: ImageTextItemBinding
    ) : ViewHolderBase(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            ClickTracer.onClickEnter(v)

            try {
                // bindingAdapterPosition is -1 when the holder is no longer bound to this adapter,
                // for example during an update. The check skips such taps instead of indexing the
                // list with -1.
                val position = bindingAdapterPosition
                if (position > -1) {
                    val item = ourPromises[position]
                    listener?.onPromiseSelected(item)
                }
            } finally {
                // finally pairs onClickExit with onClickEnter even if the listener throws.
                ClickTracer.onClickExit()
            }
        }
    }

    /**
     * Has no click handling, so the element at position 0 is never reported through
     * onPromiseSelected.
     */
    inner class PromiseHeaderViewHolder(val binding: TwoTextBinding) :
        ViewHolderBase(binding.root)
}
