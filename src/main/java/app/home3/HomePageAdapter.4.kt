package app.home3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.ViewUtils
import app.home2.BannerCountdown
import app.res.ResourceIds2
import app.ui.ViewHolderBase
import app.ui.binding.ComposeLinearBinding
import app.ui.binding.LinearItemBinding2
import app.ui.binding.RecyclerListBinding4
import app.ui.binding.PeltedorBinding2
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * Renders home page floors, one row per entry in floors. Where a floor type is bound through an
 * "is" check, a holder of another class is left as it is; where it is bound through "as", a holder
 * of another class throws ClassCastException.
 */
class HomePageAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolderBase>() {
    /**
     * While this is null, a Peltedor floor is hidden even when its holder matches.
     */
    private var storyData: StoryData? = null
    /**
     * Indexed by adapter position in onBindViewHolder, so each position passed in must be below
     * floors.size.
     */
    private var floors: ArrayList<HomePageResponse.Floor> = ArrayList()

    inner class BannerViewHolder2(itemBinding: ComposeLinearBinding) : ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
    }

    inner class SectionViewHolder(itemBinding: PeltedorBinding2) : ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
    }

    inner class CategoryListingBannerHolder(itemBinding: RecyclerListBinding4) : ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
    }

    inner class BannerCountdownHolder(itemBinding: LinearItemBinding2) : ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
        /**
         * One countdown task per holder, reused on every bind, so removing it from mainHandler
         * also cancels any tick left over from an earlier card.
         */
        private var countdownTask = BannerCountdown(itemBinding, mainHandler)
        fun bindCard(card: HomePageResponse.BannerCard?) {
            // Holders are recycled, so a tick still pending from the previous card is dropped
            // before anything else happens. Otherwise two countdowns could drive the same views.
            mainHandler.removeCallbacks(countdownTask)
            // A null card or a zero countdown posts no task and hides frameTop.
            if (card == null || card.currentCountDownTime == 0L) {
                binding.frameTop.visibility = View.GONE
            } else {
                countdownTask.bannerCard = card
                // The first tick runs 100 ms after binding, on mainHandler.
                mainHandler.postDelayed(countdownTask, 100L)
            }
        }
    }

    companion object {
        val TAG: String = HomePageAdapter::class.java.simpleName
    }

    /**
     * Binds the floor at [position] to [holder] according to the floor's type.
     * @param holder view holder to bind.
     * @param position position of the floor in the list.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val obj = floors[position]
        val floor = obj as HomePageResponse.Floor
        if (floor is HomePageResponse.MainBanner) {
            if (holder is IndexedMainBannerViewHolder) {
                holder.bindMainBanner(floor)
            } else if (holder is MainBannerViewHolder) {
                holder.bindMainBanner(floor)
            }
        } else if (floor is HomePageResponse.CategoryCarousel) {
            // Unchecked cast: the view type for this floor must create a
            // CategoryCarouselViewHolder.
            bindCategoryCarousel(holder as CategoryCarouselViewHolder, floor, position)
        } else if (floor is HomePageResponse.ProductCarousal) {
            if (holder is ProductCarouselViewHolder) {
                val productCarousal = floor
                // Visibility is set on both branches because a recycled holder may still have its
                // heading hidden from an earlier floor.
                if (productCarousal.floorHeading.isNullOrBlank()) {
                    holder.binding.floorHeadingText.visibility = View.GONE
                } else {
                    holder.binding.floorHeadingText.visibility = View.VISIBLE
                    holder.binding.floorHeadingText.text = productCarousal.floorHeading
                }
                bindProductCarousel(holder, productCarousal, position)
            }
        } else if (floor is HomePageResponse.ProductScroll) {
            // Unchecked cast: the view type for this floor must create a ProductScrollViewHolder.
            bindProductScroll(holder as ProductScrollViewHolder, floor, position)
        } else if (floor is HomePageResponse.MiniBanner) {
            if (holder is MiniBannerViewHolder) {
                val miniBanner = floor
                if (miniBanner.floorHeading.isNullOrBlank()) {
                    holder.binding.floorHeadingText.visibility = View.GONE
                } else {
                    holder.binding.floorHeadingText.visibility = View.VISIBLE
                    holder.binding.floorHeadingText.text = miniBanner.floorHeading
                }
                bindMiniBanner(holder, miniBanner, position)
            }
        } else if (floor is HomePageResponse.ProductCollage) {
            // Unchecked cast: the view type for this floor must create a ProductCollageViewHolder.
            bindProductCollage(holder as ProductCollageViewHolder, floor, position)
        } else if (floor is HomePageResponse.HeroProduct) {
            val heroProduct = floor
            val bannerCard = heroProduct.heroBannerImageCard
            // Only the exact string "2" takes this branch. Any other value, including null, casts
            // the holder to BannerCountdownHolder, so the view type chosen for such a floor must
            // produce that holder.
            if (heroProduct.version == "2") {
                if (holder is BannerCardViewHolder) {
                    holder.bind(bannerCard, heroProduct.floorHeading)
                }
            } else {
                val bannerCountdownHolder = holder as BannerCountdownHolder

                // currentCountDownTime must be set before bindCard, which reads it. It is
                // recomputed on every bind, so the remaining time comes from the current clock,
                // not from the value left by an earlier bind. A blank countdown gives 0, which
                // makes bindCard hide the countdown frame.
                if (bannerCard?.countdown.isNullOrBlank()) {
                    bannerCard?.currentCountDownTime = 0
                } else {
                    bannerCard?.currentCountDownTime = ViewUtils.millisUntil(bannerCard?.countdown)
                }
                bannerCountdownHolder.bindCard(bannerCard)
                if (heroProduct.floorHeading.isNullOrBlank()) {
                    bannerCountdownHolder.binding.subtitleText.visibility = View.GONE
                } else {
                    bannerCountdownHolder.binding.subtitleText.visibility = View.VISIBLE
                    bannerCountdownHolder.binding.subtitleText.text = heroProduct.floorHeading
                }
                bindHeroProduct(bannerCountdownHolder, heroProduct, position)
            }
        } else if (floor is HomePageResponse.MultipleBanner) {
            if (holder is MultipleBannerViewHolder) {
                val multipleBanner = floor
                if (multipleBanner.floorHeading.isNullOrBlank()) {
                    holder.binding.floorHeadingText.visibility = View.GONE
                } else {
                    holder.binding.floorHeadingText.visibility = View.VISIBLE
                    holder.binding.floorHeadingText.text = multipleBanner.floorHeading
                }
                bindMultipleBanner(holder, multipleBanner, position)
            }
        } else if (floor is HomePageResponse.ProductRecall) {
            if (holder is ProductRecallViewHolder) {
                val productRecall = floor
                if (productRecall.floorHeading.isNullOrBlank()) {
                    holder.binding.floorHeadingText.visibility = View.GONE
                } else {
                    holder.binding.floorHeadingText.visibility = View.VISIBLE
                    holder.binding.floorHeadingText.text = productRecall.floorHeading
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
                // Only the first content item is shown. With empty content the holder is not bound
                // at all.
                if (displayUnitData.content.size > 0) {
                    holder.bind(displayUnitData.content[0])
                }
            }
        } else if (floor is HomePageResponse.SUIResponse) {
            if (holder is RelevantCategoryViewHolder) {
                val response = floor
                // The heading comes from a string resource, not from the floor. A null or empty
                // identifiedSports hides both the heading and the sports container.
                if (!response.identifiedSports.isNullOrEmpty()) {
                    holder.binding.floorHeadingText.visibility = View.VISIBLE
                    holder.binding.sportsContainer.visibility = View.VISIBLE
                    holder.binding.floorHeadingText.text = context.getString(ResourceIds2.industry_ones)
                    bindSuiFloor(holder, response, position)
                } else {
                    holder.binding.floorHeadingText.visibility = View.GONE
                    holder.binding.sportsContainer.visibility = View.GONE
                }
            }
        } else if (floor is HomePageResponse.PersoZalteRix) {
            // Only these three floorType values use PersoRecoHolder. Any other value, including
            // null, is cast to PersoRecoHolderV2.
            if (floor.floorType != null && floor.floorType.equals("because_you_purchased")
                || floor.floorType != null && floor.floorType.equals("recently_viewed")
                || (floor.floorType != null && floor.floorType.equals("dy_product_floor"))) {
                bindPersoZalteRix(holder as PersoRecoHolder, floor, position)
            } else {
                bindPersoZalteRixV2(holder as PersoRecoHolderV2, floor, position)
            }
        } else if (floor is HomePageResponse.CategoryListingBannerFloor) {
            if (holder is CategoryListingBannerHolder) {
                bindCategoryListingBanner(holder, floor, position)
            }
        } else if (floor is HomePageResponse.PeltedorFloor) {
            // A matching holder is still hidden while storyData is null.
            if (this.storyData != null && holder is SectionViewHolder) {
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
                holder.bindBlogBanner(floor)
            }
        } else if (floor is HomePageResponse.ShopByCategory) {
            if (holder is ShopCategoryViewHolder) {
                val response = floor
                if (response.floorHeading.isNullOrBlank()) {
                    holder.binding.floorHeadingText.visibility = View.GONE
                } else {
                    holder.binding.floorHeadingText.visibility = View.VISIBLE
                    holder.binding.floorHeadingText.text = response.floorHeading
                }
                bindShopByCategory(holder, response, position)
            }
        } else if (floor is HomePageResponse.ShopByCategoryScroll) {
            if (holder is ShopByCategoryScrollViewHolder) {
                val response = floor
                if (response.floorHeading.isNullOrBlank()) {
                    holder.binding.floorHeadingText.visibility = View.GONE
                } else {
                    holder.binding.floorHeadingText.visibility = View.VISIBLE
                    holder.binding.floorHeadingText.text = response.floorHeading
                }
                bindShopByCategoryScroll(holder, response, position)
            }
        } else if (floor is HomePageResponse.ShopByCategoryScrollableComponent) {
            if (holder is ShopCategoryScrollableViewHolder) {
                val response = floor
                if (response.floorHeading.isNullOrBlank()) {
                    holder.binding.floorHeadingText.visibility = View.GONE
                } else {
                    holder.binding.floorHeadingText.visibility = View.VISIBLE
                    holder.binding.floorHeadingText.text = response.floorHeading
                }
                bindShopByCategoryComponent(holder, response, position)
            }
        } else if (floor is HomePageResponse.TableUiView) {
            // Compose-backed floors share BannerViewHolder2. setContent is called only when the
            // floor has data to show.
            if (holder is BannerViewHolder2 && !floor.tableData.isEmpty()) {
                holder.binding.composeView.setContent {
                    TableFloorContent(tableUiViewFloor = floor)
                }
            }
        } else if (floor is HomePageResponse.DYFloor) {
            // Nothing is bound for DY floors.
        } else if (floor is HomePageResponse.HeadingMainTitle) {
            if (holder is BannerViewHolder2 && floor.mainTitle.isNotEmpty()) {
                holder.binding.composeView.setContent {
                    HeadingFloorContent(headingFloorItem = floor)
                }
            }
        } else if (floor is HomePageResponse.PolicyFaqs) {
            if (holder is BannerViewHolder2 && !floor.faqList.isNullOrEmpty()) {
                holder.binding.composeView.setContent {
                    PolicyFaqContent(
                        policyFaqs = floor,
                        adapter = this,
                        position = position
                    )
                }
            }
        } else if (floor is HomePageResponse.CategoryDescription) {
            if (holder is BannerViewHolder2 && !floor.description.isNullOrEmpty()) {
                holder.binding.composeView.setContent {
                    CategoryDescriptionContent(categoryDescription = floor)
                }
            }
        } else if (floor is HomePageResponse.DualCardFloor) {
            if (holder is BannerViewHolder2 && !floor.dualCardList.isEmpty()) {
                holder.binding.composeView.setContent {
                    DualCardContent(
                        floorItem = floor,
                        adapter = this,
                        position = position
                    )
                }
            }
        } else if (floor is HomePageResponse.QuickGuideFloor) {
            if (holder is BannerViewHolder2 && !floor.quickGuideContents.isEmpty()) {
                holder.binding.composeView.setContent {
                    QuickGuideContent(quickGuideFloor = floor)
                }
            }

        } else if (floor is HomePageResponse.PromiseV2) {
            if (holder is BannerViewHolder2 && floor.promiseCardPair != null) {
                holder.binding.composeView.setContent {
                    PromiseContent(floorItem = floor)
                }
            }
        } else if (floor is HomePageResponse.CategoryBannerFloor) {
            (holder as BannerViewHolder).bindCategoryBanner(floor)
        }
    }
}
