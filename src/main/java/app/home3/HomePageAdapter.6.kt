package app.home3

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import bh.ScrollStateHolder
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import app.ui.ViewHolderBase
import app.home2.BannerCountdown
import app.ui.binding.LinearItemBinding2
import app.imaging.GlideRequests

/**
 * Adapter for the home page floors; each entry in floors maps to one adapter position, so floor
 * indices and adapter positions must stay in step.
 */
class HomePageAdapter : RecyclerView.Adapter<ViewHolderBase>() {
    private var floors = ArrayList<HomePageResponse.Floor>()

    private lateinit var bannerHolder: ProductFloorAdapter
    private var storyData: StoryData? = null
    /**
     * Stays NO_POSITION (-1) until removeEmptyPersoFloors runs, and returns to -1 when no recently
     * viewed floor remains.
     */
    private var recentlyViewedIndex: Int = RecyclerView.NO_POSITION
    private lateinit var imageLoader: GlideRequests
    private lateinit var scrollStateHolder: ScrollStateHolder


    @SuppressLint("CheckResult")
    override fun onViewRecycled(holder: ViewHolderBase) {
        // Releases per-holder state so a reused holder neither restores another floor's scroll
        // position nor keeps loading images into a view now showing different content.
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
            is BannerCountdownHolder -> imageLoader.clear(holder.binding.imageView)
            is BannerCardViewHolder -> imageLoader.clear(holder.binding.imageView)
            is BlogBannerViewHolder -> imageLoader.clear(holder.binding.imageView)
            is CategoryCarouselViewHolder -> holder.releaseScrollState()
            is RelevantCategoryViewHolder -> holder.clearContent()
        }
    }

    // Reports impressions for the floors shown between firstPos and lastPos
    fun trackVisibleFloors(parentRecyclerView: RecyclerView, firstPos: Int, lastPos: Int) {
        // An empty or reversed range reports nothing.
        if (firstPos > lastPos) return

        for(index in firstPos..lastPos) {
            // Checks the whole range rather than the current index, so if lastPos is at or past
            // the end of floors, nothing in the range is reported.
            if (floors.size <= firstPos || floors.size <= lastPos) return
            when (val floor = floors[index]) {
                is HomePageResponse.MainBanner -> {
                    // Whole-floor impressions are keyed by adapter position in trackedViews, so
                    // each such floor is reported at most once per position.
                    if (floor.trackedViews.containsKey(index)) continue
                    trackFloorViews(
                            position = index,
                            trackedViews = floor.trackedViews,
                            mainBanner = floor.mainBannerCards,
                            floorName = "mainBanner",
                            sectionNameMoe = "mainBanner"
                    )
                }
                is HomePageResponse.CategoryCarousel -> {
                    // The holder is null when the position is not laid out, and the nested list
                    // view is then passed as null.
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as CategoryCarouselViewHolder?)?.binding?.recyclerView
                    }
                    trackFloorViews(
                            recyclerView = view,
                            trackedViews = floor.trackedViews,
                            imageCards = floor.categoryCarouselImageCards,
                            floorName = floor.floorHeading ?: "categoryCarousel",
                            sectionNameMoe = "categoryCarousel"
                    )
                }
                is HomePageResponse.ProductCarousal -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as ProductCarouselViewHolder?)?.binding?.recyclerView
                    }
                    trackFloorViews(
                            recyclerView = view,
                            trackedViews = floor.trackedViews,
                            productCarousal = floor.productCarouselCards,
                            floorName = floor.floorHeading ?: "productCarousel",
                            sectionNameMoe = "productCarousel"
                    )
                }
                is HomePageResponse.MiniBanner -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as MiniBannerViewHolder?)?.binding?.recyclerView
                    }
                    trackFloorViews(
                            recyclerView = view,
                            trackedViews = floor.trackedViews,
                            imageCards = floor.miniBannerCards,
                            floorName = floor.floorHeading ?: "miniBanner",
                            sectionNameMoe = "miniBanner"
                    )
                }
                is HomePageResponse.ProductCollage -> {
                    // Items come from the bound nested adapter rather than from the floor, so they
                    // are null while the holder is not laid out.
                    val productCollageHolder =
                            parentRecyclerView.findViewHolderForAdapterPosition(index)
                                    as ProductCollageViewHolder?
                    trackFloorViews(
                            recyclerView = productCollageHolder?.binding?.list,
                            trackedViews = floor.trackedViews,
                            productCollage = (productCollageHolder?.binding?.list?.adapter as ProductFloorAdapter?)?.getItems(),
                            floorName = floor.productCollageHeader?.name ?: "productCollage",
                            sectionNameMoe = "productCollage"
                    )
                }
                is HomePageResponse.HeroProduct -> {
                    if (floor.trackedViews.containsKey(index)) continue
                    trackFloorViews(
                            position = index,
                            trackedViews = floor.trackedViews,
                            heroBanner = floor.heroBannerImageCard,
                            floorName = floor.floorHeading ?: "heroBanner",
                            sectionNameMoe = "heroBanner"
                    )
                }
                is HomePageResponse.MultipleBanner -> {
                    val adapterHolder =
                            parentRecyclerView.findViewHolderForAdapterPosition(index) as MultipleBannerViewHolder?
                    if (!floor.trackedViews.containsKey(index)) {
                        trackFloorViews(
                                position = index,
                                trackedViews = floor.trackedViews,
                                imageCards = (adapterHolder?.binding?.recyclerList?.adapter as MultipleBannerAdapter?)?.getCards(),
                                floorName = floor.floorHeading ?: "multipleBanner",
                                sectionNameMoe = "multipleBanner"
                        )
                    }
                }
                is HomePageResponse.PersoZalteRix -> {
                    // These three floor types are bound with PersoRecoHolderV2; continue skips the
                    // PersoRecoHolder path below.
                    if (floor.floorType == "because_you_purchased" || floor.floorType == "recently_viewed" || floor.floorType == "dy_product_floor") {
                        val adapterHolder =
                                parentRecyclerView.findViewHolderForAdapterPosition(index) as PersoRecoHolderV2?
                        trackFloorViews(
                                recyclerView = adapterHolder?.binding?.recyclerList,
                                trackedViews = floor.trackedViews,
                                floorName = floor.floorName ?: "persoZalteRix",
                                modelCards = floor.modelCards,
                                sectionNameMoe = "persoZalteRix",
                                analyticsData = Analytics(
                                        sectionName = "Perso-Reco",
                                        sectionValue = floor.floorName ?: ""
                                )
                        )
                        continue
                    }

                    val view =
                            parentRecyclerView.findViewHolderForAdapterPosition(index) as PersoRecoHolder?

                    trackFloorViews(
                            recyclerView = view?.binding?.recyclerView,
                            trackedViews = floor.trackedViews,
                            floorName = floor.floorName ?: "persoZalteRix",
                            modelCards = floor.modelCards,
                            sectionNameMoe = "persoZalteRix",
                            analyticsData = Analytics(
                                    sectionName = "Perso-Reco",
                                    sectionValue = floor.floorName ?: ""
                            )
                    )
                }
                is HomePageResponse.CategoryListingBannerFloor -> {
                    if (floor.trackedViews.containsKey(index)) continue
                    trackFloorViews(
                            position = index,
                            trackedViews = floor.trackedViews,
                            categoryListing = floor.listing,
                            floorName = floor.floorName ?: "list",
                            sectionNameMoe = "list"
                    )
                }
                is HomePageResponse.PeltedorFloor -> {
                    if (floor.trackedViews.containsKey(index)) continue
                    trackFloorViews(
                            position = index,
                            trackedViews = floor.trackedViews,
                            floorName = floor.floorName ?: "storily",
                            floorPageName = "HomePage",
                            sectionNameMoe = "storily"
                    )
                }
                is HomePageResponse.ShopByCategory -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as ShopCategoryViewHolder?)?.binding?.listView
                    }
                    trackFloorViews(
                            recyclerView = view,
                            trackedViews = floor.trackedViews,
                            imageCards = floor.categoryImageCards,
                            floorName = floor.floorHeading ?: "shopByCategory",
                            sectionNameMoe = "shopByCategory"
                    )
                }
                is HomePageResponse.ShopByCategoryScroll -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as ShopByCategoryScrollViewHolder?)?.binding?.list
                    }
                    trackFloorViews(
                            recyclerView = view,
                            trackedViews = floor.trackedViews,
                            imageCards = floor.scrollableCategoryImageCards,
                            floorName = floor.floorHeading ?: "shopByCategoryScroll",
                            sectionNameMoe = "shopByCategoryScroll"
                    )
                }
                is HomePageResponse.ShopByCategoryScrollableComponent -> {
                    val view = parentRecyclerView.findViewHolderForAdapterPosition(index).let {
                        (it as ShopCategoryScrollableViewHolder?)?.binding?.listView
                    }
                    trackFloorViews(
                            recyclerView = view,
                            trackedViews = floor.trackedViews,
                            imageCards = floor.categoryImageCards,
                            floorName = floor.floorHeading ?: "shopByCategoryScrollv2",
                            sectionNameMoe = "shopByCategoryScrollv2"
                    )
                }
                else -> {

                }
            }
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
        this.scrollStateHolder = scrollStateHolder
    }

    fun removeEmptyPersoFloors() {
        val iter =  floors.listIterator()
        while (iter.hasNext()) {
            when (val floor = iter.next()) {
                is HomePageResponse.PersoZalteRix -> {
                    // Removes empty type-50 perso floors but keeps recently viewed ones, which
                    // removeSparseRecentlyViewed handles by card count instead.
                    if (floor.type == 50
                            && floor.floorType != "recently_viewed" && floor.modelCards.isEmpty()) {
                        iter.remove()
                        // After remove(), nextIndex() equals the removed position: removing the
                        // item at 3 moves the cursor back from 4 to 3, so position 3 is notified.
                        notifyItemRemoved(iter.nextIndex())
                    }

                }
                else -> {

                }
            }
        }
        // Recomputed after removal because earlier removals shift positions; indexOfFirst gives -1
        // when nothing matches, the same value as NO_POSITION.
        recentlyViewedIndex = floors.indexOfFirst {
            it is HomePageResponse.PersoZalteRix && it.floorType == "recently_viewed"
        }
    }

    fun removeSparseRecentlyViewed() {
        val iter =  floors.listIterator()
        while (iter.hasNext()) {
            when (val floor = iter.next()) {
                is HomePageResponse.PersoZalteRix -> {
                    // Recently viewed floors with zero or one card are dropped.
                    if (floor.floorType == "recently_viewed"
                            && floor.modelCards.size < 2) {
                        iter.remove()
                        // nextIndex() after remove() is the removed item's position, as in
                        // removeEmptyPersoFloors.
                        notifyItemRemoved(iter.nextIndex())
                    }

                }
                else -> {

                }
            }
        }
    }

    companion object {
        val tag: String = HomePageAdapter::class.java.simpleName
    }

    /**
     * Declared inner so the holder can post to the adapter's mainHandler.
     */
    inner class BannerCountdownHolder(val binding: LinearItemBinding2) :
            ViewHolderBase(binding.root) {

        /**
         * One countdown task per holder, reused across binds so it can be cancelled by identity.
         */
        private var countdownTask = BannerCountdown(
                binding,
                mainHandler
        )

        fun bindCard(card: HomePageResponse.BannerCard?) {
            // Cancels any pending tick first, so a reused holder never runs two countdowns or
            // keeps ticking for the previous card.
            mainHandler.removeCallbacks(countdownTask)
            // A null card, a missing time or a zero time hides the countdown frame and starts no
            // task.
            if (card?.currentCountDownTime == null || card.currentCountDownTime == 0L) {
                binding.frameTop.isVisible = false
            } else {
                countdownTask.setBannerCard(card)
                // The first tick runs 100 ms after binding.
                mainHandler.postDelayed(countdownTask, 100)
            }
        }
    }

}
