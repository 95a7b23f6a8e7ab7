/*
 * Shows category cards as an accordion in which at most one card is expanded, each holding a
 * nested vertical list of sub-categories. selectedPosition is the shared state: a click animates
 * cards open or shut and moves the selection, and every bind sets a card to match it without
 * animation. An expanded card's height is unknown until layout, so attaching a card measures it
 * twice, first collapsed and then with the nested list shown, and stores both heights on the
 * holder for updateExpansionView to interpolate between. Recycling clears those heights so the
 * next item is measured afresh.
 */
package app.home3

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.CategoryList
import app.ui.binding.CardThumbnailBinding
import app.imaging.GlideRequests
import listeners.ItemClickListener
import listeners.setOnSafeClickListener
import app.res.ColorIds
import app.analytics.util.AppUtils

class CategoryListingAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    categoryFloor: HomePageResponse.CategoryListingBannerFloor,
    private val tracker: ItemClickListener?,
    private val floorPosition: Int,
    private val sectionName: String?
) : RecyclerView.Adapter<CategoryListingAdapter.CategoryViewHolder>() {

    /**
     * Set when the adapter is attached; clicks use it to find the holder of the previously
     * selected card.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * MAX_ITEMS is only the starting capacity; addAll grows the list past five when the listing is
     * longer.
     */
    private val categories = ArrayList<CategoryList>(MAX_ITEMS)

    /**
     * Density is truncated to an integer, so thumbnails are 58 px per whole unit, e.g. 116 px at
     * density 2.75.
     */
    private val unitPx = AppUtils.getDensity(context).toInt()
    private val imageHeight = unitPx * 58
    private val imageWidth = unitPx * 58

    /**
     * Index of the one expanded card, or NO_POSITION (-1) when all are collapsed; the click
     * handler compares it with -1 directly.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    init {
        categoryFloor.listing?.let {
            categories.addAll(it)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(viewHolder: CategoryViewHolder, position: Int) {
        bindCategory(
            viewHolder = viewHolder,
            position = position
        )
    }

    /**
     * The expansion state is applied without animation before expanded is set, so a rebound view
     * takes the selection's state rather than what its previous item left. A fresh
     * CategoryListAdapter is built for the nested list on every bind.
     */
    private fun bindCategory(viewHolder: CategoryViewHolder, position: Int) {
        val item = categories[position]
        animateExpansion(
            holder = viewHolder,
            shouldExpand = position == selectedPosition,
            animate = false
        )
        viewHolder.bind(item)
        viewHolder.expanded = position == selectedPosition
        bindSubList(
            viewHolder,
            item.categoryListing,
            floorPosition,
            item.title,
            sectionName
        )
    }


    override fun onViewAttachedToWindow(holder: CategoryViewHolder) {
        handleViewAttached(holder)
    }

    /**
     * Resetting both heights to -1 and the height to WRAP_CONTENT makes the next attach measure
     * the new item instead of reusing this one's sizes.
     */
    override fun onViewRecycled(holder: CategoryViewHolder) {
        super.onViewRecycled(holder)
        holder.collapsedHeight = -1
        holder.expandedHeight = -1
        holder.itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CardThumbnailBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }


    @SuppressLint("RestrictedApi")
    private fun handleViewAttached(viewHolder: CategoryViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

        // -1 means unmeasured; setting 0 marks measuring as under way, so a reattach before it
        // finishes starts no second measurement, and updateExpansionView, which needs both heights
        // above 0, leaves the height alone meanwhile. Posting defers the work past the current
        // layout pass.
        if (viewHolder.expandedHeight < 0) {
            // Initial height setup
            viewHolder.expandedHeight = 0
            viewHolder.itemView.post {
                waitForLayoutThenShow(viewHolder)
            }
        }
    }

    /** Measures the collapsed height after layout, then the expanded height before the next draw */
    private fun waitForLayoutThenShow(viewHolder: CategoryViewHolder) {
        val view = viewHolder.itemView
        // A laid-out view's current height is the collapsed one, since binding hides the list
        // while expandedHeight is -1; showing the list and waiting for the next pre-draw gives the
        // expanded height, e.g. 120 then 480 px, after which visibility and badge rotation are set
        // back to match expanded.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            viewHolder.collapsedHeight =
                view.height
            viewHolder.binding.list?.visibility = VISIBLE

            OneShotPreDrawListener.add(view) {
                viewHolder.expandedHeight = view.height
                viewHolder.binding.list?.visibility =
                    if (viewHolder.expanded) VISIBLE else GONE
                if (viewHolder.expanded)
                    viewHolder.binding.badge?.rotation = 45f
            }
        } else {
            // Otherwise the same two measurements wait for the next layout, and the listener
            // removes itself at once so it runs only one time.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                @SuppressLint("RestrictedApi")
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    viewHolder.collapsedHeight =
                        v.height
                    viewHolder.binding.list?.visibility = VISIBLE

                    OneShotPreDrawListener.add(v) {
                        viewHolder.expandedHeight = v.height
                        viewHolder.binding.list?.visibility =
                            if (viewHolder.expanded) VISIBLE else GONE
                        if (viewHolder.expanded)
                            viewHolder.binding.badge?.rotation = 45f
                    }

                }
            })
        }
    }

    /** Expand or collapse the item, updating its height, icon rotation and title color  */
    @SuppressLint("RestrictedApi")
    private fun animateExpansion(
        holder: CategoryViewHolder,
        shouldExpand: Boolean, animate: Boolean
    ) {
        // Decide whether to animate or not

        if (animate) {
            // The fraction runs 0 to 1 to expand or 1 to 0 to collapse over 272 ms, and each frame
            // passes it to updateExpansionView.
            val animationDuration = getAnimationDuration()
            val interpolator = AccelerateDecelerateInterpolator()
            val valueAnimator: ValueAnimator = if (shouldExpand) {
                ValueAnimator.ofFloat(0f, 1f)
            } else {
                ValueAnimator.ofFloat(1f, 0f)
            }
            valueAnimator.addUpdateListener { animation: ValueAnimator ->
                updateExpansionView(
                    holder,
                    animation.animatedValue as Float
                )
            }
            valueAnimator.duration = animationDuration
            valueAnimator.interpolator = interpolator

            // Handle item visibilities
            if (shouldExpand) {
                // Showing the list when expansion starts lets it be revealed as the card grows.
                valueAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {
                        holder.binding.list.visibility = VISIBLE
                        holder.binding.title?.setTextColor(
                            getColor(
                                context,
                                ColorIds.expandedTitle
                            )
                        )
                    }
                })
            } else {
                // Hiding the list only when collapse ends keeps it in view while the card shrinks.
                valueAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        holder.binding.list!!.visibility = GONE
                        holder.binding.title?.setTextColor(
                            getColor(
                                context,
                                ColorIds.collapsedTitle
                            )
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            }
            valueAnimator.start()
        } else {
            // Without animation the list is shown only for the selected card once measuring has
            // begun (expandedHeight 0 or more), so the collapsed height can still be measured
            // first.
            holder.binding.list.visibility = if (shouldExpand && holder.expandedHeight >= 0) View.VISIBLE else View.GONE
            updateExpansionView(holder, if (shouldExpand) 1f else 0f)
        }
    }


    /**
     * Animation length in milliseconds.
     */
    private fun getAnimationDuration(): Long {
        return 272
    }

    private fun bindSubList(
        holder: CategoryViewHolder,
        list: ArrayList<CategoryList.CategoryListing>?,
        floorPosition: Int,
        title: String?,
        sectionName: String?
    ) {

        // With no sub-categories the nested adapter is cleared so a reused card drops the previous
        // item's rows.
        if (list.isNullOrEmpty()) {
            holder.binding.list.adapter = null
            return
        }
        // The layout manager is created once per holder and kept across rebinds.
        if (holder.binding.list.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.list.context, RecyclerView.VERTICAL, false)
            holder.binding.list.layoutManager = layoutManager
        }

        val expandableListAdapter =
            CategoryListAdapter(list, tracker, floorPosition, title, sectionName)
        holder.binding.list.adapter = expandableListAdapter
    }


    /**
     * Height is set only when both heights are above 0; collapsed 120, expanded 480 and fraction
     * 0.5 give 120 + 360 × 0.5 = 300. The badge turns 45 degrees times the fraction, 22.5 at 0.5,
     * and the expanded title color is used only at exactly 1, so a card mid-animation shows the
     * collapsed color.
     */
    private fun updateExpansionView(holder: CategoryViewHolder, expandPercentage: Float) {
        // Update the height of the item
        if (holder.expandedHeight > 0 && holder.collapsedHeight > 0)
            holder.itemView.layoutParams.height =
                (holder.collapsedHeight + (holder.expandedHeight - holder.collapsedHeight) * expandPercentage).toInt()
        holder.itemView.requestLayout()

        holder.binding.badge?.rotation = 45 * expandPercentage

        // update title color
        if (expandPercentage == 1f) {
            holder.binding.title?.setTextColor(
                getColor(
                    context,
                    ColorIds.expandedTitle
                )
            )
        } else {
            holder.binding.title?.setTextColor(
                getColor(
                    context,
                    ColorIds.collapsedTitle
                )
            )
        }
    }


    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Replaces the cards and redraws all of them; selectedPosition is kept, so the card at that
     * index stays expanded after rebinding.
     */
    fun updateCategories(categoryFloor: HomePageResponse.CategoryListingBannerFloor) {
        categories.clear()
        categoryFloor.listing?.let {
            categories.addAll(it)
        }
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(
        val binding: CardThumbnailBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Whether this card was the selected one at its last bind; the measuring callback reads it
         * to restore list visibility and badge rotation.
         */
        var expanded = false

        init {
            binding.root.setOnSafeClickListener {
                val pos = bindingAdapterPosition
                // Negative positions mean no current adapter position, so the tap is ignored. With
                // nothing selected this card expands; if it is the selected one it collapses and
                // the selection clears; otherwise the old card collapses if its holder is on
                // screen and this one expands. If the old holder is off screen only the selection
                // moves, and its next bind shows it collapsed. The tracker hears only expansions,
                // with this position, floorPosition and the card's title.
                if (pos > -1) {
                    if (selectedPosition == -1) {
                        animateExpansion(this, true, true)
                        selectedPosition = pos
                        tracker?.onItemClick(
                            null, null, "list", null, pos, null, null, null, null, null, null, floorPosition, null, categories[pos].title, null, null, null, null, null, null, false, null
                        )
                    } else if (selectedPosition == pos) {
                        animateExpansion(this, false, true)
                        selectedPosition = -1
                    } else {
                        // collapse previous item
                        val previousItemView =
                            recyclerView.findViewHolderForAdapterPosition(selectedPosition)
                                    as? CategoryViewHolder

                        previousItemView?.let {
                            animateExpansion(it, false, true)
                        }

                        // expand new item
                        animateExpansion(this, true, true)
                        selectedPosition = pos

                        tracker?.onItemClick(
                            null, null, "list", null, pos, null, null, null, null, null, null, floorPosition, null, categories[pos].title, null, null, null, null, null, null, false, null
                        )

                    }

                }
            }
        }

        /**
         * -1 means unmeasured; handleViewAttached measures only while expandedHeight is below 0,
         * and 0 marks measuring in progress.
         */
        var collapsedHeight: Int = -1
        var expandedHeight: Int = -1

        /**
         * A blank title shows as empty text and a blank image URL hides the thumbnail; otherwise
         * the image is requested with a size query, e.g. ?f=174x174 at unitPx 3, loaded without
         * animation and fitted inside the view.
         */
        fun bind(categoryBanner: CategoryList) {
            binding.apply {
                if (categoryBanner.title.isNullOrBlank()) {
                    title.text = ""
                } else {
                    title.text = categoryBanner.title
                }
                if (categoryBanner.imageMediaUrl.isNullOrBlank()) {
                    thumbnail.visibility = GONE
                } else {
                    thumbnail.visibility = VISIBLE
                    val imgUrl =
                        categoryBanner.imageMediaUrl + "?f=" + imageWidth + "x" + imageHeight
                    glideRequests.load(imgUrl)
                        .dontAnimate()
                        .fitCenter()
                        .into(thumbnail)
                }

            }
        }
    }


    companion object {
        private const val MAX_ITEMS = 5
    }

}
