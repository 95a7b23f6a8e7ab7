package app.home3

import android.os.Handler
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import android.content.Context
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.imaging.GlideRequests
import app.res.DimenIds
import app.rx.DisposableBag
import app.scroll.ScrollStateHolder
import app.timer.Ticker
import app.ui.SpacingItemDecoration
import app.ui.ViewHolderBase
import app.ui.binding.ComposeLinearBinding
import app.ui.binding.ItemDetailBinding
import app.ui.binding.RecyclerListBinding4
import app.ui.binding.PeltedorBinding2
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.view.storylyview.CustomPeltedorView
import listeners.HomePageListener
import listeners.SearchListener

/**
 * This adapter binds home page floors. Nested lists keep their adapter and layout manager across
 * rebinds.
 */
class HomePageAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val analytics: SearchListener?,
    private val adapterClickListener: HomePageListener?,
    private val listener: OnItemClickListener?,
    private val itemCallback: (Any?) -> Unit,
    private val itemWidth: Int,
    private val itemHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var scrollStateHolder: ScrollStateHolder? = null
    private var storyData: StoryData? = null
    private var ticker: Ticker? = null
    private lateinit var homeData: ImpressionTracker
    private var onAction: ((Any?) -> Unit)? = null
    private lateinit var floors: ArrayList<Any>
    private var mainHandler: Handler? = null
    private var externalFloors: List<Any>? = null
    private val compositeDisposable = DisposableBag()

    inner class SectionViewHolder(itemBinding: PeltedorBinding2) :
        ViewHolderBase(itemBinding.root) {
        val binding: PeltedorBinding2

        init {
            this.binding = itemBinding
        }
    }

    inner class CategoryListingBannerHolder(itemBinding: RecyclerListBinding4) :
        ViewHolderBase(itemBinding.root) {
        val binding: RecyclerListBinding4
        init {
            this.binding = itemBinding
        }
    }

    companion object {
        val TAG: String = HomePageAdapter::class.java.simpleName
    }

    inner class BannerViewHolder2(itemBinding: ComposeLinearBinding) :
        ViewHolderBase(itemBinding.root) {
        val binding: ComposeLinearBinding

        init {
            this.binding = itemBinding
        }
    }

    private fun bindPersoZalteRix(
        holder: PersoRecoHolderV2,
        floor: HomePageResponse.PersoZalteRix,
        position: Int
    ) {
        // While loading, only the shimmer shows. Everything after the isLoading check is skipped
        // until data arrives.
        holder.binding.frameShimmer.isVisible = floor.isLoading
        holder.binding.rvPersonRec.isVisible = !floor.isLoading
        holder.binding.sectionHeader.separator.isVisible = false
        holder.binding.horizontalScroll.isVisible = false
        // A null or blank smallTitle hides the title and sets it to empty text.
        holder.binding.sectionHeader.txvTitleSection.isVisible =
            !floor.smallTitle.isNullOrBlank()
        holder.binding.sectionHeader.txvTitleSection.text =
            floor.smallTitle ?: ""
        // "sui_clearance" floors take their subtitle from title. All others use bigTitle. A null
        // floorType falls to bigTitle.
        holder.binding.sectionHeader.txvSubTitleSection.isVisible =
            if (floor.floorType.equals(
                    "sui_clearance"
                )
            ) {
                !floor.title.isNullOrBlank()
            } else {
                !floor.bigTitle.isNullOrBlank()
            }
        holder.binding.sectionHeader.txvSubTitleSection.text =
            if (floor.floorType.equals(
                    "sui_clearance"
                )
            ) {
                floor.title ?: ""
            } else {
                floor.bigTitle ?: ""
            }
        if (!floor.isLoading) {
            holder.binding.frameShimmer.d()
            holder.binding.rvPersonRec.setHasFixedSize(true)
            holder.binding.rvPersonRec.setItemViewCacheSize(10)
            // Recycled holders keep their adapter. If one is already attached, it is refreshed
            // with setFloor instead of being replaced.
            var adapter: PersoRecoAdapter? =
                holder.binding.rvPersonRec.adapter as PersoRecoAdapter?
            if (holder.binding.rvPersonRec.layoutManager == null) {
                val gridLayoutManager = GridLayoutManager(
                    context,
                    2
                )
                holder.binding.rvPersonRec.layoutManager = gridLayoutManager
                holder.binding.paddingStroke.isVisible = true
                holder.binding.paddingStrokeBottom.isVisible = true
            }
            if (adapter == null) {
                adapter = PersoRecoAdapter(
                    context,
                    glideRequests,
                    analytics,
                    adapterClickListener,
                    floor,
                    position,
                    onAction
                )
            } else {
                adapter.setFloor(floor)
            }
            // The adapter is attached only once. Later binds rely on setFloor having updated the
            // attached instance.
            if (holder.binding.rvPersonRec.adapter == null) {
                holder.binding.rvPersonRec.adapter = adapter
            }
            holder.setScrollKey(position.toString())
            // View all appears only when there are more than 4 cards.
            holder.binding.txtViewAll.isVisible =
                floor.modelCards.size > 4
            setAddOrRemoveLabel(
                holder.binding.txtViewAll,
                floor.isViewAll
            )
            holder.binding.txtViewAll.setOnClickListener {
                // The toggle is stored on the floor model, so the label and state survive
                // rebinding. position is the one captured when this bind ran.
                floor.isViewAll = !floor.isViewAll
                setAddOrRemoveLabel(
                    holder.binding.txtViewAll,
                    floor.isViewAll
                )
                this@HomePageAdapter.x(position)
            }
            holder.binding.rvPersonRec.n(
                PersoRecoScrollListenerV2(
                    holder,
                    floor,
                    this
                )
            )
        }
    }

    private fun bindSuiFloor(
        holder: RelevantCategoryViewHolder,
        response: HomePageResponse.SUIResponse,
        position: Int
    ) {
        var adapter: RelevantSportsAdapter? =
            holder.binding.recyclerView.adapter as RelevantSportsAdapter?
        holder.binding.recyclerView.setHasFixedSize(true)
        holder.binding.recyclerView.setItemViewCacheSize(10)
        // The layout manager and spacing are set up only when none exists, so they run once per
        // holder. Orientation 0 is horizontal.
        if (holder.binding.recyclerView.layoutManager == null) {
            val linearLayoutManager =
                LinearLayoutManager(
                    holder.binding.recyclerView.context,
                    0,
                    false
                )
            linearLayoutManager.g3(4)
            holder.binding.recyclerView.layoutManager =
                linearLayoutManager
            holder.binding.recyclerView.j(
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
        // An existing adapter is kept unchanged. response is passed only when the adapter is first
        // created.
        if (adapter == null) {
            adapter = RelevantSportsAdapter(
                context,
                glideRequests,
                response,
                analytics,
                position
            )
        }
        // The scroll key is the adapter position as text.
        holder.setScrollKey(position.toString())
        if (holder.binding.recyclerView.adapter == null) {
            holder.binding.recyclerView.adapter = adapter
        }
    }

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

    private fun bindPeltedorFloor(
        holder: SectionViewHolder,
        floor: HomePageResponse.PeltedorFloor
    ) {
        // A null or empty heading hides the story layout entirely.
        if (floor.heading?.isNotEmpty() == true) {
            // This copies the mutable property into a local so the null check and smart cast hold
            // for the whole block.
            val storyData = storyData
            if (storyData != null) {
                storyData.storyHeading =
                    floor.heading
                holder.binding.peltedorView.setData(storyData)
                holder.binding.peltedorView.setExternalData(externalFloors)
                holder.binding.peltedorView.openStory(
                    storyData.storyGroupId,
                    storyData.storyId
                )
                // The ids are zeroed after openStory, so a later rebind of this floor passes 0
                // instead of reopening the same story.
                storyData.storyId = 0
                storyData.storyGroupId = 0
            }
            holder.binding.peltedorView.setOnStoryActionListener(object :
                CustomPeltedorView.StoryActionListener {
                override fun onActionClicked(
                    cartData: Pair<*, *>,
                    story: Story?,
                    createAction: StoryGroup?,
                    v: Boolean
                ) {
                    listener?.onStoryGroupAction(
                        cartData as Pair<String, Analytics>,
                        story,
                        createAction,
                        v
                    )
                }

                override fun onLoadFailed() {
                    // If stories fail to load, the row is collapsed to zero size instead of being
                    // removed, so adapter positions do not shift.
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
            holder.binding.storyLyt.isVisible = false
        }
    }

    /**
     * The view is inflated with attachToRoot set to false because RecyclerView attaches item views
     * itself.
     */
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

    private fun createPageTransformer(): CompositePageTransformer {
        val pageTransformer = ViewPager2.PageTransformer { page, position ->
            transformPage(
                page,
                position
            )
        }
        // This is a 10 dp gap between pages, converted to whole pixels.
        val margin =
            AppUtils.dpToPx(10.0f, context)
                .toInt()
        val marginPageTransformer = MarginPageTransformer(margin)
        val compositePageTransformer = CompositePageTransformer()
        // The scale and alpha transform is added first, then the margin transformer.
        compositePageTransformer.addTransformer(pageTransformer)
        compositePageTransformer.addTransformer(marginPageTransformer)
        return compositePageTransformer
    }

    private fun transformPage(page: View, position: Float) {
        val scaleFactor =
            0.85f
        val alphaFactor = 0.25f
        // normalizedPosition is 1 at the centre page and 0 one page away. At position 0 this gives
        // scaleY 1.0 and alpha 1.25; at ±0.5 it gives scaleY 0.925 and alpha 0.75; at ±1 it gives
        // scaleY 0.85 and alpha 0.25. Past ±1 both values keep falling.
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
            val cardToRemove = cards.firstOrNull { it.floorType == "top_three" }
            if (cardToRemove != null) {
                // The index is read before the card is removed, so the banner adapter removes the
                // same slot that left the list. Only the first "top_three" card is dropped.
                val position = cards.indexOf(cardToRemove)
                cards.remove(cardToRemove)
                mainBannerAdapter?.removeBannerAt(position)
                // Analytics is notified only when a card was actually removed.
                analytics?.onPositionSelected(floorIndex)
            }
        }
    }

    /**
     * These are callbacks for story events, banner clicks and card impression tracking.
     */
    interface OnItemClickListener {
        fun onCardsTracked(visibleCards: ArrayList<*>?)

        fun onStoryClosed(story: Story?, storyGroup: StoryGroup?)

        fun onStoryGroupAction(
            cartData: Pair<String, Analytics>,
            story: Story?,
            createAction: StoryGroup?,
            v: Boolean
        )

        fun onCategoryBannerCardClick(bannerCard: HomePageResponse.CategoryBannerCard)

        fun onStoryClick(story: Story?, storyGroup: StoryGroup?)

        fun onStoryShown(story: Story?, storyGroup: StoryGroup?)

        fun onCategoryBannerFloor(cob: HomePageResponse.CategoryBannerFloor?, position: Int)
    }

    /**
     * This keeps the item in the adapter but gives it zero width and height. The layout params are
     * assigned back so the view lays out again. It relies on itemView already having layout
     * params.
     */
    private fun hideHolder(holder: ViewHolderBase) {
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
        itemBinding.subtitleText.setOnClickListener {
            // A position of -1 or less means none is known, and the click sends no analytics
            // event.
            if (storePosition > -1L) {
                analytics?.onItemClick(
                    bannerCard.pageTypeApp,
                    bannerCard.idDataApp,
                    "heroBanner",
                    bannerCard.name,
                    storePosition,
                    subFloorTitle = floorTitle,
                    bannerPosition = storePosition,
                    peltedorId = bannerCard.id,
                    analyticsResponse = Analytics(blockName = "Banner", creativeName = bannerCard.hyperLinkTracking)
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
                    subFloorTitle = floorTitle,
                    bannerPosition = storePosition,
                    peltedorId = bannerCard.id,
                    analyticsResponse = Analytics(blockName = "Banner", creativeName = bannerCard.hyperLinkTracking)
                )
            }
        }
    }

}
