/*
 * Builds the sports home screen as one vertical list of mixed rows: section titles, a stories
 * strip, single sport cards and three horizontal sub-lists (favourite sports, quick sports and
 * promises). Each SportItem's count field is its view type, which onCreateViewHolder uses to pick
 * a layout and bindItem uses to fill it. The three sub-lists share one holder class with an inner
 * RecyclerView. Each inner adapter is created on the first bind of its row type and kept in a
 * field, and later binds only push new data into it. Every user action, including those from the
 * nested adapters, goes to the single SportsActionListener passed in.
 */
package com.zalrador.evacustomer.home.sport

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imaging.ImageLoader
import app.res.DimenIds
import app.res.ResourceIds2
import tracing.ClickTracer
import app.ui.SpacingItemDecoration as SpacingItemDecoration2
import app.ui.ViewHolderBase
import app.ui.binding.ImageCardBinding2
import app.ui.binding.RecyclerListBinding5
import app.ui.binding.SlantBannerBinding2
import app.ui.binding.PeltedorBinding2
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.view.storylyview.CustomPeltedorView
import sport.SportItem

class SportsHomeAdapter(private val context: Context, private val listener: SportsActionListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for all rows, replaced only through setItems.
     */
    private val items = ArrayList<SportItem>()
    /**
     * Each nested adapter is created lazily by its bind method and then reused. Every row of the
     * same type therefore shares one instance, which holds the most recently bound list.
     */
    private var quickSportsAdapter: QuickSportsAdapter? = null
    private var ourPromiseAdapter: OurPromisesAdapter? = null
    private var favouriteSportsAdapter: FavouriteSportsAdapter? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every branch of onCreateViewHolder returns a ViewHolderBase
        // subclass.
        bindItem(holder as ViewHolderBase, position)
    }

    fun setItems(children: List<SportItem>) {
        // Copying before clear keeps the new contents even if the argument shares storage with
        // items. notifyDataSetChanged then rebinds every row, which also refreshes the nested
        // adapters through their bind methods.
        val istList = ArrayList<SportItem>(children)
        this.items.clear()
        this.items.addAll(istList)
        notifyDataSetChanged()
    }

    // View types: 33 section title, 34 favourite sports, 35 sport card,
    // 36 quick sports, 37 our promises, 87 stories
    fun bindItem(holder: ViewHolderBase, position: Int) {

        // A view type with no branch here is left unbound, although onCreateViewHolder gives it
        // the title layout.
        when (getItemViewType(position)) {
            33 -> {
                val viewHolder = (holder as CategoryViewHolder)
                // The row at position 0 gets a white divider, and every later title row gets a
                // transparent one.
                if (position == 0) {
                    viewHolder.binding.dividerView.setBackgroundColor(Color.WHITE)
                } else {
                    viewHolder.binding.dividerView.setBackgroundColor(Color.TRANSPARENT)
                }
                val title = items[position].title
                val subtitle = items[position].subtitle
                viewHolder.binding.textSubtitle.text = title
                viewHolder.binding.textTitle.text = subtitle
            }
            87 -> {
                val storyHolder = (holder as StoryViewHolder)
                // onLoadFailed below shrinks the row to 0 by 0. Restoring the size captured when
                // the holder was created keeps a recycled holder from staying collapsed when it is
                // bound again.
                val rowParams = storyHolder.itemView.layoutParams
                rowParams.width = storyHolder.initialWidth
                rowParams.height = storyHolder.initialHeight
                storyHolder.itemView.layoutParams = rowParams
                // The heading comes from resources through the item view's context. The story
                // listener is replaced on every bind, so its callbacks always act on this holder.
                storyHolder.binding.peltedorViewStories.setHeadingAndInit(
                    holder.itemView.context.getString(ResourceIds2.storiesHeading),
                    87
                )
                storyHolder.binding.peltedorViewStories.setOnStoryActionListener(object :
                    CustomPeltedorView.StoryActionListener {

                    override fun onStoryUnseen(story: Story?, storyGroup: StoryGroup?) {
                        listener?.onStoryTapped(story, storyGroup)
                    }

                    override fun onStoryShown(story: Story?, storyGroup: StoryGroup?) {
                        listener?.onStoryShown(story, storyGroup)
                    }

                    override fun onStoryFirstSeen(story: Story?, storyGroup: StoryGroup?) {
                        listener?.onStoryHidden(story, storyGroup)
                    }

                    // isBannerClick is not forwarded; the listener receives only the cart pair,
                    // the story and the group.
                    override fun onActionClicked(
                        cartData: Pair<String, String?>,
                        story: Story?,
                        storyGroup: StoryGroup?,
                        isBannerClick: Boolean
                    ) {
                        listener?.onCartUpdated(cartData, story, storyGroup)
                    }

                    // Collapsing the row to zero size hides the strip when stories fail to load,
                    // while the row itself stays in the list.
                    override fun onLoadFailed() {
                        val layoutParams = holder.itemView.layoutParams
                        layoutParams.height = 0
                        layoutParams.width = 0
                        holder.itemView.layoutParams = layoutParams
                    }

                })
            }
            34 -> {
                // The local name shadows the items field only inside this branch. A null value
                // makes the bind method return without touching the row.
                val items = items[position].items
                bindFavouriteSports((holder as FavouriteSportsViewHolder), items as ArrayList<SportCategory>?)
            }
            35 -> {
                val category = items[position].category
                bindCategory((holder as PromiseCardViewHolder), category, position)
            }
            36 -> {
                val items = items[position].items
                bindQuickSports((holder as FavouriteSportsViewHolder), items as ArrayList<SportCategory>?)
            }
            37 -> {
                val items = items[position].tags
                bindOurPromises((holder as FavouriteSportsViewHolder), items as ArrayList<PromiseSection>?)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            87 -> {
                val itemBinding = PeltedorBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StoryViewHolder(itemBinding)
            }
            // These three types share one layout, a horizontal inner list, and differ only in
            // which adapter bindItem attaches to it. RecyclerView pools holders by view type, so a
            // holder made for one of them is bound only for that same type.
            34, 36, 37 -> {
                val itemBinding = RecyclerListBinding5.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FavouriteSportsViewHolder(itemBinding)
            }
            35 -> {
                val itemBinding = ImageCardBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PromiseCardViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = SlantBannerBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoryViewHolder(itemBinding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is whatever count the row carries, so it must be one of the values handled
        // in onCreateViewHolder and bindItem.
        return items[position].count
    }

    inner class CategoryViewHolder(val binding: SlantBannerBinding2) :
        ViewHolderBase(binding.root)

    inner class StoryViewHolder(val binding: PeltedorBinding2) : ViewHolderBase(binding.root) {
        /**
         * Read once from the inflated root, which gets layout params from the parent during
         * inflate. bindItem restores these values on each bind.
         */
        val initialWidth: Int = binding.root.layoutParams.width
        val initialHeight: Int = binding.root.layoutParams.height
    }

    inner class PromiseCardViewHolder(val binding: ImageCardBinding2) :
        ViewHolderBase(binding.root) {}

    inner class FavouriteSportsViewHolder(val binding: RecyclerListBinding5) :
        ViewHolderBase(binding.root)

    private fun bindFavouriteSports(
        holder: FavouriteSportsViewHolder,
        list: ArrayList<SportCategory>?
    ) {
        /**
         * A null list leaves the row showing whatever it held before.
         */
        list ?: return

        /**
         * The null check limits the layout manager and the decoration to one per holder. Adding
         * the decoration on every bind would stack the spacing.
         */
        if (holder.binding.list.layoutManager == null) {
            holder.binding.list.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            holder.binding.list.addItemDecoration(
                SpacingItemDecoration2(
                    context.resources.getDimension(DimenIds.favouriteItemSpacing).toInt(),
                    context.resources.getDimension(DimenIds.itemSpacing).toInt()
                )
            )
        }

        /**
         * The first call builds the adapter around this list, and later calls pass the new list to
         * setFavourites on the same instance.
         */
        if (this.favouriteSportsAdapter == null) {
            this.favouriteSportsAdapter = FavouriteSportsAdapter(context, list, this.listener)
        } else {
            this.favouriteSportsAdapter?.setFavourites(list)
        }

        /**
         * The adapter is attached only once per holder. Later binds rely on the update above,
         * because the same instance is already attached.
         */
        if (holder.binding.list.adapter == null) {
            holder.binding.list.adapter = this.favouriteSportsAdapter
        }
    }

    private fun bindOurPromises(
        holder: FavouriteSportsViewHolder,
        list: ArrayList<PromiseSection>?
    ) {
        list ?: return

        // Same one-time setup as in bindFavouriteSports, except that both spacing values are
        // itemSpacing here.
        if (holder.binding.list.layoutManager == null) {
            holder.binding.list.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            holder.binding.list.addItemDecoration(
                SpacingItemDecoration2(
                    context.resources.getDimension(DimenIds.itemSpacing).toInt(),
                    context.resources.getDimension(DimenIds.itemSpacing).toInt()
                )
            )
        }

        // After the first bind, updatePromises clears and refills the list the adapter was built
        // with, which is the tags list of the row bound first.
        if (this.ourPromiseAdapter == null) {
            this.ourPromiseAdapter = OurPromisesAdapter(context, list, this.listener)
        } else {
            this.ourPromiseAdapter?.updatePromises(list)
        }

        if (holder.binding.list.adapter == null) {
            holder.binding.list.adapter = ourPromiseAdapter
        }
    }

    private fun bindQuickSports(
        holder: FavouriteSportsViewHolder,
        list: ArrayList<SportCategory>?
    ) {
        list ?: return

        if (holder.binding.list.layoutManager == null) {
            holder.binding.list.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            holder.binding.list.addItemDecoration(
                SpacingItemDecoration2(
                    context.resources.getDimension(DimenIds.itemSpacing).toInt(),
                    context.resources.getDimension(DimenIds.itemSpacing).toInt()
                )
            )
        }

        // Same create-once-then-update pattern, through updateSports.
        if (this.quickSportsAdapter == null) {
            this.quickSportsAdapter = QuickSportsAdapter(context, list, this.listener)
        } else {
            this.quickSportsAdapter?.updateSports(list)
        }

        if (holder.binding.list.adapter == null) {
            holder.binding.list.adapter = quickSportsAdapter
        }
    }

    private fun bindCategory(
        holder: PromiseCardViewHolder,
        category: SportCategory?,
        position: Int
    ) {
        category ?: return

        // The image address is built from the category id alone, inside a fixed name pattern at
        // one fixed size.
        val url =
            "https://assets.example/sports/color/${category.id}_640x360.jpg"
        val img = holder.binding.image
        ImageLoader.with(context)
            .load(url)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .centerCrop()
            .into(img)
        holder.binding.titleText.text = category.label

        // The listener is set again on each bind and captures that bind's position and category,
        // so rebinding after setItems replaces stale values.
        holder.binding.image.setOnClickListener { v -> onCategoryClick(position, category, v) }
    }

    private fun onCategoryClick(position: Int, category: SportCategory, v: View) {

        ClickTracer.onClickEnter(v)

        try {
            if (position > -1) {
                // Nested quick-sport taps send their own fixed title, while this card row reports
                // "All Sports".
                listener?.onCategorySelected(category, "All Sports", position)
            }
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Receives every action from this adapter and the nested adapters it creates. All calls go
     * through a nullable reference, so a null listener drops them without error.
     */
    interface SportsActionListener {
        /**
         * title is the fixed section name chosen by the sender, and position is the index in that
         * sender's own list.
         */
        fun onCategorySelected(category: SportCategory, title: String?, position: Int)
        fun onCartUpdated(
            strings: Pair<String, String?>,
            story: Story?,
            storyGroup: StoryGroup?
        )

        /**
         * The story callbacks are forwarded from CustomPeltedorView's listener in bindItem, and
         * the mapping between the two sets of names is set there.
         */
        fun onStoryTapped(story: Story?, storyGroup: StoryGroup?)
        fun onStoryShown(story: Story?, storyGroup: StoryGroup?)
        fun onStoryHidden(story: Story?, storyGroup: StoryGroup?)
        fun onPromiseSelected(promise: PromiseSection)
    }
}
