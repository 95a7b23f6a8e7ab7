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
import app.scroll.ScrollStateHolder
import app.ui.ViewHolderBase
import app.ui.ListDividerDecoration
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

class HomePageAdapter(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val analytics: SearchListener,
    private val adapterClickListener: HomePageListener,
    private var homeData: ImpressionTracker,
    private val listener: OnItemClickListener,
    private val onItemClick: (Int) -> Unit = {},
    private var onAction: (dynamicsDataHolder: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var floors: ArrayList<Any?>

    private var scrollStateHolder: ScrollStateHolder? = null
    private var recentlyViewedIndex = 0
    private var storyData: StoryData? = null

    private var bannerHolder: ProductFloorAdapter? = null
    private var productScrollAdapter: ProductCarouselAdapter? = null

    private var currentTitle: String? = ""
    private var viewPool: CategoryBannerAdapter2? = null
    private var mainHandler: Handler? = null
    private val heroHeight = 0
    private val cardHeight = 0
    private val bannerHeight = 0
    private val horizontalMargin = 0

    private var trackingEnabled : Boolean = false

    private val compositeDisposable: kx.a_2 = kx.a_2()

    private var externalFloors: List<Any?>? = null

    private var collection: androidx.collection.t_2? = null

    private fun bindMiniBanner(holder: MiniBannerViewHolder, floors: HomePageResponse.MiniBanner, adapterIndex: Int) {
        // The scroll-state key and the bind both use the adapter index, so a holder recycled to
        // another position gets that position's key.
        holder.saveScrollState(adapterIndex.toString())
        holder.bind(floors, adapterIndex)
    }

    private fun bindMultipleBanner(holder: MultipleBannerViewHolder, floors: HomePageResponse.MultipleBanner, adapterIndex: Int) {
        var multiBannerAdapter = holder.binding.recyclerView.adapter as MultipleBannerAdapter?
        holder.binding.recyclerView.setHasFixedSize(true)
        holder.binding.recyclerView.setItemViewCacheSize(10)

        // The layout manager is created only when the RecyclerView has none. A recycled holder
        // keeps its existing one.
        if (holder.binding.recyclerView.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
            holder.binding.recyclerView.layoutManager = layoutManager
        }
        // A new adapter is built only for a fresh holder. Otherwise the existing one is pointed at
        // the new floor data.
        if (multiBannerAdapter == null) {
            multiBannerAdapter = MultipleBannerAdapter(context, imageLoader, floors, analytics, adapterIndex)
        } else multiBannerAdapter.setFloor(floors)
        holder.setIndexTag(adapterIndex.toString())
        if (holder.binding.recyclerView.adapter == null) holder.binding.recyclerView.setAdapter(multiBannerAdapter)
    }

    private fun bindOurPromise(holder: PromiseViewHolder, floors: HomePageResponse.OurPromise, adapterIndex: Int) {
        holder.binding.recyclerView.setHasFixedSize(true)
        holder.binding.recyclerView.setItemViewCacheSize(10)
        var promiseAdapter = holder.binding.recyclerView.adapter as PromiseAdapter?
        if (holder.binding.recyclerView.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.recyclerView.layoutManager = layoutManager
            // The divider is added inside the one-time layout-manager check. Adding it on every
            // bind would stack another decoration on each rebind and draw the dividers several
            // times.
            val itemDecoration = ListDividerDecoration(context, LinearLayoutManager.HORIZONTAL)
            itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.promise_divider))
            holder.binding.recyclerView.addItemDecoration(itemDecoration)
        }
        if (promiseAdapter == null) {
            promiseAdapter = PromiseAdapter(imageLoader, floors, analytics, adapterIndex)
        } else promiseAdapter.updatePromise(floors)
        holder.setIndexTag(adapterIndex.toString())
        if (holder.binding.recyclerView.adapter == null) holder.binding.recyclerView.setAdapter(promiseAdapter)
    }

    private fun bindProductCarousel(holder: ProductCarouselViewHolder, floors: HomePageResponse.ProductCarousal, adapterIndex: Int) {
        holder.binding.rvProductCarousel.setHasFixedSize(true)
        holder.binding.rvProductCarousel.setItemViewCacheSize(10)
        holder.binding.horizontalScroll.attachRecyclerView(holder.binding.rvProductCarousel)
        // This field is shared by every carousel holder. It always ends up holding the adapter of
        // whichever carousel holder was bound most recently, not one per floor.
        bannerHolder = holder.binding.rvProductCarousel.adapter as ProductFloorAdapter?
        if (holder.binding.rvProductCarousel.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.rvProductCarousel.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.rvProductCarousel.layoutManager = layoutManager
            // The spacing decoration is inside the same one-time check, so the gaps do not grow
            // each time a recycled holder is rebound.
            holder.binding.rvProductCarousel.addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.carousel_item_spacing).toInt(), context.resources.getDimension(R.dimen.carousel_edge_spacing).toInt()))
        }
        // A carousel floor goes in the second data slot, with null in the first. updateFloor(null,
        // floors) keeps the same order, so a reused adapter treats the data the same way a new one
        // does.
        if (bannerHolder == null) bannerHolder =
            ProductFloorAdapter(
                context,
                imageLoader,
                adapterClickListener,
                null,
                floors,
                analytics,
                adapterIndex,
                floors.floorHeading,
                onAction
            ) else bannerHolder?.updateFloor(null, floors)
        // The adapter is attached only once. A recycled holder keeps its adapter and gets new data
        // through updateFloor above, which avoids a full re-attach on every bind.
        if (holder.binding.rvProductCarousel.adapter == null) holder.binding.rvProductCarousel.setAdapter(bannerHolder)
        // The scroll indicator is given the adapter on every bind, including reuse, so it always
        // follows the floor now shown.
        holder.binding.horizontalScroll.setAdapter(bannerHolder)
        holder.setIndexTag(adapterIndex.toString())
        holder.binding.rvProductCarousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Impressions are reported only when scrolling settles to idle, so one fling
                // produces a single report for the range where it stopped rather than one per
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackImpressions(
                        holder.binding.rvProductCarousel, null, floors.trackedViews, floors.productCarouselCards, null, null, null,
                        null, floors.floorHeading ?: "productCarousel", null, null, null, "productCarousel", null, null
                    )
                }
            }
        })
    }

    private fun bindProductCollage(holder: ProductCollageViewHolder, floors: HomePageResponse.ProductCollage, adapterIndex: Int) {
        var productFloorAdapter = holder.binding.rvProductCollage.adapter as ProductFloorAdapter?
        holder.binding.rvProductCollage.setHasFixedSize(true)
        holder.binding.rvProductCollage.setItemViewCacheSize(10)
        holder.binding.horizontalScroll.attachRecyclerView(holder.binding.rvProductCollage)
        if (holder.binding.rvProductCollage.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.rvProductCollage.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.rvProductCollage.layoutManager = layoutManager
            holder.binding.rvProductCollage.addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.carousel_item_spacing).toInt(), context.resources.getDimension(R.dimen.carousel_edge_spacing).toInt()))
        }
        // A collage floor goes in the first data slot, the mirror of the carousel call. Swapping
        // the arguments would make the adapter read the floor as the other type.
        if (productFloorAdapter == null) productFloorAdapter =
            ProductFloorAdapter(
                context,
                imageLoader,
                adapterClickListener,
                floors,
                null,
                analytics,
                adapterIndex,
                floors.productCollageHeader?.name,
                onAction
            ) else productFloorAdapter.updateFloor(floors, null)
        if (holder.binding.rvProductCollage.adapter == null) holder.binding.rvProductCollage.setAdapter(productFloorAdapter)
        holder.binding.horizontalScroll.setAdapter(productFloorAdapter)
        holder.setIndexTag(adapterIndex.toString())

        holder.binding.rvProductCollage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackImpressions(
                        holder.binding.rvProductCollage, null, floors.trackedViews, null, productFloorAdapter.getItems(), null,
                        null, null, floors.productCollageHeader?.name ?: "productCollage", null,
                        null, null, "productCollage", null, null
                    )
                }
            }
        })
    }

    private fun bindProductRecall(holder: ProductRecallViewHolder, floors: HomePageResponse.ProductRecall, adapterIndex: Int) {
        var recallAdapter = holder.binding.rvProductRecall.adapter as ProductRecallAdapter?
        holder.binding.rvProductRecall.setHasFixedSize(true)
        holder.binding.rvProductRecall.setItemViewCacheSize(10)
        holder.binding.horizontalScroll.attachRecyclerView(holder.binding.rvProductRecall)
        if (holder.binding.rvProductRecall.layoutManager == null) {
            val layoutManager = LinearLayoutManager(holder.binding.rvProductRecall.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.rvProductRecall.layoutManager = layoutManager
            holder.binding.rvProductRecall.addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.carousel_item_spacing).toInt(), context.resources.getDimension(R.dimen.carousel_edge_spacing).toInt()))
        }
        if (recallAdapter == null) recallAdapter = ProductRecallAdapter(context, imageLoader, floors, analytics, adapterIndex) else recallAdapter.updateRecall(floors)
        holder.binding.horizontalScroll.setAdapter(recallAdapter)
        holder.setIndexTag(adapterIndex.toString())
        if (holder.binding.rvProductRecall.adapter == null) holder.binding.rvProductRecall.setAdapter(recallAdapter)
    }

    private fun notifyPeltedorFloor() {
        // Only the first PeltedorFloor is refreshed, and nothing happens when there is none. floors
        // must be assigned before this runs, or the lateinit access throws.
        for (floorIndex in floors.indices) {
            val floor = floors[floorIndex]
            if (floor is HomePageResponse.PeltedorFloor) {
                notifyItemChanged(floorIndex)
                break
            }
        }
    }

    private fun bindProductScroll(holder: ProductScrollViewHolder, floors: HomePageResponse.ProductScroll, adapterIndex: Int) {
        holder.binding.recyclerView.setHasFixedSize(true)
        holder.binding.recyclerView.setItemViewCacheSize(10)
        productScrollAdapter = holder.binding.recyclerView.adapter as ProductCarouselAdapter?
        if (holder.binding.recyclerView.layoutManager == null) {
            // The product scroll lays its cards out in two columns. "View all" above appears only
            // once more than two full rows of cards exist.
            val layoutManager = GridLayoutManager(context, 2)
            holder.binding.recyclerView.layoutManager = layoutManager
        }
        // As with bannerHolder, this field is replaced on every product-scroll bind and refers to
        // the last bound holder's adapter.
        if (productScrollAdapter == null) productScrollAdapter =
            ProductCarouselAdapter(context, imageLoader, floors, analytics, adapterClickListener, adapterIndex, floors.floorHeading, onAction)
        else productScrollAdapter?.updateProductScroll(floors)
        // Elvis binds tighter than '>', so a null card list counts as 0. For example, 5 cards
        // shows "view all", while 4 cards or a null list hides it.
        holder.binding.txvViewAll.visibility = if (floors.productCarouselCards?.size ?: 0 > 4) View.VISIBLE else View.GONE
        if (holder.binding.recyclerView.adapter == null) holder.binding.recyclerView.setAdapter(productScrollAdapter)
        holder.setContent(adapterIndex.toString())
        holder.bind(floors)
        holder.binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackImpressions(
                        holder.binding.recyclerView, null, floors.trackedViews, floors.productCarouselCards, null, null,
                        null, null, floors.floorHeading ?: "productScroll", null,
                        null, null, "productScroll", null, null
                    )
                }
            }
        })
    }

    inner class EmptyViewHolder(itemView: LinearRowBinding2) : ViewHolderBase(itemView.root)

    interface OnItemClickListener {
        fun onStoryGroupAction(action: Pair<String, String>?, story: Story?, storyGroup: StoryGroup?, shouldClosePager: Boolean)
        fun onStoryShown(story: Story?, storyGroup: StoryGroup?)
        fun onStoryClosed(story: Story?, storyGroup: StoryGroup?)
        fun onStoryClick(story: Story?, storyGroup: StoryGroup?)
        fun onCategoryBannerCardClick(categoryBannerCard: HomePageResponse.CategoryBannerCard)
        fun onCategoryBannerFloor(categoryBannerFloor: HomePageResponse.CategoryBannerFloor, adapterIndex: Int)
        fun onCardsTracked(list: ArrayList<String>)
    }

    // Publishes the currently visible item range of a floor's list for impression tracking.
    private fun trackImpressions(
        recyclerView: RecyclerView? = null,
        floor: Int? = null,
        floorPosition: WeakHashMap<Int, Boolean>,
        products: ArrayList<HomePageResponse.DSM>? = null,
        collageProducts: ArrayList<HomePageResponse.ProductCollageProduct?>? = null,
        recallProducts: ArrayList<HomePageResponse.ProductRecallCard?>? = null,
        bannerCards: ArrayList<HomePageResponse.BannerCard?>? = null,
        peltedorCard: HomePageResponse.BannerCard? = null,
        sectionName: String,
        cmsBanners: ArrayList<HomePageResponse.CmsBannerCard?>? = null,
        categoryBanners: ArrayList<HomePageResponse.CategoryBannerCard?>? = null,
        categoryBannerFloor: HomePageResponse.CategoryBannerFloor? = null,
        contentName: String,
        promiseCarouselType: String? = null,
        analytics: Analytics? = null
    ) {
        // GridLayoutManager extends LinearLayoutManager, so the two-column product scroll passes
        // this cast too. Any other non-null layout manager would throw a ClassCastException here.
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
        val firstVisibleItemPosition = layoutManager?.D2() ?: 0
        val lastVisibleItemPosition = layoutManager?.G2() ?: 0
        // currentTitle is read when the impression is published, not when the listener was added.
        // Reports carry whatever title is current at the moment scrolling stops.
        homeData.publish(
            ImpressionModel(
                layoutManager, floor, firstVisibleItemPosition, lastVisibleItemPosition,
                null, null, null, null, null, null,
                products, collageProducts, recallProducts, bannerCards, peltedorCard, categoryBannerFloor,
                null, floorPosition, sectionName, cmsBanners, categoryBanners, contentName, promiseCarouselType,
                currentTitle, null, null, null, analytics
            )
        )
    }

    companion object {
        val TAG: String = HomePageAdapter::class.java.simpleName
    }

    inner class CategoryListingBannerHolder(val binding: RecyclerListBinding4) : ViewHolderBase(binding.root)
}
