package app.home3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.home2.BannerCountdown
import app.imaging.GlideRequests
import app.res.DimenIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.DividerItemDecoration
import app.ui.SpacingItemDecoration
import app.ui.ViewHolderBase
import app.ui.binding.LinearItemBinding2
import app.ui.binding.RecyclerListBinding4
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import disposables.DisposableBag
import listeners.HomePageListener
import listeners.SearchListener

/**
 * Home Page adapter class
 */
class HomePageAdapter : RecyclerView.Adapter<ViewHolderBase> {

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
            // Only a real adapter position is reported; RecyclerView.NO_POSITION (-1) and other
            // negative values send nothing.
            when {
                index > -1 -> {
                    adapter.analytics?.let {
                        it.onItemClickWithDefaults(
                            banner.pageTypeApp,
                            banner.idDataApp,
                            "heroBanner",
                            dataModelValue = banner.name,
                            position = index,
                            actionType = banner.id,
                            listName = product.floorHeading,
                            offset = index,
                            analyticsDataContainer = Analytics(
                                banner = "Banner",
                                hyperLinkTracking = banner.hyperLinkTracking
                            )
                        )
                    }
                }
            }
        }
    }

    constructor(
        context: Context,
        imageLoader: GlideRequests,
        homeData: ImpressionTracker?,
        analytics: SearchListener?,
        clickListener: HomePageListener,
        onAction: kotlin.jvm.functions.Function1<app.home3.AppHomePageAction, Unit>?
    ) : super() {
        this.context = context
        this.imageLoader = imageLoader
        this.adapterClickListener = clickListener
        this.homeData = homeData
        this.analytics = analytics
        this.onAction = onAction

        // The adapter starts with no floors.
        this.floors = ArrayList<HomePageResponse.Floor>()

    }

    private val context: Context
    private val imageLoader: GlideRequests
    private val adapterClickListener: HomePageListener
    private val analytics: SearchListener?
    private var onAction: kotlin.jvm.functions.Function1<app.home3.AppHomePageAction, Unit>?
    private var recentlyViewedIndex = 0
    private var floors: java.util.ArrayList<HomePageResponse.Floor>
    private var homeData: ImpressionTracker?
    private val cardHeight: Int = 0
    private val heroHeight: Int = 0
    private var currentTitle: String = ""
    /**
     * All countdown holders share this main-thread handler, so cancelling on it affects every
     * banner at once.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())
    private val compositeDisposable = DisposableBag()
    private var trackingEnabled = false
    private var bannerHolder: ProductFloorAdapter? = null

    inner class BannerCountdownHolder(itemBinding: LinearItemBinding2) :
        ViewHolderBase(itemBinding.root) {
        private val binding = itemBinding

        private var countdownTask = BannerCountdown(itemBinding, mainHandler)

        fun getBinding(): LinearItemBinding2 = binding

        /**
         * Any countdown this holder already posted is removed first, so a recycled holder never
         * runs two countdowns for different cards.
         */
        fun bindCard(card: HomePageResponse.BannerCard?) {
            mainHandler.removeCallbacks(countdownTask)

            // A null card or a zero countdown hides the countdown layout and posts nothing.
            if(card == null || card.currentCountDownTime == 0L){
                binding.layoutCountdown.visibility = View.GONE
            } else {
                countdownTask.setBannerCard(card)
                // The first tick runs 100 ms after binding.
                mainHandler.postDelayed(countdownTask, 100)
            }
        }

    }




    inner class CategoryListingBannerHolder(itemBinding: RecyclerListBinding4) : ViewHolderBase(itemBinding.root) {
        private val binding = itemBinding

        fun getBinding(): RecyclerListBinding4 {
            return binding
        }
    }

    private fun bindPersoZalteRix(
        holder: PersoRecoHolder,
        floor: HomePageResponse.PersoZalteRix,
        position: Int
    ) {

        // Shimmer and list are mutually exclusive: exactly one is visible, chosen by isLoading.
        holder.getBinding().frameShimmer.visibility =
            if (floor.isLoading) View.VISIBLE else View.GONE

        holder.getBinding().rvPersonRec.visibility =
            if (!floor.isLoading) View.VISIBLE else View.GONE


        holder.getBinding().sectionHeader.separator.visibility = View.GONE

        holder.getBinding().horizontalScroll.visibility = View.GONE

        holder.getBinding().sectionHeader.diagonalLayout.visibility = View.VISIBLE

        holder.getBinding().sectionHeader.diagonalLayout.visibility = View.VISIBLE

        holder.getBinding().sectionHeader.txvTitleSection.visibility = if (floor.smallTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.getBinding().sectionHeader.txvTitleSection.text = floor.smallTitle ?: ""

        // Recently viewed floors take the subtitle from title; every other floor type uses
        // bigTitle.
        holder.getBinding().sectionHeader.txvSubTitleSection.visibility = if (floor.floorType == "recently_viewed"){
            if(floor.title.isNullOrBlank().not()) View.VISIBLE else View.GONE
        }else{
            if(floor.bigTitle.isNullOrBlank().not()) View.VISIBLE else View.GONE
        }

        holder.getBinding().sectionHeader.txvSubTitleSection.text = if (floor.floorType == "recently_viewed") floor.title ?: ""
        else floor.bigTitle ?: ""

        if (!floor.isLoading) {

            holder.getBinding().frameShimmer.d()

            // The scroll indicator is shown only for three or more cards; with two or fewer it
            // stays hidden from the reset above.
            if (floor.modelCards.size > 2) {
                holder.getBinding().horizontalScroll.visibility = View.VISIBLE
                holder.getBinding().horizontalScroll.attachRecyclerView(holder.getBinding().rvPersonRec)

            }

            holder.getBinding().rvPersonRec.setHasFixedSize(true)
            holder.getBinding().rvPersonRec.setItemViewCacheSize(10)

            var adapter = holder.getBinding().rvPersonRec.adapter as PersoRecoAdapter?

            if (holder.getBinding().rvPersonRec.layoutManager == null) {
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                holder.getBinding().rvPersonRec.layoutManager = layoutManager

                holder.getBinding().paddingStroke.visibility = View.GONE
                holder.getBinding().paddingStrokeBottom.visibility = View.GONE

                holder.getBinding().rvPersonRec.addItemDecoration( SpacingItemDecoration(
                    context.resources.getDimension(DimenIds.recoItemSpacing).toInt(),
                    context.resources.getDimension(DimenIds.recoEdgeSpacing).toInt()
                ) )
            }

            // An existing adapter is given the new floor instead of being replaced, which keeps
            // the inner list's state.
            if (adapter == null) {
                adapter = PersoRecoAdapter(context, imageLoader, analytics, adapterClickListener, floor, position, onAction)
            } else {
                adapter.setFloor(floor)
            }

            if (holder.getBinding().rvPersonRec.adapter == null) {
                holder.getBinding().rvPersonRec.adapter = adapter
            }

            holder.setSectionTag(position.toString())

            holder.getBinding().txtViewLayout.visibility = View.GONE
            holder.getBinding().txtViewAll.visibility = View.GONE

            holder.getBinding().rvPersonRec.addOnScrollListener(
                PersoRecoScrollListener(
                    holder,
                    floor,
                    this
                )
            )
        }
    }

    private fun setTextOrHide(
        txt: String?,
        view: AppCompatTextView,
        isRupiah: Boolean = false
    ) {
        // Empty text uses INVISIBLE rather than GONE, so the view keeps its space in the layout.
        if (txt == null || txt.isEmpty()) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE

            // When isRupiah is true the raw string goes through AppUtils.formatPrice instead of
            // being shown as is.
            if (isRupiah) {
                view.text = AppUtils.formatPrice(context, txt)
            } else {
                view.text = txt
            }
        }
    }

    private fun bindCategoryCarousel(
        holder: CategoryCarouselViewHolder,
        model: HomePageResponse.CategoryCarousel,
        position: Int
    ) {
        holder.getBinding().rvCategoryCarousel.setHasFixedSize(true)
        holder.getBinding().rvCategoryCarousel.setItemViewCacheSize(10)

        var adapter = holder.getBinding().rvCategoryCarousel.adapter as CategoryCarouselAdapter?

        if (holder.getBinding().rvCategoryCarousel.layoutManager == null) {
            val layoutManager =
                LinearLayoutManager(holder.getBinding().rvCategoryCarousel.context, RecyclerView.HORIZONTAL, false)
            holder.getBinding().rvCategoryCarousel.layoutManager = layoutManager
            val decoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
            decoration.setDrawable(ContextCompat.getDrawable(context, DrawableIds.categoryCarouselDivider))
            holder.getBinding().rvCategoryCarousel.addItemDecoration(decoration)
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

        if (holder.getBinding().rvCategoryCarousel.adapter == null) {
            holder.getBinding().rvCategoryCarousel.adapter = adapter
        }

        holder.setSectionTag(position.toString())

        holder.getBinding().rvCategoryCarousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Visible items are tracked only once scrolling has stopped, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                    trackFloorClick(
                        recyclerView = holder.getBinding().rvCategoryCarousel,
                        trackedViews = model.trackedViews,
                        hyperlinkTracking = model.categoryCarouselImageCards,
                        floorName = model.floorHeading ?: "categoryCarousel",
                        floorType = "categoryCarousel"
                    )
                }
            }
        })
    }

    private fun bindCategoryListingBanner(
        holder: CategoryListingBannerHolder,
        model: HomePageResponse.CategoryListingBannerFloor,
        position: Int
    ) {
        holder.getBinding().rvCategoryListing.setHasFixedSize(true)
        holder.getBinding().rvCategoryListing.setItemViewCacheSize(10)

        var adapter = holder.getBinding().rvCategoryListing.adapter as CategoryListingAdapter?

        if (holder.getBinding().rvCategoryListing.layoutManager == null) {
            val layoutManager =
                LinearLayoutManager(holder.getBinding().rvCategoryListing.context, RecyclerView.VERTICAL, false)
            holder.getBinding().rvCategoryListing.layoutManager = layoutManager
            val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
            holder.getBinding().rvCategoryListing.addItemDecoration(decoration)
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

        if (holder.getBinding().rvCategoryListing.adapter == null) {
            holder.getBinding().rvCategoryListing.adapter = adapter
            // Turning off motion event splitting keeps a multi-finger touch from reaching two rows
            // at once.
            holder.getBinding().rvCategoryListing.setMotionEventSplittingEnabled(false)
        }
    }

    private fun bindHeroProduct(
        holder: HomePageAdapter.BannerCountdownHolder,
        product: HomePageResponse.HeroProduct,
        position: Int
    ) {
        // When heroBannerImageCard is null, nothing in the holder is rebound.
        product.heroBannerImageCard?.let { card ->
            val imageUrl =
                "${card.imageMediaUrlMobile}?f=${heroHeight}x$cardHeight"

            val imageView = holder.getBinding().imgHeroBanner
            imageLoader
                .load(imageUrl)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(imageView)

            holder.getBinding().txvBigTitle.apply {
                if (card.bigTitle.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = card.bigTitle
                }
            }

            holder.getBinding().txvSmallTitle.apply {
                if (card.smallTitle.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = card.smallTitle
                }
            }

            holder.getBinding().layoutCta.ctaContainer.apply {
                if (card.ctaText.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    holder.getBinding().layoutCta.txvCta.text = card.ctaText
                }
            }

            holder.getBinding().imgHeroBanner.setOnClickListener {
                // The position captured here is the one at bind time and is passed on as the click
                // index.
                onHeroBannerClick(position, this@HomePageAdapter, card, product, it)
            }
        }
    }

    private fun setAddOrRemoveLabel(txt: TextView, wishlist: Boolean) {
        txt.text = if (wishlist) context.getString(ResourceIds2.labelInWishlist)
        else context.getString(ResourceIds2.labelNotInWishlist)
    }

    /**
     * Banner floors are only rebound in place; none are taken out of the list.
     */
    fun removeBannerFloors() {
        val iterator = floors.listIterator()
        while (iterator.hasNext()) {
            val floor = iterator.next()
            if (floor is HomePageResponse.MainBanner) {
                // After next(), previousIndex() is the index of the element just returned.
                notifyItemChanged(iterator.previousIndex())
            }
        }
    }

    fun refreshFloors() {

        val iterator = floors.listIterator()
        while (iterator.hasNext()) {
            val floor = iterator.next()

            if (floor is HomePageResponse.PersoZalteRix && !floor.isLoading && floor.modelCards.isNotEmpty()) {

                // A because_you_purchased floor needs at least 2 cards and a sui_clearance floor
                // at least 3; smaller ones are dropped.
                if (floor.modelCards.size < 2 && floor.floorType == "because_you_purchased") {
                    iterator.remove()
                    // After remove(), nextIndex() equals the removed item's old index: returning
                    // index 3 moves the cursor to 4, and remove() sets it back to 3.
                    notifyItemRemoved(iterator.nextIndex())
                }

                if (floor.modelCards.size < 3 && floor.floorType == "sui_clearance") {
                    iterator.remove()
                    notifyItemRemoved(iterator.nextIndex())
                }

                notifyItemChanged(iterator.previousIndex())
                continue
            }

            // Recently viewed floors are kept even when empty; any other loaded floor with no
            // cards is removed.
            if (floor is HomePageResponse.PersoZalteRix && !floor.isLoading && floor.modelCards.isEmpty()
                && floor.floorType != "recently_viewed") {
                iterator.remove()

                notifyItemRemoved(iterator.nextIndex())
            }
        }

        // This is -1 when no recently viewed floor remains.
        recentlyViewedIndex = floors.indexOfFirst { item ->
            item is HomePageResponse.PersoZalteRix && item.floorType == "recently_viewed"
        }
    }

    fun finishLoading() {
        val iterator = floors.listIterator()
        while (iterator.hasNext()) {
            val floor = iterator.next()

            // A recently viewed floor with fewer than 2 cards is removed whether or not it is
            // still loading.
            if (floor is HomePageResponse.PersoZalteRix && floor.floorType == "recently_viewed" && floor.modelCards.size < 2) {
                iterator.remove()

                notifyItemRemoved(iterator.nextIndex())
                continue
            }

            // Every other personalised floor is marked loaded and rebound, which swaps its shimmer
            // for the list.
            if (floor is HomePageResponse.PersoZalteRix) {
                floor.isLoading = false
                notifyItemChanged(iterator.previousIndex())
                continue
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Subscriptions held by the adapter end when it leaves its RecyclerView.
        compositeDisposable.clear()
    }

    fun clearFloors() {
        floors.clear()
        // Every position is gone, so a full data set change is reported instead of per-item
        // removals.
        notifyDataSetChanged()
    }

    fun cancelPendingCallbacks() {
        // A null token removes every pending callback and message on the shared handler, including
        // all banner countdowns.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun removeNativeDisplayFloors() {
        val iterator = floors.listIterator()
        while (iterator.hasNext()) {
            val floor = iterator.next()
            if (floor is HomePageResponse.NativeDisplayData) {
                iterator.remove()
                // nextIndex() here is the index the removed item had before removal.
                notifyItemRemoved(iterator.nextIndex())
            }
        }
    }

    fun isFirstLayoutDone() = trackingEnabled

    fun refresh() = notifyDataSetChanged()
}
