package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home2.BannerCountdown
import app.ui.ViewHolderBase
import app.ui.binding.HorizontalListBinding2
import app.ui.binding.HorizontalScrollBinding
import app.ui.binding.ItemDetailBinding
import app.ui.binding.LinearItemBinding2
import app.ui.binding.LinearRowBinding2
import app.ui.binding.ListPanelBinding
import app.ui.binding.ListSectionBinding
import app.ui.binding.PagerIndicatorBinding
import app.ui.binding.PagerIndicatorBinding2
import app.ui.binding.PagerIndicatorBinding3
import app.ui.binding.RecyclerBinding
import app.ui.binding.RecyclerFrameBinding
import app.ui.binding.RecyclerItemBinding
import app.ui.binding.RecyclerListBinding4
import app.ui.binding.RecyclerListBinding7
import app.ui.binding.RecyclerListBinding9
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.RecyclerTextBinding2
import app.ui.binding.RecyclerViewBinding
import app.ui.binding.SectionRowBinding
import app.ui.binding.ShimmerListBinding11
import app.ui.binding.ShimmerListBinding12
import app.ui.binding.PeltedorBinding2
import app.ui.binding.ViewPagerBinding
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

// This excerpt is one part of the HomePageAdapter class. It holds some of its view holders
// and the dispatch that creates a view holder for each view type.
// Members used here, declared in other parts:
//   private fun createLinearHolder(group: ViewGroup): ViewHolderBase
//   fun getMainHandler(q: HomePageAdapter): Handler
//   the other view holder classes created in onCreateViewHolder
class HomePageAdapter(private val context: Context) :
    RecyclerView.Adapter<ViewHolderBase>() {

    companion object {
        val TAG: String = HomePageAdapter::class.java.simpleName
    }

    private var recentlyViewedIndex: Int = 0

    // Fallback view holder for view types without a dedicated layout
    inner class EmptyViewHolder(itemView: LinearRowBinding2) : ViewHolderBase(itemView.root)

    /**
     * Exposes the binding so binding code outside the holder can reach its views.
     */
    inner class CategoryListingBannerHolder(itemBinding: RecyclerListBinding4) :
        ViewHolderBase(itemBinding.root) {

        private val binding = itemBinding


        fun getBinding(): RecyclerListBinding4 {
            return binding;
        }


    }

    /**
     * Created for type 85; exposes its binding the same way as the other holders.
     */
    inner class SectionViewHolder(itemBinding: PeltedorBinding2) :
        ViewHolderBase(itemBinding.root) {

        private val binding = itemBinding


        fun getBinding(): PeltedorBinding2 {
            return binding;
        }


    }

    /**
     * ViewHolder for a BannerCard with countdown
     */
    inner class BannerCountdownHolder(itemBinding: LinearItemBinding2) :
        ViewHolderBase(itemBinding.root) {

        private val binding = itemBinding
        /**
         * One task per holder, bound to this holder's views, so removing it in bindCard only
         * affects this row.
         */
        private var countdownTask = BannerCountdown(binding, getMainHandler(this@HomePageAdapter))

        /**
         * Holders are recycled, so any tick still queued for the previous card is removed before
         * this card is bound; otherwise an old tick could run against the views of the new card.
         */
        fun bindCard(card: HomePageResponse.BannerCard?) {
            getMainHandler(this@HomePageAdapter).removeCallbacks(countdownTask)
            // A null card or a countdown time of exactly 0 hides the top frame and posts nothing,
            // so no tick runs for this holder until it is bound again with a nonzero countdown.
            if (card != null && card.currentCountDownTime != 0L) {
                countdownTask.setBannerCard(card)
                // The first tick runs on the main thread 100 ms after binding.
                getMainHandler(this@HomePageAdapter).postDelayed(countdownTask, 100L)
            } else {
                binding.frameTop.visibility = View.GONE
            }
        }

        fun getBinding(): LinearItemBinding2 {
            return binding;
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {

        // Each view type maps to exactly one holder class; a view type must not appear in two
        // branches, because the first matching branch wins and the later one would never run.
        return when (viewType) {
            18 -> {
                val itemBinding =
                    PagerIndicatorBinding.inflate(LayoutInflater.from(context), parent, false)
                MainBannerViewHolder(itemBinding)
            }

            37 -> {
                val itemBinding =
                    RecyclerItemBinding.inflate(LayoutInflater.from(context), parent, false)
                MiniBannerViewHolder(itemBinding)
            }

            19 -> {
                val itemBinding =
                    HorizontalListBinding2.inflate(LayoutInflater.from(context), parent, false)
                ProductCarouselViewHolder(itemBinding)
            }

            20 -> {
                val itemBinding =
                    HorizontalScrollBinding.inflate(LayoutInflater.from(context), parent, false)

                ProductCollageViewHolder(itemBinding)
            }
            22 -> {
                val itemBinding =
                    ListPanelBinding.inflate(LayoutInflater.from(context), parent, false)
                ProductScrollViewHolder(itemBinding)
            }

            96 -> {
                val itemBinding =
                    PagerIndicatorBinding3.inflate(LayoutInflater.from(context), parent, false)
                DisplayUnitViewHolder(itemBinding)
            }
            38 -> {
                val itemBinding =
                    RecyclerBinding.inflate(LayoutInflater.from(context), parent, false)
                MultipleBannerViewHolder(itemBinding)
            }

            50 -> {
                val itemBinding =
                    ItemDetailBinding.inflate(LayoutInflater.from(context), parent, false)
                BannerCardViewHolder(itemBinding)
            }
            // Type 531 and the seven types 273 to 279 inclusive all share the holder built by
            // createLinearHolder.
            531, in 273..279 -> createLinearHolder(parent)
            99 -> {
                val itemBinding =
                    RecyclerFrameBinding.inflate(LayoutInflater.from(context), parent, false)
                PromiseViewHolder(itemBinding)
            }

            21 -> {
                val itemBinding =
                    LinearItemBinding2.inflate(LayoutInflater.from(context), parent, false)
                BannerCountdownHolder(itemBinding)

            }

            23 -> {
                val itemBinding =
                    RecyclerViewBinding.inflate(LayoutInflater.from(context), parent, false)
                CategoryCarouselViewHolder(itemBinding)
            }

            // Types 117 and 120 inflate the same layout but wrap it in different holders, so their
            // behaviour differs only in the holder code.
            117 -> {
                val itemBinding =
                    RecyclerPanelBinding.inflate(LayoutInflater.from(context), parent, false)
                FourBannerViewHolder(itemBinding)
            }

            258 -> {
                // This branch alone inflates with the parent's context instead of the adapter's,
                // so the layout takes the parent view's theme.
                val itemBinding =
                    ViewPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(itemBinding)
            }

            97 -> {
                val itemBinding =
                    PagerIndicatorBinding2.inflate(LayoutInflater.from(context), parent, false)
                IndexedMainBannerViewHolder(itemBinding)
            }

            98 -> {
                val itemBinding =
                    RecyclerTextBinding2.inflate(LayoutInflater.from(context), parent, false)
                ShopCategoryScrollableViewHolder(itemBinding)
            }

            120 -> {
                val itemBinding =
                    RecyclerPanelBinding.inflate(LayoutInflater.from(context), parent, false)
                CategoryScrollViewHolder(itemBinding)
            }

            25 -> {
                val itemBinding =
                    ShimmerListBinding11.inflate(LayoutInflater.from(context), parent, false)
                PersoRecoHolderV2(itemBinding)
            }

            24 -> {
                val itemBinding =
                    ShimmerListBinding12.inflate(LayoutInflater.from(context), parent, false)
                PersoRecoHolder(itemBinding)
            }

            85 -> {
                val itemBinding =
                    PeltedorBinding2.inflate(LayoutInflater.from(context), parent, false)
                SectionViewHolder(itemBinding)
            }

            118 -> {
                val itemBinding =
                    RecyclerListBinding9.inflate(LayoutInflater.from(context), parent, false)
                ShopByCategoryScrollViewHolder(itemBinding)
            }

            119 -> {
                val itemBinding =
                    SectionRowBinding.inflate(LayoutInflater.from(context), parent, false)
                SectionRowViewHolder(itemBinding)
            }

            52 -> {
                val itemBinding =
                    RecyclerListBinding4.inflate(LayoutInflater.from(context), parent, false)
                CategoryListingBannerHolder(itemBinding)
            }

            103 -> {
                val itemBinding =
                    RecyclerListBinding7.inflate(LayoutInflater.from(context), parent, false)
                RelevantCategoryViewHolder(itemBinding)
            }
            100 -> {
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

}
