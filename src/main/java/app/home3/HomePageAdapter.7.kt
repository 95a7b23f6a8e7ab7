package app.home3

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.util.AppUtils
import app.analytics.util.DimenUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.ViewUtils
import app.imaging.GlideRequests
import listeners.HomePageListener
import listeners.SearchListener
import app.res.ColorIds
import app.search.CategoryBannerAdapter2
import app.ui.ViewHolderBase
import app.ui.binding.RecyclerListBinding4
import app.ui.binding.PeltedorBinding2
import app.ui.binding.ViewPagerBinding
import bh.ScrollStateHolder
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner
import kx.DisposableSet

class HomePageAdapter(
    private val context: Context,
    private val glideRequest: GlideRequests,
    private val analytics: SearchListener?,
    private val homepageAdapterClickListener: HomePageListener,
    private var impressionTracker: ImpressionTracker,
    private val listener: OnItemClickListener?,
    private val scrollToPosition: (Any) -> Unit,
    private var onProductToAddToCart: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private lateinit var scrollStateHolder: ScrollStateHolder
  private var storyData: StoryData? = null
  private var currentTitle: String? = null
  private var recentlyViewedIndex = 0
  private var tracker: CategoryBannerAdapter2? = null
  private var floors = ArrayList<HomePageResponse.Floor>(5)
  /**
   * Density truncated to an integer. For example, density 3.0 gives medium 834, small 420 and
   * large 1035 pixels.
   */
  private val horizontalMargin: Int = AppUtils.getDensity(context).toInt()
  private val mediumCardWidth = horizontalMargin * 278
  private val smallCardWidth = horizontalMargin * 140
  private val largeCardWidth = horizontalMargin * 345
  private var mainHandler = Handler(Looper.getMainLooper())
  private var externalFloors: List<HomePageResponse.Floor> = emptyList()
  private val disposables = DisposableSet()
  private var trackingEnabled = true
  private var itemStates = androidx.collection.t_2()

  companion object {
    val TAG: String = HomePageAdapter::class.java.simpleName
  }

  /**
   * Rebinds every hero floor that has a non-blank countdown, so its countdown text is redrawn.
   */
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
    val oldList = this.floors
    val newList = ArrayList<HomePageResponse.Floor>(floorList)
    // The diff is computed against the old list before the swap, and floors is replaced before
    // dispatch so rebinds triggered by the dispatch read the new list. scrollStateHolder is
    // lateinit and must be assigned before the first call, or this throws.
    DiffUtil.calculateDiff(FloorDiffCallback(oldList, newList)).also {
      this.floors = newList
      scrollStateHolder.reset()
      it.dispatchUpdatesTo(this)
    }
  }

  override fun getItemCount(): Int {
    return floors.size
  }

  fun insertNativeDisplay(ctData: ArrayList<Any>) {
    val floorData = HomePageResponse.NativeDisplayData(ctData)
// remove existing data
    removeNativeDisplayFloors()
    // Iterates a copy because floors is modified inside the loop; the new floor goes directly
    // after each OurPromise floor.
    floors.toMutableList().forEachIndexed { index, floor ->
      if (floor is HomePageResponse.OurPromise) {
        floors.add(index + 1, floorData)
        notifyItemInserted(index + 1)
      }
    }
  }

  override fun getItemId(position: Int): Long {
    // The id is the adapter position, so an item's id changes when floors are inserted or removed
    // before it.
    return position.toLong()
  }

  fun setExternalData(externalData: List<HomePageResponse.Floor>) {
    externalFloors = externalData
    notifyPeltedorFloor()
  }

  override fun getItemViewType(position: Int): Int {
    val it = floors[position]
    // These three PersoZalteRix types share view type 118; every other floor uses its own numeric
    // type.
    if (it is HomePageResponse.PersoZalteRix) {
      when (it.floorType) {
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
    return floors[position].type.toInt()
  }

  fun refreshRecentlyViewed(floor: ArrayList<HomePageResponse.Floor>) {
    if (floors.any { it is HomePageResponse.PersoZalteRix && it.floorType == "recently_viewed" }) {
      for (current in floors) {
        if (current is HomePageResponse.PersoZalteRix && current.floorType == "recently_viewed") {
          for (replacement in floor) {
            if (replacement is HomePageResponse.PersoZalteRix && replacement.floorType == "recently_viewed") {
              // The position found first is kept for later calls. A value of 0 counts as unset, so
              // a recently viewed floor at position 0 is never replaced.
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
      // When no recently viewed floor is present, one is inserted only at a position remembered
      // from an earlier call.
      for (item in floor) {
        if (item is HomePageResponse.PersoZalteRix && item.floorType == "recently_viewed") {
          if (recentlyViewedIndex > 0) {
            floors.add(recentlyViewedIndex, item)
            break
          }
        }
      }
    }
    finishLoading()
  }

  fun setStoryData(storyData: StoryData) {
    this.storyData = storyData
    notifyPeltedorFloor()
  }

  fun setTrackingEnabled(enabled: Boolean) {
    trackingEnabled = enabled
  }

  fun updateCategoryBannerCards(list: ArrayList<HomePageResponse.CategoryBannerCard>?) {
    tracker?.updateCards(list)
  }

  interface OnItemClickListener {
    fun onStoryClick(story: Story, storyGroup: StoryGroup)

    fun onCategoryBannerCardClick(card: HomePageResponse.CategoryBannerCard)

    fun onCategoryBannerFloor(floor: HomePageResponse.CategoryBannerFloor, position: Int)

    fun onStoryShown(story: Story, storyGroup: StoryGroup)

    fun onStoryClosed(story: Story, storyGroup: StoryGroup)

    fun onStoryGroupAction(
      storyAction: Pair<String, String?>,
      story: Story,
      storyGroup: StoryGroup,
      isPelteDor: Boolean
    )

    fun onCardsTracked(cards: ArrayList<HomePageResponse.CategoryBannerCard>?)
  }

  /** Custom DiffUtil.Callback that compares Floor items by their name property Used for efficient
   * RecyclerView updates */
  class FloorDiffCallback(
    private val oldList: ArrayList<HomePageResponse.Floor>,
    private val newList: ArrayList<HomePageResponse.Floor>
  ) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Contents count as equal whenever names match, so a floor whose name is unchanged but whose
     * data changed is not rebound by the diff.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
      areItemsTheSame(oldItemPosition, newItemPosition)

    /**
     * Floors are identified only by name; two floors with the same name are treated as the same
     * item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition].name == newList[newItemPosition].name
  }

  inner class CategoryListingBannerHolder(val binding: RecyclerListBinding4) :
    ViewHolderBase(binding.root)

  inner class SectionViewHolder(val binding: PeltedorBinding2) :
    ViewHolderBase(binding.root)

  inner class BannerViewHolder(private val binding: ViewPagerBinding) :
    ViewHolderBase(binding.root) {

    private var autoScrollRunnable: Runnable = Runnable { autoScrollTick() }

    // Moves the pager to the next page, wrapping around after the last one
    private fun autoScrollTick() {
      val current = binding.viewPager.getCurrentItem()
      val count = binding.viewPager.getAdapter()?.itemCount ?: 0
      // An empty pager is skipped, which also avoids taking a modulo by zero.
      if (count != 0) {
        // Wraps to the first page. With 4 pages and current 3, (3 + 1) % 4 = 0.
        binding.viewPager.setCurrentItem((current + 1) % count, true)
      }
    }

    fun bindCategoryBanner(child: HomePageResponse.CategoryBannerFloor) {
      // Must run on a thread that has a Looper, or myLooper() returns null and this throws.
      val handler = Handler(Looper.myLooper()!!)
      val vh = this@HomePageAdapter
      val isShowCategoryBanner = child.androidApp ?: false
      if (isShowCategoryBanner) {
        binding.footerLayout.setVisibility(View.VISIBLE)
        ViewUtils.setMargins(
            binding.clBannerContainer, 0, 0, 0, DimenUtils.dpToPx(8,
                vh.context))
        listener?.let {
          tracker = CategoryBannerAdapter2(vh.context, vh.glideRequest, child,
              it)
          it.onCardsTracked(child.categoryImageCards)
          binding.viewPager.setAdapter(tracker)
        }
        // Passed to postDelayed, so the value is in milliseconds. A positive carouselInterval
        // replaces it.
        var delay = 3L
        val categoryImageCards = child.categoryImageCards?.map { card ->
          card as VideoBanner
        }

        // A background image takes precedence, and the colour is used only when there is no image.
        child.catBackgroundImageDesktop.let {
          if (it != null && it.isNotEmpty()) {
            vh.glideRequest.load(child.catBackgroundImageDesktop).into(binding.imageView)
          } else {
            child.catBackgroundColour.let {
              if (it!=null && it.isNotEmpty() ) {
                // parseColor throws IllegalArgumentException for a colour string it cannot parse.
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
        // Only the top-left radius is read, and it is applied to the whole card.
        if (child.borderRadiusTopLeft != null) {
          child.borderRadiusTopLeft?.let {
            binding.pagerCard.setRadius(it.toFloat())
          }
        } else {
          binding.pagerCard.setRadius(0f)
        }


        val isIndicator = child.carouselIndicator
        // A null flag leaves the indicator's current visibility unchanged.
        if (isIndicator != null) {
          binding.indicator.setVisibility(
            if (isIndicator) {
              View.VISIBLE
            } else {
              View.GONE
            }
          )
        }
        val interval = child.carouselInterval

        if (interval != null) {
          val intervalInt = interval.toInt()
          if (intervalInt > 0) {
            delay = intervalInt.toLong()
          }
        }

        // Tracking is turned off when no card has a video banner flag. Nothing in this class turns
        // it back on.
        if (AppUtils.getVideoBannerFlags(categoryImageCards).isNullOrEmpty() ||
          AppUtils.getVideoBannerFlags(categoryImageCards).all { it == null }
        ) {
          vh.setTrackingEnabled(false)
        }

        var indicatorColorInt = child.carouselIndicatorInactive
        var indicatorActiveColorInt = child.carouselIndicatorActive
        // Custom indicator colours are used only when both are present; otherwise the theme
        // colours apply.
        if (indicatorColorInt != null && indicatorActiveColorInt != null) {
          val indicatorColor = Color.parseColor(indicatorActiveColorInt)
          val indicatorInactiveColor = Color.parseColor(indicatorColorInt)
          binding.indicator.k(indicatorColor, indicatorInactiveColor)
        } else {
          binding.indicator.k(
            vh.context.resources.getColor(ColorIds.ACCENT),
            vh.context.resources.getColor(ColorIds.NEUTRAL)
          )
        }
        // Padding values are in dp and converted to pixels; a missing side becomes 0.
        val paddingLeft = child.paddingLeft?.let {
          DimenUtils.dpToPx(it.toInt(),
              vh.context)
        } ?: 0
        val paddingTop = child.paddingTop?.let {
          DimenUtils.dpToPx(it.toInt(),
              vh.context)
        } ?: 0
        val paddingRight = child.paddingRight?.let {
          DimenUtils.dpToPx(it.toInt(),
              vh.context)
        } ?: 0
        val paddingBottom = child.paddingBottom?.let {
          DimenUtils.dpToPx(it.toInt(),
              vh.context)
        } ?: 0
        binding.footerLayout.setPadding(
          paddingLeft, paddingTop, paddingRight,
          paddingBottom
        )

        // Covers the case where no listener is set but a banner adapter from an earlier bind still
        // exists.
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

                // Every scroll event reposts the tick, so the pager advances only after it has
                // been still for the full delay. The animated page change from the tick schedules
                // the next tick, which keeps the loop going.
                handler.removeCallbacks(autoScrollRunnable).also {
                  handler.postDelayed(autoScrollRunnable, delay)
                }
              }

              override fun onPageSelected(position: Int) {
                listener?.onCategoryBannerFloor(child, position)
              }
            })
        binding.indicator.setViewPager(binding.viewPager)
      } else {
        binding.footerLayout.setVisibility(View.GONE)
      }
    }
  }
}
