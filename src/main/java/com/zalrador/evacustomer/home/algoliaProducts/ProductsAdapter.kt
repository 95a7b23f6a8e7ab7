/*
 * Drives a mixed vertical list in which every row is an AlgoliaSearchResponse and its viewType()
 * picks the holder: banner carousel (257), stories (88), recommendation strip (50), child
 * categories (149), facet filter section (136/137), empty state (17), or a product card for any
 * other type. All rows live in the single items list, which replaceItems, appendItems and clearAll
 * rewrite, while targeted updaters change fields of rows at fixed indexes and rebind only those
 * rows. The recommendation, child category and banner adapters are created lazily and held in
 * class fields, so every holder of that kind shows the same inner adapter. Impressions for banner
 * pages and visible recommendation cards go through trackImpression to the injected tracker.
 * setScrollStateHolder must be called before any view type 50 holder is created, because
 * RecoViewHolder registers with it in its constructor.
 */
package com.zalrador.evacustomer.home.algoliaProducts

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import listeners.ItemClickListener
import listeners.HomePageListener

import com.bumptech.glide.GenericTransitionOptions

import com.zalrador.evacustomer.common.data.dto.AlgoliaModel
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.WeakHashMap

import kotlin.math.roundToInt

import app.res.ColorIds
import app.res.DimenIds
import app.res.ResourceIds

import app.home3.PersoRecoAdapter2

import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.formatCount
import app.analytics.util.setThrottledClickListener

import app.ui.binding.ViewPagerBinding
import app.ui.binding.ProductCardBinding2
import app.ui.binding.StatRowBinding
import app.ui.binding.RecyclerListBinding6
import app.ui.binding.OrderCardBinding
import app.ui.binding.PeltedorBinding2
import app.ui.binding.IncludeRowBinding

import app.search3.ItemClickListener as CategoryBannerClickListener
import app.imaging.GlideRequests
import app.imaging.ImageLoader

import app.search.CategoryBannerAdapter
import filter.FacetAdapter
import filter.FacetAdapter2
import com.zalrador.evacustomer.common.data.dto.FacetName
import app.ui.ViewHolderBase
import app.ui.SpacingItemDecoration
import scrollstate.ScrollStateHolder

/**
 * RecyclerView adapter whose taps on products, wishlist, variants, filters, banners, child
 * categories and quick add are all forwarded to the callbacks passed in here; the adapter itself
 * only changes its own rows and visibility.
 */
@Suppress("DEPRECATION")
class ProductsAdapter(
    private val context: Context,
    private val listener: ProductActionListener?,
    private val recoAdapterClickListener: HomePageListener,
    private val productClickListener: ItemClickListener?,
    private val childCatClickListener: ChildCategoryAdapter.OnCategoryClickListener?,
    private val glideRequest: GlideRequests,
    private var impressionTracker: ImpressionTracker,
    private val categoryBannerClickListener: CategoryBannerClickListener,
    private val onFilterValueClickListener: FacetAdapter.FilterValueClickListener,
    private val onDynamicFilterClickListener: FilterClickListener,
    private var onProductToAddToCart: (String) -> Unit

) : RecyclerView.Adapter<ViewHolderBase>() {

    /**
     * Lateinit, so it must be set through setScrollStateHolder before the first RecoViewHolder is
     * built, or its init block throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder

    /**
     * Created on the first bind with recommendation products and reused afterwards: later lists
     * are appended to it rather than replacing its content.
     */
    private lateinit var recoAdapter: PersoRecoAdapter2
    /**
     * Created once by bindChildCategories; isChildCategoryEmpty and updateChildCategories check
     * isInitialized before touching it.
     */
    private lateinit var childCatAdapter: ChildCategoryAdapter
    /**
     * The last row bound with a non-empty recommendation list; highlightRecoModel searches its
     * products.
     */
    private lateinit var recoDataList: AlgoliaSearchResponse
    /**
     * Reference to the last recommendation list appended, compared by identity so that binding the
     * same list object again appends nothing.
     */
    private var appendedRecoProducts: ArrayList<HomePageResponse.ModelCard>? = null
    /**
     * Replaced by each bindBanner call whose banner has androidApp set; setBannerItems works only
     * after at least one such bind.
     */
    private lateinit var bannerAdapter: CategoryBannerAdapter
    /**
     * Copy of the banner from the latest type 257 bind, reset to null at the start of each such
     * bind; the page callback reads it to decide whether to restart auto-advance.
     */
    private var bannerData:WCMSCategoryDefaultBanner? = null

    /**
     * Backing list for all rows; the adapter position is the index into it, and getItems hands out
     * this same list.
     */
    private val items = arrayListOf<AlgoliaSearchResponse>()

    /**
     * Shared tracking map passed into every recommendation impression; cleared by
     * clearRecommendations and updateRecommendations so cards can be published again after new
     * data arrives.
     */
    private val trackedViews = WeakHashMap<Int, Boolean>()

    /**
     * Icon size from AppUtils in pixels, truncated to Int, used as the base for the requested
     * product image size.
     */
    private val screenWidth = AppUtils.getIconSizePx(context).toInt()
    /**
     * Width and height are the same product, e.g. a base of 3 gives 372, so the image URL ends
     * with "?f=372x372".
     */
    private val imageHeight = screenWidth * 124
    private val imageWidth = screenWidth * 124

    companion object {
        /**
         * Rows count as the same when their modelId matches (two null ids also match) and as
         * unchanged when the data objects are equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AlgoliaSearchResponse>() {
            override fun areItemsTheSame(
                oldItem: AlgoliaSearchResponse,
                newItem: AlgoliaSearchResponse
            ): Boolean {
                return oldItem.modelId == newItem.modelId
            }

            override fun areContentsTheSame(
                oldItem: AlgoliaSearchResponse,
                newItem: AlgoliaSearchResponse
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Receives product taps, wishlist toggles and the variant list when the variant colour area of
     * a product card is tapped.
     */
    interface ProductActionListener {
        fun onProductItemSelected(response: AlgoliaSearchResponse, position: Int)
        fun onWishlistToggle(response: AlgoliaSearchResponse, position: Int)
        fun onVariantsSelected(model: ArrayList<AlgoliaModel>?)
    }

    /**
     * Declared as a fun interface so a lambda can be passed; it receives the adapter position of
     * the tapped filter row.
     */
    fun interface FilterClickListener {
        fun onDynamicFilterSelected(position: Int)
    }

    inner class StoriesViewHolder(val binding: PeltedorBinding2) : ViewHolderBase(binding.root)

    /**
     * Implements ScrollStateOwner so the horizontal recommendation list's scroll offset is stored
     * by content key and restored when the holder is bound again.
     */
    inner class RecoViewHolder(
        val binding: IncludeRowBinding
    ) : ViewHolderBase(binding.root), ScrollStateHolder.ScrollStateOwner {

        /**
         * The bound row's modelId as text; it stays null between recycling and the next bind.
         */
        private var contentKey: String? = null

        /**
         * Kept so the next bind can remove the previous listener before adding a new one;
         * otherwise listeners would pile up on a reused holder.
         */
        var impressionScrollListener: RecyclerView.OnScrollListener? = null

        /**
         * Captured at inflation, before bindRecommendations may swap in 0 by 0 params for an empty
         * row, so the original size can be put back once products arrive.
         */
        val defaultLayoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams

        /**
         * Needs scrollStateHolder to be set already, since it runs while onCreateViewHolder builds
         * the holder.
         */
        init {
            // Register at creation
            scrollStateHolder.setupRecyclerView(binding.rvPersonRec, this)
        }

        /**
         * The key is assigned first so that restoreScrollState looks up the state saved for this
         * content rather than the previous one.
         */
        fun setContentKey(content: String) {
            contentKey = content
            // Re-bind in case unbind was called during recycle in between
            scrollStateHolder.restoreScrollState(binding.rvPersonRec, this)
        }

        /**
         * Saves under the current key before clearing it; reversing the two steps would save the
         * offset under a null key.
         */
        fun clearScrollState() {
            scrollStateHolder.saveScrollState(binding.rvPersonRec, this)
            contentKey = null
        }

        override fun getScrollStateKey(): String? = contentKey
    }

    inner class ChildCategoryViewHolder(
        val binding: RecyclerListBinding6
    ) : ViewHolderBase(binding.root)


    inner class ProductViewHolder(val binding: OrderCardBinding
    ) : ViewHolderBase(binding.root)

    /**
     * Each filter holder owns its own FacetAdapter2 in a vertical list, unlike the recommendation
     * strip, which uses the one shared adapter.
     */
    inner class FilterViewHolder(
        val dynamicFilterBinding: ProductCardBinding2, context: Context
    ) : ViewHolderBase(dynamicFilterBinding.root) {
        private val filterAdapter: FacetAdapter2 =
            FacetAdapter2(context, onFilterValueClickListener)

        init {
            dynamicFilterBinding.productsRv.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            dynamicFilterBinding.productsRv.adapter = filterAdapter
        }

        fun getFilterAdapter(): FacetAdapter2 {
            return filterAdapter
        }
    }


    //Horizontal banner categories
    inner class BannerViewHolder(private val binding: ViewPagerBinding) :
        ViewHolderBase(binding.root) {
        /**
         * The callback and handler of the previous bind are kept so a rebind can unregister the
         * old callback and cancel its pending auto-advance.
         */
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null
        private var bindHandler: Handler? = null
        /**
         * Advances one page and wraps to the start, e.g. on page 4 of 5 the next item is (4 + 1) %
         * 5 = 0, with a smooth scroll.
         */
        private var autoAdvance: Runnable = Runnable {
            val currentItem = binding.viewPager.currentItem
            val totalItems = binding.viewPager.adapter?.itemCount ?: 0

            val nextItem = (currentItem + 1) % totalItems
            binding.viewPager.setCurrentItem(nextItem, true)
        }

        /**
         * Rebinding first removes the earlier callback and pending advance, then for banners with
         * androidApp set it builds a new pager adapter, styles the footer and indicator, and
         * registers a page callback that tracks impressions and schedules auto-advance.
         */
        fun bindBanner(child: WCMSCategoryDefaultBanner) {
            // Uses the current thread's looper; the !! requires a looper, which the main thread
            // where binding happens has.
            val handler = Handler(Looper.myLooper()!!)
            // Cancelled on the old handler before the field is replaced; otherwise an earlier
            // posted advance would keep moving the pager.
            bindHandler?.removeCallbacks(autoAdvance)
            pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
            pageCallback = null
            bindHandler = handler

            // Only an explicit true shows the carousel; false or null hide the footer layout.
            if (child.androidApp == true) {
                binding.footerLayout.visibility = View.VISIBLE
                val onAdapterItemListener =
                    categoryBannerClickListener ?: throw IllegalStateException("onAdapterItemListener is required to initialize bannerAdapter")
                // Also stored in the class field, so setBannerItems always talks to the adapter of
                // the latest bind.
                bannerAdapter =
                    CategoryBannerAdapter(context, glideRequest, child,categoryBannerClickListener)

                categoryBannerClickListener.showBanners(child.categoryBannerCardList)

                binding.viewPager.adapter = bannerAdapter

                // Default of 3 seconds, replaced only by a positive carouselInterval.
                var autoScrollInterval = 3L
                child.categoryBannerCardList?.map { it as VideoBanner }

                // Background precedence: the desktop image first, then the configured colour, then
                // the default colour resource.
                if (!child.catBackgroundImageDesktop.isNullOrEmpty()) {
                    glideRequest.load(child.catBackgroundImageDesktop).into(binding.imageView)
                } else if (!child.catBackgroundColour.isNullOrEmpty()) {
                    val backgroundColor = Color.parseColor(child.catBackgroundColour)
                    binding.footerLayout.setBackgroundColor(backgroundColor)
                    child.catBackgroundColour?.let {
                        binding.footerLayout.setBackgroundColor(Color.parseColor(it))
                    }
                } else {
                    binding.footerLayout.setBackgroundColor(
                        context.resources.getColor(ColorIds.default_banner_color)
                    )
                }

                // Top-left radius in dp converted to pixels; with no value the card gets square
                // corners.
                if (child.borderRadiusTopLeft != null) {
                    child.borderRadiusTopLeft?.let {
                        binding.pagerCard.radius = AppUtils.dpToPx(it.toFloat(), context)
                    }
                } else {
                    binding.pagerCard.radius = 0f
                }

                // Visibility changes only when carouselIndicator is given; otherwise the indicator
                // keeps the state a reused holder already had.
                child.carouselIndicator?.let { showIndicator ->
                    binding.pageIndicator.visibility = if (showIndicator) View.VISIBLE else View.GONE
                }

                // Interval in seconds, later multiplied by 1000, e.g. 5 gives a 5000 ms delay,
                // while 0 or a negative value keeps the 3000 ms default.
                child.carouselInterval?.let {
                    val interval = it.toInt()
                    if (interval > 0) {
                        autoScrollInterval = interval.toLong()
                    }
                }

                // The custom tint is used only when both colours are present; if either is
                // missing, both fall back to resource colours.
                if (child.carouselIndicatorInactive != null && child.carouselIndicatorActive != null) {
                    val activeColor = Color.parseColor(child.carouselIndicatorActive)
                    val inactiveColor = Color.parseColor(child.carouselIndicatorInactive)
                    binding.pageIndicator.tintIndicator(activeColor, inactiveColor)
                } else {
                    binding.pageIndicator.tintIndicator(
                        context.resources.getColor(ColorIds.indicator_active_color),
                        context.resources.getColor(ColorIds.default_banner_color)
                    )
                }

                // Each side's dp value is converted to pixels separately, and a missing side gets
                // 0.
                binding.footerLayout.setPadding(
                    child.paddingLeft?.let { AppUtils.dpToPx(it.toFloat(), context).toInt() } ?: 0,
                    child.paddingTop?.let { AppUtils.dpToPx(it.toFloat(), context).toInt() } ?: 0,
                    child.paddingRight?.let { AppUtils.dpToPx(it.toFloat(), context).toInt() } ?: 0,
                    child.paddingBottom?.let { AppUtils.dpToPx(it.toFloat(), context).toInt() } ?: 0
                )

                if (binding.viewPager.adapter == null) {
                    binding.viewPager.adapter = bannerAdapter
                }

                // Handles page change events and triggers auto-scroll
                binding.viewPager.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {

                        // A fresh callback is made on every bind, so this starts at NO_POSITION
                        // and the first settled page is always tracked.
                        private var lastPosition = RecyclerView.NO_POSITION

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                            // An offset of 0 means the page has settled; comparing with
                            // lastPosition stops the same page from being published again on
                            // repeated scroll callbacks.
                            if (positionOffset == 0f && position != lastPosition) {

                                // Uses the banner object's own tracking map rather than the
                                // adapter-level trackedViews.
                                trackImpression(
                                    child.id,
                                    position,
                                    child,
                                    "categoryBannerfloor",
                                    trackedViews = child.trackedViews,
                                    persoRecoTitle = child.name ?: "categoryBannerfloor"
                                )

                                lastPosition = position
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            // Pause auto-scroll whenever the scroll state changes
                            handler.removeCallbacks(autoAdvance)
                            // Resume auto-scroll unless the first banner is a video
                            if (bannerData?.categoryBannerCardList?.get(0)?.catVideoBannerUrl == null || (bannerData?.categoryBannerCardList?.get(0)?.catVideoBannerUrl?.length ?: 0 )== 0) {
                                // Only scroll state changes post the advance, and each page change
                                // made by autoAdvance fires new state changes, so the cycle keeps
                                // itself going. The check reads the adapter-level bannerData, i.e.
                                // the latest type 257 row bound.
                                handler.postDelayed(
                                    autoAdvance,
                                    autoScrollInterval * 1000
                                )
                            }
                        }
                    }.also { pageCallback = it }
                )

                // Linked after the adapter is set, so the indicator can read the page count.
                binding.pageIndicator.setViewPager(binding.viewPager)

            } else {
                binding.footerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Builds an ImpressionModel and publishes it. Banner calls pass id, position and card;
     * recommendation calls pass the RecyclerView and products. Without a RecyclerView the visible
     * range is 0 to 0, and without a tracking map a new empty WeakHashMap is used, so nothing is
     * shared with earlier calls.
     */
    private fun trackImpression(
        id: String? = null,
        position: Int? = null,
        card: WCMSCategoryDefaultBanner? = null,
        persoZalteRix: String? = null,
        recyclerView: RecyclerView? = null, // Can be null
        trackedViews: WeakHashMap<Int, Boolean>?, // Can be null,
        persoRecoTitle: String?,
        products: ArrayList<HomePageResponse.ModelCard>? = null
    ) {
        // The visible range is read at call time, which is why callers post this or wait for idle
        // scroll, so that layout has finished.
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0

        // Create the model with layoutManager (which can be null)
        val impressionModel = ImpressionModel(
            layoutManager = layoutManager, // Pass the (possibly null) layoutManager
            position = position,
            firstVisibleItemPosition = firstVisible,
            lastVisibleItemPosition = lastVisible,
            itemId = id,
            trackedViews = trackedViews ?: WeakHashMap(),
            wcmsCategoryDefaultBanner = card,
            modelCards = products?.let { ArrayList(it) },
            promoTitle = persoRecoTitle,
            bannerType = persoZalteRix ?: "persoZalteRix"
        )
        impressionTracker.publish(impressionModel)
    }

    private fun setTopColorBar(color: String?,holder: ProductViewHolder) {
        holder.binding.roundCorner1.setBackgroundColor(Color.parseColor(color))
    }

    private fun setBottomColorBar(color: String?,holder: ProductViewHolder) {
        holder.binding.roundCorner2.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, becomes GONE.
     */
    private fun setTopColorBarVisibility(holder: ProductViewHolder,visibility: Int) {
        holder.binding.roundCorner1.visibility = if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun setBottomColorBarVisibility(holder: ProductViewHolder, visibility: Int) {
        holder.binding.roundCorner2.visibility = if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Shows variants at indexes 1 and 2 as the top and bottom bars, so the list needs at least
     * three entries; the third bar is hidden here and callers re-show it for a fourth variant.
     */
    private fun bindColorBars(holder: ProductViewHolder, modelList: ArrayList<AlgoliaModel>) {
        holder.binding.roundCorner3.visibility = View.GONE
        if (!modelList[1].modelDetails?.businessColor.isNullOrBlank()) {
            setTopColorBarVisibility(holder,View.VISIBLE)
            setTopColorBar(modelList[1].modelDetails?.businessColor,holder)
        } else {
            setTopColorBarVisibility(holder,View.GONE)
        }
        if (!modelList[2].modelDetails?.businessColor.isNullOrBlank()) {
            setBottomColorBarVisibility(holder,View.VISIBLE)
            setBottomColorBar(modelList[2].modelDetails?.businessColor,holder)
        } else {
            setBottomColorBarVisibility(holder,View.GONE)
        }
    }

    /**
     * Shows the rating text when the rating is positive, and variant colour bars plus a count of
     * extra variants when there are at least two variants; an empty or missing variant list hides
     * the variant area.
     */
    private fun bindRatingAndVariants(item: AlgoliaSearchResponse, holder: ProductViewHolder) {
        val modelList = item.variations?.modelArr
        if (!modelList.isNullOrEmpty()) {
            if (item.rating > 0) {
                holder.binding.linearRight.visibility = View.VISIBLE
                // Rounds up to one decimal, e.g. 4.21 becomes "4.3" and 4.0 becomes "4".
                var df = DecimalFormat("#.#")
                df.roundingMode = RoundingMode.CEILING

                if (item.review_count > 0) {
                    holder.binding.textLabel13.text =
                        context.getString(ResourceIds.rating_with_reviews, df.format(item.rating), formatCount(item.review_count))
                } else {
                    holder.binding.textLabel13.text =
                        context.getString(ResourceIds.rating_only, df.format(item.rating))
                }
            } else {
                holder.binding.linearRight.visibility =  View.GONE
            }
            // Up to four variants are considered and anything beyond four is counted as extra. For
            // 6 variants, maxItemCount is 4, branch 3 colours indexes 1 to 3 and extraCount is 2;
            // for 2 variants, branch 1 shows only the top bar.
            if (modelList.size > 1) {
                val maxItemCount = if (modelList.size > 3) 4 else modelList.size
                val extraCount = if (modelList.size > 4) modelList.size - 4 else 0
                    when (maxItemCount - 1) {
                        3 -> {
                            bindColorBars(holder,modelList)
                            if (!modelList[3].modelDetails?.businessColor.isNullOrBlank()) {
                                holder.binding.roundCorner3.visibility =  View.VISIBLE
                                holder.binding.roundCorner3.setBackgroundColor(Color.parseColor(modelList[3].modelDetails?.businessColor))
                            } else {
                                holder.binding.roundCorner3.visibility =  View.GONE
                            }
                        }

                        2 ->{
                            bindColorBars(holder,modelList)
                        }


                        1 -> {
                            setTopColorBarVisibility(holder,View.VISIBLE)
                            setBottomColorBarVisibility(holder,View.GONE)
                            holder.binding.roundCorner3.visibility =  View.GONE
                            if (!modelList[1].modelDetails?.businessColor.isNullOrBlank()) {
                                setTopColorBar(modelList[1].modelDetails?.businessColor,holder)
                            } else {
                                holder.binding.linearLeft.visibility =  View.INVISIBLE
                            }
                        }
                    }

                holder.binding.linearLeft.visibility = View.VISIBLE
                if (extraCount > 0) {
                    holder.binding.textLabel7.visibility = View.VISIBLE
                    holder.binding.textLabel7.text =
                        context.getString(ResourceIds.more_variants_count, extraCount)
                } else {
                    // Cleared as well as hidden so a reused card keeps no old count.
                    holder.binding.textLabel7.text = ""
                    holder.binding.textLabel7.visibility =  View.GONE
                }
            } else {
                holder.binding.linearLeft.visibility =  View.GONE
            }
        } else {
            holder.binding.linearLeft.visibility =  View.GONE
        }
    }

    /**
     * All child category holders share one adapter. Items are loaded only when the adapter is
     * first attached and still empty; later changes come through updateChildCategories. A null or
     * empty list leaves the holder as it was.
     */
    private fun bindChildCategories(holder: ChildCategoryViewHolder, item: AlgoliaSearchResponse) {
        val childCategories = item.childCatList
        if (!childCategories.isNullOrEmpty()) {
            if (holder.binding.listView.layoutManager == null) {
                val layoutManagerRecentSearch = LinearLayoutManager(
                    holder.binding.listView.context, RecyclerView.HORIZONTAL, false
                )
                holder.binding.listView.layoutManager = layoutManagerRecentSearch
            }
            if (!::childCatAdapter.isInitialized) {
                childCatAdapter = ChildCategoryAdapter(context, childCatClickListener)
            }
            if (holder.binding.listView.adapter == null) {
                holder.binding.listView.adapter = childCatAdapter
                if (childCatAdapter.getOriginalItems().isEmpty()) {
                    childCatAdapter.setItems(item.childCatList!!)
                }
            }
        }
    }

    /**
     * Restores the row's size, attaches the shared recommendation adapter (appending new lists),
     * publishes impressions after layout and on each idle scroll, and restores scroll state by
     * modelId; an empty or missing list collapses the row.
     */
    private fun bindRecommendations(
        holder: RecoViewHolder, item: AlgoliaSearchResponse
    ) {
        val recoProducts = item.recommendedProducts
        if (!recoProducts.isNullOrEmpty()) {
            holder.binding.root.visibility = View.VISIBLE
            holder.defaultLayoutParams?.let {
                // Compared by reference, so the default params are put back only after they were
                // swapped out, e.g. by the 0 by 0 collapse.
                if (holder.binding.root.layoutParams !== it) holder.binding.root.layoutParams = it
            }
            // Read before the field is overwritten: if the same list object is bound again this is
            // true and appendItems is skipped.
            val alreadyAppended = appendedRecoProducts === recoProducts
            appendedRecoProducts = recoProducts
            recoDataList = item
            holder.binding.frameShimmer.stopShimmer()
            // Layout manager and spacing decoration are set up once per RecyclerView; adding the
            // decoration on every bind would stack the spacing.
            if (holder.binding.rvPersonRec.layoutManager == null) {
                val layoutManagerOrderHistory =
                    LinearLayoutManager(holder.binding.rvPersonRec.context, RecyclerView.HORIZONTAL, false)
                holder.binding.rvPersonRec.layoutManager =
                    layoutManagerOrderHistory
                holder.binding.rvPersonRec.addItemDecoration(
                    SpacingItemDecoration(
                        context.resources.getDimension(
                            DimenIds.reco_item_spacing
                        ).toInt(), context.resources.getDimension(DimenIds.reco_edge_spacing).toInt()
                    )
                )
            }
            // When the adapter already exists, a new product list is appended instead of replacing
            // the current one. Rebinding the same product list adds nothing.
            if (::recoAdapter.isInitialized) {
                if (!alreadyAppended) recoAdapter.appendItems(item.recommendedProducts!!)
            } else {
                recoAdapter = PersoRecoAdapter2(
                    context,
                    glideRequest,
                    recoAdapterClickListener,
                    productClickListener,
                    item.recommendedProducts!!,
                    item.recoTitle,
                    0,
                    "",
                    onProductToAddToCart
                )
            }
            // Set once; every recommendation holder shows the same shared adapter.
            if (holder.binding.rvPersonRec.adapter == null) {
                holder.binding.rvPersonRec.adapter = recoAdapter
            }

            // Posted so the list is measured and laid out before its visible positions are read.
            holder.binding.rvPersonRec.post {
                trackImpression(
                    recyclerView = holder.binding.rvPersonRec,
                    trackedViews = trackedViews,
                    persoRecoTitle = item.recoTitle ?: "persoZalteRix",
                    products = item.recommendedProducts
                )
            }

            // Attach to the bar
            val rv = holder.binding.rvPersonRec

            // Links the scroll bar to the horizontal list.
            holder.binding.horizontalScroll.attachRecyclerView(rv)

            // Set after the adapter and layout manager are in place so the restored offset applies
            // to a populated list.
            holder.setContentKey(item.modelId.toString())

            // Each bind replaces the holder's previous impression scroll listener, so a rebound
            // holder tracks impressions once per idle state.
            holder.impressionScrollListener?.let { holder.binding.rvPersonRec.removeOnScrollListener(it) }
            holder.impressionScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackImpression(
                            recyclerView = holder.binding.rvPersonRec,
                            trackedViews = trackedViews,
                            persoRecoTitle = item.recoTitle ?: "persoZalteRix",
                            products = item.recommendedProducts
                        )
                    }
                }
            }.also { holder.binding.rvPersonRec.addOnScrollListener(it) }
        } else {
            // Hidden and shrunk to 0 by 0 so the empty row takes no space; defaultLayoutParams
            // restores its size when products arrive.
            holder.binding.root.visibility = View.GONE
            holder.binding.root.layoutParams =
                RecyclerView.LayoutParams(0, 0) // Reduce height
        }
    }

    private fun bindChildCategorySection(
        holder: ChildCategoryViewHolder, item: AlgoliaSearchResponse
    ) {
        holder.binding.listView.visibility = View.VISIBLE
        bindChildCategories(holder, item)
    }

    /**
     * View type 137 shows the image container and title, and 136 hides them. The row's facet map
     * goes through AppUtils.copyLinkedFacetMap before reaching the holder's adapter.
     */
    private fun bindFilterSection(
        holder: FilterViewHolder?, item: AlgoliaSearchResponse, position: Int
    ) {
        if (holder != null) {
            val isExpanded = item.viewType() == 137
            holder.dynamicFilterBinding.imageContainer.visibility =
                if (isExpanded) View.VISIBLE else View.GONE
            holder.dynamicFilterBinding.titleTv.visibility =
                if (isExpanded) View.VISIBLE else View.GONE
            item.facetFilterData?.let { originalMap ->
                holder.getFilterAdapter()
                    .setValues(AppUtils.copyLinkedFacetMap(originalMap), position)
            }

            // Uses the position captured at bind time and forwards it to onDynamicFilterSelected.
            holder.dynamicFilterBinding.imageContainer.setOnClickListener { view ->
                this.onRecoItemClick(
                    this, position, view
                )
            }

            // Forwards the bind-time position to the filter value listener's onPositionSelected.
            holder.dynamicFilterBinding.titleTv.setOnClickListener { view ->
                this.onClearFiltersClick(this, position, view)
            }
        }
    }

    /**
     * While showLoader is set the shimmer runs and the list and scroll bar are hidden; otherwise
     * the shimmer stops and the real products are bound.
     */
    private fun bindRecoSection(holder: RecoViewHolder, item: AlgoliaSearchResponse) {
        holder.binding.layoutSectionTitle.txvSubTitleSection.visibility =
            if (!item.recoTitle.isNullOrBlank()) View.VISIBLE else View.GONE
        holder.binding.layoutSectionTitle.txvTitleSection.visibility = View.GONE
        holder.binding.layoutSectionTitle.diagonalLayout.visibility = View.GONE
        holder.binding.layoutSectionTitle.txvSubTitleSection.text = item.recoTitle
        holder.binding.frameShimmer.visibility = if (item.showLoader) View.VISIBLE else View.GONE
        holder.binding.rvPersonRec.visibility = if (item.showLoader) View.GONE else View.VISIBLE
        holder.binding.horizontalScroll.visibility = if (item.showLoader) View.GONE else View.VISIBLE

        if (item.showLoader) {
            holder.binding.frameShimmer.startShimmer()
            // Do not render real data yet
        } else {
            holder.binding.frameShimmer.stopShimmer()
            bindRecommendations(holder, item)
        }
    }

    /**
     * Fills the product card: image, brand, name, price, sticker, slashed price, discount, rating
     * and variants, promotions and wishlist, and wires taps to the product, variant, wishlist and
     * quick add callbacks.
     */
    private fun bindProduct(
        holder: ProductViewHolder,
        item: AlgoliaSearchResponse,
        position: Int
    ) {
        AppUtils.styleProductsLayout(holder.binding.frameTop, false, context)
        // The size suffix uses the equal imageWidth and imageHeight, e.g. "img.jpg?f=372x372".
        val url = item.productImage + "?f=" + imageWidth + "x" + imageHeight

        ImageLoader.with(context).load(url)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .fitCenter()
            .into(holder.binding.imageIcon3)

        holder.binding.textLabel12.text = item.brand
        holder.binding.textLabel10.text = item.productName ?: ""
        holder.binding.textLabel11.text = AppUtils.formatRupees(item.price)

        holder.binding.root.setOnClickListener {
            onProductClick(
                this, position, it
            )
        }

        // A tap on the variant colour area goes through onCartClick, which hands the row's variant
        // list to onVariantsSelected.
        holder.binding.linearLeft.setOnClickListener {
            onCartClick(
                position, this, it
            )
        }

        // Sticker image
        if (!item.stickerImage.isNullOrBlank()) {
            holder.binding.imageIcon4.visibility = View.VISIBLE
            ImageLoader.with(context).load(item.stickerImage)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(holder.binding.imageIcon4)
        } else {
            holder.binding.imageIcon4.visibility = View.GONE
        }

        // Slashed price
        if (item.slashedPrice > 0.0) {
            holder.binding.textLabel9.text = AppUtils.formatRupees(item.slashedPrice)
            if (item.showSlash) {
                holder.binding.textLabel9.paintFlags =
                    holder.binding.textLabel9.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.binding.textLabel9.paintFlags =
                    holder.binding.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        } else {
            holder.binding.textLabel9.text = ""
        }

        // Discount text
        if(item.discountPercentage>0.0){
            val sampleTranslation = context.getString(ResourceIds.percent_Discount)
            // The percentage is rounded to a whole number, e.g. 12.5 becomes 13, and put into the
            // translated format string.
            val actualPrice = String.format(Locale.getDefault(), sampleTranslation, item.discountPercentage.roundToInt())
            holder.binding.textLabel8.text = actualPrice
        }


        holder.binding.textLabel9.visibility = if (item.discountPercentage>0.0) View.VISIBLE else View.GONE
        holder.binding.textLabel8.visibility = if (item.discountPercentage>0.0) View.VISIBLE else View.GONE

        bindRatingAndVariants(item, holder)

        val productList = item.recommendedProducts
        // True when the list is null or non-empty; a promotion count is bound only when a first
        // card actually exists.
        if (productList?.isEmpty() != true) {
            val card = item.recommendedProducts?.get(0)
            if (card != null) {
                AppUtils.bindPromotionCount(
                    card,
                    holder.binding,
                    context
                )
            }
        }

        item.variations?.modelArr?.let { modelList ->
            if (modelList.isNotEmpty()) {
                // Promotion text comes from the first variant only.
                modelList[0]?.modelDetails?.promotion?.let {
                    AppUtils.bindPromotionText(
                        it,
                        holder.binding,
                        context
                    )
                }
            }
        }

        // Stored wishlist codes are loaded again on each bind so the icon matches the current
        // wishlist.
        AppUtils.updateWishlistIcon(
            holder.binding.imageIcon5,
            AppUtils.loadWishlistModelCodes(context),
            item.modelId
        )

        holder.binding.imageIcon5.setThrottledClickListener {
            listener?.onWishlistToggle(item, position)
        }

        // Add to cart (quick add)
        holder.binding.imageIcon2.setThrottledClickListener {
            // Quick add fires only for rows with a modelId.
            val modelId = item.modelId
            if (modelId != null) {
                onProductToAddToCart.invoke(modelId)
            }
        }
    }

    private fun onRecoItemClick(
        adapter: ProductsAdapter, position: Int, view: View
    ) {
        adapter.onDynamicFilterClickListener.onDynamicFilterSelected(position)
    }

    private fun onClearFiltersClick(
        adapter: ProductsAdapter, position: Int, view: View
    ) {
        adapter.onFilterValueClickListener.onPositionSelected(position)
    }

    /**
     * Looks up the row at the bind-time position and forwards it to onProductItemSelected when the
     * listener is set.
     */
    private fun onProductClick(
        adapter: ProductsAdapter,
        position: Int,
        view: View
    ) {
        val item = adapter.getItemAt(position)
        if (position > -1 && item != null) {
            adapter.listener?.onProductItemSelected(item, position)
        }
    }

    /**
     * Forwards the row's variant list, possibly null, to onVariantsSelected; nothing happens
     * without a listener.
     */
    private fun onCartClick(position: Int, adapter: ProductsAdapter, view: View) {
        if (position > -1) {
            adapter.listener?.let { actionListener ->
                val item = adapter.getItemAt(position)
                val modelList = item.variations?.modelArr
                actionListener.onVariantsSelected(modelList)
            }
        }
    }

    /**
     * Replaces every row with a single view type 17 row, shown by NoProductViewHolder, and
     * refreshes the whole list.
     */
    fun clearAll() {
        val item = AlgoliaSearchResponse(
            modelId = null,
            priceLabel = null,
            _viewType = 17,
            showLoader = false
        )
        this.items.clear()
        this.items.add(item)
        notifyDataSetChanged()
    }

    /**
     * Plain index lookup with no bounds check; callers pass positions from the adapter or from
     * their own index search.
     */
    private fun getItemAt(position: Int): AlgoliaSearchResponse {
        return this.items[position]
    }

    /**
     * Also true when the shared adapter was never created, i.e. no child category row has been
     * bound yet.
     */
    fun isChildCategoryEmpty(): Boolean {
        if (!::childCatAdapter.isInitialized || childCatAdapter.getOriginalItems().isEmpty()) {
            return true
        }
        return false
    }

    fun hasRecoPlaceholder(): Boolean {
        return items.any { it.viewType() == 50 }
    }

    /**
     * Holder casts hold because onCreateViewHolder maps the same view type numbers to these holder
     * classes, and any other type falls to ProductViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val item = getItemAt(position)
        val viewType = getItemViewType(position)

        when (viewType) {
            17 -> {
                val binding = (holder as NoProductViewHolder).binding
                binding.root.visibility = View.VISIBLE
            }


            136, 137 -> {
                bindFilterSection(holder as FilterViewHolder?, item, position)
            }


            88 -> {
                val storiesHolder = holder as StoriesViewHolder
                storiesHolder.binding.peltedorViewStories.setHeadingAndInit("STORIES FOR YOU", 87)
            }


            50 -> {
                bindRecoSection(holder as RecoViewHolder, item)
            }


            149 -> {
                bindChildCategorySection(holder as ChildCategoryViewHolder, item)
            }

            // bannerData is cleared first, so a row without a banner list leaves it null, and the
            // holder keeps whatever it showed before.
            257 -> {
                bannerData = null
                val bannerList = item.bannerList
                if (bannerList != null) {
                    bannerData = bannerList.copy()
                    (holder as BannerViewHolder).bindBanner(bannerList)
                }
            }


            else -> {
                bindProduct(holder as ProductViewHolder, item, position)
            }


        }
    }


    /**
     * Any view type not listed, such as product rows, is built as a ProductViewHolder, matching
     * the else branch of onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            257 -> {
                BannerViewHolder (
                    ViewPagerBinding  .inflate(inflater, parent, false)
                )
            }

            88 -> StoriesViewHolder(
                PeltedorBinding2.inflate(inflater, parent, false)
            )

            50 -> RecoViewHolder(
                IncludeRowBinding.inflate(inflater, parent, false)
            )

            149 -> ChildCategoryViewHolder(
                RecyclerListBinding6.inflate(inflater, parent, false)
            )

            136, 137 -> FilterViewHolder(
                ProductCardBinding2.inflate(inflater, parent, false), context
            )

            17 -> NoProductViewHolder(
                StatRowBinding.inflate(inflater, parent, false)
            )

            else -> ProductViewHolder(
                OrderCardBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Saves each recommendation holder's scroll offset before the holder is reused for another
     * row.
     */
    override fun onViewRecycled(holder: ViewHolderBase) {
        super.onViewRecycled(holder)
        (holder as? RecoViewHolder)?.clearScrollState()
    }

    inner class NoProductViewHolder(val binding: StatRowBinding) : ViewHolderBase(binding.root)

    /**
     * Must be called before the first view type 50 holder is created.
     */
    fun setScrollStateHolder(scrollStateHolder: ScrollStateHolder) {
        this.scrollStateHolder = scrollStateHolder
    }

    fun clearRecommendations() {
        // The tracking map is cleared so cards publish again. An empty list with showLoader off
        // makes the rebind collapse the row through bindRecommendations.
        if (hasRecoPlaceholder()) {
            trackedViews.clear()
            // The first viewType 50 row is located by index. Only that position is reset and
            // rebound.
            val index = items.indexOfFirst { it.viewType() == 50 }
            val item = getItemAt(index)
            item.recommendedProducts = ArrayList()
            item.showLoader = false
            notifyItemChanged(index)
        }
    }

    /**
     * Disables every value in the row's facet map, switches it to the collapsed view type 136 and
     * rebinds it; a row without facet data is only switched and rebound.
     */
    fun resetFilters(position: Int) {
        val item = getItems()[position]
        val itemView = item.facetFilterData

        // Mark all filters as not enabled
        itemView?.values?.forEach { filterList ->
            filterList.forEach { facetValue ->
                facetValue.isEnabled = false
            }
        }
        item.setViewType(136)
        notifyItemChanged(position)
    }

    /**
     * Switches the row between the expanded (137) and collapsed (136) filter layouts and rebinds
     * it.
     */
    fun setItemSelected(isSelected: Boolean, position: Int) {
        val response = getItemAt(position)
        response.setViewType(if (isSelected) 137 else 136)
        notifyItemChanged(position)
    }

    /**
     * Needs bannerAdapter to be created by an earlier bindBanner with androidApp set.
     */
    fun setBannerItems(cardList: ArrayList<CategoryBanner>) {
        bannerAdapter.setBannerList(cardList)
    }


    /**
     * Writes the list into row 0 and pushes it to the shared adapter before rebinding that row;
     * does nothing if the list is empty or the adapter has not been created.
     */
    fun updateChildCategories(childData: AlgoliaSearchResponse) {

        if (this.itemCount > 0 && ::childCatAdapter.isInitialized) {
            this.items[0].childCatList = childData.childCatList
            childData.childCatList?.let {
                childCatAdapter.updateDisplayedItems(it)
            }
            this.notifyItemChanged(0)
        }
    }


    /**
     * Only stores the list and rebinds row 0; since the adapter is already attached,
     * bindChildCategories will not reload its items.
     */
    fun updateChildCategoryList(childData: AlgoliaSearchResponse) {
        if (this.items.isNotEmpty()) {
            this.items[0].childCatList = childData.childCatList
            this.notifyItemChanged(0)
        }
    }

    /**
     * Rebinds every card in the shared recommendation adapter whose index in the last bound list
     * has a modelcode equal to modelID; does nothing before any recommendations were bound.
     */
    fun highlightRecoModel(modelID: String) {
        if (!::recoDataList.isInitialized) return
        val products = recoDataList.recommendedProducts
        if (!products.isNullOrEmpty()) {
            products.forEachIndexed { index, model ->
                if (model.modelcode != null) {
                    if (model.modelcode == modelID) {
                        // Refresh only the matching card in the reco list
                        recoAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

    }

    /**
     * The row index depends on showShimmer: 2 when true, 1 otherwise. The three fields are copied
     * into the existing row object, which is then rebound, and the tracking map is cleared first.
     */
    fun updateRecommendations(recoData: AlgoliaSearchResponse, showShimmer: Boolean) {
        trackedViews.clear() // Clear tracked views using class-level trackedViews
        val position =
            if (showShimmer) 2 else 1

        this.items[position].recommendedProducts = recoData.recommendedProducts
        this.items[position].showLoader = recoData.showLoader
        this.items[position].recoTitle = recoData.recoTitle
        this.notifyItemChanged(position)
    }

    /**
     * Full replacement with a whole-list refresh.
     */
    fun replaceItems(children: List<AlgoliaSearchResponse>) {
        items.clear()
        items.addAll(children)
        notifyDataSetChanged()
    }

    /**
     * Notifies only the new range, e.g. 10 existing rows and 5 new ones insert positions 10 to 14.
     */
    fun appendItems(list: List<AlgoliaSearchResponse>) {
        val previousSize = items.size
        items.addAll(list)
        notifyItemRangeInserted(previousSize, list.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type comes from the row itself, so changing it through setViewType and notifying
     * switches the layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItemAt(position)
        return item.viewType()
    }

     /**
      * Returns the live backing list; changes made through it do not notify the RecyclerView.
      */
     fun getItems(): ArrayList<AlgoliaSearchResponse> {
        return items
    }

    /**
     * The banner copied during the latest type 257 bind, or null if that row had no banner list.
     */
    fun getBannerData():WCMSCategoryDefaultBanner? = bannerData

}
