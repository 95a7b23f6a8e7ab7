/*
 * Drives a vertical home-page list in which each row, a "floor", is one HomePageResponse.Floor
 * subtype. getItemViewType turns a floor into a numeric type, onCreateViewHolder inflates the
 * holder paired with that type, and onBindViewHolder picks a bind helper or holder method by the
 * floor's class. Most floors hold a nested list or ViewPager2 whose adapter is built on a holder's
 * first bind and updated on later binds, with scroll offsets saved and restored through the shared
 * ScrollStateHolder under the position written as a string. Impressions reach the
 * ImpressionTracker through trackImpressions, driven by nested lists coming to rest, pager page
 * changes and host calls to trackVisibleFloors. The floor list is swapped by submitFloors through
 * a DiffUtil pass and pruned in place by the remove and refresh methods, and setScrollStateHolder
 * must run before any holder is created or floors are submitted.
 */
package app.home3

import android.content.Context
import android.os.Handler
import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.util.MediaComponent as ImpressionTracker
import app.imaging.ImageLoader
import scrollstate.ScrollStateHolder
import app.ui.ViewHolderBase
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.SpacingItemDecoration
import app.ui.binding.LinearRowBinding2
import app.ui.binding.RecyclerListBinding4
import app.search.CategoryBannerAdapter2
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import java.util.WeakHashMap
import listeners.HomePageListener
import listeners.SearchListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.res.DimenIds
import com.google.common.base.Ticker
import app.ui.binding.ComposeLinearBinding
import app.ui.binding.ItemDetailBinding
import app.ui.binding.PeltedorBinding2
import com.zalrador.evacustomer.common.view.storylyview.CustomPeltedorView
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.home2.BannerCountdown
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.binding.LinearItemBinding2
import com.bumptech.glide.GenericTransitionOptions
import app.analytics.util.ViewUtils
import app.ui.binding.HorizontalListBinding2
import app.ui.binding.HorizontalScrollBinding
import app.ui.binding.ListPanelBinding
import app.ui.binding.ListSectionBinding
import app.ui.binding.PagerIndicatorBinding
import app.ui.binding.PagerIndicatorBinding2
import app.ui.binding.PagerIndicatorBinding3
import app.ui.binding.RecyclerBinding
import app.ui.binding.RecyclerFrameBinding
import app.ui.binding.RecyclerItemBinding
import app.ui.binding.RecyclerListBinding7
import app.ui.binding.RecyclerListBinding9
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.RecyclerTextBinding2
import app.ui.binding.RecyclerViewBinding
import app.ui.binding.SectionRowBinding
import app.ui.binding.ShimmerListBinding11
import app.ui.binding.ShimmerListBinding12
import app.ui.binding.ViewPagerBinding
import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.DiffUtil
import app.res.ColorIds
import com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner
import io.reactivex.disposables.CompositeDisposable
import app.res.IntegerIds
import io.reactivex.android.schedulers.AndroidSchedulers
import listeners.ItemClickListener
import java.util.concurrent.TimeUnit
import app.res.FragmentIds
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import io.reactivex.Observable
import app.ui.binding.HorizontalListBinding3
import tracing.ClickTracer
import java.util.ArrayList

/**
 * context serves layout inflation, resources and string lookups. homeData is the single sink for
 * every ImpressionModel built in trackImpressions. listener may be null, and every story and
 * category-banner callback goes through listener?., so a null listener drops them. analytics,
 * adapterClickListener and onAction are handed unchanged to the nested adapters the binders
 * create.
 */
class HomePageAdapter(
    private val context: Context,
    private val imageLoader: GlideRequests,
    private val analytics: SearchListener,
    private val adapterClickListener: HomePageListener,
    private var homeData: ImpressionTracker,
    private val listener: OnItemClickListener?,
    val onItemClick: (Int) -> Unit = {},
    private var onAction: (String) -> Unit
) : RecyclerView.Adapter<ViewHolderBase>() {
    // Backing list for getItemCount, getItemViewType and onBindViewHolder. submitFloors replaces
    // it with a fresh copy, while the remove, refresh and insert methods change it in place and
    // send a matching notify call per change, so the list and the RecyclerView's idea of it stay
    // in step.
    private var floors: ArrayList<HomePageResponse.Floor> = ArrayList()

    // Read in the init block of every ScrollStateOwner holder and in submitFloors, so
    // setScrollStateHolder has to run before the first onCreateViewHolder or submitFloors; reading
    // it earlier throws UninitializedPropertyAccessException.
    private lateinit var scrollStateHolder: ScrollStateHolder

    // Index of the recently_viewed PersoZalteRix floor. refreshFloors and removeEmptyPersoFloors
    // recompute it with indexOfFirst, which gives -1 when no such floor is left (the same value as
    // NO_POSITION). refreshRecentlyViewed uses it to replace that floor in place or to insert a
    // new one back at the same index.
    private var recentlyViewedIndex: Int = RecyclerView.NO_POSITION

    /**
     * While this is null, a Peltedor floor is hidden even when its holder matches.
     */
    private var storyData: StoryData? = null

    // Overwritten with the list's adapter on every bindProductCarousel call, so when several
    // carousel floors are on screen it refers to the adapter of the one bound last.
    private var bannerHolder: ProductFloorAdapter? = null

    // Same pattern as bannerHolder: each bindProductScroll call points it at the adapter of the
    // holder being bound.
    private var productScrollAdapter: ProductCarouselAdapter? = null

    // Set by submitFloors and copied into every ImpressionModel at publish time. It starts as an
    // empty string rather than null.
    private var currentTitle: String? = ""

    private lateinit var viewPool: CategoryBannerAdapter2

    // Main-looper handler shared by all BannerCountdownHolder tasks. cancelPendingCallbacks wipes
    // everything posted to it in one call, which stops every countdown at once.
    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    // Together with cardHeight it forms the size suffix "?f=<heroHeight>x<cardHeight>" that
    // bindHeroProduct appends to the hero image URL.
    private val heroHeight: Int = 0

    private val cardHeight: Int = 0

    private val bannerHeight = 0

  // Value from AppUtils.getDensity, truncated to an Int, which the card widths further down
  // multiply by dp counts. For example, 2.75 truncates to 2, which makes mediumCardWidth 2 × 278 =
  // 556.
  private val horizontalMargin: Int = AppUtils.getDensity(context).toInt()

    // Returned by isFirstLayoutDone. It is set through setTrackingEnabled, and BannerViewHolder
    // also clears it when a category banner's cards give no video flags.
    private var trackingEnabled : Boolean = false

    // Cleared alongside coroutineScope in onDetachedFromRecyclerView. clear() disposes what it
    // holds but leaves the container usable for later additions.
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

  // Handed to the story view on every bind of the PeltedorFloor that has a heading.
  // setExternalData replaces it and rebinds the first PeltedorFloor so the view picks up the new
  // list.
  private var externalFloors: List<HomePageResponse.Floor> = emptyList()

    // The floor and video items the fragment hands over (setFloorItems / setVideoItems)
    private var floorItems: ArrayList<HomePageResponse.FloorItem> = ArrayList()

    // Set through setVideoItems. Unlike floorItems it can be null.
    private var videoItems: ArrayList<HomePageResponse.VideoBanner>? = null

    private var collection: androidx.collection.SparseArrayCompat<Any>? = null

    // saveScrollState sets this row's key and restores any offset saved under it before
    // holder.bind creates or updates the MiniBannerAdapter. The key is the position as a string,
    // so position 3 uses "3".
    private fun bindMiniBanner(holder: MiniBannerViewHolder, floor: HomePageResponse.MiniBanner, adapterIndex: Int) {
        holder.saveScrollState(adapterIndex.toString())
        holder.bind(floor, adapterIndex)
    }

    // On a holder's first bind, creates the vertical layout manager and a MultipleBannerAdapter;
    // on later binds, only swaps the floor into the existing adapter, keeping the recycled views.
    // The cast at the top returns the list's current adapter, so the attach check further down
    // only succeeds when a new adapter was just built.
    private fun bindMultipleBanner(holder: MultipleBannerViewHolder, floor: HomePageResponse.MultipleBanner, adapterIndex: Int) {
        var multiBannerAdapter = holder.itemBinding.recyclerList.adapter as MultipleBannerAdapter?
        holder.itemBinding.recyclerList.setHasFixedSize(true)
        // Keeps up to ten off-screen children bound, so short scrolls back and forth don't rebind
        // them. Every nested list in this adapter uses the same cache size.
        holder.itemBinding.recyclerList.setItemViewCacheSize(10)

        // A layout manager is only ever added here, once per holder, so its absence marks a holder
        // that has never been set up.
        if (holder.itemBinding.recyclerList.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.itemBinding.recyclerList.context, LinearLayoutManager.VERTICAL, false)
            holder.itemBinding.recyclerList.layoutManager = layoutManager
        }
        if (multiBannerAdapter == null) {
            multiBannerAdapter = MultipleBannerAdapter(context, imageLoader, floor, analytics, adapterIndex)
        } else multiBannerAdapter.setFloor(floor)
        holder.saveScrollState(adapterIndex.toString())
        if (holder.itemBinding.recyclerList.adapter == null) holder.itemBinding.recyclerList.setAdapter(multiBannerAdapter)
    }

    // Same create-once, update-later pattern as the banner lists. The divider decoration sits
    // inside the layout-manager check because each addItemDecoration call stacks another divider,
    // so adding one per bind would draw extra dividers on a reused holder.
    private fun bindOurPromise(holder: PromiseViewHolder, floor: HomePageResponse.OurPromise, adapterIndex: Int) {
        holder.binding.recyclerView.setHasFixedSize(true)
        holder.binding.recyclerView.setItemViewCacheSize(10)
        var promiseAdapter = holder.binding.recyclerView.adapter as PromiseAdapter?
        if (holder.binding.recyclerView.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.recyclerView.layoutManager = layoutManager
            val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
            // The !! makes a missing promise_divider drawable fail with a NullPointerException on
            // the first bind, not show a list without dividers.
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.promise_divider)!!)
            holder.binding.recyclerView.addItemDecoration(itemDecoration)
        }
        if (promiseAdapter == null) {
            promiseAdapter = PromiseAdapter(imageLoader, floor, analytics, adapterIndex)
        } else promiseAdapter.updatePromise(floor)
        holder.saveScrollState(adapterIndex.toString())
        if (holder.binding.recyclerView.adapter == null) holder.binding.recyclerView.setAdapter(promiseAdapter)
    }

    // Wires the horizontal product list into its listContainer, reuses or builds the
    // ProductFloorAdapter, and restores the scroll offset for this position. It then replaces the
    // idle-scroll listener that publishes carousel impressions.
    private fun bindProductCarousel(holder: ProductCarouselViewHolder, floor: HomePageResponse.ProductCarousal, adapterIndex: Int) {
        holder.itemBinding.listRv.setHasFixedSize(true)
        holder.itemBinding.listRv.setItemViewCacheSize(10)
        // The container is attached to the list, and further down is given the current adapter, on
        // every bind.
        holder.itemBinding.listContainer.attachRecyclerView(holder.itemBinding.listRv)
        bannerHolder = holder.itemBinding.listRv.adapter as ProductFloorAdapter?
        if (holder.itemBinding.listRv.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.itemBinding.listRv.context, LinearLayoutManager.HORIZONTAL, false)
            holder.itemBinding.listRv.layoutManager = layoutManager
            // The spacing decoration is added only inside the first-time branch. Each call adds
            // another decoration, so repeating it per bind would widen the gaps on every reuse.
            holder.itemBinding.listRv.addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.carousel_item_spacing).toInt(), context.resources.getDimension(R.dimen.carousel_edge_spacing).toInt()))
        }
        // A carousel floor goes in the second data slot, with null in the first. updateFloor(null,
        // floor) keeps the same order, so a reused adapter treats the data the same way a new one
        // does.
        if (bannerHolder == null) bannerHolder =
            ProductFloorAdapter(
                context,
                imageLoader,
                adapterClickListener,
                null,
                floor,
                analytics,
                adapterIndex,
                floor.floorHeading,
                onAction
            ) else bannerHolder?.updateFloor(null, floor)
        if (holder.itemBinding.listRv.adapter == null) holder.itemBinding.listRv.setAdapter(bannerHolder)
        // Runs on every bind, unlike the list's own setAdapter just above, so the container always
        // holds the adapter that is currently in use.
        holder.itemBinding.listContainer.setAdapter(bannerHolder)
        holder.saveScrollState(adapterIndex.toString())
        // Removing the previous listener first keeps one listener per list. Otherwise each rebind
        // of a recycled holder would add another one, and a single idle event would publish one
        // impression per listener that had built up.
        holder.scrollListener?.let { holder.itemBinding.listRv.removeOnScrollListener(it) }
        holder.itemBinding.listRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a list at rest reports. SCROLL_STATE_IDLE follows the end of a drag or
                // fling, so each gesture publishes its visible range once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackImpressions(
                        holder.itemBinding.listRv, null, floor.trackedViews, floor.productCarouselCards, null, null, null,
                        null, floor.floorHeading ?: "productCarousel", null, null, null, "productCarousel", null, null
                    )
                }
            }
        }.also { holder.scrollListener = it })
    }

    // The collage floor goes in the first data slot of ProductFloorAdapter, with null in the
    // second, the reverse of the carousel. The idle listener reports the adapter's getItems() as
    // collage products rather than any list on the floor.
    private fun bindProductCollage(holder: ProductCollageViewHolder, floor: HomePageResponse.ProductCollage, adapterIndex: Int) {
        var productFloorAdapter = holder.binding.list.adapter as ProductFloorAdapter?
        holder.binding.list.setHasFixedSize(true)
        holder.binding.list.setItemViewCacheSize(10)
        holder.binding.scroll.attachRecyclerView(holder.binding.list)
        if (holder.binding.list.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.list.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.list.layoutManager = layoutManager
            holder.binding.list.addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.carousel_item_spacing).toInt(), context.resources.getDimension(R.dimen.carousel_edge_spacing).toInt()))
        }
        if (productFloorAdapter == null) productFloorAdapter =
            ProductFloorAdapter(
                context,
                imageLoader,
                adapterClickListener,
                floor,
                null,
                analytics,
                adapterIndex,
                floor.productCollageHeader?.name,
                onAction
            ) else productFloorAdapter.updateFloor(floor, null)
        if (holder.binding.list.adapter == null) holder.binding.list.setAdapter(productFloorAdapter)
        holder.binding.scroll.setAdapter(productFloorAdapter)
        // Unlike the carousel path, the scroll-state key is set only after both the list and the
        // scroll container have the adapter.
        holder.setContent(adapterIndex.toString())

        holder.scrollListener?.let { holder.binding.list.removeOnScrollListener(it) }
        holder.binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // productFloorAdapter is the instance picked at bind time, and getItems() is
                    // read when the scroll stops, so items replaced later through updateFloor are
                    // what gets reported.
                    trackImpressions(
                        holder.binding.list, null, floor.trackedViews, null, productFloorAdapter.getItems(), null,
                        null, null, floor.productCollageHeader?.name ?: "productCollage", null,
                        null, null, "productCollage", null, null
                    )
                }
            }
        }.also { holder.scrollListener = it })
    }

    // Recall floors register no impression listener here, and trackVisibleFloors has no case for
    // them. The scroll container gets the adapter before the key is set, and the list gets it
    // last, only when it has none yet.
    private fun bindProductRecall(holder: ProductRecallViewHolder, floor: HomePageResponse.ProductRecall, adapterIndex: Int) {
        var recallAdapter = holder.binding.list.adapter as ProductRecallAdapter?
        holder.binding.list.setHasFixedSize(true)
        holder.binding.list.setItemViewCacheSize(10)
        holder.binding.scroll.attachRecyclerView(holder.binding.list)
        if (holder.binding.list.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.list.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.list.layoutManager = layoutManager
            holder.binding.list.addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.carousel_item_spacing).toInt(), context.resources.getDimension(R.dimen.carousel_edge_spacing).toInt()))
        }
        if (recallAdapter == null) recallAdapter = ProductRecallAdapter(context, imageLoader, floor, analytics, adapterIndex) else recallAdapter.updateRecall(floor)
        holder.binding.scroll.setAdapter(recallAdapter)
        holder.setContent(adapterIndex.toString())
        if (holder.binding.list.adapter == null) holder.binding.list.setAdapter(recallAdapter)
    }

    private fun notifyPeltedorFloor() {
        // Only the first PeltedorFloor is refreshed, and nothing happens when there is none. floors
        // must be assigned before this runs, or the lateinit access throws.
        for (floorIndex in floors.indices) {
            val floor = floors[floorIndex]
            if (floor is HomePageResponse.PeltedorFloor) {
                // Rebinding runs onBindViewHolder, which shows the floor through bindPeltedorFloor
                // or collapses it with hideHolder, depending on storyData.
                notifyItemChanged(floorIndex)
                break
            }
        }
    }

    // Binds a two-column product grid, its titles and its view-all footer. Adapter reuse and
    // listener replacement follow the carousel binder, and the idle listener reports
    // productCarouselCards under the heading or "productScroll".
    private fun bindProductScroll(holder: ProductScrollViewHolder, floor: HomePageResponse.ProductScroll, adapterIndex: Int) {
        holder.binding.list.setHasFixedSize(true)
        holder.binding.list.setItemViewCacheSize(10)
        productScrollAdapter = holder.binding.list.adapter as ProductCarouselAdapter?
        if (holder.binding.list.layoutManager == null) {
            // Fixed at two columns, unlike the grids in BlogBannerViewHolder and
            // FourBannerViewHolder, which read their column count from a resource.
            val layoutManager = GridLayoutManager(context, 2)
            holder.binding.list.layoutManager = layoutManager
        }
        if (productScrollAdapter == null) productScrollAdapter =
            ProductCarouselAdapter(context, imageLoader, floor, analytics, adapterClickListener, adapterIndex, floor.floorHeading, onAction)
        else productScrollAdapter?.updateProductScroll(floor)
        // The footer toggle appears only with more than four cards: five cards show it, four hide
        // it, and a null card list counts as zero.
        holder.binding.footer.visibility = if (floor.productCarouselCards?.size ?: 0 > 4) View.VISIBLE else View.GONE
        if (holder.binding.list.adapter == null) holder.binding.list.setAdapter(productScrollAdapter)
        holder.setContent(adapterIndex.toString())
        // Sets the titles and the footer's click handler. Those read isViewAll from the same floor
        // object that updateProductScroll above received.
        holder.bind(floor)
        holder.scrollListener?.let { holder.binding.list.removeOnScrollListener(it) }
        holder.binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackImpressions(
                        holder.binding.list, null, floor.trackedViews, floor.productCarouselCards, null, null,
                        null, null, floor.floorHeading ?: "productScroll", null,
                        null, null, "productScroll", null, null
                    )
                }
            }
        }.also { holder.scrollListener = it })
    }

    // Fallback view holder for view types without a dedicated layout
    inner class EmptyViewHolder(itemView: LinearRowBinding2) : ViewHolderBase(itemView.root)

    // Host callbacks for the story floor and the category-banner pager. Each call site goes
    // through listener?., so none of them fires when the adapter was built with a null listener.
    interface OnItemClickListener {
        fun onCardsTracked(visibleCards: ArrayList<HomePageResponse.CategoryBannerCard>?)

        fun onStoryClosed(story: Story?, storyGroup: StoryGroup?)

        fun onStoryGroupAction(
            cartData: Pair<String, String?>,
            story: Story?,
            createAction: StoryGroup?,
            v: Boolean
        )

        fun onCategoryBannerCardClick(bannerCard: HomePageResponse.CategoryBannerCard)

        fun onStoryClick(story: Story?, storyGroup: StoryGroup?)

        fun onStoryShown(story: Story?, storyGroup: StoryGroup?)

        fun onCategoryBannerFloor(cob: HomePageResponse.CategoryBannerFloor?, position: Int)
    }

    // Publishes the currently visible item range of a floor's list for impression tracking.
    fun trackImpressions(
        recyclerView: RecyclerView? = null,
        floor: Int? = null,
        floorPosition: WeakHashMap<Int, Boolean>,
        products: ArrayList<HomePageResponse.DSM>? = null,
        collageProducts: ArrayList<Any>? = null,
        recallProducts: ArrayList<HomePageResponse.BannerCard>? = null,
        bannerCards: ArrayList<HomePageResponse.ImageCard>? = null,
        peltedorCard: HomePageResponse.BannerCard? = null,
        sectionName: String,
        cmsBanners: ArrayList<HomePageResponse.ModelCard>? = null,
        categoryBanners: ArrayList<HomePageResponse.CategoryList>? = null,
        categoryBannerFloor: HomePageResponse.CategoryBannerFloor? = null,
        contentName: String,
        promiseCarouselType: String? = null,
        analytics: Analytics? = null
    ) {
        // The nullable cast turns a missing list or layout manager into a null layoutManager, and
        // both positions then fall back to 0. Callers that track by page or floor index (main
        // banner, hero, PeltedorFloor, category listing) publish this way, while a laid-out list
        // with no children reports -1 for both. A GridLayoutManager passes the cast because it
        // extends LinearLayoutManager.
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
        // currentTitle is read when the impression is published, not when the listener was added.
        // Reports carry whatever title is current at the moment scrolling stops.
        // The lists are handed on as ImpressionModel types them (nullable items; the collage's
        // items are the SubFloors its adapter holds).
        homeData.publish(
            ImpressionModel(
                layoutManager, floor, firstVisibleItemPosition, lastVisibleItemPosition,
                null, null, null, null, null, null,
                products as ArrayList<HomePageResponse.DSM?>?, collageProducts as ArrayList<HomePageResponse.SubFloor>?, recallProducts as ArrayList<HomePageResponse.BannerCard?>?, bannerCards, peltedorCard, categoryBannerFloor,
                null, floorPosition, sectionName, cmsBanners as ArrayList<HomePageResponse.ModelCard?>?, categoryBanners as ArrayList<HomePageResponse.CategoryList?>?, contentName, promiseCarouselType,
                currentTitle, null, null, null, analytics
            )
        )
    }

    companion object {
        const val FLOOR_VIEW_TYPE = 2

        val TAG: String = HomePageAdapter::class.java.simpleName

        /**
         * Reports a hero banner click to the analytics listener.
         */
        private fun onHeroBannerClick(
            index: Int,
            adapter: HomePageAdapter,
            banner: HomePageResponse.BannerCard,
            product: HomePageResponse.HeroProduct,
            view: View
        ) {
            // Only indexes of 0 and above report a click. With the bind position passed in by
            // bindHeroProduct, every bound row qualifies.
            when {
                index > -1 -> {
                    adapter.analytics?.let {
                        // index goes in twice, as the clicked position and as the floor position.
                        // The Analytics payload tags the click as a "Banner" shopping tool
                        // carrying the card's hyperLinkTracking value.
                        it.onItemClick(
                            banner.pageTypeApp,
                            banner.idDataApp,
                            "heroBanner",
                            banner.name,
                            index,
                            null, null, null, null,
                            banner.id,
                            product.floorHeading,
                            index,
                            null, null,
                            Analytics(
                                shoppingToolType = "Banner",
                                shoppingToolValue = banner.hyperLinkTracking
                            ),
                            null, null, null, null, null, false, null
                        )
                    }
                }
            }
        }
    }

    inner class CategoryListingBannerHolder(itemBinding: RecyclerListBinding4) :
        ViewHolderBase(itemBinding.root) {

        /**
         * The only state this holder keeps. bindCategoryListingBanner reads it through getBinding,
         * and no scroll state is saved for this row type.
         */
        private val binding = itemBinding


        fun getBinding(): RecyclerListBinding4 {
            return binding;
        }


    }

    private var ticker: Ticker? = null

    inner class SectionViewHolder(itemBinding: PeltedorBinding2) :
        ViewHolderBase(itemBinding.root) {

        private val binding = itemBinding
        /**
         * Captured from the inflated layout params when the holder is built, so bindPeltedorFloor
         * can undo hideHolder's 0 × 0 size when this holder is later reused for a visible floor.
         */
        val initialWidth: Int = itemBinding.root.layoutParams.width
        val initialHeight: Int = itemBinding.root.layoutParams.height


        fun getBinding(): PeltedorBinding2 {
            return binding;
        }


    }

    inner class BannerViewHolder2(itemBinding: ComposeLinearBinding) :
        ViewHolderBase(itemBinding.root) {
        /**
         * One holder type serves every Compose-rendered floor (view types 531 and 273–279).
         * onBindViewHolder sets new content on its composeView on each bind, and that content
         * replaces the previous composition.
         */
        val binding: ComposeLinearBinding

        init {
            this.binding = itemBinding
        }
    }

    // Grid variant. While floor.isLoading is true, the shimmer shows and the list hides. Once
    // loaded, it stops the shimmer, sets up a two-column grid and adapter on first use, restores
    // the scroll key, wires the view-all toggle and replaces the scroll listener. A sui_clearance
    // floor takes its subtitle from title, and other floor types take it from bigTitle.
    private fun bindPersoZalteRix(
        holder: PersoRecoHolderV2,
        floor: HomePageResponse.PersoZalteRix,
        position: Int
    ) {
        holder.binding.shimmerLayout.isVisible = floor.isLoading
        holder.binding.recyclerList.isVisible = !floor.isLoading
        holder.binding.placeholderThree.isVisible = false
        holder.binding.horizontalList.isVisible = false
        holder.binding.placeholderBinding.layoutSectionTitle.txvTitleSection.isVisible =
            !floor.smallTitle.isNullOrBlank()
        holder.binding.placeholderBinding.layoutSectionTitle.txvTitleSection.text =
            floor.smallTitle ?: ""
        holder.binding.placeholderBinding.layoutSectionTitle.txvSubTitleSection.isVisible =
            if (floor.floorType.equals(
                    "sui_clearance"
                )
            ) {
                !floor.title.isNullOrBlank()
            } else {
                !floor.bigTitle.isNullOrBlank()
            }
        holder.binding.placeholderBinding.layoutSectionTitle.txvSubTitleSection.text =
            if (floor.floorType.equals(
                    "sui_clearance"
                )
            ) {
                floor.title ?: ""
            } else {
                floor.bigTitle ?: ""
            }
        // Nothing below runs while the floor is loading, so the adapter, toggle and listener are
        // only touched once finishLoading or refreshFloors has rebound the floor with loading
        // cleared.
        if (!floor.isLoading) {
            holder.binding.shimmerLayout.stopShimmer()
            holder.binding.recyclerList.setHasFixedSize(true)
            holder.binding.recyclerList.setItemViewCacheSize(10)
            var adapter: PersoRecoAdapter? =
                holder.binding.recyclerList.adapter as PersoRecoAdapter?
            if (holder.binding.recyclerList.layoutManager == null) {
                val gridLayoutManager = GridLayoutManager(
                    context,
                    2
                )
                holder.binding.recyclerList.layoutManager = gridLayoutManager
                // The two placeholders are switched on only during first-time setup. Later binds
                // leave them as they are.
                holder.binding.placeholderOne.isVisible = true
                holder.binding.placeholderTwo.isVisible = true
            }
            if (adapter == null) {
                adapter = PersoRecoAdapter(
                    context,
                    imageLoader,
                    analytics,
                    adapterClickListener,
                    floor,
                    position,
                    onAction
                )
            } else {
                adapter.setFloor(floor)
            }
            if (holder.binding.recyclerList.adapter == null) {
                holder.binding.recyclerList.adapter = adapter
            }
            holder.setContent(position.toString())
            // The toggle shows only with more than four cards: five cards show it, four hide it.
            holder.binding.emptyText.isVisible =
                floor.modelCards.size > 4
            setAddOrRemoveLabel(
                holder.binding.emptyText,
                floor.isViewAll
            )
            // The click flips isViewAll on the floor itself and rebinds the row. Because the flag
            // lives on the floor and not on the holder, it survives recycling and stays in effect
            // for as long as the same floor object is in the list.
            holder.binding.emptyText.setOnClickListener {
                floor.isViewAll = !floor.isViewAll
                setAddOrRemoveLabel(
                    holder.binding.emptyText,
                    floor.isViewAll
                )
                this@HomePageAdapter.notifyItemChanged(position)
            }
            holder.scrollListener?.let { holder.binding.recyclerList.removeOnScrollListener(it) }
            // The old listener was removed just above, so each list carries a single
            // PersoRecoScrollListenerV2 tied to the floor bound last.
            holder.binding.recyclerList.addOnScrollListener(
                PersoRecoScrollListenerV2(
                    holder,
                    floor,
                    this
                ).also { holder.scrollListener = it }
            )
        }
    }

    // Horizontal variant, used for because_you_purchased, recently_viewed and dy_product_floor.
    // The subtitle comes from title for recently_viewed and from bigTitle otherwise. The
    // decoration, adapter and listener handling follow the grid variant, without a view-all
    // toggle.
    private fun bindPersoZalteRix(
        holder: PersoRecoHolder,
        floor: HomePageResponse.PersoZalteRix,
        position: Int
    ) {

        holder.binding.shimmerLayout.visibility =
            if (floor.isLoading) View.VISIBLE else View.GONE

        holder.binding.recyclerView.visibility =
            if (!floor.isLoading) View.VISIBLE else View.GONE


        holder.binding.includedItem.dividerView.visibility = View.GONE

        holder.binding.scrollList.visibility = View.GONE

        // The same visibility is set twice; once is enough for the effect.
        holder.binding.includedItem.slantLayout.visibility = View.VISIBLE

        holder.binding.includedItem.slantLayout.visibility = View.VISIBLE

        holder.binding.includedItem.textTitle.visibility = if (floor.smallTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.binding.includedItem.textTitle.text = floor.smallTitle ?: ""

        holder.binding.includedItem.textSubtitle.visibility = if (floor.floorType == "recently_viewed"){
            if(floor.title.isNullOrBlank().not()) View.VISIBLE else View.GONE
        }else{
            if(floor.bigTitle.isNullOrBlank().not()) View.VISIBLE else View.GONE
        }

        holder.binding.includedItem.textSubtitle.text = if (floor.floorType == "recently_viewed") floor.title ?: ""
        else floor.bigTitle ?: ""

        if (!floor.isLoading) {

            holder.binding.shimmerLayout.stopShimmer()

            // The scroll indicator shows and is attached to the list only with more than two
            // cards, for example three. With two or fewer it stays hidden by the GONE set above.
            if (floor.modelCards.size > 2) {
                holder.binding.scrollList.visibility = View.VISIBLE
                holder.binding.scrollList.attachRecyclerView(holder.binding.recyclerView)

            }

            holder.binding.recyclerView.setHasFixedSize(true)
            holder.binding.recyclerView.setItemViewCacheSize(10)

            var adapter = holder.binding.recyclerView.adapter as PersoRecoAdapter?

            if (holder.binding.recyclerView.layoutManager == null) {
                // The item spacing is added only in this first-time branch, for the same stacking
                // reason as in the other binders.
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                holder.binding.recyclerView.layoutManager = layoutManager

                holder.binding.viewOne.visibility = View.GONE
                holder.binding.viewTwo.visibility = View.GONE

                holder.binding.recyclerView.addItemDecoration( SpacingItemDecoration(
                    context.resources.getDimension(DimenIds.recoItemSpacing).toInt(),
                    context.resources.getDimension(DimenIds.recoEdgeSpacing).toInt()
                ) )
            }

            if (adapter == null) {
                adapter = PersoRecoAdapter(context, imageLoader, analytics, adapterClickListener, floor, position, onAction)
            } else {
                adapter.setFloor(floor)
            }

            if (holder.binding.recyclerView.adapter == null) {
                holder.binding.recyclerView.adapter = adapter
            }

            holder.setContent(position.toString())

            holder.binding.bottomBar.visibility = View.GONE
            holder.binding.titleText.visibility = View.GONE

            holder.scrollListener?.let { holder.binding.recyclerView.removeOnScrollListener(it) }
            holder.binding.recyclerView.addOnScrollListener(
                PersoRecoScrollListener(
                    holder,
                    floor,
                    this
                ).also { holder.scrollListener = it }
            )
        }
    }

    // Binds the industry row's horizontal list. An existing RelevantSportsAdapter is reused as it
    // is: the response is read only when the adapter is first created, and later binds only
    // restore the scroll key.
    private fun bindSuiFloor(
        holder: RelevantCategoryViewHolder,
        response: HomePageResponse.SUIResponse,
        position: Int
    ) {
        var adapter: RelevantSportsAdapter? =
            holder.binding.recyclerList.adapter as RelevantSportsAdapter?
        holder.binding.recyclerList.setHasFixedSize(true)
        holder.binding.recyclerList.setItemViewCacheSize(10)
        if (holder.binding.recyclerList.layoutManager == null) {
            // The orientation argument 0 is LinearLayoutManager.HORIZONTAL.
            val linearLayoutManager =
                LinearLayoutManager(
                    holder.binding.recyclerList.context,
                    0,
                    false
                )
            // Asks the layout manager to prefetch four items when this nested list is about to
            // scroll into view inside the parent list.
            linearLayoutManager.setInitialPrefetchItemCount(4)
            holder.binding.recyclerList.layoutManager =
                linearLayoutManager
            holder.binding.recyclerList.addItemDecoration(
                SpacingItemDecoration(
                    context.resources.getDimension(
                        DimenIds.itemSpacing
                    ).toInt(),
                    context.resources.getDimension(
                        DimenIds.edgeSpacing
                    ).toInt()
                )
            )
        }
        if (adapter == null) {
            adapter = RelevantSportsAdapter(
                context,
                imageLoader,
                response,
                analytics,
                position
            )
        }
        holder.setContent(position.toString())
        if (holder.binding.recyclerList.adapter == null) {
            holder.binding.recyclerList.adapter = adapter
        }
    }

    // These three binders only hand off to the holder. onBindViewHolder sets the heading text and
    // visibility before calling them.
    private fun bindShopByCategoryScroll(
        holder: ShopByCategoryScrollViewHolder,
        scroll: HomePageResponse.ShopByCategoryScroll,
        position: Int
    ) {
        holder.bind(scroll, position)
    }

    private fun bindShopByCategory(
        holder: ShopCategoryViewHolder,
        category: HomePageResponse.ShopByCategory,
        position: Int
    ) {
        holder.bind(category, position)
    }

    private fun bindShopByCategoryComponent(
        holder: ShopCategoryScrollableViewHolder,
        component: HomePageResponse.ShopByCategoryScrollableComponent,
        position: Int
    ) {
        holder.bind(component, position)
    }

    // Restores the row's size first, because hideHolder may have shrunk this recycled holder to 0
    // × 0. With a non-empty heading it shows the story layout and, when story data is present,
    // stamps the heading onto it, hands the data and the external floors to the view and opens the
    // requested story. A new action listener replaces the previous one on each such bind.
    private fun bindPeltedorFloor(
        holder: SectionViewHolder,
        floor: HomePageResponse.PeltedorFloor
    ) {
        val rowParams = holder.itemView.layoutParams
        rowParams.width = holder.initialWidth
        rowParams.height = holder.initialHeight
        holder.itemView.layoutParams = rowParams
        if (floor.heading?.isNotEmpty() == true) {
            holder.getBinding().linearLayout.isVisible = true
            val storyData = storyData
            if (storyData != null) {
                storyData.storyHeading =
                    floor.heading
                // storyData is the adapter's shared object, the same one setStoryIds writes to, so
                // the heading set on it here travels with the data into the view.
                holder.getBinding().peltedorViewStories.setData(storyData)
                holder.getBinding().peltedorViewStories.setExternalData(externalFloors)
                holder.getBinding().peltedorViewStories.openStory(
                    storyData.storyGroupId,
                    storyData.storyId
                )
                // The ids are zeroed after openStory, so a later rebind from setExternalData or
                // notifyPeltedorFloor opens the ids 0 and 0 unless setStoryIds supplies new ones
                // first.
                storyData.storyId = 0
                storyData.storyGroupId = 0
            }
            // Forwarded to listener in these pairs: onActionClicked to onStoryGroupAction,
            // onStoryFirstSeen to onStoryClosed, onStoryShown to onStoryShown and onStoryUnseen to
            // onStoryClick.
            holder.getBinding().peltedorViewStories.setOnStoryActionListener(object :
                CustomPeltedorView.StoryActionListener {
                override fun onActionClicked(
                    cartData: Pair<String, String?>,
                    story: Story?,
                    createAction: StoryGroup?,
                    v: Boolean
                ) {
                    listener?.onStoryGroupAction(
                        cartData,
                        story,
                        createAction,
                        v
                    )
                }

                override fun onLoadFailed() {
                    // A failed load collapses the row to 0 × 0. It stays collapsed until a later
                    // bindPeltedorFloor restores the size captured in the holder.
                    hideHolder(holder)
                }

                override fun onStoryFirstSeen(story: Story?, storyGroup: StoryGroup?) {
                    listener?.onStoryClosed(story, storyGroup)
                }

                override fun onStoryShown(story: Story?, storyGroup: StoryGroup?) {
                    listener?.onStoryShown(story, storyGroup)
                }

                override fun onStoryUnseen(story: Story?, storyGroup: StoryGroup?) {
                    listener?.onStoryClick(story, storyGroup)
                }

            })
        } else {
            // A null or empty heading hides only the inner layout. The row keeps the size restored
            // above, and no listener is set on this path.
            holder.getBinding().linearLayout.isVisible = false
        }
    }

    private fun createLinearHolder(parent: ViewGroup): BannerViewHolder2 {
        val binding =
            ComposeLinearBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return BannerViewHolder2(
            binding
        )
    }

    // Builds the page transformer that both main-banner holders install once in their init blocks:
    // the fade and scale of transformPage, followed by a margin of 10 dp converted to pixels.
    private fun createPageTransformer(): CompositePageTransformer {
        val pageTransformer = ViewPager2.PageTransformer { page, position ->
            transformPage(
                page,
                position
            )
        }
        val margin =
            AppUtils.dpToPx(10.0f, context)
                .toInt()
        val marginPageTransformer = MarginPageTransformer(margin)
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(pageTransformer)
        compositePageTransformer.addTransformer(marginPageTransformer)
        return compositePageTransformer
    }

    // position is the page's offset from the centre in pages. With normalizedPosition = 1 −
    // |position|, a page at 0.5 gets alpha 0.75 and scaleY 0.925, and a page at ±1 gets alpha 0.25
    // and scaleY 0.85. Only the vertical scale changes.
    private fun transformPage(page: View, position: Float) {
        val scaleFactor =
            0.85f
        val alphaFactor = 0.25f
        val normalizedPosition = 1 - Math.abs(position)
        page.alpha =
            alphaFactor + normalizedPosition
        page.scaleY =
            scaleFactor + normalizedPosition * 0.15f
    }

    // Drops the first "top_three" card from the main banner and notifies its adapter and the analytics listener.
    private fun removeTopThreeBanner(
        floor: HomePageResponse.MainBanner,
        mainBannerAdapter: MainBannerAdapter?,
        floorIndex: Int
    ) {
        val cards = floor.mainBannerCards
        if (cards != null) {
            // Only the first matching card is taken per call. Its index is read before removal, so
            // the adapter removes the same slot the list lost.
            val cardToRemove = cards.firstOrNull { it.floorType == "top_three" }
            if (cardToRemove != null) {
                val position = cards.indexOf(cardToRemove)
                cards.remove(cardToRemove)
                mainBannerAdapter?.removeBannerAt(position)
                // Runs only when a card was removed. bindMainBanner calls this on every bind, so a
                // floor holding two top_three cards loses one per bind.
                analytics?.onPositionSelected(floorIndex)
            }
        }
    }

    private fun hideHolder(holder: ViewHolderBase) {
        // Collapses the row by changing its layout params rather than removing the floor, so
        // adapter positions stay unchanged. Only bindPeltedorFloor puts the size back, using the
        // values SectionViewHolder captured.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height = 0
        layoutParams.width = 0
        holder.itemView.layoutParams = layoutParams
    }

    private fun bindBannerClicks(
        itemBinding: ItemDetailBinding,
        storePosition: Int,
        bannerCard: HomePageResponse.BannerCard,
        floorTitle: String
    ) {
        // The subtitle and the icon report the same heroBanner click. storePosition is the
        // adapterPosition read at bind time, and a negative value such as -1 sends nothing.
        itemBinding.subtitleText.setOnClickListener {
            if (storePosition > -1L) {
                analytics?.onItemClick(
                    bannerCard.pageTypeApp,
                    bannerCard.idDataApp,
                    "heroBanner",
                    bannerCard.name,
                    storePosition,
                    null, null, null, null,
                    bannerCard.id,
                    floorTitle,
                    storePosition,
                    null, null,
                    Analytics(shoppingToolType = "Banner", shoppingToolValue = bannerCard.hyperLinkTracking),
                    null, null, null, null, null, false, null
                )
            }
        }
        itemBinding.iconView.setOnClickListener {
            if (storePosition > -1L) {
                analytics?.onItemClick(
                    bannerCard.pageTypeApp,
                    bannerCard.idDataApp,
                    "heroBanner",
                    bannerCard.name,
                    storePosition,
                    null, null, null, null,
                    bannerCard.id,
                    floorTitle,
                    storePosition,
                    null, null,
                    Analytics(shoppingToolType = "Banner", shoppingToolValue = bannerCard.hyperLinkTracking),
                    null, null, null, null, null, false, null
                )
            }
        }
    }

    /**
     * ViewHolder for a BannerCard with countdown
     */
    inner class BannerCountdownHolder(itemBinding: LinearItemBinding2) :
        ViewHolderBase(itemBinding.root) {

        private val binding = itemBinding
        /**
         * One task per holder. bindCard cancels any pending run of it before scheduling again, so
         * a rebind never leaves two copies queued on the shared handler.
         */
        private var countdownTask = BannerCountdown(binding, this@HomePageAdapter.mainHandler)

        fun bindCard(card: HomePageResponse.BannerCard?) {
            this@HomePageAdapter.mainHandler.removeCallbacks(countdownTask)
            // A null card, or a remaining time of 0 (which onBindViewHolder sets when countdown is
            // blank), hides the top frame and schedules nothing. Otherwise the task first runs 100
            // ms after binding.
            if (card != null && card.currentCountDownTime != 0L) {
                countdownTask.bannerCard = card
                this@HomePageAdapter.mainHandler.postDelayed(countdownTask, 100L)
            } else {
                binding.frameTop.visibility = View.GONE
            }
        }

        fun getBinding(): LinearItemBinding2 {
            return binding;
        }


    }

    private fun setTextOrHide(
        txt: String?,
        view: AppCompatTextView,
        isRupiah: Boolean = false
    ) {
        // Null or empty text makes the view INVISIBLE, not GONE, so it keeps its space in the
        // layout. Text made only of spaces counts as non-empty and is shown.
        if (txt == null || txt.isEmpty()) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE

            if (isRupiah) {
                // With isRupiah true, the text goes through AppUtils.formatPrice before display,
                // and any other text is shown as it is.
                view.text = AppUtils.formatPrice(context, txt)
            } else {
                view.text = txt
            }
        }
    }

    // Horizontal list with a drawable divider. It reuses and updates its CategoryCarouselAdapter,
    // restores the scroll key, and reports the visible image cards when scrolling settles, using
    // the same arguments that trackVisibleFloors passes for this floor type.
    private fun bindCategoryCarousel(
        holder: CategoryCarouselViewHolder,
        model: HomePageResponse.CategoryCarousel,
        position: Int
    ) {
        holder.itemBinding.recyclerView.setHasFixedSize(true)
        holder.itemBinding.recyclerView.setItemViewCacheSize(10)

        var adapter = holder.itemBinding.recyclerView.adapter as CategoryCarouselAdapter?

        if (holder.itemBinding.recyclerView.layoutManager == null) {
            val layoutManager =
                LinearLayoutManager(holder.itemBinding.recyclerView.context, RecyclerView.HORIZONTAL, false)
            holder.itemBinding.recyclerView.layoutManager = layoutManager
            val decoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
            // The divider is added only when the layout manager is first created, so rebinding
            // does not stack dividers.
            decoration.setDrawable(ContextCompat.getDrawable(context, DrawableIds.categoryCarouselDivider)!!)
            holder.itemBinding.recyclerView.addItemDecoration(decoration)
        }

        if (adapter == null) {
            adapter = CategoryCarouselAdapter(
                model,
                analytics,
                position
            )
        } else {
            adapter.updateCategoryCarousel(model)
        }

        if (holder.itemBinding.recyclerView.adapter == null) {
            holder.itemBinding.recyclerView.adapter = adapter
        }

        holder.bind(position.toString())

        holder.scrollListener?.let { holder.itemBinding.recyclerView.removeOnScrollListener(it) }
        holder.itemBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                    trackImpressions(
                        recyclerView = holder.itemBinding.recyclerView,
                        floorPosition = model.trackedViews,
                        bannerCards = model.categoryCarouselImageCards,
                        sectionName = model.floorHeading ?: "categoryCarousel",
                        contentName = "categoryCarousel"
                    )
                }
            }
        }.also { holder.scrollListener = it })
    }

    // Vertical list with the default divider. The adapter is built once per holder with the
    // floor's name and updated with updateCategories on later binds. No impression listener is
    // added for this floor type; trackVisibleFloors reports its listing by floor index.
    private fun bindCategoryListingBanner(
        holder: CategoryListingBannerHolder,
        model: HomePageResponse.CategoryListingBannerFloor,
        position: Int
    ) {
        holder.getBinding().recyclerView.setHasFixedSize(true)
        holder.getBinding().recyclerView.setItemViewCacheSize(10)

        var adapter = holder.getBinding().recyclerView.adapter as CategoryListingAdapter?

        if (holder.getBinding().recyclerView.layoutManager == null) {
            val layoutManager =
                LinearLayoutManager(holder.getBinding().recyclerView.context, RecyclerView.VERTICAL, false)
            holder.getBinding().recyclerView.layoutManager = layoutManager
            val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
            holder.getBinding().recyclerView.addItemDecoration(decoration)
        }

        if (adapter == null) {
            adapter = CategoryListingAdapter(
                context,
                imageLoader,
                model,
                analytics,
                position,
                model.floorName
            )
        } else {
            adapter.updateCategories(model)
        }

        if (holder.getBinding().recyclerView.adapter == null) {
            holder.getBinding().recyclerView.adapter = adapter
            // Set only when the adapter is first attached. It stops a touch sequence from being
            // split across several child rows, so two fingers on two different rows are not
            // delivered to both rows.
            holder.getBinding().recyclerView.setMotionEventSplittingEnabled(false)
        }
    }

    private fun bindHeroProduct(
        holder: HomePageAdapter.BannerCountdownHolder,
        product: HomePageResponse.HeroProduct,
        position: Int
    ) {
        // Does nothing when the floor has no heroBannerImageCard. Otherwise it loads the image
        // with a fade-in, shows the title, subtitle and call-to-action only when they are not
        // blank, and sends image clicks to onHeroBannerClick with the bind position.
        product.heroBannerImageCard?.let { card ->
            val imageUrl =
                "${card.imageMediaUrlMobile}?f=${heroHeight}x$cardHeight"

            val imageView = holder.getBinding().imageView
            imageLoader
                .load(imageUrl)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(imageView)

            holder.getBinding().titleText.apply {
                if (card.bigTitle.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = card.bigTitle
                }
            }

            // onBindViewHolder has just set this view from floorHeading. Here the card's
            // smallTitle replaces that text, and a blank smallTitle hides the view whatever the
            // heading was.
            holder.getBinding().subtitleText.apply {
                if (card.smallTitle.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = card.smallTitle
                }
            }

            holder.getBinding().includedLeft.container.apply {
                if (card.ctaText.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    holder.getBinding().includedLeft.label.text = card.ctaText
                }
            }

            holder.getBinding().imageView.setOnClickListener {
                onHeroBannerClick(position, this@HomePageAdapter, card, product, it)
            }
        }
    }

    private fun setAddOrRemoveLabel(txt: TextView, wishlist: Boolean) {
        // true selects labelInWishlist and false selects labelNotInWishlist. Both view-all toggles
        // pass their floor's isViewAll, so the label always matches the current state of the flag.
        txt.text = if (wishlist) context.getString(ResourceIds2.labelInWishlist)
        else context.getString(ResourceIds2.labelNotInWishlist)
    }

    fun removeBannerFloors() {
        // Rebinds every MainBanner floor in place, which runs removeTopThreeBanner again in its
        // holder. After next(), previousIndex() is the index of the floor just returned.
        val iterator = floors.listIterator()
        while (iterator.hasNext()) {
            val floor = iterator.next()
            if (floor is HomePageResponse.MainBanner) {
                notifyItemChanged(iterator.previousIndex())
            }
        }
    }

    // Walks the floors once. A loaded PersoZalteRix with cards is removed when it is
    // because_you_purchased with fewer than 2 cards or sui_clearance with fewer than 3, and is
    // otherwise rebound. A loaded one with no cards is removed unless it is recently_viewed.
    // recentlyViewedIndex is recomputed at the end, because removals shift indexes.
    fun refreshFloors() {

        val iterator = floors.listIterator()
        while (iterator.hasNext()) {
            val floor = iterator.next()

            if (floor is HomePageResponse.PersoZalteRix && !floor.isLoading && floor.modelCards.isNotEmpty()) {

                if (floor.modelCards.size < 2 && floor.floorType == "because_you_purchased") {
                    iterator.remove()
                    // After remove(), nextIndex() equals the removed floor's former index. If
                    // next() returned the floor at 4, the cursor drops from 5 to 4, and 4 is the
                    // position to report as removed.
                    notifyItemRemoved(iterator.nextIndex())
                }

                if (floor.modelCards.size < 3 && floor.floorType == "sui_clearance") {
                    iterator.remove()
                    notifyItemRemoved(iterator.nextIndex())
                }

                notifyItemChanged(iterator.previousIndex())
                continue
            }

            if (floor is HomePageResponse.PersoZalteRix && !floor.isLoading && floor.modelCards.isEmpty()
                && floor.floorType != "recently_viewed") {
                iterator.remove()

                notifyItemRemoved(iterator.nextIndex())
            }
        }

        recentlyViewedIndex = floors.indexOfFirst { item ->
            item is HomePageResponse.PersoZalteRix && item.floorType == "recently_viewed"
        }
    }

    // Ends loading for every PersoZalteRix floor. A recently_viewed floor with fewer than two
    // cards, for example one card, is removed. Each of the others has isLoading cleared and is
    // rebound, so its binder leaves the shimmer state and attaches its list.
    fun finishLoading() {
        val iterator = floors.listIterator()
        while (iterator.hasNext()) {
            val floor = iterator.next()

            if (floor is HomePageResponse.PersoZalteRix && floor.floorType == "recently_viewed" && floor.modelCards.size < 2) {
                iterator.remove()

                notifyItemRemoved(iterator.nextIndex())
                continue
            }

            if (floor is HomePageResponse.PersoZalteRix) {
                floor.isLoading = false
                notifyItemChanged(iterator.previousIndex())
                continue
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clearing both containers disposes every auto-advance interval the pager holders
        // registered, along with anything else added to compositeDisposable.
        compositeDisposable.clear()
        coroutineScope.clear()
    }

    fun clearFloors() {
        // A full notifyDataSetChanged, because every position disappears at once. A later
        // submitFloors then diffs against the empty list and reports every floor as inserted.
        floors.clear()
        notifyDataSetChanged()
    }

    fun cancelPendingCallbacks() {
        // A null token removes every pending callback and message on the shared main handler,
        // including the countdown tasks of all BannerCountdownHolders.
        mainHandler.removeCallbacksAndMessages(null)
    }

    // Removes each NativeDisplayData floor and reports each removal at the index it held before
    // removal, the same nextIndex() rule as in refreshFloors.
    fun removeNativeDisplayFloors() {
        val iterator = floors.listIterator()
        while (iterator.hasNext()) {
            val floor = iterator.next()
            if (floor is HomePageResponse.NativeDisplayData) {
                iterator.remove()
                notifyItemRemoved(iterator.nextIndex())
            }
        }
    }

    // Reports the flag last set through setTrackingEnabled, including the false that a category
    // banner bind writes when it finds no video flags.
    fun isFirstLayoutDone() = trackingEnabled

    fun refresh() = notifyDataSetChanged()

    /**
     * Binds the floor at [position] to [holder] according to the floor's type.
     * @param holder view holder to bind.
     * @param position position of the floor in the list.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // Chooses the branch by the floor's class. getItemViewType and onCreateViewHolder normally
        // pair each floor with its holder, and most branches still check the holder type and skip
        // binding when it differs. The category carousel, product scroll, product collage,
        // countdown hero, PersoZalteRix and category banner branches cast directly, so a holder of
        // another type makes them throw ClassCastException.
        val floor = floors[position]
        if (floor is HomePageResponse.MainBanner) {
            // A MainBanner can arrive in either banner holder, because view types 97 and 18 build
            // different holders that both offer bindMainBanner.
            if (holder is IndexedMainBannerViewHolder) {
                holder.bindMainBanner(floor)
            } else if (holder is MainBannerViewHolder) {
                holder.bindMainBanner(floor)
            }
        } else if (floor is HomePageResponse.CategoryCarousel) {
            bindCategoryCarousel(holder as CategoryCarouselViewHolder, floor, position)
        } else if (floor is HomePageResponse.ProductCarousal) {
            if (holder is ProductCarouselViewHolder) {
                val productCarousal = floor
                if (productCarousal.floorHeading.isNullOrBlank()) {
                    holder.itemBinding.emptyTv.visibility = View.GONE
                } else {
                    holder.itemBinding.emptyTv.visibility = View.VISIBLE
                    holder.itemBinding.emptyTv.text = productCarousal.floorHeading
                }
                bindProductCarousel(holder, productCarousal, position)
            }
        } else if (floor is HomePageResponse.ProductScroll) {
            bindProductScroll(holder as ProductScrollViewHolder, floor, position)
        } else if (floor is HomePageResponse.MiniBanner) {
            if (holder is MiniBannerViewHolder) {
                val miniBanner = floor
                if (miniBanner.floorHeading.isNullOrBlank()) {
                    holder.itemBinding.label.visibility = View.GONE
                } else {
                    holder.itemBinding.label.visibility = View.VISIBLE
                    holder.itemBinding.label.text = miniBanner.floorHeading
                }
                bindMiniBanner(holder, miniBanner, position)
            }
        } else if (floor is HomePageResponse.ProductCollage) {
            bindProductCollage(holder as ProductCollageViewHolder, floor, position)
        } else if (floor is HomePageResponse.HeroProduct) {
            val heroProduct = floor
            val bannerCard = heroProduct.heroBannerImageCard
            // version "2" binds through BannerCardViewHolder. Any other value, including null,
            // casts the holder to BannerCountdownHolder.
            if (heroProduct.version == "2") {
                if (holder is BannerCardViewHolder) {
                    holder.bind(bannerCard, heroProduct.floorHeading)
                }
            } else {
                val bannerCountdownHolder = holder as BannerCountdownHolder

                // The remaining time is worked out again on every bind from
                // ViewUtils.millisUntil(countdown), so each rebind measures from the current
                // clock. A blank countdown gives 0, which bindCard treats as no countdown.
                if (bannerCard?.countdown.isNullOrBlank()) {
                    bannerCard?.currentCountDownTime = 0
                } else {
                    bannerCard?.currentCountDownTime = ViewUtils.millisUntil(bannerCard?.countdown)
                }
                bannerCountdownHolder.bindCard(bannerCard)
                if (heroProduct.floorHeading.isNullOrBlank()) {
                    bannerCountdownHolder.getBinding().subtitleText.visibility = View.GONE
                } else {
                    bannerCountdownHolder.getBinding().subtitleText.visibility = View.VISIBLE
                    bannerCountdownHolder.getBinding().subtitleText.text = heroProduct.floorHeading
                }
                bindHeroProduct(bannerCountdownHolder, heroProduct, position)
            }
        } else if (floor is HomePageResponse.MultipleBanner) {
            if (holder is MultipleBannerViewHolder) {
                val multipleBanner = floor
                if (multipleBanner.floorHeading.isNullOrBlank()) {
                    holder.itemBinding.emptyText.visibility = View.GONE
                } else {
                    holder.itemBinding.emptyText.visibility = View.VISIBLE
                    holder.itemBinding.emptyText.text = multipleBanner.floorHeading
                }
                bindMultipleBanner(holder, multipleBanner, position)
            }
        } else if (floor is HomePageResponse.ProductRecall) {
            if (holder is ProductRecallViewHolder) {
                val productRecall = floor
                if (productRecall.floorHeading.isNullOrBlank()) {
                    holder.binding.titleText.visibility = View.GONE
                } else {
                    holder.binding.titleText.visibility = View.VISIBLE
                    holder.binding.titleText.text = productRecall.floorHeading
                }
                bindProductRecall(holder, productRecall, position)
            }
        } else if (floor is HomePageResponse.OurPromise) {
            if (holder is PromiseViewHolder) {
                bindOurPromise(holder, floor, position)
            }
        } else if (floor is HomePageResponse.NativeDisplayData) {
            if (holder is DisplayUnitViewHolder) {
                val displayUnitData = floor
                // Only the first display unit is shown, and an empty content list binds nothing.
                // insertNativeDisplay builds these floors from the full list of display units.
                if (displayUnitData.content.size > 0) {
                    holder.bind(displayUnitData.content[0])
                }
            }
        } else if (floor is HomePageResponse.SUIResponse) {
            if (holder is RelevantCategoryViewHolder) {
                val response = floor
                // The title and the list are shown or hidden together. The title text comes from
                // the industry_ones string resource rather than from the response.
                if (!response.identifiedSports.isNullOrEmpty()) {
                    holder.binding.titleText.visibility = View.VISIBLE
                    holder.binding.recyclerList.visibility = View.VISIBLE
                    holder.binding.titleText.text = context.getString(ResourceIds2.industry_ones)
                    bindSuiFloor(holder, response, position)
                } else {
                    holder.binding.titleText.visibility = View.GONE
                    holder.binding.recyclerList.visibility = View.GONE
                }
            }
        } else if (floor is HomePageResponse.PersoZalteRix) {
            // These three floor types get the horizontal holder, which matches getItemViewType
            // returning 118 for them. Every other PersoZalteRix needs a PersoRecoHolderV2, and the
            // cast throws if the holder is of another type.
            if (floor.floorType != null && floor.floorType.equals("because_you_purchased")
                || floor.floorType != null && floor.floorType.equals("recently_viewed")
                || (floor.floorType != null && floor.floorType.equals("dy_product_floor"))) {
                bindPersoZalteRix(holder as PersoRecoHolder, floor, position)
            } else {
                bindPersoZalteRix(holder as PersoRecoHolderV2, floor, position)
            }
        } else if (floor is HomePageResponse.CategoryListingBannerFloor) {
            if (holder is CategoryListingBannerHolder) {
                bindCategoryListingBanner(holder, floor, position)
            }
        } else if (floor is HomePageResponse.PeltedorFloor) {
            if (this.storyData != null && holder is SectionViewHolder) {
                // A PeltedorFloor in any other holder type, or one bound before setStoryData, goes
                // to hideHolder and is collapsed to 0 × 0.
                bindPeltedorFloor(holder, floor)
            } else {
                hideHolder(holder)
            }
        } else if (floor is HomePageResponse.FourBanner) {
            if (holder is FourBannerViewHolder) {
                holder.bindFourBanner(floor)
            }
        } else if (floor is HomePageResponse.BlogBanner) {
            if (holder is BlogBannerViewHolder) {
                holder.bind(floor)
            }
        } else if (floor is HomePageResponse.ShopByCategory) {
            if (holder is ShopCategoryViewHolder) {
                val response = floor
                if (response.floorHeading.isNullOrBlank()) {
                    holder.binding.titleText.visibility = View.GONE
                } else {
                    holder.binding.titleText.visibility = View.VISIBLE
                    holder.binding.titleText.text = response.floorHeading
                }
                bindShopByCategory(holder, response, position)
            }
        } else if (floor is HomePageResponse.ShopByCategoryScroll) {
            if (holder is ShopByCategoryScrollViewHolder) {
                val response = floor
                if (response.floorHeading.isNullOrBlank()) {
                    holder.binding.footerText.visibility = View.GONE
                } else {
                    holder.binding.footerText.visibility = View.VISIBLE
                    holder.binding.footerText.text = response.floorHeading
                }
                bindShopByCategoryScroll(holder, response, position)
            }
        } else if (floor is HomePageResponse.ShopByCategoryScrollableComponent) {
            if (holder is ShopCategoryScrollableViewHolder) {
                val response = floor
                if (response.floorHeading.isNullOrBlank()) {
                    holder.binding.titleText.visibility = View.GONE
                } else {
                    holder.binding.titleText.visibility = View.VISIBLE
                    holder.binding.titleText.text = response.floorHeading
                }
                bindShopByCategoryComponent(holder, response, position)
            }
        } else if (floor is HomePageResponse.TableUiView) {
            // Each Compose floor is rendered only when its own content list or field is non-empty.
            // With an empty one, setContent is skipped and the composeView keeps what it had.
            if (holder is BannerViewHolder2 && !floor.tableData.isEmpty()) {
                holder.binding.composeView.setContent {
                    TableFloorContent(floor = floor).renderContent()
                }
            }
        } else if (floor is HomePageResponse.DYFloor) {
            // Nothing is bound for DY floors.
        } else if (floor is HomePageResponse.HeadingMainTitle) {
            if (holder is BannerViewHolder2 && floor.mainTitle.isNotEmpty()) {
                holder.binding.composeView.setContent {
                    HeadingFloorContent(floor = floor).renderContent()
                }
            }
        } else if (floor is HomePageResponse.PolicyFaqs) {
            if (holder is BannerViewHolder2 && !floor.faqList.isNullOrEmpty()) {
                holder.binding.composeView.setContent {
                    PolicyFaqContent(
                        floor = floor,
                        adapter = this,
                        position = position
                    ).renderContent()
                }
            }
        } else if (floor is HomePageResponse.CategoryDescription) {
            if (holder is BannerViewHolder2 && !floor.description.isNullOrEmpty()) {
                holder.binding.composeView.setContent {
                    CategoryDescriptionContent(floor = floor).renderContent()
                }
            }
        } else if (floor is HomePageResponse.DualCardFloor) {
            if (holder is BannerViewHolder2 && !floor.dualCardList.isEmpty()) {
                holder.binding.composeView.setContent {
                    DualCardContent(
                        floor = floor,
                        adapter = this,
                        position = position
                    ).renderContent()
                }
            }
        } else if (floor is HomePageResponse.QuickGuideFloor) {
            if (holder is BannerViewHolder2 && !floor.quickGuideContents.isEmpty()) {
                holder.binding.composeView.setContent {
                    QuickGuideContent(floor = floor).renderContent()
                }
            }

        } else if (floor is HomePageResponse.PromiseV2) {
            if (holder is BannerViewHolder2 && floor.promiseCardPair != null) {
                holder.binding.composeView.setContent {
                    PromiseContent(floor = floor).renderContent()
                }
            }
        } else if (floor is HomePageResponse.CategoryBannerFloor) {
            (holder as BannerViewHolder).bindCategoryBanner(floor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {

        // Types 117 and 120 inflate the same RecyclerTextBinding2 layout for two different
        // holders. Types 531 and 273–279 share the Compose holder, and any type not listed falls
        // back to an empty row, which onBindViewHolder leaves untouched for every floor class
        // whose branch checks the holder type.
        return when (viewType) {
            18 -> {
                val itemBinding =
                    PagerIndicatorBinding.inflate(LayoutInflater.from(context), parent, false)
                MainBannerViewHolder(itemBinding)
            }

            20 -> {
                val itemBinding =
                    RecyclerItemBinding.inflate(LayoutInflater.from(context), parent, false)
                MiniBannerViewHolder(itemBinding)
            }

            23 -> {
                val itemBinding =
                    HorizontalListBinding2.inflate(LayoutInflater.from(context), parent, false)
                ProductCarouselViewHolder(itemBinding)
            }

            19 -> {
                val itemBinding =
                    HorizontalScrollBinding.inflate(LayoutInflater.from(context), parent, false)

                ProductCollageViewHolder(itemBinding)
            }
            98 -> {
                val itemBinding =
                    ListPanelBinding.inflate(LayoutInflater.from(context), parent, false)
                ProductScrollViewHolder(itemBinding)
            }

            103 -> {
                val itemBinding =
                    PagerIndicatorBinding3.inflate(LayoutInflater.from(context), parent, false)
                DisplayUnitViewHolder(itemBinding)
            }
            22 -> {
                val itemBinding =
                    RecyclerBinding.inflate(LayoutInflater.from(context), parent, false)
                MultipleBannerViewHolder(itemBinding)
            }

            100 -> {
                val itemBinding =
                    ItemDetailBinding.inflate(LayoutInflater.from(context), parent, false)
                BannerCardViewHolder(itemBinding)
            }
            // Each of these types gets its own BannerViewHolder2, and onBindViewHolder fills it
            // with Compose content chosen by the floor class.
            531, in 273..279 -> createLinearHolder(parent)
            37 -> {
                val itemBinding =
                    RecyclerFrameBinding.inflate(LayoutInflater.from(context), parent, false)
                PromiseViewHolder(itemBinding)
            }

            21 -> {
                val itemBinding =
                    LinearItemBinding2.inflate(LayoutInflater.from(context), parent, false)
                BannerCountdownHolder(itemBinding)

            }

            24 -> {
                val itemBinding =
                    RecyclerViewBinding.inflate(LayoutInflater.from(context), parent, false)
                CategoryCarouselViewHolder(itemBinding)
            }

            // Each type is the one its floor reports (HomePageResponse's type), so the holder built
            // here is the one onBindViewHolder binds for that floor.
            96 -> {
                val itemBinding =
                    RecyclerPanelBinding.inflate(LayoutInflater.from(context), parent, false)
                FourBannerViewHolder(itemBinding)
            }

            258 -> {
                val itemBinding =
                    ViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(itemBinding)
            }

            97 -> {
                val itemBinding =
                    PagerIndicatorBinding2.inflate(LayoutInflater.from(context), parent, false)
                IndexedMainBannerViewHolder(itemBinding)
            }

            120 -> {
                val itemBinding =
                    RecyclerTextBinding2.inflate(LayoutInflater.from(context), parent, false)
                ShopCategoryScrollableViewHolder(itemBinding)
            }

            117 -> {
                val itemBinding =
                    RecyclerTextBinding2.inflate(LayoutInflater.from(context), parent, false)
                ShopCategoryViewHolder(itemBinding)
            }

            50 -> {
                val itemBinding =
                    ShimmerListBinding11.inflate(LayoutInflater.from(context), parent, false)
                PersoRecoHolderV2(itemBinding)
            }

            118 -> {
                val itemBinding =
                    ShimmerListBinding12.inflate(LayoutInflater.from(context), parent, false)
                PersoRecoHolder(itemBinding)
            }

            85 -> {
                val itemBinding =
                    PeltedorBinding2.inflate(LayoutInflater.from(context), parent, false)
                SectionViewHolder(itemBinding)
            }

            119 -> {
                val itemBinding =
                    RecyclerListBinding9.inflate(LayoutInflater.from(context), parent, false)
                ShopByCategoryScrollViewHolder(itemBinding)
            }

            25 -> {
                val itemBinding =
                    HorizontalListBinding3.inflate(LayoutInflater.from(context), parent, false)
                ProductRecallViewHolder(itemBinding)
            }

            52 -> {
                val itemBinding =
                    RecyclerListBinding4.inflate(LayoutInflater.from(context), parent, false)
                CategoryListingBannerHolder(itemBinding)
            }

            38 -> {
                val itemBinding =
                    RecyclerListBinding7.inflate(LayoutInflater.from(context), parent, false)
                RelevantCategoryViewHolder(itemBinding)
            }
            99 -> {
                val itemBinding =
                    ListSectionBinding.inflate(LayoutInflater.from(context), parent, false)
                BlogBannerViewHolder(itemBinding)
            }
            // Unknown view types get an empty layout
            else -> {
                val itemBinding =
                    LinearRowBinding2.inflate(LayoutInflater.from(context), parent, false)
                EmptyViewHolder(itemBinding)
            }
        }
    }

    // Holders that implement ScrollStateOwner save their nested offset under the current key and
    // then drop the key, so the next bind restores by its own position. The three image holders
    // clear their Glide request, so a load still in progress does not land in a reused view.
    // Holder types not listed, such as the story, main-banner, category-banner and Compose
    // holders, keep their state across recycling.
    @SuppressLint("CheckResult")
    override fun onViewRecycled(holder: ViewHolderBase) {
        super.onViewRecycled(holder)
        when (holder) {
            is ProductCarouselViewHolder -> holder.releaseScrollState()
            is PersoRecoHolderV2 -> holder.clearContent()
            is PersoRecoHolder -> holder.clearContent()
            is MiniBannerViewHolder -> holder.releaseScrollState()
            is MultipleBannerViewHolder -> holder.releaseScrollState()
            is PromiseViewHolder -> holder.releaseScrollState()
            is ProductCollageViewHolder -> holder.clearContent()
            is ProductRecallViewHolder -> holder.clearContent()
            is ProductScrollViewHolder -> holder.clearContent()
            is BannerCountdownHolder -> imageLoader.clear(holder.getBinding().imageView)
            is BannerCardViewHolder -> imageLoader.clear(holder.itemBinding.iconView)
            is BlogBannerViewHolder -> imageLoader.clear(holder.itemBinding.image)
            is CategoryCarouselViewHolder -> holder.releaseScrollState()
            is RelevantCategoryViewHolder -> holder.clearContent()
        }
    }

    // Reports impressions for the floors shown between firstPos and lastPos
    fun trackVisibleFloors(parentRecyclerView: RecyclerView, firstPos: Int, lastPos: Int) {
        // An inverted range, for example first 5 and last 3, publishes nothing.
        if (firstPos > lastPos) return

        for(index in firstPos..lastPos) {
            // Checks the whole range on every pass. If lastPos reaches past the end, for example
            // 10 with only 10 floors, the method returns before publishing anything rather than
            // clamping the range.
            if (floors.size <= firstPos || floors.size <= lastPos) return
            when (val floor = floors[index]) {
                is HomePageResponse.MainBanner -> {
                    // Floors tracked by index are skipped when their trackedViews map already
                    // holds this index. Floors backed by a list are published again on every call,
                    // with the nested list's current visible range.
                    if (floor.trackedViews.containsKey(index)) continue
                    trackImpressions(
                            floor = index,
                            floorPosition = floor.trackedViews,
                            recallProducts = floor.mainBannerCards,
                            sectionName = "mainBanner",
                            contentName = "mainBanner"
                    )
                }
                is HomePageResponse.CategoryCarousel -> {
                    // findViewHolderForAdapterPosition returns null for rows that are not laid
                    // out. The nullable cast then passes a null list, and the impression is
                    // published with positions 0 and 0.
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as CategoryCarouselViewHolder?)?.itemBinding?.recyclerView
                    }
                    trackImpressions(
                            recyclerView = view,
                            floorPosition = floor.trackedViews,
                            bannerCards = floor.categoryCarouselImageCards,
                            sectionName = floor.floorHeading ?: "categoryCarousel",
                            contentName = "categoryCarousel"
                    )
                }
                is HomePageResponse.ProductCarousal -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as ProductCarouselViewHolder?)?.itemBinding?.listRv
                    }
                    trackImpressions(
                            recyclerView = view,
                            floorPosition = floor.trackedViews,
                            products = floor.productCarouselCards,
                            sectionName = floor.floorHeading ?: "productCarousel",
                            contentName = "productCarousel"
                    )
                }
                is HomePageResponse.MiniBanner -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as MiniBannerViewHolder?)?.itemBinding?.recyclerView
                    }
                    trackImpressions(
                            recyclerView = view,
                            floorPosition = floor.trackedViews,
                            bannerCards = floor.miniBannerCards,
                            sectionName = floor.floorHeading ?: "miniBanner",
                            contentName = "miniBanner"
                    )
                }
                is HomePageResponse.ProductCollage -> {
                    val productCollageHolder =
                            parentRecyclerView.findViewHolderForAdapterPosition(index)
                                    as ProductCollageViewHolder?
                    trackImpressions(
                            recyclerView = productCollageHolder?.binding?.list,
                            floorPosition = floor.trackedViews,
                            collageProducts = (productCollageHolder?.binding?.list?.adapter as ProductFloorAdapter?)?.getItems(),
                            sectionName = floor.productCollageHeader?.name ?: "productCollage",
                            contentName = "productCollage"
                    )
                }
                is HomePageResponse.HeroProduct -> {
                    if (floor.trackedViews.containsKey(index)) continue
                    trackImpressions(
                            floor = index,
                            floorPosition = floor.trackedViews,
                            peltedorCard = floor.heroBannerImageCard,
                            sectionName = floor.floorHeading ?: "heroBanner",
                            contentName = "heroBanner"
                    )
                }
                is HomePageResponse.MultipleBanner -> {
                    val adapterHolder =
                            parentRecyclerView.findViewHolderForAdapterPosition(index) as MultipleBannerViewHolder?
                    if (!floor.trackedViews.containsKey(index)) {
                        trackImpressions(
                                floor = index,
                                floorPosition = floor.trackedViews,
                                bannerCards = (adapterHolder?.itemBinding?.recyclerList?.adapter as MultipleBannerAdapter?)?.cards,
                                sectionName = floor.floorHeading ?: "multipleBanner",
                                contentName = "multipleBanner"
                        )
                    }
                }
                is HomePageResponse.PersoZalteRix -> {
                    if (floor.floorType == "because_you_purchased" || floor.floorType == "recently_viewed" || floor.floorType == "dy_product_floor") {
                        val adapterHolder =
                                parentRecyclerView.findViewHolderForAdapterPosition(index) as PersoRecoHolderV2?
                        trackImpressions(
                                recyclerView = adapterHolder?.binding?.recyclerList,
                                floorPosition = floor.trackedViews,
                                sectionName = floor.floorName ?: "persoZalteRix",
                                cmsBanners = floor.modelCards,
                                contentName = "persoZalteRix",
                                analytics = Analytics(
                                        shoppingToolType = "Perso-Reco",
                                        shoppingToolValue = floor.floorName ?: ""
                                )
                        )
                        // Skips the second publish below, so each PersoZalteRix floor reports once
                        // per pass.
                        continue
                    }

                    val view =
                            parentRecyclerView.findViewHolderForAdapterPosition(index) as PersoRecoHolder?

                    trackImpressions(
                            recyclerView = view?.binding?.recyclerView,
                            floorPosition = floor.trackedViews,
                            sectionName = floor.floorName ?: "persoZalteRix",
                            cmsBanners = floor.modelCards,
                            contentName = "persoZalteRix",
                            analytics = Analytics(
                                    shoppingToolType = "Perso-Reco",
                                    shoppingToolValue = floor.floorName ?: ""
                            )
                    )
                }
                is HomePageResponse.CategoryListingBannerFloor -> {
                    if (floor.trackedViews.containsKey(index)) continue
                    trackImpressions(
                            floor = index,
                            floorPosition = floor.trackedViews,
                            categoryBanners = floor.listing,
                            sectionName = floor.floorName ?: "list",
                            contentName = "list"
                    )
                }
                is HomePageResponse.PeltedorFloor -> {
                    if (floor.trackedViews.containsKey(index)) continue
                    // No list or cards go with this impression. Only the floor index, its name or
                    // "storily", and promiseCarouselType "HomePage" are reported.
                    trackImpressions(
                            floor = index,
                            floorPosition = floor.trackedViews,
                            sectionName = floor.floorName ?: "storily",
                            promiseCarouselType = "HomePage",
                            contentName = "storily"
                    )
                }
                is HomePageResponse.ShopByCategory -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as ShopCategoryViewHolder?)?.binding?.listView
                    }
                    trackImpressions(
                            recyclerView = view,
                            floorPosition = floor.trackedViews,
                            bannerCards = floor.categoryImageCards,
                            sectionName = floor.floorHeading ?: "shopByCategory",
                            contentName = "shopByCategory"
                    )
                }
                is HomePageResponse.ShopByCategoryScroll -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as ShopByCategoryScrollViewHolder?)?.binding?.list
                    }
                    trackImpressions(
                            recyclerView = view,
                            floorPosition = floor.trackedViews,
                            bannerCards = floor.scrollableCategoryImageCards,
                            sectionName = floor.floorHeading ?: "shopByCategoryScroll",
                            contentName = "shopByCategoryScroll"
                    )
                }
                is HomePageResponse.ShopByCategoryScrollableComponent -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as ShopCategoryScrollableViewHolder?)?.binding?.listView
                    }
                    trackImpressions(
                            recyclerView = view,
                            floorPosition = floor.trackedViews,
                            bannerCards = floor.categoryImageCards,
                            sectionName = floor.floorHeading ?: "shopByCategoryScrollv2",
                            contentName = "shopByCategoryScrollv2"
                    )
                }
                else -> {

                }
            }
            // lastPos is already the last value of the range, so this break ends the loop exactly
            // where it would end anyway.
            if (index == lastPos) break
        }
    }

    fun setStoryIds(storyId: Int, storyGroupId: Int) {
        // When storyData is null the ids are dropped, but the Peltedor floor is still notified.
        storyData?.apply {
            this.storyId = storyId
            this.storyGroupId = storyGroupId
        }
        notifyPeltedorFloor()
    }

    fun setScrollStateHolder(scrollStateHolder: ScrollStateHolder) {
        // Must run before the first onCreateViewHolder and before submitFloors, because holder
        // init blocks and the reset in submitFloors read this field.
        this.scrollStateHolder = scrollStateHolder
    }

    // Removes PersoZalteRix floors whose type is 50 and that hold no cards, except
    // recently_viewed, then recomputes recentlyViewedIndex, which is -1 when no recently_viewed
    // floor is left.
    fun removeEmptyPersoFloors() {
        val iter =  floors.listIterator()
        while (iter.hasNext()) {
            when (val floor = iter.next()) {
                is HomePageResponse.PersoZalteRix -> {
                    if (floor.type == 50
                            && floor.floorType != "recently_viewed" && floor.modelCards.isEmpty()) {
                        iter.remove()
                        notifyItemRemoved(iter.nextIndex())
                    }

                }
                else -> {

                }
            }
        }
        recentlyViewedIndex = floors.indexOfFirst {
            it is HomePageResponse.PersoZalteRix && it.floorType == "recently_viewed"
        }
    }

    // Removes every recently_viewed floor holding fewer than two cards, for example one card.
    // Unlike removeEmptyPersoFloors, it leaves recentlyViewedIndex as it was.
    fun removeSparseRecentlyViewed() {
        val iter =  floors.listIterator()
        while (iter.hasNext()) {
            when (val floor = iter.next()) {
                is HomePageResponse.PersoZalteRix -> {
                    if (floor.floorType == "recently_viewed"
                            && floor.modelCards.size < 2) {
                        iter.remove()
                        notifyItemRemoved(iter.nextIndex())
                    }

                }
                else -> {

                }
            }
        }
    }

  // Set by the most recent BannerViewHolder bind that had a listener. It is the only target of
  // updateCategoryBannerCards, and the pager attach check reuses it.
  private var tracker: CategoryBannerAdapter2? = null

  // Card widths are dp counts multiplied by horizontalMargin. With horizontalMargin 3, the medium,
  // small and large widths are 834, 420 and 1035.
  private val mediumCardWidth = horizontalMargin * 278

  private val smallCardWidth = horizontalMargin * 140

  private val largeCardWidth = horizontalMargin * 345

  private val disposables = CompositeDisposable()

  private var itemStates = androidx.collection.SparseArrayCompat<Any>()

  // Rebinds every hero floor whose card has a non-blank countdown. onBindViewHolder then works out
  // currentCountDownTime again and bindCard schedules the holder's task anew.
  fun startHeroCountdowns() {
    floors.indices.forEach { index ->
      val floor = floors[index]
      if (floor is HomePageResponse.HeroProduct &&
        !floor.heroBannerImageCard?.countdown.isNullOrBlank()
      ) {
        notifyItemChanged(index)
      }
    }
  }

  fun submitFloors(floorList: List<HomePageResponse.Floor>, title: String?) {
    currentTitle = title
    // The diff compares the old list with the new one before floors is swapped. floors has to
    // point to the new list before dispatchUpdatesTo, because the RecyclerView reads item counts
    // and binds rows while the updates are dispatched. The scroll-state reset between the two
    // steps keeps offsets saved under old positions from being applied to the new floors.
    val oldList = this.floors
    // A copy, so later changes to floorList don't alter the adapter's list, and the in-place prune
    // methods never change the caller's list.
    val newList = ArrayList<HomePageResponse.Floor>(floorList)
    DiffUtil.calculateDiff(FloorDiffCallback(oldList, newList)).also {
      this.floors = newList
      scrollStateHolder.reset()
      it.dispatchUpdatesTo(this)
    }
  }

  override fun getItemCount(): Int {
    return floors.size
  }

  fun insertNativeDisplay(ctData: ArrayList<CleverTapDisplayUnit>) {
    // A single NativeDisplayData is built and placed after each OurPromise floor; with one
    // OurPromise at index 3, it goes to 4. The loop walks a snapshot, so adding to floors during
    // the loop doesn't throw ConcurrentModificationException, and no OurPromise floor means
    // nothing is inserted.
    val floorData = HomePageResponse.NativeDisplayData(ctData)
// remove existing data
    removeNativeDisplayFloors()
    floors.toMutableList().forEachIndexed { index, floor ->
      if (floor is HomePageResponse.OurPromise) {
        floors.add(index + 1, floorData)
        notifyItemInserted(index + 1)
      }
    }
  }

  override fun getItemId(position: Int): Long {
    // Ids are positions, so a floor's id changes whenever earlier floors are inserted or removed.
    return position.toLong()
  }

  fun setExternalData(externalData: List<HomePageResponse.Floor>) {
    // Rebinds only the first PeltedorFloor, so the new list reaches the story view through
    // bindPeltedorFloor.
    externalFloors = externalData
    notifyPeltedorFloor()
  }

  override fun getItemViewType(position: Int): Int {
    val floor = floors[position]
    // These three PersoZalteRix types share view type 118; every other floor uses its own numeric
    // type.
    if (floor is HomePageResponse.PersoZalteRix) {
      when (floor.floorType) {
        "because_you_purchased" -> {
          return 118
        }
        "recently_viewed" -> {
          return 118
        }
        "dy_product_floor" -> {
          return 118
        }
      }
    }
    // Other floors report their own type field as an Int. A floor whose type is 23, for example,
    // gets a ProductCarouselViewHolder from onCreateViewHolder.
    return floors[position].type.toInt()
  }

  // With a recently_viewed floor present, each recently_viewed floor in newFloors is written into
  // floors at recentlyViewedIndex without a notify call here, falling back to the current floor's
  // index when the stored one is 0 or below. Without one, the new floor is inserted back at the
  // remembered index, for example 6 after refreshFloors removed it, but only when that index is
  // above 0. finishLoading then clears loading, or removes a replacement with fewer than two
  // cards.
  fun refreshRecentlyViewed(newFloors: ArrayList<HomePageResponse.Floor>) {
    if (floors.any { it is HomePageResponse.PersoZalteRix && it.floorType == "recently_viewed" }) {
      for (current in floors) {
        if (current is HomePageResponse.PersoZalteRix && current.floorType == "recently_viewed") {
          for (replacement in newFloors) {
            if (replacement is HomePageResponse.PersoZalteRix && replacement.floorType == "recently_viewed") {
              recentlyViewedIndex = if (recentlyViewedIndex <= 0) {
                floors.indexOf(current)
              } else {
                recentlyViewedIndex
              }
              if (recentlyViewedIndex > 0) {
                floors[recentlyViewedIndex] = replacement
                break
              }
            }
          }
        }
      }
    } else {
      for (item in newFloors) {
        if (item is HomePageResponse.PersoZalteRix && item.floorType == "recently_viewed") {
          if (recentlyViewedIndex > 0) {
            floors.add(recentlyViewedIndex, item)
            notifyItemInserted(recentlyViewedIndex)
            break
          }
        }
      }
    }
    finishLoading()
  }

  fun setStoryData(storyData: StoryData) {
    // Setting the data lets the PeltedorFloor show. The rebind that follows opens the story ids
    // already on the object.
    this.storyData = storyData
    notifyPeltedorFloor()
  }

  fun setFloorItems(items: ArrayList<HomePageResponse.FloorItem>) {
    // Stores the list as it is given; no row is rebound.
    floorItems = items
  }

  fun setVideoItems(video: ArrayList<HomePageResponse.VideoBanner>?) {
    videoItems = video
  }

  fun setTrackingEnabled(enabled: Boolean) {
    // Only changes what isFirstLayoutDone reports; no row is rebound.
    trackingEnabled = enabled
  }

  fun updateCategoryBannerCards(list: ArrayList<HomePageResponse.CategoryBannerCard>?) {
    // Does nothing until a category banner has been bound with a non-null listener, because only
    // that bind creates tracker.
    tracker?.updateCards(list)
  }

  /** Custom DiffUtil.Callback that compares Floor items by their name property Used for efficient
   * RecyclerView updates */
  class FloorDiffCallback(
    private val oldList: ArrayList<HomePageResponse.Floor>,
    private val newList: ArrayList<HomePageResponse.Floor>
  ) : DiffUtil.Callback() {
    /**
     * Sizes come from the two lists captured in the constructor, so later changes to floors do not
     * affect a diff already being worked out.
     */
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Contents count as equal only when the floors are equal, so a floor whose name is unchanged
     * but whose data changed is rebound by the diff.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
      oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * Floors are matched by name, so a floor keeping its name at another index counts as moved;
     * for example, old [A, B] and new [B, A] come out as a move, and two null names count as the
     * same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition].name == newList[newItemPosition].name
  }

  inner class BannerViewHolder(private val binding: ViewPagerBinding) :
    ViewHolderBase(binding.root) {

    /**
     * One runnable per holder, so removeCallbacks can always find and cancel the copy that was
     * posted.
     */
    private var autoScrollRunnable: Runnable = Runnable { autoScrollTick() }

    // Moves the pager to the next page, wrapping around after the last one
    private fun autoScrollTick() {
      // (current + 1) % count wraps round: with 4 pages, page 3 goes to 0. With no adapter, or an
      // empty one, nothing happens.
      val current = binding.viewPager.getCurrentItem()
      val count = binding.viewPager.getAdapter()?.itemCount ?: 0
      if (count != 0) {
        binding.viewPager.setCurrentItem((current + 1) % count, true)
      }
    }

    // Must be created on a thread that has a Looper, or myLooper() returns null and this throws.
    private val handler = Handler(Looper.myLooper()!!)
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Category-banner pager. When androidApp is true it shows the footer, styles it from the
     * floor's background, radius, indicator colours and padding, sets the auto-advance delay and
     * reports page selections. It first cancels the old timer and unregisters the old page
     * callback, so a rebound holder runs a single callback and a single timer.
     */
    fun bindCategoryBanner(child: HomePageResponse.CategoryBannerFloor) {
      // A rebind drops the previous bind's timer and page callback.
      handler.removeCallbacks(autoScrollRunnable)
      pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
      val vh = this@HomePageAdapter
      val isShowCategoryBanner = child.androidApp ?: false
      // A false or null androidApp hides the footer and skips the rest. The pager keeps any
      // adapter it already had, and the old timer and page callback stay cancelled.
      if (isShowCategoryBanner) {
        binding.footerLayout.setVisibility(View.VISIBLE)
        ViewUtils.setMargins(
            binding.contentLayout, 0, 0, 0, AppUtils.dpToPx(8f,
                vh.context).toInt())
        // With a null listener no CategoryBannerAdapter2 is built on this bind. tracker keeps the
        // adapter from any earlier bind, and the attach check further down may give that adapter
        // to this pager.
        listener?.let {
          tracker = CategoryBannerAdapter2(vh.context, vh.imageLoader, child,
              it)
          it.onCardsTracked(child.categoryImageCards)
          binding.viewPager.setAdapter(tracker)
        }
        // In seconds, as carouselInterval is; postDelayed gets it times 1000. A positive
        // carouselInterval replaces it.
        var delay = 3L
        // Every category image card must be a VideoBanner, because this map casts each card
        // without checking.
        val categoryImageCards = child.categoryImageCards?.map { card ->
          card as VideoBanner
        }

        child.catBackgroundImageDesktop.let {
          // A non-empty desktop background image takes priority. Otherwise the footer uses
          // catBackgroundColour, and failing that the NEUTRAL colour. Color.parseColor throws
          // IllegalArgumentException on a string it cannot parse.
          if (it != null && it.isNotEmpty()) {
            vh.imageLoader.load(child.catBackgroundImageDesktop).into(binding.imageView)
          } else {
            child.catBackgroundColour.let {
              if (it!=null && it.isNotEmpty() ) {
                val color = Color.parseColor(it)
                binding.footerLayout.setBackgroundColor(color)
                child.catBackgroundColour?.let {
                  binding.footerLayout.setBackgroundColor(
                    Color.parseColor(it)
                  )
                }
              } else {
                binding.footerLayout.setBackgroundColor(
                  vh.context.resources.getColor(
                    ColorIds.NEUTRAL
                  )
                )
              }
            }
          }
        }
        // borderRadiusTopLeft becomes the card's corner radius for every corner, and null gives
        // square corners.
        if (child.borderRadiusTopLeft != null) {
          child.borderRadiusTopLeft?.let {
            binding.pagerCard.setRadius(it.toFloat())
          }
        } else {
          binding.pagerCard.setRadius(0f)
        }


        val isIndicator = child.carouselIndicator
        // A null carouselIndicator leaves the indicator's visibility as the layout or an earlier
        // bind set it.
        if (isIndicator != null) {
          binding.pageIndicator.setVisibility(
            if (isIndicator) {
              View.VISIBLE
            } else {
              View.GONE
            }
          )
        }
        val interval = child.carouselInterval

        // A carouselInterval of 5 gives a delay of 5 and a repost after 5000 ms. Zero, a negative
        // value or null keep the default of 3 seconds.
        if (interval != null) {
          val intervalInt = interval.toInt()
          if (intervalInt > 0) {
            delay = intervalInt.toLong()
          }
        }

        // Tracking is only ever switched off here, when the flags are null or empty or contain
        // only nulls. This bind never switches it back on.
        if (AppUtils.getVideoBannerFlags(categoryImageCards).isNullOrEmpty() ||
          AppUtils.getVideoBannerFlags(categoryImageCards).all { it == null }
        ) {
          vh.setTrackingEnabled(false)
        }

        var indicatorColorInt = child.carouselIndicatorInactive
        var indicatorActiveColorInt = child.carouselIndicatorActive
        // Both colours are needed to override the defaults, ACCENT for the active indicator and
        // NEUTRAL for the inactive ones. If only one is set, both fall back.
        if (indicatorColorInt != null && indicatorActiveColorInt != null) {
          val indicatorColor = Color.parseColor(indicatorActiveColorInt)
          val indicatorInactiveColor = Color.parseColor(indicatorColorInt)
          binding.pageIndicator.tintIndicator(indicatorColor, indicatorInactiveColor)
        } else {
          binding.pageIndicator.tintIndicator(
            vh.context.resources.getColor(ColorIds.ACCENT),
            vh.context.resources.getColor(ColorIds.NEUTRAL)
          )
        }
        // Each padding is converted to an Int count of dp and then to pixels with AppUtils.dpToPx.
        // A side that is not set gets 0.
        val paddingLeft = child.paddingLeft?.let {
          AppUtils.dpToPx(it.toInt().toFloat(),
              vh.context).toInt()
        } ?: 0
        val paddingTop = child.paddingTop?.let {
          AppUtils.dpToPx(it.toInt().toFloat(),
              vh.context).toInt()
        } ?: 0
        val paddingRight = child.paddingRight?.let {
          AppUtils.dpToPx(it.toInt().toFloat(),
              vh.context).toInt()
        } ?: 0
        val paddingBottom = child.paddingBottom?.let {
          AppUtils.dpToPx(it.toInt().toFloat(),
              vh.context).toInt()
        } ?: 0
        binding.footerLayout.setPadding(
          paddingLeft, paddingTop, paddingRight,
          paddingBottom
        )

        // The shared tracker is attached only when the pager has no adapter yet. A pager that got
        // an adapter earlier keeps it.
        if (binding.viewPager.getAdapter() == null && tracker != null) {
          binding.viewPager.setAdapter(tracker)
        }

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
              override fun onPageScrolled(
                  position: Int,
                  positionOffset: Float,
                  positionOffsetPixels: Int
              ) {

                // The timer is posted only from this callback. Each scroll event, including the
                // programmatic moves made by autoScrollTick, cancels the pending advance and
                // schedules the next one delay seconds after the latest movement.
                handler.removeCallbacks(autoScrollRunnable).also {
                  handler.postDelayed(autoScrollRunnable, delay * 1000)
                }
              }

              override fun onPageSelected(position: Int) {
                // Every selected position goes to the host together with the floor. Unlike the
                // main banner, no impression is published here.
                listener?.onCategoryBannerFloor(child, position)
              }
            }.also { pageCallback = it })
        // The indicator is bound to the pager on every bind that shows the footer.
        binding.pageIndicator.setViewPager(binding.viewPager)
      } else {
        binding.footerLayout.setVisibility(View.GONE)
      }
    }
  }

    inner class MainBannerViewHolder(private val itemBinding: PagerIndicatorBinding) :
        ViewHolderBase(itemBinding.getRoot()) {
        /**
         * Kept so the next bind can unregister this callback before registering a new one, leaving
         * the pager with a single callback.
         */
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null
        fun bindMainBanner(mainBanner: HomePageResponse.MainBanner) {
            val adapter = itemBinding.viewPager.adapter as MainBannerAdapter?
            removeTopThreeBanner(mainBanner, adapter, getLayoutPosition())
            val bannerCardsSize = if (mainBanner.mainBannerCards == null) {
                0
            } else {
                mainBanner.mainBannerCards.size
            }
            val mainBannerAdapter: MainBannerAdapter
            if (adapter == null) {
                mainBannerAdapter = MainBannerAdapter(
                    context,
                    imageLoader,
                    mainBanner,
                    analytics,
                    getLayoutPosition()
                )
            } else {
                mainBannerAdapter = adapter
            }
            // updateBanners runs on every bind, including straight after construction, so the
            // adapter always holds this floor's cards after the top_three removal above.
            mainBannerAdapter.updateBanners(mainBanner)
            if (itemBinding.viewPager.adapter == null) {
                // The six-second interval starts only when the adapter is first attached, and it
                // lives in coroutineScope until the adapter detaches from its RecyclerView. A
                // recycled holder keeps both its subscription and its adapter across rebinds.
                itemBinding.viewPager.adapter = mainBannerAdapter
                //Setting auto scroll using RxJava interval
                coroutineScope.add(
                    Observable.interval(6, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { }
                        .subscribe(
                            { tick ->
                                if (itemBinding.viewPager.currentItem < mainBannerAdapter.itemCount - 1) {
                                    // The advance wraps round: with 3 banners, page 2 goes back to
                                    // 0. With 0 or 1 banners every tick sets page 0.
                                    itemBinding.viewPager.currentItem = itemBinding.viewPager.currentItem + 1
                                } else {
                                    itemBinding.viewPager.currentItem = 0
                                }
                            }
                        )
                )
            }
            itemBinding.pageIndicator.visibility =
                if (bannerCardsSize > 1) View.VISIBLE else View.GONE
            itemBinding.pageIndicator.setViewPager(itemBinding.viewPager)
            pageCallback?.let { itemBinding.viewPager.unregisterOnPageChangeCallback(it) }
            itemBinding.viewPager.registerOnPageChangeCallback(
                MainBannerPageListener(
                    mainBanner,
                    this@HomePageAdapter
                ).also { pageCallback = it }
            )
        }

        init {
            itemBinding.viewPager.setPageTransformer(createPageTransformer())
        }
    }

    inner class MainBannerPageListener(
        private val mainBanner: HomePageResponse.MainBanner,
        private val adapter: HomePageAdapter,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Publishes once per page index: the page index goes in as floor, and it is skipped
            // when trackedViews already holds it. The same map is shared with trackVisibleFloors,
            // which checks it for the floor's own list index.
            if (!mainBanner.trackedViews.containsKey(position)) {
                adapter.trackImpressions(
                    floor = position,
                    floorPosition = mainBanner.trackedViews,
                    recallProducts = mainBanner.mainBannerCards,
                    contentName = "mainBanner",
                    sectionName = "mainBanner"
                )
            }
        }
    }

    inner class IndexedMainBannerViewHolder(private val itemBinding: PagerIndicatorBinding2) :
        ViewHolderBase(itemBinding.getRoot()) {
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * Same flow as MainBannerViewHolder, adding a "page of total" label. The label is shown
         * only for version "2" with two or more cards, reset to page 1 on every bind and updated
         * on each page change.
         */
        fun bindMainBanner(mainBanner: HomePageResponse.MainBanner) {
            val adapter = itemBinding.pager.adapter as MainBannerAdapter?
            removeTopThreeBanner(mainBanner, adapter, getLayoutPosition())
            val bannerCardsSize = if (mainBanner.mainBannerCards == null) {
                0
            } else {
                mainBanner.mainBannerCards.size
            }
            itemBinding.label.visibility =
                if (mainBanner.version == "2" && bannerCardsSize > 1) View.VISIBLE else View.GONE
            itemBinding.label.text =
                context.getString(ResourceIds2.floor_text, "1", bannerCardsSize.toString())
            val mainBannerAdapter: MainBannerAdapter
            if (adapter == null) {
                mainBannerAdapter = MainBannerAdapter(
                    context,
                    imageLoader,
                    mainBanner,
                    analytics,
                    getLayoutPosition()
                )
            } else {
                mainBannerAdapter = adapter
            }
            mainBannerAdapter.updateBanners(mainBanner)
            if (itemBinding.pager.adapter == null) {
                // Like MainBannerViewHolder, the six-second interval starts only on first attach
                // and runs until the adapter detaches from its RecyclerView.
                itemBinding.pager.adapter = mainBannerAdapter
                //Setting auto scroll using RxJava interval
                coroutineScope.add(
                    Observable.interval(6, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { }
                        .subscribe { tick ->
                            if (itemBinding.pager.currentItem < mainBannerAdapter.itemCount - 1) {
                                itemBinding.pager.currentItem = itemBinding.pager.currentItem + 1
                            } else {
                                itemBinding.pager.currentItem = 0
                            }
                        })
            }
            itemBinding.indicator.visibility = if (bannerCardsSize > 1) View.VISIBLE else View.GONE
            itemBinding.indicator.setViewPager(itemBinding.pager)
            pageCallback?.let { itemBinding.pager.unregisterOnPageChangeCallback(it) }
            // This inline callback publishes the same impression as MainBannerPageListener and
            // also updates the page label.
            itemBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    itemBinding.label.text = context.getString(
                        ResourceIds2.floor_text,
                        (position + 1).toString(),
                        bannerCardsSize.toString()
                    )
                    if (!mainBanner.trackedViews.containsKey(position)) {
                        trackImpressions(
                            floor = position,
                            floorPosition = mainBanner.trackedViews,
                            recallProducts = mainBanner.mainBannerCards,
                            contentName = "mainBanner",
                            sectionName = "mainBanner"
                        )
                    }
                }
            }.also { pageCallback = it })
        }

        init {
            itemBinding.pager.setPageTransformer(createPageTransformer())
        }
    }

    inner class BlogBannerViewHolder(val itemBinding: ListSectionBinding) :
        ViewHolderBase(itemBinding.getRoot()) {
        /**
         * Unlike most holders here, a new ImageCardAdapter is set on every bind, so the grid is
         * rebuilt each time. The grid's layout manager and spacing are still added only once.
         */
        fun bind(floor: HomePageResponse.BlogBanner) {
            // Load floor image
            if (!floor.floorImage.isNullOrBlank()) {
                imageLoader.load(floor.floorImage)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(itemBinding.image)
            }

            // Set call-to-action text
            if (!floor.floorCtaText.isNullOrBlank()) {
                itemBinding.subtitleText.visibility = View.VISIBLE
                itemBinding.subtitleText.text = floor.floorCtaText
            } else {
                itemBinding.subtitleText.visibility = View.GONE
            }

            // Set title
            if (!floor.heading.isNullOrBlank()) {
                itemBinding.titleText.visibility = View.VISIBLE
                itemBinding.titleText.text = floor.heading
            } else {
                itemBinding.titleText.visibility = View.GONE
            }

            // Set up RecyclerView
            val recyclerView = itemBinding.recyclerView
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(10)

            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = GridLayoutManager(
                    recyclerView.context,
                    recyclerView.context.resources.getInteger(IntegerIds.grid_span_count)
                )
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        recyclerView.context.resources.getDimension(DimenIds.grid_spacing).toInt(),
                        recyclerView.context.resources.getDimension(DimenIds.grid_spacing).toInt()
                    )
                )
            }

            recyclerView.adapter = ImageCardAdapter(
                floor.blogBannerCards,
                floor.floorName,
                imageLoader,
                recyclerView.context,
                analytics
            )
            // Reports a "web" navigation to floorHyperLink, with layoutPosition read at click
            // time. ClickTracer.end sits in a finally block, so it runs even when the analytics
            // call throws.
            itemBinding.subtitleText.setOnClickListener {
                ClickTracer.begin(it); try {
                analytics?.onItemClick(
                    "web",
                    floor.floorHyperLink,
                    "blogBanner",
                    floor.name,
                    layoutPosition,
                    null, null, null, null, null, null,
                    layoutPosition,
                    null, null,
                    Analytics(
                        shoppingToolType = "Navigation",
                        shoppingToolValue = floor.floorHyperLinkTracking
                    ),
                    null, null, null, null, null, false,
                    floor.floorName
                )
            } finally {
                ClickTracer.end()
            }
            }
        }
    }

    inner class CategoryCarouselViewHolder(val itemBinding: RecyclerViewBinding) :
        ViewHolderBase(itemBinding.getRoot()), ScrollStateHolder.ScrollStateOwner {
        /**
         * The scroll-state key: set by bind, and cleared by releaseScrollState after saving. A
         * non-null value means the holder is bound.
         */
        private var content: String? = null
        var scrollListener: RecyclerView.OnScrollListener? = null
        fun bind(content: String) {
            this.content = content
            scrollStateHolder.restoreScrollState(itemBinding.recyclerView, this)
        }

        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(itemBinding.recyclerView, this)
            content = null
        }

        override fun getScrollStateKey(): String? = content

        init {
            // Registered once at construction, which is why scrollStateHolder must be set before
            // any holder is created.
            scrollStateHolder.setupRecyclerView(itemBinding.recyclerView, this)
        }
    }

    inner class FourBannerViewHolder(private val itemBinding: RecyclerPanelBinding) :
        ViewHolderBase(itemBinding.getRoot()) {
        /**
         * Rebuilds the grid adapter on every bind when fourBannerCards is not null; with null
         * cards the list keeps whatever adapter it had.
         */
        fun bindFourBanner(floor: HomePageResponse.FourBanner) {
            if (!floor.heading.isNullOrBlank()) {
                itemBinding.countText.visibility = View.VISIBLE
                itemBinding.countText.text = floor.heading
            } else {
                itemBinding.countText.visibility = View.GONE
            }
            itemBinding.itemList.setHasFixedSize(true)
            itemBinding.itemList.setItemViewCacheSize(10)
            if (itemBinding.itemList.layoutManager == null) {
                itemBinding.itemList.layoutManager = GridLayoutManager(
                    itemBinding.itemList.context,
                    itemBinding.itemList.context.resources.getInteger(IntegerIds.grid_span_count)
                )
                itemBinding.itemList.addItemDecoration(
                    SpacingItemDecoration(
                        itemBinding.itemList.context.resources.getDimension(DimenIds.grid_spacing).toInt(),
                        itemBinding.itemList.context.resources.getDimension(DimenIds.grid_spacing).toInt()
                    )
                )
            }
            if (floor.fourBannerCards != null) {
                itemBinding.itemList.adapter = FourBannerAdapter(
                    floor.fourBannerCards,
                    imageLoader,
                    analytics,
                    floor.floorName
                )
            }
        }
    }

    // Holds every pager auto-advance subscription and is cleared in onDetachedFromRecyclerView. It
    // is declared after several holders, but it is initialised with the adapter, before any holder
    // can bind.
    private val coroutineScope = io.reactivex.disposables.CompositeDisposable()

    // columnCount and rowCount form the "?f=<columnCount>x<rowCount>" suffix for
    // BannerCardViewHolder images.
    private val columnCount = context.getResources().getInteger(FragmentIds.columnCount)

    private val rowCount = context.getResources().getInteger(FragmentIds.rowCount)

    inner class ProductCarouselViewHolder(val itemBinding: HorizontalListBinding2) : ViewHolderBase(itemBinding.root), ScrollStateHolder.ScrollStateOwner {

        private var data: String? = null
        var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.listRv, this)
        }

        // Stores the key and then restores the offset saved under it. The offset itself is written
        // in releaseScrollState, when the holder is recycled.
        fun saveScrollState(content: String) {
            this.data = content
            scrollStateHolder.restoreScrollState(itemBinding.listRv, this)
        }

        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(itemBinding.listRv, this)

            this.data = null
        }

        override fun getScrollStateKey(): String? {
            return data
        }

    }

    inner class MiniBannerViewHolder(val itemBinding: RecyclerItemBinding) : ViewHolderBase(itemBinding.root), ScrollStateHolder.ScrollStateOwner {

        private var data: String? = null
        private var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.recyclerView, this)
        }

        /**
         * Same pattern as the carousel holder: set the key, then restore.
         * MiniBannerViewHolder.bind runs right after this.
         */
        fun saveScrollState(content: String) {
            this.data = content
            scrollStateHolder.restoreScrollState(itemBinding.recyclerView, this)
        }

        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(itemBinding.recyclerView, this)

            this.data = null
        }

        override fun getScrollStateKey(): String? {
            return data
        }

        fun bind(miniBanner: HomePageResponse.MiniBanner, position: Int) {
            val recyclerView = itemBinding.recyclerView

            var adapter = recyclerView.adapter as MiniBannerAdapter?

            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(itemBinding.recyclerView.context, RecyclerView.HORIZONTAL, false)
                val horizontalCount = recyclerView.context.resources.getDimension(DimenIds.horizontalSpacing).toInt()
                val verticalCount = recyclerView.context.resources.getDimension(DimenIds.verticalSpacing).toInt()
                recyclerView.addItemDecoration(SpacingItemDecoration(horizontalCount, verticalCount))
            }

            // Here the adapter is attached at the moment it is created. Later binds only call
            // setMiniBanner on it.
            if (adapter == null) {
                adapter = MiniBannerAdapter(recyclerView.context, imageLoader, miniBanner, analytics, position)
                recyclerView.setAdapter(adapter)
            } else {
                adapter.setMiniBanner(miniBanner)
            }
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            // The previous MiniBannerScrollListener is removed first, so the list reports only for
            // the floor bound last.
            recyclerView.addOnScrollListener(MiniBannerScrollListener(this@HomePageAdapter, recyclerView, miniBanner).also { scrollListener = it })
        }

    }

    inner class BannerCardViewHolder constructor(val itemBinding: ItemDetailBinding) : ViewHolderBase(itemBinding.root) {

        fun bind(item: HomePageResponse.BannerCard?, itemTitle: String?) {
            if (item != null) {
                var imageMediaUrl = item.imageMediaUrlMobile
                imageMediaUrl = imageMediaUrl + "?f=" + columnCount + "x" + rowCount;
                imageLoader.load(imageMediaUrl)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(itemBinding.iconView)

                // setTextOrHide below decides the final visibility of the same view. A bigTitle
                // made of two spaces, for example, ends up VISIBLE because it is not empty.
                if (item.bigTitle?.isBlank() == false) {
                    itemBinding.txvBigTitle.visibility = View.VISIBLE
                } else {
                    itemBinding.txvBigTitle.visibility = View.INVISIBLE
                }

                setTextOrHide(item.bigTitle, itemBinding.txvBigTitle)
                setTextOrHide(item.smallTitle, itemBinding.txvSmallTitle)
                setTextOrHide(item.ctaText, itemBinding.txvExploreNow)
                setTextOrHide(item.priceText, itemBinding.txvStartFromLabel)
                setTextOrHide(item.price, itemBinding.txvStartPrice, true)
                setTextOrHide(itemTitle, itemBinding.txvHeroHeadingV2)

                // The dark overlay shows when any of the four texts is non-empty. The heading and
                // the call-to-action do not count.
                val showDivider = !item.bigTitle.isNullOrEmpty() || !item.smallTitle.isNullOrEmpty() || !item.price.isNullOrEmpty() || !item.priceText.isNullOrEmpty()
                itemBinding.viewDark.visibility = if (showDivider) View.VISIBLE else View.GONE

                // adapterPosition is read at bind time and captured by the click listeners.
                // bindBannerClicks ignores it when it is negative.
                bindBannerClicks(itemBinding, adapterPosition, item, itemTitle ?: "")

            }
        }

    }

    inner class PromiseViewHolder(val binding: RecyclerFrameBinding) : ViewHolderBase(binding.root), ScrollStateHolder.ScrollStateOwner {

        /**
         * Key for this row's nested offset, the position as a string while the row is bound and
         * null after recycling.
         */
        private var data: String? = null

        init {
            scrollStateHolder.setupRecyclerView(binding.recyclerView, this)
        }

        fun saveScrollState(content: String) {
            this.data = content
            scrollStateHolder.restoreScrollState(binding.recyclerView, this)
        }

        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(binding.recyclerView, this)
            this.data = null
        }

        override fun getScrollStateKey(): String? {
            return data
        }
    }

    inner class MultipleBannerViewHolder(val itemBinding: RecyclerBinding) : ViewHolderBase(itemBinding.root), ScrollStateHolder.ScrollStateOwner {

        /**
         * Same key handling as PromiseViewHolder, applied to recyclerList.
         */
        private var data: String? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.recyclerList, this)
        }

        fun saveScrollState(content: String) {
            this.data = content
            scrollStateHolder.restoreScrollState(itemBinding.recyclerList, this)
        }

        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(itemBinding.recyclerList, this)
            this.data = null
        }

        override fun getScrollStateKey(): String? {
            return data
        }
    }

    inner class DisplayUnitViewHolder(private val itemBinding: PagerIndicatorBinding3) : ViewHolderBase(itemBinding.root) {

        fun bind(displayUnit: CleverTapDisplayUnit) {
            // Reuses the pager's BannerAdapter when there is one, or builds a new one. The unit's
            // contents and unitID are then passed to updateData.
            val adapter = itemBinding.pager.adapter as BannerAdapter? ?: BannerAdapter(context, imageLoader, analytics)
            displayUnit.contents?.let {
                adapter.updateData(it, displayUnit.unitID)
            }
            if (itemBinding.pager.adapter == null) {
                // The auto-advance starts on first attach only. Unlike the banner holders, errors
                // are printed, and the wrap rule is the same: from the last page it returns to
                // page 0.
                itemBinding.pager.setAdapter(adapter)
                // Advance the pager every six seconds, wrapping back to the first page
                coroutineScope.add(Observable.interval(6, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnError { it.printStackTrace() }
                        .subscribe { _ ->
                            if (itemBinding.pager.currentItem < adapter.itemCount - 1) {
                                itemBinding.pager.currentItem = itemBinding.pager.currentItem + 1
                            } else {
                                itemBinding.pager.currentItem = 0
                            }
                        })
            }
            // The indicator is bound to the pager only when the unit has more than one content
            // item.
            if (displayUnit.contents.size > 1) {
                itemBinding.indicator.setViewPager(itemBinding.pager)
            }
        }
    }

    inner class ShopByCategoryScrollViewHolder(itemBinding: RecyclerListBinding9) :
        ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
        private var scrollListener: RecyclerView.OnScrollListener? = null

        fun bind(shopByCategoryScroll: HomePageResponse.ShopByCategoryScroll, position: Int) {
            val recyclerView = binding.list
            // The adapter and layout manager are created once. Later binds pass the new floor to
            // updateData and replace the scroll listener, so each list has exactly one.
            val adapter = recyclerView.adapter as ShopByCategoryAdapter?
            val layoutManager = recyclerView.layoutManager

            if (layoutManager == null) {
                recyclerView.layoutManager =
                    LinearLayoutManager(binding.list.context, RecyclerView.HORIZONTAL, false)
            }
            if (adapter == null) {
                recyclerView.adapter = ShopByCategoryAdapter(
                    recyclerView.context,
                    imageLoader,
                    shopByCategoryScroll,
                    analytics,
                    position
                )
            } else {
                adapter.updateData(shopByCategoryScroll)
            }
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            recyclerView.addOnScrollListener(
                ShopByCategoryScrollListener(
                    this@HomePageAdapter,
                    recyclerView,
                    shopByCategoryScroll
                ).also { scrollListener = it }
            )
        }

        inner class ShopByCategoryScrollListener(
            private val homePageAdapter: HomePageAdapter,
            private val recyclerView: RecyclerView,
            private val shopByCategoryScroll: HomePageResponse.ShopByCategoryScroll
        ) : RecyclerView.OnScrollListener()
    }

    inner class ShopCategoryViewHolder(itemBinding: RecyclerTextBinding2) :
        ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
        private var scrollListener: RecyclerView.OnScrollListener? = null

        fun bind(shopCategory: HomePageResponse.ShopByCategory, position: Int) {
            val recyclerView = binding.listView
            val adapter = recyclerView.adapter as ShopByCategoryAdapter2?
            val layoutManager = recyclerView.layoutManager
            if (layoutManager == null) {
                // A fixed four-column grid, created only on first bind.
                recyclerView.layoutManager = GridLayoutManager(binding.listView.context, 4)
            }
            if (adapter == null) {
                recyclerView.adapter = ShopByCategoryAdapter2(
                    recyclerView.context,
                    imageLoader,
                    shopCategory,
                    analytics,
                    position
                )
            } else {
                adapter.updateCategory(shopCategory)
            }
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            // Uses the package-level CategoryScrollListener by its full name, not the nested class
            // of the same name declared below.
            recyclerView.addOnScrollListener(
                app.home3.CategoryScrollListener(
                    this@HomePageAdapter,
                    recyclerView,
                    shopCategory
                ).also { scrollListener = it }
            )
        }

        inner class CategoryScrollListener(
            private val homePageAdapter: HomePageAdapter,
            private val recyclerView: RecyclerView,
            private val shopCategory: HomePageResponse.ShopByCategory
        ) : RecyclerView.OnScrollListener()
    }

    inner class ShopCategoryScrollableViewHolder(itemBinding: RecyclerTextBinding2) :
        ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
        private var scrollListener: RecyclerView.OnScrollListener? = null

        fun bind(shopCategory: HomePageResponse.ShopByCategoryScrollableComponent, position: Int) {
            val recyclerView = binding.listView
            val adapter = recyclerView.adapter as ShopByCategoryScrollAdapter?
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager =
                    LinearLayoutManager(binding.listView.context, RecyclerView.HORIZONTAL, false)
            }
            if (adapter == null) {
                recyclerView.adapter = ShopByCategoryScrollAdapter(
                    recyclerView.context,
                    imageLoader,
                    shopCategory,
                    analytics,
                    position
                )
            } else {
                adapter.updateCategory(shopCategory)
            }
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            // Uses the package-level ShopByCategoryScrollListener by its full name.
            // ScrollableCategoryScrollListener below is not used here.
            recyclerView.addOnScrollListener(
                app.home3.ShopByCategoryScrollListener(
                    this@HomePageAdapter,
                    recyclerView,
                    shopCategory
                ).also { scrollListener = it }
            )
        }

        inner class ScrollableCategoryScrollListener(
            private val homePageAdapter: HomePageAdapter,
            private val recyclerView: RecyclerView,
            private val shopCategory: HomePageResponse.ShopByCategoryScrollableComponent
        ) : RecyclerView.OnScrollListener()
    }

    inner class PersoRecoHolder(itemBinding: ShimmerListBinding12) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        /**
         * Key set by setContent and cleared by clearContent after saving the offset, so each bound
         * position restores its own horizontal offset.
         */
        private var currentContent: String? = null
        val binding = itemBinding
        var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.recyclerView, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.recyclerView.apply {
                scrollStateHolder.restoreScrollState(this, this@PersoRecoHolder)
            }
        }

        fun clearContent() {
            binding.recyclerView.apply {
                scrollStateHolder.saveScrollState(this, this@PersoRecoHolder)
            }
            currentContent = null
        }

        override fun getScrollStateKey(): String? = currentContent
    }

    inner class PersoRecoHolderV2(itemBinding: ShimmerListBinding11) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        /**
         * Same key rules as PersoRecoHolder, applied to recyclerList, the grid list of this
         * variant.
         */
        private var currentContent: String? = null
        val binding = itemBinding
        var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.recyclerList, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.recyclerList.apply {
                scrollStateHolder.restoreScrollState(this, this@PersoRecoHolderV2)
            }
        }

        fun clearContent() {
            binding.recyclerList.apply {
                scrollStateHolder.saveScrollState(this, this@PersoRecoHolderV2)
            }
            currentContent = null
        }

        override fun getScrollStateKey(): String? = currentContent
    }

    inner class RelevantCategoryViewHolder(itemBinding: RecyclerListBinding7) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        /**
         * Same key rules, for the industry row's list. No scroll listener is kept, because this
         * row publishes no impressions.
         */
        private var currentContent: String? = null
        val binding = itemBinding

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.recyclerList, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.recyclerList.apply {
                scrollStateHolder.restoreScrollState(this, this@RelevantCategoryViewHolder)
            }
        }

        fun clearContent() {
            binding.recyclerList.apply {
                scrollStateHolder.saveScrollState(this, this@RelevantCategoryViewHolder)
            }
            currentContent = null
        }

        override fun getScrollStateKey(): String? = currentContent
    }

    inner class ProductScrollViewHolder(itemBinding: ListPanelBinding) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        private var currentContent: String? = null
        val binding = itemBinding
        var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.list, this)
        }

        /**
         * Flips isViewAll, updates the footer label right away, then rebinds the row so
         * bindProductScroll passes the changed floor to updateProductScroll. holder.position is
         * the position at click time.
         */
        private fun toggleViewAll(
            productData: HomePageResponse.ProductScroll,
            homePageAdapter: HomePageAdapter,
            holder: ProductScrollViewHolder,
            view: View,
        ) {
            productData.isViewAll = !productData.isViewAll
            homePageAdapter.setAddOrRemoveLabel(holder.binding.footer, productData.isViewAll)
            homePageAdapter.notifyItemChanged(holder.position)
        }

        // Wraps the click handler so the tracer sees its start and end, also when it throws.
        private fun onViewAllClick(
            productData: HomePageResponse.ProductScroll,
            homePageAdapter: HomePageAdapter,
            holder: ProductScrollViewHolder,
            view: View,
        ) {
            ClickTracer.onClickEnter(view)
            try {
                toggleViewAll(productData, homePageAdapter, holder, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        /**
         * Both titles are shown only when not blank. The footer label and click handler are set on
         * every bind, so the handler always refers to the current floor.
         */
        fun bind(productData: HomePageResponse.ProductScroll) {
            if (productData.smallTitle.isNullOrBlank()) {
                binding.subtitle.visibility = View.GONE
            } else {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = productData.smallTitle
            }

            if (productData.bigTitle.isNullOrBlank()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text = productData.bigTitle
            }

            setAddOrRemoveLabel(binding.footer, productData.isViewAll)

            binding.footer.setOnClickListener {
                onViewAllClick(productData, this@HomePageAdapter, this, it)
            }
        }

        fun setContent(content: String) {
            currentContent = content
            binding.list.apply {
                scrollStateHolder.restoreScrollState(this, this@ProductScrollViewHolder)
            }
        }

        fun clearContent() {
            binding.list.apply {
                scrollStateHolder.saveScrollState(this, this@ProductScrollViewHolder)
            }
            currentContent = null
        }

        override fun getScrollStateKey(): String? = currentContent
    }

    inner class ProductRecallViewHolder(itemBinding: HorizontalListBinding3) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        /**
         * Same key rules; bindProductRecall sets the key only after the scroll container has been
         * given the adapter.
         */
        private var currentContent: String? = null
        val binding = itemBinding

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.list, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.list.apply {
                scrollStateHolder.restoreScrollState(this, this@ProductRecallViewHolder)
            }
        }

        fun clearContent() {
            binding.list.apply {
                scrollStateHolder.saveScrollState(this, this@ProductRecallViewHolder)
            }
            currentContent = null
        }

        override fun getScrollStateKey(): String? = currentContent
    }

    inner class ProductCollageViewHolder(itemBinding: HorizontalScrollBinding) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        /**
         * Same key rules, plus the scroll listener that bindProductCollage replaces on every bind.
         */
        private var currentContent: String? = null
        val binding = itemBinding
        var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.list, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.list.apply {
                scrollStateHolder.restoreScrollState(this, this@ProductCollageViewHolder)
            }
        }

        fun clearContent() {
            binding.list.apply {
                scrollStateHolder.saveScrollState(this, this@ProductCollageViewHolder)
            }
            currentContent = null
        }

        override fun getScrollStateKey(): String? = currentContent
    }
}
