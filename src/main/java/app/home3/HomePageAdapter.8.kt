package app.home3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.util.MediaComponent as ImpressionTracker
import app.home.scroll.ScrollStateHolder
import app.home2.BannerCountdown
import app.imaging.GlideRequests
import app.res.DimenIds
import app.res.IntegerIds
import app.res.ResourceIds2
import app.ui.ViewHolderBase
import app.ui.binding.ComposeLinearBinding
import app.ui.binding.LinearItemBinding2
import app.ui.binding.LinearRowBinding2
import app.ui.binding.ListSectionBinding
import app.ui.binding.PagerIndicatorBinding
import app.ui.binding.PagerIndicatorBinding2
import app.ui.binding.RecyclerListBinding4
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.RecyclerViewBinding
import app.ui.binding.PeltedorBinding2
import app.ui.SpacingItemDecoration
import tracing.ClickTracer
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import listeners.HomePageListener
import listeners.ItemClickListener
import listeners.SearchListener
import java.util.concurrent.TimeUnit

class HomePageAdapter(
    private val context: Context,
    private val session: GlideRequests,
    private val clickListener: ItemClickListener,
    private val adapterClickListener: HomePageListener,
    private val backdrop: Backdrop,
    private val coroutineScope: CompositeDisposable,
    private val preloadTarget: RecyclerView,
    private val visibilityTracker: ImpressionTracker,
    private val analytics: SearchListener?,
    private val homeModuleId: Int,
    height: Int,
    subTabActive: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This must be assigned before any CategoryCarouselViewHolder is created, because its init
     * calls attach. Otherwise it throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder
    var homeData: ArrayList<HomePageResponse.Section>

    init {
        // The section id is passed to the listener once, when the adapter is built.
        adapterClickListener.setSectionId(homeModuleId)
        homeData = ArrayList()
        activeSubscription = subTabActive
        lastSectionId = -1
        // A height of 0 or less falls back to the screen height in pixels.
        sectionHeightTotal = if (height > 0) {
            height
        } else {
            context.resources.displayMetrics.heightPixels
        }
    }

    inner class BannerCountdownHolder(val itemBinding: LinearItemBinding2) :
        ViewHolderBase(itemBinding.root) {
        private var countdownTask: BannerCountdown
        fun bindCard(bannerCard: HomePageResponse.BannerCard?) {
            // A recycled holder can still have a countdown queued for the card it showed before.
            // It is removed first so that only one countdown runs per holder.
            mainHandler.removeCallbacks(countdownTask)
            // A countdown time of 0 means there is nothing to count down, so the top frame is
            // hidden instead of starting the task.
            if (bannerCard != null && bannerCard.currentCountDownTime != 0L) {
                countdownTask.setBannerCard(bannerCard)
                // The first tick runs 100 ms after binding. Later ticks are up to BannerCountdown,
                // which holds the same handler.
                mainHandler.postDelayed(countdownTask, 100)
            } else {
                itemBinding.frameTop.visibility = View.GONE
            }
        }

        init {
            countdownTask = BannerCountdown(itemBinding, mainHandler)
        }
    }

    inner class SectionViewHolder(val itemBinding: PeltedorBinding2) :
        ViewHolderBase(itemBinding.getRoot())

    inner class EmptyViewHolder(itemView: LinearRowBinding2) : ViewHolderBase(itemView.getRoot())

    inner class MainBannerViewHolder(private val itemBinding: PagerIndicatorBinding) :
        ViewHolderBase(itemBinding.getRoot()) {
        fun bindMainBanner(mainBanner: HomePageResponse.MainBanner) {
            // The cast is to a nullable type because the pager has no adapter before its first
            // bind.
            val adapter = itemBinding.viewPager.adapter as MainBannerAdapter?
            bindMainBanner(mainBanner, adapter, getLayoutPosition())
            val bannerCardsSize = if (mainBanner.mainBannerCards == null) {
                0
            } else {
                mainBanner.mainBannerCards.size
            }
            val mainBannerAdapter: MainBannerAdapter
            if (adapter == null) {
                mainBannerAdapter = MainBannerAdapter(
                    context,
                    session,
                    mainBanner,
                    analytics,
                    getLayoutPosition()
                )
            } else {
                mainBannerAdapter = adapter
            }
            mainBannerAdapter.updateBanners(mainBanner)
            // The adapter and auto-scroll timer are set up only when the pager has no adapter yet.
            // A rebind reuses the adapter through updateBanners and does not start a second timer
            // on the same pager.
            if (itemBinding.viewPager.adapter == null) {
                itemBinding.viewPager.adapter = mainBannerAdapter
                //Setting auto scroll using RxJava interval
                coroutineScope.add(
                    Observable.interval(6, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { }
                        .subscribe(
                            { tick ->
                                if (itemBinding.viewPager.currentItem < mainBannerAdapter.itemCount - 1) {
                                    itemBinding.viewPager.currentItem = itemBinding.viewPager.currentItem + 1
                                } else {
                                    itemBinding.viewPager.currentItem = 0
                                }
                            }
                        )
                )
            }
            // A missing card list counts as 0 cards. The dots are shown only when there is more
            // than one page to move between.
            itemBinding.pageIndicatorView.visibility =
                if (bannerCardsSize > 1) View.VISIBLE else View.GONE
            itemBinding.pageIndicatorView.setViewPager(itemBinding.viewPager)
            itemBinding.viewPager.registerOnPageChangeCallback(
                MainBannerPageListener(
                    mainBanner,
                    this@HomePageAdapter
                )
            )
        }

        init {
            // The transformer is set once per holder, not on each bind.
            itemBinding.viewPager.setPageTransformer(pageTransformer)
        }
    }

    inner class MainBannerPageListener(
        private val mainBanner: HomePageResponse.MainBanner,
        private val adapter: HomePageAdapter,
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Positions already recorded in trackedViews are skipped, so each page is tracked at
            // most once per MainBanner object.
            if (!mainBanner.trackedViews.containsKey(position)) {
                adapter.trackMainBannerView(
                    position = position,
                    trackedViews = mainBanner.trackedViews,
                    bannerCards = mainBanner.mainBannerCards,
                    floorType = "mainBanner",
                    floorName = "mainBanner"
                )
            }
        }
    }

    inner class IndexedMainBannerViewHolder(private val itemBinding: PagerIndicatorBinding2) :
        ViewHolderBase(itemBinding.getRoot()) {
        fun bindMainBanner(mainBanner: HomePageResponse.MainBanner) {
            val adapter = itemBinding.pager.adapter as MainBannerAdapter?
            bindMainBanner(mainBanner, adapter, getLayoutPosition())
            val bannerCardsSize = if (mainBanner.mainBannerCards == null) {
                0
            } else {
                mainBanner.mainBannerCards.size
            }
            itemBinding.txtPageIndex.visibility =
                if (mainBanner.version == "2" && bannerCardsSize > 1) View.VISIBLE else View.GONE
            itemBinding.txtPageIndex.text =
                context.getString(ResourceIds2.floor_text, "1", bannerCardsSize.toString())
            val mainBannerAdapter: MainBannerAdapter
            if (adapter == null) {
                mainBannerAdapter = MainBannerAdapter(
                    context,
                    session,
                    mainBanner,
                    analytics,
                    getLayoutPosition()
                )
            } else {
                mainBannerAdapter = adapter
            }
            mainBannerAdapter.updateBanners(mainBanner)
            if (itemBinding.pager.adapter == null) {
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
            itemBinding.pageIndicatorView.visibility = if (bannerCardsSize > 1) View.VISIBLE else View.GONE
            itemBinding.pageIndicatorView.setViewPager(itemBinding.pager)
            itemBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // ViewPager2 positions start at 0, and the label starts at 1. Position 2 of 5
                    // cards reads as "3" and "5".
                    itemBinding.txtPageIndex.text = context.getString(
                        ResourceIds2.floor_text,
                        (position + 1).toString(),
                        bannerCardsSize.toString()
                    )
                    if (!mainBanner.trackedViews.containsKey(position)) {
                        trackMainBannerView(
                            position = position,
                            trackedViews = mainBanner.trackedViews,
                            bannerCards = mainBanner.mainBannerCards,
                            floorType = "mainBanner",
                            floorName = "mainBanner"
                        )
                    }
                }
            })
        }

        init {
            itemBinding.pager.setPageTransformer(pageTransformer)
        }
    }

    inner class BlogBannerViewHolder(val itemBinding: ListSectionBinding) :
        ViewHolderBase(itemBinding.getRoot()) {
        fun bind(floor: HomePageResponse.BlogBanner) {
            // Load floor image
            if (!floor.floorImage.isNullOrBlank()) {
                session.load(floor.floorImage)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(itemBinding.image)
            }

            // Set call-to-action text
            if (!floor.floorCtaText.isNullOrBlank()) {
                itemBinding.txvReadAll.visibility = View.VISIBLE
                itemBinding.txvReadAll.text = floor.floorCtaText
            } else {
                itemBinding.txvReadAll.visibility = View.GONE
            }

            // Set title
            if (!floor.heading.isNullOrBlank()) {
                itemBinding.txvBlogBanner.visibility = View.VISIBLE
                itemBinding.txvBlogBanner.text = floor.heading
            } else {
                itemBinding.txvBlogBanner.visibility = View.GONE
            }

            // Set up RecyclerView
            val recyclerView = itemBinding.recyclerView
            // setHasFixedSize lets the grid skip a full relayout when its adapter contents change.
            // The cache keeps up to 10 off-screen item views before they are recycled.
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(10)

            // The layout manager and spacing decoration are added only once per RecyclerView.
            // Adding the decoration on every bind would stack the spacing again each time the
            // holder is rebound.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = GridLayoutManager(
                    recyclerView.context,
                    recyclerView.context.resources.getInteger(IntegerIds.grid_span_count)
                )
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        recyclerView.context,
                        DimenIds.grid_spacing
                    )
                )
            }

            // A new adapter is created on every bind, so the grid always shows this floor's cards.
            recyclerView.adapter = ImageCardAdapter(
                floor.blogBannerCards,
                floor.floorName,
                session,
                recyclerView.context,
                analytics
            )
            itemBinding.txvReadAll.setOnClickListener {
                // end() sits in finally, so it runs even when the click handler throws.
                ClickTracer.begin(it); try {
                // Nothing is reported when no SearchListener was given.
                analytics?.onItemClick(
                    "web",
                    floor.floorHyperLink,
                    "blogBanner",
                    floor.name,
                    layoutPosition,
                    searchTerm = "",
                    floorName = floor.floorName,
                    floorPosition = layoutPosition,
                    analytics = Analytics(
                        eventCategory = "Navigation",
                        hyperLinkTracking = floor.floorHyperLinkTracking
                    ),
                )
            } finally {
                ClickTracer.end()
            }
            }
        }
    }


    inner class CategoryCarouselViewHolder(val itemBinding: RecyclerViewBinding) :
        ViewHolderBase(itemBinding.getRoot()), ScrollStateHolder.ScrollStateOwner {
        private var content: String? = null
        fun bind(content: String) {
            this.content = content
            // The scroll position is restored under the content key that was set just above. The
            // key must be assigned before restore is called.
            scrollStateHolder.restore(itemBinding.rvCategoryCarousel, this)
        }

        fun releaseScrollState() {
            // The state is saved while content still holds this item's key. Clearing it first
            // would save under a null key.
            scrollStateHolder.save(itemBinding.rvCategoryCarousel, this)
            content = null
        }

        override val scrollStateKey: String?
            get() = content

        init {
            // The carousel is attached to the holder once, for the life of the holder.
            scrollStateHolder.attach(itemBinding.rvCategoryCarousel, this)
        }
    }

    inner class CategoryListingBannerHolder(val itemBinding: RecyclerListBinding4) :
        ViewHolderBase(itemBinding.getRoot())

    inner class BannerViewHolder2(val itemBinding: ComposeLinearBinding) :
        ViewHolderBase(itemBinding.getRoot())

    inner class FourBannerViewHolder(private val itemBinding: RecyclerPanelBinding) :
        ViewHolderBase(itemBinding.getRoot()) {
        fun bindFourBanner(floor: HomePageResponse.FourBanner) {
            if (!floor.heading.isNullOrBlank()) {
                itemBinding.txvTitle.visibility = View.VISIBLE
                itemBinding.txvTitle.text = floor.heading
            } else {
                itemBinding.txvTitle.visibility = View.GONE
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
                        itemBinding.itemList.context,
                        DimenIds.grid_spacing
                    )
                )
            }
            // When the card list is null, the grid's current adapter is left as it is.
            if (floor.fourBannerCards != null) {
                itemBinding.itemList.adapter = FourBannerAdapter(
                    floor.fourBannerCards,
                    session,
                    analytics,
                    floor.floorName
                )
            }
        }
    }

    companion object {
        val TAG = HomePageAdapter::class.java.simpleName
    }
}
