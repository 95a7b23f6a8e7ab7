/*
 * Drives the search-suggestion screen as a RecyclerView whose rows are picked by a mutable list of
 * integer view types: one trending-search row laid out with flexbox, and horizontally scrolling
 * product rows for two recommendation floors and recently viewed items. Callers push data through
 * setTrendingItems, setRecentlyViewed and setFloorItems, which store it in one shared
 * SearchResponse and insert, change or remove the matching row; onBindViewHolder then reads that
 * response back. Horizontal rows save and restore their scroll offset through a ScrollStateHolder
 * keyed by adapter position, so setScrollStateHolder must run before the first holder is created.
 * When a horizontal list comes to rest, each visible position not yet in that section's
 * tracked-view map is published as an impression.
 */
package com.zalrador.evacustomer.home.search.suggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scrollstate.ScrollStateHolder
import listeners.RecentSearchListener
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll
import com.google.android.flexbox.FlexboxLayoutManager
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import app.search2.SearchResponse
import app.search2.TrendingSearchAdapter
import app.ui.SpacingItemDecoration
import app.ui.ViewHolderBase
import app.res.R
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.ui.binding.ShimmerListBinding9
import app.ui.binding.ShimmerScrollBinding
import app.imaging.GlideRequests
import app.imaging.ImageLoader
import java.util.WeakHashMap

// View types: 87 and 88 are the recommendation floors, 132 is trending search, 133 is recently viewed.
class SearchSuggestionAdapter(
    private val context: Context,
    private val viewTypes: ArrayList<Int>,
    private val productClickListener: RecentSearchListener?,
    private val suggestionClickListener: RecommendedAdapter.SuggestionRecoAdapterClickListener,
    private val recentViewedClickListener: RecentViewedAdapter.RecentViewClickListener,
    private val glideRequest: GlideRequests,
    private var impressionTracker: ImpressionTracker,
    private var onProductToAddToCart: (Any?) -> Unit
) : RecyclerView.Adapter<ViewHolderBase>() {

    /**
     * Each of these is rebuilt on every bind of its row and is lateinit, so
     * notifyRecentViewedChanged and refreshFloor throw UninitializedPropertyAccessException if
     * called before that row has been bound with a non-empty list.
     */
    private lateinit var recentViewedAdapter: RecentViewedAdapter
    private lateinit var recommendedForYouAdapter: RecommendedAdapter
    private lateinit var youMayAlsoLikeAdapter: RecommendedAdapter

    /**
     * PersonalizedViewHolder's init reads this, and every setter that receives data calls refresh
     * on it, so it must be assigned before either happens.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder

    private val contentWidthPx = AppUtils.getDensity(context).toInt()

    /**
     * Rewritten by every setFloorItems call, whichever view type it targets, and read by getTitle
     * at bind time, so the first floor's title follows the latest call.
     */
    private var isPersonalized: Boolean = false

    /**
     * Fixed size and cache size are applied on every bind, but the layout manager and spacing
     * decoration are added only while none is set, so rebinding a recycled holder does not stack a
     * second decoration and double the gaps.
     */
    private fun setupHorizontalList(view: RecyclerView): RecyclerView = view.apply {
        setHasFixedSize(true)
        setItemViewCacheSize(10)
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    context.resources.getDimension(R.dimen.padding_16dp).toInt(),
                    context.resources.getDimension(R.dimen.padding_12dp).toInt()
                )
            )
        }
    }

    private fun showPersonalizedViews(binding: ShimmerScrollBinding, holder: PersonalizedViewHolder) {
        binding.recyclerList.visibility = View.VISIBLE
        holder.binding.panel.visibility = View.VISIBLE
        binding.scroll.visibility = View.VISIBLE
        binding.shimmer.visibility = View.GONE
    }

    /**
     * A null list means the data has not arrived. While the view type is still listed, the row
     * shows the shimmer as a loading placeholder; once the type has been removed, every part
     * including contentPanel collapses.
     */
    private fun hideSection(binding: ShimmerScrollBinding, holder: PersonalizedViewHolder, viewType: Int) {
        if (viewTypes.contains(viewType)) {
            binding.recyclerList.visibility = View.GONE
            binding.scroll.visibility = View.GONE
            binding.shimmer.visibility = View.VISIBLE
            holder.binding.panel.visibility = View.GONE
        } else {
            binding.contentPanel.visibility = View.GONE
            binding.recyclerList.visibility = View.GONE
            binding.scroll.visibility = View.GONE
            binding.shimmer.visibility = View.GONE
            holder.binding.panel.visibility = View.GONE
        }
    }

    /**
     * Binds treat a null list as still loading, so any row bound before its setter has supplied
     * data shows its placeholder. The three tracked-view maps are emptied at creation, so
     * impression de-duplication starts fresh for this adapter.
     */
    private var suggestionData = SearchResponse(null, null, null, null, null).apply {
        recentViewTrackedViews.clear()
        recommendedProduct1TrackedViews.clear()
        recommendedProduct2TrackedViews.clear()
    }

    /**
     * The holder registers its list with the scroll-state holder once, at construction. scrollKey
     * is the bound adapter position as text, so offsets are stored per row position rather than
     * per holder instance.
     */
    inner class PersonalizedViewHolder(val binding: ShimmerScrollBinding) : ViewHolderBase(binding.root),
        ScrollStateHolder.ScrollStateOwner {
        var scrollKey: String? = null

        override fun getScrollStateKey(): String? = scrollKey

        init {
            scrollStateHolder.setupRecyclerView(binding.recyclerList, this)
        }

        /**
         * The key is set first because restoring looks the state up through getScrollStateKey.
         */
        fun attachScroll(content: String) {
            scrollKey = content
            scrollStateHolder.restoreScrollState(binding.recyclerList, this)
        }

        /**
         * Saving runs while the key still names the last bound position; clearing it afterwards
         * marks the holder as unbound.
         */
        fun unbindScroll() {
            scrollStateHolder.saveScrollState(binding.recyclerList, this)
            scrollKey = null
        }
    }

    /**
     * Trending rows do not scroll horizontally, so this holder keeps no scroll state.
     */
    inner class TrendingViewHolder(val binding: ShimmerListBinding9) : ViewHolderBase(binding.root)

    private fun createPersonalizedViewHolder(group: ViewGroup): PersonalizedViewHolder {
        val inflater = LayoutInflater.from(group.context)
        return PersonalizedViewHolder(ShimmerScrollBinding.inflate(inflater, group, false))
    }

    /**
     * Covers three cases: null shows the loading state through hideSection with type 133, an empty
     * list hides the list, indicator, shimmer and panel but leaves contentPanel as it was, and a
     * non-empty list builds a fresh child adapter.
     */
    private fun bindRecentViewed(
        holder: PersonalizedViewHolder,
        list: ArrayList<Any?>?,
        position: Int
    ) {
        if (list == null) {
            hideSection(holder.binding, holder, 133)
            return
        }

        if (list.isNotEmpty()) {
            holder.binding.title.setText(context.getString(R.string.recently_viewed))
            showPersonalizedViews(holder.binding, holder)
            val recyclerView = setupHorizontalList(holder.binding.recyclerList)
            // The list must hold RecentView items; the cast does not check element types, so
            // anything else fails only when the child adapter reads it.
            recentViewedAdapter = RecentViewedAdapter(
                recyclerView.context,
                ImageLoader.with(recyclerView.context),
                recentViewedClickListener,
                list as MutableList<RecentView>,
                productClickListener,
                addToCartCallback = onProductToAddToCart
            )
            recyclerView.adapter = recentViewedAdapter
            // Scroll is restored first, and resetHorizontalScroll then drops listeners left by
            // earlier binds of this recycled holder. The tracking listener below is added after
            // that clear, so only one tracking listener stays active per bind.
            holder.attachScroll(position.toString())
            resetHorizontalScroll(holder)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(scrollView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(scrollView, newState)
                    // Impressions are taken only once scrolling stops, so flings do not publish
                    // every passing position. The positions include partly visible items and fall
                    // back to -1 without a layout manager, which the tracker then ignores.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = scrollView.layoutManager as LinearLayoutManager?
                        val firstCompletelyVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
                        val lastCompletelyVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: -1

                        trackRecentViewedItems(
                            firstCompletelyVisibleItemPosition,
                            lastCompletelyVisibleItemPosition,
                            holder.binding.recyclerList
                        )
                    }
                }
            })
        } else {
            holder.binding.recyclerList.visibility = View.GONE
            holder.binding.scroll.visibility = View.GONE
            holder.binding.shimmer.visibility = View.GONE
            holder.binding.panel.visibility = View.GONE
        }
    }

    /**
     * Same shape as bindRecentViewed, except that an empty list changes nothing and the row keeps
     * whatever visibility it already had.
     */
    private fun bindFloor(
        viewHolder: PersonalizedViewHolder,
        type: String,
        list: ArrayList<Any?>?,
        viewType: Int,
        position: Int
    ) {
        if (list == null) {
            this.hideSection(viewHolder.binding, viewHolder, viewType)
        } else if (list.isNotEmpty()) {

            val title = getTitle(type)
            viewHolder.binding.title.text = title
            showPersonalizedViews(viewHolder.binding, viewHolder)
            val recyclerView = setupHorizontalList(viewHolder.binding.recyclerList)

            // "sui_one" (type 87) fills recommendedForYouAdapter with source "recommended_floor";
            // any other type fills youMayAlsoLikeAdapter. refreshFloor picks between the two by
            // these source strings.
            if (type == "sui_one") {
                recommendedForYouAdapter = RecommendedAdapter(
                    recyclerView.context,
                    glideRequest,
                    productClickListener,
                    suggestionClickListener,
                    list,
                    type,
                    0,
                    title = getTitle(type),
                    source = "recommended_floor",
                    onProductToAddToCart = onProductToAddToCart
                )
                recyclerView.adapter = recommendedForYouAdapter
            } else {
                youMayAlsoLikeAdapter = RecommendedAdapter(
                    recyclerView.context,
                    glideRequest,
                    productClickListener,
                    suggestionClickListener,
                    list,
                    type,
                    0,
                    title = getTitle(type),
                    source = "you_may_also_like_this_floor",
                    onProductToAddToCart = onProductToAddToCart
                )
                recyclerView.adapter = youMayAlsoLikeAdapter
            }

            viewHolder.attachScroll(position.toString())
            resetHorizontalScroll(viewHolder)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(scrollView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(scrollView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = scrollView.layoutManager as LinearLayoutManager?
                        val firstCompletelyVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
                        val lastCompletelyVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: -1

                        // Each floor de-duplicates against its own map from getTrackedViews. The
                        // list is the one captured at this bind, so impressions describe the data
                        // this listener was bound with.
                        trackFloorItems(
                            firstCompletelyVisibleItemPosition,
                            lastCompletelyVisibleItemPosition,
                            holder = viewHolder.binding.recyclerList,
                            trackedViews = getTrackedViews(type) as WeakHashMap<Int, Boolean>,
                            list = list,
                            title = getTitle(type)
                        )
                    }
                }
            })
        }
    }

    /**
     * Clearing removes every scroll listener on the list, including tracking listeners from
     * earlier binds, before the scroll indicator is attached to the list again.
     */
    private fun resetHorizontalScroll(holder: PersonalizedViewHolder) {
        holder.binding.recyclerList.clearOnScrollListeners()
        holder.binding.scroll.attachRecyclerView(holder.binding.recyclerList)
    }

    /**
     * Unknown types give null, so the title text is cleared. For "sui_one" the wording depends on
     * isPersonalized at the moment of binding.
     */
    private fun getTitle(type: String) = when (type) {
        "sui_one" -> if (isPersonalized)
            context.getString(R.string.recommended_for_you) else context.getString(R.string.recommended_product)
        "sui_two" -> context.getString(R.string.you_may_also_like)
        else -> null
    }

    /**
     * Any type other than the two known ones shares the first floor's map.
     */
    private fun getTrackedViews(type: String) = when (type) {
        "sui_one" -> suggestionData.recommendedProduct1TrackedViews
        "sui_two" -> suggestionData.recommendedProduct2TrackedViews
        else -> suggestionData.recommendedProduct1TrackedViews
    }

    /**
     * Builds one ImpressionModel and publishes it. The visible range falls back to 0 when there is
     * no holder or layout manager, and a null source becomes an empty bannerType. trackedViews
     * must not be null, because the cast to a non-null map throws. The adapter never writes to the
     * tracked maps itself; it only reads them to skip positions and passes them on in the model.
     */
    private fun sendImpression(
        holder: RecyclerView? = null, position: Int? = null, trackedViews: WeakHashMap<*, *>?,
        list: ArrayList<Any?>? = null, recentViewed: ArrayList<Any?>? = null, analytics: Analytics? = null,
        subSource: String?, source: String?, screenName: String? = null
    ) {
        val layoutManager = holder?.layoutManager as LinearLayoutManager?
        val firstCompletelyVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastCompletelyVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
        val impressionModel = ImpressionModel(
            layoutManager = layoutManager,
            position = position,
            firstVisibleItemPosition = firstCompletelyVisibleItemPosition,
            lastVisibleItemPosition = lastCompletelyVisibleItemPosition,
            recommendedProductList = list as ArrayList<RecommendedProduct?>?,
            recentViewList = recentViewed as ArrayList<RecentView?>?,
            analytics = analytics,
            promoTitle = subSource,
            bannerType = source.orEmpty(),
            screenName = screenName,
            trackedViews = trackedViews as WeakHashMap<Int, Boolean>
        )

        impressionTracker.publish(impressionModel)
    }

    /**
     * Publishes one impression per visible position missing from the recent-view map, each
     * carrying its own position. Example: range 2..4 with 3 already tracked publishes for 2 and 4.
     */
    private fun trackRecentViewedItems(
        firstCompletelyVisibleItemPosition: Int,
        lastCompletelyVisibleItemPosition: Int,
        holder: RecyclerView
    ) {
        if (firstCompletelyVisibleItemPosition > -1 && lastCompletelyVisibleItemPosition > -1 && firstCompletelyVisibleItemPosition <= lastCompletelyVisibleItemPosition)
            for (i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                if (!(suggestionData.recentViewTrackedViews as WeakHashMap<Int, Boolean>).containsKey(i)) {
                    this.sendImpression(
                        holder,
                        i,
                        suggestionData.recentViewTrackedViews,
                        recentViewed = suggestionData.recentViewed,
                        analytics = Analytics(
                            shoppingToolType = "Search",
                            shoppingToolValue = "recent-view"
                        ),
                        subSource = "Recent View",
                        source = "Recent View",
                        screenName = "Home_Search_Page"
                    )
                }
            }
    }

    /**
     * Unlike the recent-view tracker, this passes no position, so every untracked index in the
     * range publishes an identical model with a null position and the same visible range. Example:
     * range 0..2 with nothing tracked publishes three equal models.
     */
    private fun trackFloorItems(
        firstCompletelyVisibleItemPosition: Int,
        lastCompletelyVisibleItemPosition: Int,
        holder: RecyclerView,
        trackedViews: WeakHashMap<Int, Boolean>,
        list: ArrayList<Any?>?,
        title: String?,
    ) {
        if (firstCompletelyVisibleItemPosition > -1 && lastCompletelyVisibleItemPosition > -1 && firstCompletelyVisibleItemPosition <= lastCompletelyVisibleItemPosition)
            for (i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                if (!trackedViews.containsKey(i)) {
                    this.sendImpression(
                        holder,
                        trackedViews = trackedViews,
                        list = list,
                        analytics = Analytics(
                            shoppingToolType = "Search",
                            shoppingToolValue = title,
                            shoppingToolDetail = "persoZalteRix"
                        ),
                        subSource = title ?: "",
                        source = "persoZalteRix",
                        screenName = "Home_Search_Page"
                    )
                }
            }
    }

    /**
     * Null shows the shimmer, empty hides everything, and a non-empty list shows the row. Unlike
     * setupHorizontalList, a new FlexboxLayoutManager replaces the old one on every bind, so no
     * per-holder layout state carries over.
     */
    private fun bindTrending(holder: TrendingViewHolder, trendingItems: List<TrendingSearch>?) {
        if (trendingItems == null) {
            holder.binding.recyclerView.visibility = View.GONE
            holder.binding.shimmerLayout.visibility = View.VISIBLE
            holder.binding.rowTwo.visibility = View.GONE
            return
        }

        if (trendingItems.isNotEmpty()) {
            holder.binding.recyclerView.visibility = View.VISIBLE
            holder.binding.rowTwo.visibility = View.VISIBLE
            holder.binding.shimmerLayout.visibility = View.GONE
            holder.binding.label.setText(context.getString(R.string.trending_search))
            val recyclerView = holder.binding.recyclerView.apply {
                setHasFixedSize(true)
                setItemViewCacheSize(10)
                layoutManager = FlexboxLayoutManager(context).apply {
                    setFlexDirection(0)
                    setJustifyContent(0)
                    setAlignItems(0)
                }
            }
            recyclerView.adapter = TrendingSearchAdapter(recyclerView.context, trendingItems, productClickListener)
        } else {
            holder.binding.recyclerView.visibility = View.GONE
            holder.binding.shimmerLayout.visibility = View.GONE
            holder.binding.rowTwo.visibility = View.GONE
        }
    }

    /**
     * Ids are plain positions, so a row's id changes whenever a row is inserted or removed above
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Only the adapter from the most recent recently-viewed bind is notified.
     */
    fun notifyRecentViewedChanged() {
        recentViewedAdapter.notifyDataSetChanged()
    }

    /**
     * Matches the source string "recommended_floor" rather than the "sui_one" type; any other
     * string refreshes the second floor.
     */
    fun refreshFloor(type: String) {
        if (type == "recommended_floor") recommendedForYouAdapter.notifyDataSetChanged()
        else youMayAlsoLikeAdapter.notifyDataSetChanged()
    }

    /**
     * The holder casts rely on onCreateViewHolder building PersonalizedViewHolder for every type
     * except 132. A type not listed here binds nothing.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        when (getItemViewType(position)) {
            87 -> {
                bindFloor(
                    holder as PersonalizedViewHolder,
                    "sui_one",
                    suggestionData.recommendedProduct1,
                    87,
                    position
                )
            }

            88 -> {
                bindFloor(
                    holder as PersonalizedViewHolder,
                    "sui_two",
                    suggestionData.recommendedProduct2,
                    88,
                    position
                )
            }

            132 -> {
                bindTrending(holder as TrendingViewHolder, suggestionData.trendingSearch)
            }

            133 -> {
                bindRecentViewed(holder as PersonalizedViewHolder, suggestionData.recentViewed, position)
            }
        }
    }

    /**
     * Every type other than 132, including ones this adapter never binds, gets the
     * shimmer-and-scroll layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            132 -> {
                ShimmerListBinding9.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    TrendingViewHolder(this)
                }
            }

            else -> {
                createPersonalizedViewHolder(parent)
            }
        }
    }

    /**
     * Saves the offset under the position this holder was last bound to, before the view is reused
     * for another row.
     */
    override fun onViewRecycled(holder: ViewHolderBase) {
        super.onViewRecycled(holder)
        if (holder is PersonalizedViewHolder) {
            holder.unbindScroll()
        }
    }

    fun setScrollStateHolder(screenScrollStateHolder: ScrollStateHolder) {
        scrollStateHolder = screenScrollStateHolder
    }

    /**
     * indexOf returns -1 when the type is absent, and removeAt(-1) then throws
     * IndexOutOfBoundsException, so the type must be listed. Only the first occurrence is removed.
     */
    fun removeViewType(type: Int) {
        val position = viewTypes.indexOf(type)
        viewTypes.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Null or empty removes the row, notifying only if it was listed, and leaves the stored list
     * untouched. Otherwise the list is stored and the row is changed in place or inserted, then
     * scroll state is refreshed.
     */
    fun setRecentlyViewed(recentViewed: ArrayList<Any?>?) {
        val type = 133
        val position = viewTypes.indexOf(type)
        if (recentViewed.isNullOrEmpty()) {
            // remove takes the Int as an element, not as an index, so this drops the value 133
            // wherever it sits.
            viewTypes.remove(type)
            if (position > -1)
                this.notifyItemRemoved(position)
        } else {
            suggestionData.recentViewed = recentViewed
            if (position > -1) {
                this.notifyItemChanged(position)
            } else {
                // Index 1 keeps recently viewed just below trending, which setTrendingItems
                // inserts at 0; with no row left it becomes the first.
                viewTypes.add(minOf(1, viewTypes.size), type)
                this.notifyItemInserted(viewTypes.indexOf(type))
            }
            scrollStateHolder.refresh()
        }
    }

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    /**
     * isPersonalized is updated before either branch. Unlike the other setters, a missing type is
     * never inserted back: after setFloorItems(empty, _, 87) turns [132, 133, 87, 88] into [132,
     * 133, 88], only a rebuilt list brings 87 back. items must be an ArrayList instance, or the
     * cast throws ClassCastException.
     */
    fun setFloorItems(items: List<Any>?, isPersonalized: Boolean, viewType: Int) {
        val position = viewTypes.indexOf(viewType)
        this.isPersonalized = isPersonalized
        if (items.isNullOrEmpty()) {
            viewTypes.remove(viewType)
            if (position > -1)
                notifyItemRemoved(position)
        } else {
            when (viewType) {
                87 -> suggestionData.recommendedProduct1 = items as ArrayList<Any?>
                88 -> suggestionData.recommendedProduct2 = items as ArrayList<Any?>
            }
            if (position > -1)
                notifyItemChanged(position)
            scrollStateHolder.refresh()
        }
    }

    /**
     * Trending is always inserted at the top when absent, which is why setRecentlyViewed places
     * its row at index 1.
     */
    fun setTrendingItems(items: List<Any>?) {
        val position = viewTypes.indexOf(132)
        if (items.isNullOrEmpty()) {
            viewTypes.remove(132)
            if (position > -1)
                this.notifyItemRemoved(position)
        } else {
            suggestionData.trendingSearch = items as List<TrendingSearch>
            if (position > -1) {
                this.notifyItemChanged(position)
            } else {
                viewTypes.add(0, 132)
                this.notifyItemInserted(0)
            }
            scrollStateHolder.refresh()
        }
    }

    /**
     * viewTypes is the caller's own ArrayList changed in place, so insertions and removals made
     * here are visible to whoever passed it in.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypes[position]
    }
}
