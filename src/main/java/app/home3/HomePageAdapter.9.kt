package app.home3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.MediaComponent as ImpressionTracker
import app.home2.BannerCountdown
import app.imaging.GlideRequests
import app.res.DimenIds
import app.res.FragmentIds
import app.scroll.ScrollStateHolder
import app.search.CategoryBannerAdapter2
import app.ui.SpacingItemDecoration
import app.ui.ViewHolderBase
import app.ui.binding.HorizontalListBinding2
import app.ui.binding.ItemDetailBinding
import app.ui.binding.LinearItemBinding2
import app.ui.binding.LinearRowBinding2
import app.ui.binding.PagerIndicatorBinding3
import app.ui.binding.RecyclerBinding
import app.ui.binding.RecyclerFrameBinding
import app.ui.binding.RecyclerItemBinding
import app.ui.binding.RecyclerListBinding4
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.bumptech.glide.GenericTransitionOptions
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import gx.l_2
import listeners.HomePageListener
import listeners.SearchListener
import java.util.concurrent.TimeUnit

class HomePageAdapter constructor(private val context: Context, private val session: GlideRequests, private val analyticsTracker: SearchListener, private val listener: HomePageListener, private var items: ImpressionTracker, private val click: OnItemClickListener) : RecyclerView.Adapter<ViewHolderBase>() {

    companion object {
        val TAG = HomePageAdapter::class.java.simpleName
    }

    private lateinit var scrollStateHolder: ScrollStateHolder
    private val coroutineScope = kx.a_2()
    /**
     * Read once at construction. Used only in the banner image URL.
     */
    private val columnCount = context.getResources().getInteger(FragmentIds.columnCount)
    private val rowCount = context.getResources().getInteger(FragmentIds.rowCount)


    private lateinit var viewPool: CategoryBannerAdapter2
    private lateinit var bannerHolder: ProductFloorAdapter
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Floors are matched only by name, for both identity and content.
     */
    class FloorDiffCallback constructor(private val oldList: ArrayList<HomePageResponse.Floor>, private val newList: ArrayList<HomePageResponse.Floor>) : DiffUtil.Callback() {
        override fun e(): Int {
            return oldList.size
        }

        override fun d(): Int {
            return newList.size
        }

        // Delegates to b, so content counts as unchanged exactly when names match.
        override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return b(oldItemPosition, newItemPosition)
        }

        override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList.get(oldItemPosition).name == newList.get(newItemPosition).name
        }

    }

    interface OnItemClickListener {

        fun onCategoryBannerCardClick(item: HomePageResponse.CategoryBannerCard)

        fun onCategoryBannerFloor(item: HomePageResponse.CategoryBannerFloor, position: Int)

        fun onStoryClick(story: Story, storyGroup: StoryGroup)

        fun onCardsTracked(cards: ArrayList<HomePageResponse.Card>)
        fun onStoryShown(story: Story, storyGroup: StoryGroup)
        fun onStoryGroupAction(storyActionPair: Pair<*, *>, story: Story, storyGroup: StoryGroup, fullscreen: Boolean)
        fun onStoryClosed(story: Story, storyGroup: StoryGroup)

    }



    inner class ProductCarouselViewHolder(val itemBinding: HorizontalListBinding2) : ViewHolderBase(itemBinding.root), ScrollStateHolder.ScrollStateOwner {

        private var data: String? = null

        /**
         * Reads the lateinit scrollStateHolder, so it must be assigned before any such holder is
         * created. Otherwise Kotlin throws UninitializedPropertyAccessException.
         */
        init {
            scrollStateHolder.setupRecyclerView(itemBinding.rvProductCarousel, this)
        }

        /**
         * Sets the key before calling the holder. This owner is passed in, and its key is read
         * from data, so restoring needs data set first.
         */
        fun saveScrollState(content: String) {
            this.data = content
            scrollStateHolder.restoreScrollState(itemBinding.rvProductCarousel, this)
        }

        /**
         * Saves the position under the current key before clearing it. In the reverse order the
         * position would be stored with a null key.
         */
        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(itemBinding.rvProductCarousel, this)

            this.data = null
        }

        override fun getScrollStateKey(): String? {
            return data
        }

    }

    inner class MiniBannerViewHolder(val itemBinding: RecyclerItemBinding) : ViewHolderBase(itemBinding.root), ScrollStateHolder.ScrollStateOwner {

        private var data: String? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.rvMiniBanner, this)
        }

        fun saveScrollState(content: String) {
            this.data = content
            scrollStateHolder.restoreScrollState(itemBinding.rvMiniBanner, this)
        }

        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(itemBinding.rvMiniBanner, this)

            this.data = null
        }

        override fun getScrollStateKey(): String? {
            return data
        }

        fun bind(miniBanner: HomePageResponse.MiniBanner, position: Int) {
            val recyclerView = itemBinding.rvMiniBanner

            var adapter = recyclerView.adapter as MiniBannerAdapter?

            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(itemBinding.rvMiniBanner.context, RecyclerView.HORIZONTAL, false)
                // getDimension returns pixels as a float. toInt() truncates, so 12.7 becomes 12.
                val horizontalCount = recyclerView.context.resources.getDimension(DimenIds.horizontalSpacing).toInt()
                val verticalCount = recyclerView.context.resources.getDimension(DimenIds.verticalSpacing).toInt()
                recyclerView.j(SpacingItemDecoration(horizontalCount, verticalCount))
            }

            if (adapter == null) {
                // The position is captured only when the adapter is created. Later binds pass only
                // the new banner, so the adapter keeps the first position it got.
                adapter = MiniBannerAdapter(recyclerView.context, session, miniBanner, analyticsTracker, position)
                recyclerView.setAdapter(adapter)
            } else {
                adapter.setMiniBanner(miniBanner)
            }
            recyclerView.n(MiniBannerScrollListener(this@HomePageAdapter, recyclerView, miniBanner))
        }

    }

    inner class CategoryListingBannerHolder(val itemBinding: RecyclerListBinding4) :
            ViewHolderBase(itemBinding.root)

    inner class BannerCountdownHolder(val itemBinding: LinearItemBinding2) : ViewHolderBase(itemBinding.root) {
        /**
         * One countdown runnable per holder, reused across binds.
         */
        private var runnable: BannerCountdown = BannerCountdown(itemBinding, mainHandler)

        fun bind(data: HomePageResponse.BannerCard?) {
            // Drops any pending tick before rebinding. A recycled holder then never keeps counting
            // down for its previous card, and at most one post is pending per holder.
            mainHandler.removeCallbacks(runnable);
            // A null card or a countdown of exactly zero hides the top frame instead of starting
            // ticks. The first tick runs after 100 ms.
            if (data != null && data.currentCountDownTime != 0L) {
                runnable.setBannerCard(data)
                mainHandler.postDelayed(runnable, 100)

            } else {
                itemBinding.frameTop.visibility = View.GONE
            }
        }
    }


    inner class EmptyViewHolder(itemView: LinearRowBinding2) : ViewHolderBase(itemView.root)

    inner class BannerCardViewHolder constructor(val itemBinding: ItemDetailBinding) : ViewHolderBase(itemBinding.root) {

        fun bind(item: HomePageResponse.BannerCard?, itemTitle: String?) {
            if (item != null) {
                var imageMediaUrl = item.imageMediaUrlMobile
                // Appends the integer resources as a query, e.g. 2 columns and 3 rows give
                // "...?f=2x3".
                imageMediaUrl = imageMediaUrl + "?f=" + columnCount + "x" + rowCount;
                session.load(imageMediaUrl)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(itemBinding.iconView)

                // A null bigTitle makes isBlank() yield null, which is not false, so the title
                // goes INVISIBLE. It keeps its layout space, unlike GONE.
                if (item.bigTitle?.isBlank() == false) {
                    itemBinding.txvBigTitle.visibility = View.VISIBLE
                } else {
                    itemBinding.txvBigTitle.visibility = View.INVISIBLE
                }

                bindSubtitle(item.bigTitle, itemBinding.txvBigTitle)
                bindSubtitle(item.smallTitle, itemBinding.txvSmallTitle)
                bindSubtitle(item.ctaText, itemBinding.txvExploreNow)
                bindSubtitle(item.priceText, itemBinding.txvStartFromLabel)
                bindSubtitle(item.price, itemBinding.txvStartPrice, true)
                bindSubtitle(itemTitle, itemBinding.txvHeroHeadingV2)

                // Uses isNullOrEmpty, so whitespace-only text still shows the divider, unlike the
                // blank check above.
                val showDivider = !item.bigTitle.isNullOrEmpty() || !item.smallTitle.isNullOrEmpty() || !item.price.isNullOrEmpty() || !item.priceText.isNullOrEmpty()
                itemBinding.viewDark.visibility = if (showDivider) View.VISIBLE else View.GONE

                // A null title is passed on as an empty string.
                bindBannerClicksOf(itemBinding, k(), item, itemTitle ?: "")

            }
        }

    }


    inner class PromiseViewHolder(val binding: RecyclerFrameBinding) : ViewHolderBase(binding.root), ScrollStateHolder.ScrollStateOwner {

        private var data: String? = null

        init {
            scrollStateHolder.setupRecyclerView(binding.rvPromise, this)
        }

        fun saveScrollState(content: String) {
            this.data = content
            scrollStateHolder.restoreScrollState(binding.rvPromise, this)
        }

        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(binding.rvPromise, this)
            this.data = null
        }

        override fun getScrollStateKey(): String? {
            return data
        }
    }


    inner class MultipleBannerViewHolder(val itemBinding: RecyclerBinding) : ViewHolderBase(itemBinding.root), ScrollStateHolder.ScrollStateOwner {

        private var data: String? = null

        init {
            scrollStateHolder.setupRecyclerView(itemBinding.rvMultipleBanner, this)
        }

        fun saveScrollState(content: String) {
            this.data = content
            scrollStateHolder.restoreScrollState(itemBinding.rvMultipleBanner, this)
        }

        fun releaseScrollState() {
            scrollStateHolder.saveScrollState(itemBinding.rvMultipleBanner, this)
            this.data = null
        }

        override fun getScrollStateKey(): String? {
            return data
        }
    }

    inner class DisplayUnitViewHolder(private val itemBinding: PagerIndicatorBinding3) : ViewHolderBase(itemBinding.root) {

        fun bind(displayUnit: CleverTapDisplayUnit) {
            // Reuses the pager's existing adapter on rebind and creates one only for a fresh
            // pager.
            val adapter = itemBinding.pager.adapter as BannerAdapter? ?: BannerAdapter(context, session, analyticsTracker)
            // A null result from a() leaves the adapter's data unchanged.
            displayUnit.a()?.let {
                adapter.updateData(it, displayUnit.unitID)
            }
            // The interval subscription starts only when the pager first gets its adapter, so
            // rebinding never adds a second timer for the same pager.
            if (itemBinding.pager.adapter == null) {
                itemBinding.pager.setAdapter(adapter)
                // Advance the pager every six seconds, wrapping back to the first page
                coroutineScope.d(l_2.interval(6, TimeUnit.SECONDS).observeOn(jx.a_2.a())
                        .doOnError { it.printStackTrace() }
                        .subscribe { _ ->
                            if (itemBinding.pager.currentItem < adapter.itemCount - 1) {
                                itemBinding.pager.currentItem = itemBinding.pager.currentItem + 1
                            } else {
                                itemBinding.pager.currentItem = 0
                            }
                        })
            }
            // The indicator is attached only when a() has more than one entry.
            if (displayUnit.a().size > 1) {
                itemBinding.indicator.setViewPager(itemBinding.pager)
            }
        }
    }

}
