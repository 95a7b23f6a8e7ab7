/*
 * Feeds one RecyclerView with a mixed list of search rows: a quick-filter strip, a category banner
 * carousel that scrolls itself, facet filter headers, a recommendation row and product cards. Each
 * AlgoliaSearchResponse in items carries its own _viewType. getItemViewType returns it, and
 * onCreateViewHolder and onBindViewHolder switch on it to pick the holder and the binder, with any
 * unmatched type falling to the product card. Recommendation and floor data are kept outside
 * items, in recoVm and suiFloorData, and reach the screen only when a row of type 17 binds.
 * Callers fill the list with setChildren or appendItems and change rows through the facet, reco,
 * sui and banner methods, each of which ends in a notify call; updateBanners needs a banner row to
 * have been bound first.
 */
package com.zalrador.evacustomer.home.search.recent

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.AlgoliaModel
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner
import com.zalrador.evacustomer.common.view.RoundRectCornerView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.WeakHashMap
import app.filter.QuickFilterAdapter
import app.res.ColorIds
import app.res.DimenIds
import app.res.ResourceIds2
import app.home3.PersoRecoAdapter2
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.formatCount
import app.analytics.util.hide
import app.analytics.util.setThrottledClickListener
import app.analytics.util.show
import app.ui.binding.OrderCardBinding
import app.ui.binding.ProductCardBinding2
import app.ui.binding.StatRowBinding
import app.ui.binding.ViewPagerBinding
import app.ui.binding.RecyclerContainerBinding
import app.ui.binding.ShimmerListBinding8
import app.search3.ItemClickListener
import app.search.CategoryBannerAdapter
import app.search2.SearchResponse
import filter.FacetAdapter
import filter.FacetAdapter2
import app.ui.ViewHolderBase
import app.ui.SpacingItemDecoration
import com.zalrador.evacustomer.home.search.suggestion.RecommendedAdapter
import app.imaging.GlideRequests
import listeners.HomePageListener
import listeners.ItemClickListener as FavouriteListener

/**
 * Taps, cart actions, filter clicks and impressions all leave through the constructor's listeners
 * and callback. onSearchItemListener may be null, and then product card taps do nothing.
 */
internal class RecentSearchAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private var onSearchItemListener: OnSearchItemListener?,
    private var categoryBannerClickListener: ItemClickListener,
    private var impressionTracker: ImpressionTracker,
    private var onQuickFilterClickListener: QuickFilterAdapter.QuickFilterListener,
    private val favouriteListener: FavouriteListener?,
    private val onWishlistIconClick: HomePageListener,
    private val suggestionRecoAdapterClickListener: RecommendedAdapter.SuggestionRecoAdapterClickListener,
    private val onDynamicFilterClickListener: OnDynamicFilterClickListener,
    private val onFilterValueClickListener: FacetAdapter.FilterValueClickListener,
    private var onProductToAddToCart: (String) -> Unit,
) : RecyclerView.Adapter<ViewHolderBase>() {

    /**
     * Backing list for every row. Its order is the on-screen order, and each entry's _viewType
     * decides which holder draws it.
     */
    private var items = ArrayList<AlgoliaSearchResponse>()
    /**
     * The density is truncated to Int, so a density of 2.75 gives 2 and images are requested at
     * 248 by 248 pixels rather than 341.
     */
    private val unitSize = AppUtils.getDensity(context).toInt()
    private val imageHeight = unitSize * 124
    private val imageWidth = unitSize * 124
    /**
     * Holds the bannerList of the most recently bound banner row. It is reset to null on every
     * banner bind, and the pager's onPageSelected reads it to decide whether to auto-scroll.
     */
    private var categoryBanner: WCMSCategoryDefaultBanner? = null
    /**
     * Assigned only in bindBanner when androidApp is true. Reading it earlier, as updateBanners
     * does, throws UninitializedPropertyAccessException.
     */
    private lateinit var bannerAdapter: CategoryBannerAdapter
    /**
     * Created lazily by bindQuickFilterList or getQuickFilterItems and then reused, so its filter
     * list outlives setChildren, which rebuilds the quick-filter row from it.
     */
    private lateinit var quickFilterAdapter: QuickFilterAdapter
    /**
     * Replaced each time a sui floor binds, so only the adapter of the last floor bound is kept
     * here.
     */
    private lateinit var recommendedForYouAdapter: RecommendedAdapter
    /**
     * Replaced on each bind that passes reqCode 50.
     */
    private lateinit var persoRecoAdapter: PersoRecoAdapter2
    /**
     * Replaced on each bind that passes reqCode 130.
     */
    private lateinit var persoTrendingAdapter: PersoRecoAdapter2
    /**
     * Its reco list is set by addRecoProducts, and type-17 rows show only its first entry.
     */
    private var recoVm: PdVm = PdVm()
    /**
     * Starts with all five fields null, so no sui floor shows until updateSuiData stores a
     * non-empty list.
     */
    private var suiFloorData: SearchResponse = SearchResponse(null, null, null, null, null)

    /**
     * Receives the position of the filter header whose image container was tapped, as captured
     * when that header was bound.
     */
    interface OnDynamicFilterClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * onAddToCart is fired from the product card's imageIcon5, which also shows the wishlist
     * state. imageIcon2 goes through onProductToAddToCart instead.
     */
    interface OnSearchItemListener {
        fun onItemClick(response: AlgoliaSearchResponse, position: Int)
        fun onAddToCart(response: AlgoliaSearchResponse, position: Int)
        fun onVariationsClick(variations: ArrayList<AlgoliaModel>?)
    }

    /**
     * Holder for type 120. showQuickFilters fills its list on bind.
     */
    inner class QuickFilterViewHolder(val binding: RecyclerContainerBinding) : ViewHolderBase(binding.root)


    /**
     * Holder for type 257. Each holder owns its own timer and page callback, so a recycled holder
     * can cancel what its previous bind left running before it binds again.
     */
    inner class BannerViewHolder(private val binding: ViewPagerBinding) : ViewHolderBase(binding.root) {

        /**
         * Moves forward one page with a smooth scroll and wraps past the end. With 5 pages, page 4
         * goes to (4 + 1) % 5 = 0.
         */
        private var autoScrollRunnable: Runnable = Runnable {
            val current = binding.viewPager.currentItem
            val size = binding.viewPager.adapter?.itemCount ?: 0

            binding.viewPager.setCurrentItem((current + 1) % size, true)
        }

        // The handler is bound to the looper of the thread creating this holder, and the
        // non-null assertion throws if that thread has no looper.
        private val autoScrollHandler = Handler(Looper.myLooper()!!)
        /**
         * Kept so the next bind can unregister it and the attach listener can replay it. It stays
         * null after a bind with androidApp false.
         */
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            // A row scrolled off, or a list taken off the screen, drops the pending advance, so the
            // loop does not keep the row alive; back on screen the shown page's timer starts again.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // When the last bind had androidApp false, no callback is registered, so
                    // nothing restarts on attach.
                    pageChangeCallback?.onPageSelected(binding.viewPager.currentItem)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    autoScrollHandler.removeCallbacks(autoScrollRunnable)
                }
            })
        }

        /**
         * First cancels any pending advance and unregisters the old page callback. Only when
         * androidApp is true does it build a fresh CategoryBannerAdapter, style the footer,
         * indicator, corners and padding, and register a callback that reports impressions and
         * re-arms the timer. Otherwise the footer is hidden and nothing auto-scrolls.
         */
        fun bindBanner(child: WCMSCategoryDefaultBanner) {

            // A null flag counts as false and takes the branch that hides the footer.
            val androidApp = child.androidApp == true
            // Cleared before the branch, so a holder rebound to a banner that is not for the app
            // stops scrolling.
            autoScrollHandler.removeCallbacks(autoScrollRunnable)
            pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = null

            if (androidApp) {
                binding.footerLayout.visibility = View.VISIBLE
                checkNotNull(categoryBannerClickListener) { "onAdapterItemListener is required to initialize bannerAdapter" }
                // A new adapter on every bind replaces the one that updateBanners writes into.
                bannerAdapter = CategoryBannerAdapter(context, glideRequests, child, categoryBannerClickListener)
                categoryBannerClickListener.showBanners(child.categoryBannerCardList)
                binding.viewPager.adapter = bannerAdapter
                // Seconds between pages. It stays 3 unless carouselInterval gives a positive
                // value.
                var timeInterval = 3L
                child.categoryBannerCardList?.map { it as VideoBanner }

                // The background source is picked in order: the desktop image into imageView, else
                // the parsed colour on the footer, else the default banner colour.
                if (!child.catBackgroundImageDesktop.isNullOrEmpty()) {
                    glideRequests.load(child.catBackgroundImageDesktop).into(binding.imageView)
                } else if (!child.catBackgroundColour.isNullOrEmpty()) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and that exception leaves this bind.
                    val backgroundColour = Color.parseColor(child.catBackgroundColour)
                    binding.footerLayout.setBackgroundColor(backgroundColour)

                    child.catBackgroundColour?.let {
                        binding.footerLayout.setBackgroundColor(Color.parseColor(it))
                    }
                } else {
                    binding.footerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.banner_default_colour
                        )
                    )
                }

                // A null flag leaves the indicator visibility as it was, which on a recycled
                // holder may be the previous banner's setting.
                child.carouselIndicator?.let {
                    binding.pageIndicator.visibility = if (it) View.VISIBLE else View.GONE
                }

                // Zero or negative values keep the 3-second default. A value of 5 gives a 5000 ms
                // delay in onPageSelected.
                child.carouselInterval?.let {
                    val interval = it.toInt()
                    if (interval > 0) {
                        timeInterval = interval.toLong()
                    }
                }

                // Only the top-left value is read, converted from dp to px and set as
                // pagerCard.radius. Null resets the radius to 0, so a recycled holder loses the
                // old corners.
                if (child.borderRadiusTopLeft != null) {
                    child.borderRadiusTopLeft?.let {
                        binding.pagerCard.radius = AppUtils.dpToPx(it.toFloat(), context)
                    }
                } else {
                    binding.pagerCard.radius = 0f
                }

                // Custom indicator colours apply only when both are present. If either is missing,
                // both fall back to resource colours.
                if (child.carouselIndicatorInactive != null && child.carouselIndicatorActive != null) {
                    val selectedColor = Color.parseColor(child.carouselIndicatorActive)
                    val unselectedColor = Color.parseColor(child.carouselIndicatorInactive)
                    binding.pageIndicator.tintIndicator(selectedColor, unselectedColor)
                } else {
                    binding.pageIndicator.tintIndicator(
                        ContextCompat.getColor(context, ColorIds.indicator_selected_colour),
                        ContextCompat.getColor(context, ColorIds.banner_default_colour)
                    )
                }

                // Each side is converted from dp on its own, and a missing side gets 0 padding.
                binding.footerLayout.setPadding(
                    child.paddingLeft?.let { AppUtils.dpToPx(it.toFloat(), context).toInt() } ?: 0,
                    child.paddingTop?.let { AppUtils.dpToPx(it.toFloat(), context).toInt() } ?: 0,
                    child.paddingRight?.let { AppUtils.dpToPx(it.toFloat(), context).toInt() } ?: 0,
                    child.paddingBottom?.let { AppUtils.dpToPx(it.toFloat(), context).toInt() } ?: 0
                )

                // The page callback from the previous bind is unregistered above, so a recycled
                // holder keeps only one callback.
                val pageCallback = object : ViewPager2.OnPageChangeCallback() {
                    // Stores the last page reported by this callback, so a settled page is
                    // reported only once until a different page settles.
                    private var lastPosition = -1

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                        // An offset of 0 means the pager rests exactly on a page. Frames in
                        // mid-swipe have a non-zero offset and are skipped.
                        if (positionOffset == 0f && position != lastPosition) {
                            // No RecyclerView is passed, so the visible positions in the
                            // impression default to 0, and the banner name, or the fixed type
                            // string, goes out as the promo title.
                            sendImpression(
                                child.id, position, child, "categoryBannerfloor", null,
                                child.trackedViews, child.name ?: "categoryBannerfloor", null
                            )
                            lastPosition = position
                        }
                    }

                    // Runs on each page change and also when the attach listener replays it.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        autoScrollHandler.removeCallbacks(autoScrollRunnable)
                        // Video banners drive their own timing, so auto-scroll only for image banners
                        if (getCategoryBanner()?.categoryBannerCardList?.get(0)?.catVideoBannerUrl.isNullOrEmpty()) {

                            // The captured timeInterval is in seconds, so 3 gives a delay of 3000
                            // ms.
                            autoScrollHandler.postDelayed(autoScrollRunnable, 1000 * timeInterval)
                        }
                    }
                }
                pageChangeCallback = pageCallback
                // Assigned to the field before registering, so the next bind or attach event
                // always finds the callback that is live now.
                binding.viewPager.registerOnPageChangeCallback(pageCallback)

                // Attached after the adapter is set, so the indicator reads the new page count.
                binding.pageIndicator.setViewPager(binding.viewPager)

            } else {
                binding.footerLayout.visibility = View.GONE
            }
        }

    }

    /**
     * Holder for types 136 and 137. Its FacetAdapter2 and vertical layout are created once per
     * holder and reused across binds.
     */
    inner class DynamicFilterViewHolder(dynamicFilterBinding: ProductCardBinding2, context: Context) :
        ViewHolderBase(dynamicFilterBinding.root) {
        val binding = dynamicFilterBinding
        val filterAdapter = FacetAdapter2(context, onFilterValueClickListener)

        init {
            dynamicFilterBinding.productsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            dynamicFilterBinding.productsRv.adapter = filterAdapter
        }

    }

    inner class RecoViewHolder(val binding: StatRowBinding) : ViewHolderBase(binding.root) {

        /**
         * While recoData is null or empty, only the shimmer shows. Otherwise the header, list and
         * scroll indicator show, the list adapter is set from reqCode, and the title style depends
         * on which titles are present. onBindViewHolder passes this same holder and reqCode 50.
         */
        fun bindRecoItem(holder: RecoViewHolder, pdReco: PdReco, reqCode: Int) {

            if (pdReco.recoData.isNullOrEmpty()) {
                holder.binding.firstStat.headerRow.visibility = View.GONE
                holder.binding.firstStat.itemList.visibility = View.GONE
                holder.binding.firstStat.horizontalList.visibility = View.GONE
                holder.binding.firstStat.loadingShimmer.visibility = View.VISIBLE
            } else {
                holder.binding.firstStat.headerRow.visibility = View.VISIBLE
                holder.binding.firstStat.itemList.visibility = View.VISIBLE
                holder.binding.firstStat.horizontalList.visibility = View.VISIBLE
                holder.binding.firstStat.loadingShimmer.visibility = View.GONE
                val theme = holder.binding.firstStat
                with(theme.itemList) {

                    setHasFixedSize(true)
                    setItemViewCacheSize(10)
                    // The layout manager and spacing decoration are added only the first time, so
                    // rebinding does not stack decorations.
                    if (layoutManager == null) {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        addItemDecoration(
                            SpacingItemDecoration(
                                context.resources.getDimension(DimenIds.reco_item_spacing).toInt(),
                                context.resources.getDimension(DimenIds.reco_edge_spacing).toInt()
                            )
                        )
                    }
                }
                // Uses the list's own context when building the row adapter.
                loadRecoList(reqCode, holder.binding.firstStat.itemList.context, pdReco, holder.binding.firstStat.itemList)
                holder.binding.firstStat.itemList.scheduleLayoutAnimation()
                // Links the horizontal indicator to the list so it follows the list's scrolling.
                holder.binding.firstStat.horizontalList.attachRecyclerView(holder.binding.firstStat.itemList)

                // The two-line header needs both the small and the big title. With either one
                // missing, the more view hides and the plain title shows, or an empty string when
                // the title is null.
                when {
                    pdReco.smallTitle.isNullOrEmpty() || pdReco.bigTitle.isNullOrEmpty() -> {
                        val theme = holder.binding.firstStat
                        theme.moreView.visibility = View.GONE
                        theme.titleView.text = pdReco.title ?: ""
                    }
                    else -> {
                        val theme = holder.binding.firstStat
                        theme.moreView.visibility = View.VISIBLE
                        theme.moreView.setTypeface(null, Typeface.BOLD)
                        theme.moreView.setTextColor(ContextCompat.getColor(context, ColorIds.reco_title_colour))
                        theme.moreView.text = pdReco.smallTitle
                        theme.titleView.text = pdReco.bigTitle
                    }
                }

            }
        }

        /**
         * reqCode 50 builds the adapter with "similar" and 130 the one with "home". Any other code
         * leaves whatever adapter the list already had.
         */
        private fun loadRecoList(reqCode: Int, context: Context, data: PdReco, recyclerView: RecyclerView) {
            if (data.recoData != null && data.recoData.isNotEmpty()) {
                if (reqCode == 50) {
                    persoRecoAdapter = PersoRecoAdapter2(
                        context, glideRequests, onWishlistIconClick, favouriteListener, data.recoData, data.title ?: "", 0,
                        "similar", onProductToAddToCart
                    )
                    recyclerView.adapter = persoRecoAdapter
                } else if (reqCode == 130) {
                    persoTrendingAdapter = PersoRecoAdapter2(
                        context, glideRequests, onWishlistIconClick, favouriteListener, data.recoData, data.title ?: "", 0,
                        "home", onProductToAddToCart
                    )
                    recyclerView.adapter = persoTrendingAdapter
                }
            }
        }

        /**
         * "sui_one" fills secondStat and any other name fills thirdStat. Null or empty data leaves
         * the row untouched.
         */
        fun loadSuiFloor(holder: RecoViewHolder, floorName: String, data: ArrayList<*>?) {
            if (!data.isNullOrEmpty()) {
                val floorBinding: ShimmerListBinding8 = when {
                    floorName == "sui_one" -> {
                        val theme = holder.binding.secondStat
                        theme
                    }
                    else -> {
                        val theme = holder.binding.thirdStat
                        theme
                    }
                }

                // The header texts come from fixed string resources and do not depend on the data.
                floorBinding.moreView.text = context.getString(ResourceIds2.reco_floor_small_title)
                floorBinding.moreView.setTypeface(null, Typeface.BOLD)
                floorBinding.moreView.setTextColor(ContextCompat.getColor(context, ColorIds.reco_title_colour))
                floorBinding.titleView.text = context.getString(ResourceIds2.reco_floor_title)
                showZalteRix(floorBinding, holder)
                val recyclerView = floorBinding.itemList
                setupRecyclerView(recyclerView)
                recyclerView.scheduleLayoutAnimation()
                floorBinding.horizontalList.attachRecyclerView(recyclerView)
                // The cast is unchecked because of erasure, so an element that is not a PdReco
                // fails only when the adapter reads it.
                recommendedForYouAdapter = RecommendedAdapter(
                    recyclerView.context, glideRequests, favouriteListener,
                    suggestionRecoAdapterClickListener, data as ArrayList<PdReco>, floorName,
                    0, recyclerView.context.getString(ResourceIds2.recommended_floor_name), "recommended_floor", onProductToAddToCart
                )
                recyclerView.adapter = recommendedForYouAdapter
            }
        }

    }

    /**
     * Product card holder, used for every view type that no other branch matches. Each click reads
     * the position at tap time and ignores -1, which RecyclerView reports while the row has no
     * current position.
     */
    inner class AlgoliaItemViewHolder(algoliaSearchBinding: OrderCardBinding) : ViewHolderBase(algoliaSearchBinding.root) {
        val binding = algoliaSearchBinding

        init {
            algoliaSearchBinding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position > -1) {
                    onSearchItemListener?.onItemClick(items[position], position)
                }
            }
            algoliaSearchBinding.linearLeft.setOnClickListener {
                val position = bindingAdapterPosition
                if (position > -1) {
                    // May pass null when the item has no variations.
                    onSearchItemListener?.onVariationsClick(items[position].variations?.modelArr)
                }
            }
        }
    }
    /**
     * Same one-time setup as the reco list in bindRecoItem, but with the sui spacing dimensions.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView): RecyclerView {
        with(recyclerView) {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(
                    SpacingItemDecoration(
                        context.resources.getDimension(DimenIds.sui_item_spacing).toInt(),
                        context.resources.getDimension(DimenIds.sui_edge_spacing).toInt()
                    )
                )
            }
            return this
        }
    }

    /**
     * Makes the strip visible before filling it, since a row may have been hidden before.
     */
    private fun showQuickFilters(holder: QuickFilterViewHolder, response: AlgoliaSearchResponse) {
        holder.binding.rvQuickFilterItem.visibility = View.VISIBLE
        bindQuickFilterList(holder, response)
    }

    /**
     * Fills one product card from its response: image, text, sticker, discount, the first
     * recommended product's promotion count, colour swatches, rating, the first variation's
     * promotion text and wishlist state. It then sets the two throttled tap handlers for this
     * response.
     */
    private fun bindProductItem(holder: AlgoliaItemViewHolder, response: AlgoliaSearchResponse) {

        // Adds a size query to the image URL. With unitSize 3 it ends in ?f=372x372.
        val imageUrl = "${response.productImage}?f=$imageWidth" + "x$imageHeight"
        val theme = holder.binding
        AppUtils.styleProductsLayout(theme.frameTop, false, context)
        glideRequests.load(imageUrl).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(theme.imageIcon3)
        theme.textLabel12.text = response.brand ?: ""
        theme.textLabel10.text = response.productName ?: ""
        theme.textLabel11.text = AppUtils.formatRupees(response.price)

        // A blank or null sticker hides the sticker view, so a recycled card does not keep the old
        // sticker.
        if (!response.stickerImage.isNullOrBlank()) {
            theme.imageIcon4.show()
            glideRequests.load(response.stickerImage).transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(theme.imageIcon4)
        } else {
            theme.imageIcon4.hide()
        }

        // The discount is truncated, so 9.7 shows as 9 percent. A value such as 0.5 hides the
        // discount labels.
        val discountPercent = response.discountPercentage.toInt()

        if (discountPercent > 0) {
            val discountPercentageText = String.format(
                Locale.getDefault(), context.getString(ResourceIds2.discount_percentage_format),
                discountPercent
            )
            theme.textLabel8.text = discountPercentageText
            // The original price text is set only when a slashed price is above 0. Otherwise it
            // is cleared.
            if (response.slashedPrice > 0.0) {
                theme.textLabel9.text = AppUtils.formatRupees(response.slashedPrice)
            } else {
                theme.textLabel9.text = ""
            }
            // The strike-through bit is set or cleared on its own, so other paint flags on the
            // label stay as they were.
            theme.textLabel9.paintFlags = if (response.showSlash) {
                theme.textLabel9.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                theme.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        // When there is no discount both labels are hidden, which also hides any text left from an
        // earlier item.
        theme.textLabel9.visibility = if (discountPercent > 0) View.VISIBLE else View.GONE
        theme.textLabel8.visibility = if (discountPercent > 0) View.VISIBLE else View.GONE
        // Only the first recommended product is bound. An empty list binds nothing.
        response.recommendedProducts?.firstOrNull()?.let { recommendedProduct ->
            recommendedProduct.apply {
                AppUtils.bindPromotionCount(this, holder.binding, context)
            }
        }

        bindVariationColours(response, holder)
        bindRating(response, holder)

        // Promotion text comes only from the first variation's model details, and nothing is bound
        // when that entry is null.
        response.variations?.modelArr?.let { modelArr ->

            if (modelArr.isNotEmpty()) {
                modelArr[0]?.let { model ->

                    model.modelDetails?.promotion?.let { promotionList ->
                        promotionList.apply {
                            AppUtils.bindPromotionText(this, holder.binding, context)
                        }
                    }
                }
            }
        }
        // The icon state is worked out on every bind from the wishlist model codes loaded through
        // the context.
        AppUtils.updateWishlistIcon(holder.binding.imageIcon5, AppUtils.loadWishlistModelCodes(context), response.modelId)
        // The position is read at tap time with absoluteAdapterPosition, while the response is the
        // one captured at bind.
        holder.binding.imageIcon5.setThrottledClickListener {

            onSearchItemListener?.onAddToCart(response, holder.absoluteAdapterPosition)
        }
        // Nothing is sent when modelId is null.
        holder.binding.imageIcon2.setThrottledClickListener {
            response.modelId?.let { modelId ->
                onProductToAddToCart.invoke(modelId)
            }
        }

    }

    /**
     * Zero or a negative count clears and hides the label, so a card with four or fewer variations
     * shows no count.
     */
    private fun bindCountLabel(count: Int, holder: AlgoliaItemViewHolder) {
        if (count > 0) {
            holder.binding.textLabel7.show()
            holder.binding.textLabel7.text = context.getString(ResourceIds2.more_colours_count, count)
        } else {
            holder.binding.textLabel7.text = ""
            holder.binding.textLabel7.hide()
        }
    }

    /**
     * Swatches start at index 1, so the first model never gets a swatch, and sizes above 3 are
     * clamped to 4. Two models show list[1] in roundCorner1, three also show list[2] in
     * roundCorner2, and four or more also show list[3] in roundCorner3. Sizes 0 and 1 match no
     * branch, and bindVariationColours calls this only for two or more.
     */
    private fun bindColourViews(list: ArrayList<AlgoliaModel>, holder: AlgoliaItemViewHolder) {
        val colourType = if (list.size > 3) 4 else list.size
        when (colourType - 1) {
            1 -> {
                holder.binding.roundCorner1.show()
                holder.binding.roundCorner2.hide()
                holder.binding.roundCorner3.hide()
                if (!list[1].modelDetails?.businessColor.isNullOrBlank()) {
                    setViewColour(list[1].modelDetails?.businessColor, holder.binding.roundCorner1)
                } else {
                    // INVISIBLE hides the whole swatch group but keeps its space in the layout,
                    // unlike the GONE used when there are no variations.
                    holder.binding.linearLeft.visibility = View.INVISIBLE
                }
            }
            2 -> {
                bindTwoColourViews(holder, list)
            }
            3 -> {
                bindTwoColourViews(holder, list)
                // List[3] is used only in the four-or-more case, after bindTwoColourViews has
                // hidden roundCorner3.
                if (!list[3].modelDetails?.businessColor.isNullOrBlank()) {
                    holder.binding.roundCorner3.show()
                    holder.binding.roundCorner3.setBackgroundColor(Color.parseColor(list[3].modelDetails?.businessColor))
                } else {
                    holder.binding.roundCorner3.hide()
                }
            }
        }

    }

    /**
     * roundCorner3 is hidden first, so a list of three never shows it. The four-or-more branch may
     * show it again afterwards.
     */
    private fun bindTwoColourViews(holder: AlgoliaItemViewHolder, list: ArrayList<AlgoliaModel>) {
        holder.binding.roundCorner3.visibility = View.GONE
        if (!list[1].modelDetails?.businessColor.isNullOrBlank()) {
            holder.binding.roundCorner1.show()
            setViewColour(list[1].modelDetails?.businessColor, holder.binding.roundCorner1)
        } else {
            holder.binding.roundCorner1.hide()
        }
        if (!list[2].modelDetails?.businessColor.isNullOrBlank()) {
            holder.binding.roundCorner2.show()
            setViewColour(list[2].modelDetails?.businessColor, holder.binding.roundCorner2)
        } else {
            holder.binding.roundCorner2.hide()
        }
    }

    /**
     * The rating row shows only for a positive rating, and the text includes the formatted review
     * count only when there are reviews.
     */
    private fun bindRating(response: AlgoliaSearchResponse, holder: AlgoliaItemViewHolder) {
        if (response.rating > 0) {
            holder.binding.linearRight.show()
            // "#.#" with CEILING rounds up to one decimal and drops a trailing zero, so 4.12 shows
            // as 4.2 and 4.0 as 4. The decimal separator follows the default locale.
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            if (response.review_count > 0) {
                holder.binding.textLabel13.text = context.getString(
                    ResourceIds2.rating_with_reviews, df.format(response.rating),
                    formatCount(
                        response.review_count
                    )
                )
            } else {
                holder.binding.textLabel13.text = context.getString(ResourceIds2.rating_value, df.format(response.rating))
            }
        } else {
            holder.binding.linearRight.hide()
        }
    }

    /**
     * Callers check that the colour is not blank before calling, and an unparseable string throws
     * IllegalArgumentException.
     */
    private fun setViewColour(colour: String?, view: RoundRectCornerView) {
        view.setBackgroundColor(Color.parseColor(colour))
    }

    /**
     * Swatches and the count show only for two or more variations. Six variations give a count of
     * 6 - 4 = 2 and all three swatches.
     */
    private fun bindVariationColours(response: AlgoliaSearchResponse, holder: AlgoliaItemViewHolder) {
        val modelArr = response.variations?.modelArr
        if (!modelArr.isNullOrEmpty() && modelArr.size > 1) {
            // Up to four swatches are shown; the rest are summarised as a count
            val count = if (modelArr.size > 4) modelArr.size - 4 else 0
            bindCountLabel(count, holder)
            holder.binding.linearLeft.show()
            bindColourViews(modelArr, holder)
        } else {
            holder.binding.linearLeft.hide()
        }
    }

    /**
     * Reveals the floor's list, header, more view and indicator and hides its shimmer.
     */
    private fun showZalteRix(floorBinding: ShimmerListBinding8, holder: RecoViewHolder) {
        floorBinding.itemList.visibility = View.VISIBLE
        floorBinding.moreView.visibility = View.VISIBLE
        floorBinding.headerRow.visibility = View.VISIBLE
        floorBinding.horizontalList.visibility = View.VISIBLE
        floorBinding.loadingShimmer.visibility = View.GONE
    }
    /**
     * The first and last visible positions are read only when a RecyclerView with a linear layout
     * manager is given, and they default to 0. A null floor name is reported as "persoZalteRix".
     */
    private fun sendImpression(
        reqId: String?,
        index: Int?,
        bannerData: WCMSCategoryDefaultBanner?,
        floorReqName: String?,
        recyclerview: RecyclerView?,
        trackedViews: WeakHashMap<Int, Boolean>?,
        jwtSessionValue: String?,
        listData: ArrayList<CategoryBanner>?,
    ) {
        var visibleFirst: Int? = null
        var visibleLast: Int? = null
        // A null RecyclerView gives a null manager, and any other manager that is not a
        // LinearLayoutManager throws ClassCastException here.
        val layoutManager = recyclerview?.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            visibleFirst = layoutManager.findFirstVisibleItemPosition()
            visibleLast = layoutManager.findLastVisibleItemPosition()
        }

        // A null trackedViews becomes a fresh empty map, so views tracked through it are not
        // remembered after this call. jwtSessionValue is sent as promoTitle.
        impressionTracker.publish(ImpressionModel(layoutManager = layoutManager, position = index, itemId = reqId,
            bannerType = floorReqName ?: "persoZalteRix",
            wcmsCategoryDefaultBanner = bannerData, trackedViews = trackedViews ?: WeakHashMap(), promoTitle = jwtSessionValue,
            lastVisibleItemPosition = visibleLast ?: 0, firstVisibleItemPosition = visibleFirst ?: 0))
    }

    /**
     * Inserts a type-17 row, which onCreateViewHolder maps to the recommendation holder. It goes
     * under the quick-filter row when that row exists, otherwise at the top.
     */
    private fun addEmptyPlaceholder() {
        val emptyResponse = AlgoliaSearchResponse(modelId = null, priceLabel = null, productImage = "", productName = "", _viewType = 17)
        val pos = if (items.isNotEmpty()) 1 else 0
        items.add(pos, emptyResponse)
        notifyItemChanged(pos)
    }

    /**
     * The layout manager and the shared adapter are created once. Each bind loads this row's
     * filters and posts the full refresh, so it runs on a later main-thread message rather than
     * during the bind. An empty or null list leaves the strip as it was.
     */
    private fun bindQuickFilterList(holder: QuickFilterViewHolder, response: AlgoliaSearchResponse) {
        val quickFilterList = response.quickFilterList
        if (!quickFilterList.isNullOrEmpty()) {
            if (holder.binding.rvQuickFilterItem.layoutManager == null) {
                holder.binding.rvQuickFilterItem.layoutManager =
                    LinearLayoutManager(holder.binding.rvQuickFilterItem.context, LinearLayoutManager.HORIZONTAL, false)
            }
            if (!::quickFilterAdapter.isInitialized) {
                quickFilterAdapter = QuickFilterAdapter(context, onQuickFilterClickListener)
            }
            holder.binding.rvQuickFilterItem.adapter = quickFilterAdapter
            response.quickFilterList?.let { quickFilterList ->
                quickFilterAdapter.setQuickFilters(quickFilterList)
            }
            holder.binding.rvQuickFilterItem.post {
                quickFilterAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebinds one row, for example after a change to that row's data made outside the adapter.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Type 137 marks a header as applied and shows its image and title, while 136 hides both. Both
     * click listeners capture the position from bind time, so they report that position until the
     * row is bound again.
     */
    private fun bindFilterHeader(holder: DynamicFilterViewHolder?, itemPosition: Int) {
        if (holder != null) {
            val position = itemPosition
            val isFilterApplied = items[itemPosition]._viewType == 137
            with(holder) {
                binding.imageContainer.visibility = if (isFilterApplied) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.titleTv.visibility = if (isFilterApplied) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // When facetFilterData is null, the holder's adapter keeps the values from its
                // previous bind.
                items[itemPosition].facetFilterData?.let {
                    filterAdapter.setValues(AppUtils.copyLinkedFacetMap(it), position)
                }
                binding.imageContainer.setOnClickListener {
                    onDynamicFilterClickListener.onItemClick(position)
                }
                binding.titleTv.setOnClickListener {
                    onFilterValueClickListener.onPositionSelected(position)
                }
            }
        }

    }

    /**
     * Empties the list and redraws everything, with no placeholder row.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * This and getResponses return the live backing list, not a copy. Changes made through it need
     * a notify call before the screen shows them.
     */
    fun getItemList(): ArrayList<AlgoliaSearchResponse> {
        return items
    }

    fun getResponses(): ArrayList<AlgoliaSearchResponse> {
        return items
    }

    /**
     * The banner data of the most recently bound banner row, or null before any banner row with
     * data has been bound.
     */
    fun getCategoryBanner(): WCMSCategoryDefaultBanner? {
        return categoryBanner
    }

    /**
     * Creates the shared adapter if needed, so defaults can be read before any quick-filter row
     * binds. The same instance later serves the strip.
     */
    fun getQuickFilterItems(): List<QuickFilter> {
        if (!::quickFilterAdapter.isInitialized) {
            quickFilterAdapter = QuickFilterAdapter(context, onQuickFilterClickListener)
        }
        return quickFilterAdapter.createDefaultFilters()
    }

    /**
     * 120 gives the quick filter, 257 the banner, 136 and 137 the filter header, and 17 the
     * recommendation row. Every other type becomes a product card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            120 -> {
                val binding = RecyclerContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuickFilterViewHolder(binding)
            }
            257 -> {
                val binding = ViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding)
            }
            136, 137 -> {
                val binding = ProductCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                DynamicFilterViewHolder(binding, context)
            }
            17 -> {
                val binding = StatRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RecoViewHolder(binding)
            }
            else -> {
                val binding = OrderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AlgoliaItemViewHolder(binding)
            }
        }
    }

    /**
     * The casts rely on the position's current _viewType matching the type its holder was created
     * for. The methods that change _viewType call notify, so RecyclerView then rebinds with a
     * matching holder.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val response = items[position]
        when (getItemViewType(position)) {
            120 -> {
                showQuickFilters(holder as QuickFilterViewHolder, response)
            }
            257 -> {
                // Reset on each banner bind, so a banner row without bannerList leaves no old
                // banner for onPageSelected to read.
                categoryBanner = null
                response.bannerList?.let { bannerList ->
                    categoryBanner = bannerList
                    val bannerHolder = holder as BannerViewHolder
                    bannerHolder.bindBanner(bannerList)
                }
            }
            136, 137 -> {
                val filterHolder = holder as DynamicFilterViewHolder
                bindFilterHeader(filterHolder, position)
            }
            // Type-17 rows ignore their own response and draw from recoVm and suiFloorData, so
            // every such row shows the same content.
            17 -> {
                val recoHolder = holder as RecoViewHolder
                if (!recoVm.reco.isNullOrEmpty()) {
                    recoVm.reco?.let { recoHolder.bindRecoItem(recoHolder, it[0], 50) }
                }

                // Each sui floor is drawn only when its list is present and non-empty. Otherwise
                // that stat row keeps whatever it showed before.
                suiFloorData.recommendedProduct1?.let { list ->
                    if (list.isNotEmpty()) {
                        recoHolder.loadSuiFloor(recoHolder, "sui_one", suiFloorData.recommendedProduct1)
                    }
                }

                suiFloorData.recommendedProduct2?.let { list ->
                    if (list.isNotEmpty()) {
                        recoHolder.loadSuiFloor(recoHolder, "sui_two", suiFloorData.recommendedProduct2)
                    }
                }
            }
            else -> {
                val itemHolder = holder as AlgoliaItemViewHolder
                bindProductItem(itemHolder, response)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type comes from the row data, so changing _viewType and notifying swaps the holder on
     * the next bind.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position]._viewType
    }

    /**
     * Rebuilds the list. The quick-filter row comes back from the shared adapter's list when that
     * adapter exists, then either the children or one placeholder row is added. With quick filters
     * and no children, the placeholder lands at index 1, under the filter row.
     */
    fun setChildren(children: List<AlgoliaSearchResponse>) {
        items.clear()
        if (::quickFilterAdapter.isInitialized) {
            addQuickFilterRow(quickFilterAdapter.quickFilterList)
        }

        if (children.isEmpty()) {
            addEmptyPlaceholder()
        } else {
            items.addAll(children)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends at the end and announces only the new range. With 20 rows and 10 new ones, positions
     * 20 to 29 are inserted.
     */
    fun appendItems(list: List<AlgoliaSearchResponse>) {
        val position = items.size
        items.addAll(list)
        notifyItemRangeInserted(position, list.size)
    }

    /**
     * Disables every value in every facet group of the row and turns it back into an unapplied
     * header, type 136.
     */
    fun clearFacetSelection(position: Int) {
        val response = getResponses()[position]
        response.facetFilterData?.forEach {
            it.value.forEach {
                it.isEnabled = false
            }
        }
        response._viewType = 136
        notifyItemChanged(position)
    }

    /**
     * Sets the header to applied (137) or not applied (136), then rebinds every row rather than
     * just this one.
     */
    fun setViewTypeForItem(isSelected: Boolean, position: Int) {
        items[position]._viewType = if (isSelected) 137 else 136
        notifyDataSetChanged()
    }

    /**
     * A null list keeps the previous recoVm.reco but still refreshes all rows. Then every entry,
     * "home" or not, maps to position 0, so position 0 is notified once per entry.
     */
    fun addRecoProducts(list: ArrayList<PdReco>?) {
        list?.let {
            recoVm.reco = list
        }
        notifyDataSetChanged()
        list?.let {
            for (data in list.listIterator()) {
                val floorPos = when {
                    data.type == "home" -> {
                        Triple(0, 130, 0)
                    }
                    else -> Triple(0, 0, 0)
                }

                if (floorPos.first > -1) {
                    notifyItemChanged(floorPos.first)
                }
            }
        }
    }

    /**
     * Type 87 fills the first floor and 88 the second. Other types store nothing but still refresh
     * all rows when the list is non-empty, and a null or empty list does nothing. A list that is
     * not an ArrayList at runtime throws ClassCastException at the cast.
     */
    fun updateSuiData(list: List<Any>?, type: Int) {
        list?.let {
            if (list.isNotEmpty()) {
                if (type == 87) {
                    suiFloorData.recommendedProduct1 = list as ArrayList<Any?>
                } else if (type == 88) {
                    suiFloorData.recommendedProduct2 = list as ArrayList<Any?>
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Requires a banner row with androidApp true to have been bound already, since bannerAdapter
     * is created only there.
     */
    fun updateBanners(list: ArrayList<CategoryBanner>?) {
        bannerAdapter.setBannerList(list)
    }

    /**
     * Keeps at most one quick-filter row at index 0 by replacing the existing one. The filters are
     * copied into a new mutable list for the row.
     */
    fun addQuickFilterRow(quickFilters: List<QuickFilter>) {
        val response = AlgoliaSearchResponse(
            modelId = null, priceLabel = null, productImage = "", productName = "", _viewType = 120, quickFilterList = quickFilters.toMutableList()
        )
        if (items.isNotEmpty()) {
            if (items[0]._viewType == 120) {
                items.removeAt(0)
            }
        }
        items.add(0, response)
        notifyDataSetChanged()
    }
}
