package com.zalrador.evacustomer.home.productDetails

import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.CompareChart
import app.ui.binding.BannerPagerBinding
import app.ui.binding.CardIncludeBinding
import app.ui.binding.ConstraintListBinding
import app.ui.binding.GroupBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.RelativeListBinding
import app.ui.binding.SearchPanelBinding
import app.ui.binding.ShimmerListBinding8
import app.home3.PersoRecoAdapter2
import app.reviews.ReviewsAdapter
import app.ui.ViewHolderBase
import java.util.WeakHashMap

/**
 * Adapter for the product details page. Each view type picks one holder class and one bind step,
 * and the holder passed in must be of that class or the cast throws ClassCastException.
 */
class ProductDetailsFragment2(
    private val questionHandler: ReviewsAdapter
) :
    RecyclerView.Adapter<ViewHolderBase>(), ReviewsAdapter.ReviewActionListener {

    /**
     * Must be set before the first bind. Every reco, details and chart branch reads it, and a
     * lateinit read before assignment throws.
     */
    private lateinit var productVm: PdVm
    /**
     * Keys are held weakly, so an entry goes away once its key is no longer reachable elsewhere.
     */
    private val adapterCache = WeakHashMap<Any, Any>()

    private var lastBoundPosition = 0

    private lateinit var headerHolder: HeaderHolder
    private lateinit var persoRecoAdapter: PersoRecoAdapter2
    private lateinit var alsoBoughtAdapter: PersoRecoAdapter2
    private lateinit var crossSellAdapter: PersoRecoAdapter2
    private lateinit var persoRecentAdapter: PersoRecoAdapter2
    private lateinit var persoTrendingAdapter: PersoRecoAdapter2
    private lateinit var persoSPLAdapter: PersoRecoAdapter2

    inner class HeaderViewHolder(
        val binding: IconBarBinding
    ) : ViewHolderBase(binding.root)

    inner class BannerHolder(
        val binding: ItemOrderBinding
    ) : ViewHolderBase(binding.root)

    inner class ActionRowHolder(
        val binding: CardIncludeBinding
    ) : ViewHolderBase(binding.root)

    inner class ColorsHolder(
        val binding: LinearRecyclerBinding,
    ) : ViewHolderBase(binding.root)


    /**
     * Answer selection is handed straight to questionHandler with the same arguments.
     */
    fun onAnswerSelected(title: String, text: String, position: Int, answer: String) {
        return questionHandler.updateTranslation(title, text, position, answer)
    }

    private val boundViews = WeakHashMap<Any, Any>()

    inner class DeliveryServiceViewHolder(
        val binding: SearchPanelBinding
    ) : ViewHolderBase(binding.root)


    inner class HeaderHolder(
        val binding: BannerPagerBinding
    ) : ViewHolderBase(binding.root)

    inner class RecoViewHolder(
        val binding: ProfileHeaderBinding
    ) : ViewHolderBase(binding.root)


    inner class FloorSevenHolder(
        val binding: ConstraintListBinding
    ) : ViewHolderBase(binding.root)

    inner class FloorEightHolder(
        val binding: GroupBinding
    ) : ViewHolderBase(binding.root)

    inner class BannerHolder2(
        val binding: RelativeListBinding
    ) : ViewHolderBase(binding.root)


    inner class RecoHolder(
        val binding: ShimmerListBinding8
    ) : ViewHolderBase(binding.root)


    /**
     * Each floor type gets its own map so their cached entries never mix: 50 uses adapterCache,
     * 115 uses boundViews, and every other type uses this one.
     */
    private val bannerViewMap = WeakHashMap<Any, Any>()
    fun showZalteRix(floorType: Int, holder: RecoHolder, pdReco: PdReco) {
        when (floorType) {
            50 -> {
                // A null title falls back to the source label, so the list is always bound with
                // some title.
                bindRecoList(
                    holder.binding.itemList, pdReco.recoData,
                    map = adapterCache,
                    source = "persoZalteRix", title = pdReco.title ?: "persoZalteRix",
                )
            }
            115 -> {
                bindRecoList(
                    holder.binding.itemList, pdReco.recoData,
                    map = boundViews,
                    source = "persoZalteRix", title = pdReco.title ?: "persoZalteRix",
                )
            }
            else ->
                bindRecoList(
                    holder.binding.itemList, pdReco.recoData,
                    map = bannerViewMap,
                    source = "persoZalteRix", title = pdReco.title ?: "persoZalteRix",
                )

        }
    }

    /**
     * Unknown type strings, including misspelled ones, fall through to alsoBoughtAdapter. The
     * adapter for the chosen type must already be assigned, or the lateinit read throws.
     */
    fun notifyItemChangedByType(position: Int, type: String) {
        when (type) {
            "home" -> {
                persoTrendingAdapter.x(position)
            }
            "sui_clearance" -> {
                persoSPLAdapter.x(position)
            }
            "recently_viewed" -> {
                persoRecentAdapter.x(position)
            }
            "similar" -> {
                persoRecoAdapter.x(position)
            }
            "crossell" -> {
                crossSellAdapter.x(position)
            }

            else -> {
                alsoBoughtAdapter.x(position)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {

        // View types not listed here bind nothing and leave the holder as it is.
        when (getItemViewType(position)) {

            67 ->
                (holder as HeaderViewHolder)
                    .apply { bindAddOnPromises(this) }

            65 ->
                (holder as HeaderHolder)
                    .apply {
                        // Keeps the most recently bound header holder so it can be reached outside
                        // a bind.
                        headerHolder = this
                        bindHeader(this)
                    }

            68 ->
                (holder as DeliveryServiceViewHolder)
                    .apply { bindDeliveryService(this) }

            7 ->
                (holder as ColorsHolder)
                    .apply {
                        bindColors(this)
                    }

            37 -> {
                (holder as FloorEightHolder)
                    .apply {
                        bindFloorEight(this)
                    }
            }
            66 -> {
                (holder as BannerHolder)
                    .apply {
                        bindBasicDetails(this)
                    }
            }

            102 -> {
                (holder as BannerHolder2)
                    .apply {
                        bindFloorNine(this)
                    }
            }
            130 -> {
                (holder as RecoHolder)
                    .apply {
                        // Only the first entry of type "home" is used. If there is none, the row
                        // stays unbound.
                        val home = productVm.persoReco?.firstOrNull { pdReco -> pdReco.type == "home" }
                        home?.let { bindRecoItem(this, it, 130) }
                    }
            }
            131 -> {
                (holder as RecoHolder)
                    .apply {
                        val sui = productVm.persoReco?.firstOrNull { pdReco -> pdReco.type == "sui_clearance" }
                        sui?.let { bindRecoItem(this, it, 131) }
                    }
            }
            115 -> {
                (holder as RecoHolder)
                    .apply {
                        // Uses the second entry when there is more than one. The fallback reads
                        // index 0, so reco must be non-empty whenever this type is bound.
                        productVm.reco?.let { reco ->
                            if (reco.size > 1)
                                bindRecoItem(this, reco[1], 115)
                            else bindRecoItem(this, reco[0], 115)
                        }
                    }
            }
            121 -> {
                (holder as RecoHolder)
                    .apply {
                        val recent = productVm.recentlyViewed?.firstOrNull { pdReco -> pdReco.type == "recently_viewed" }
                        recent?.let { bindRecoItem(this, it, 121) }
                    }
            }
            116 -> {
                (holder as RecoHolder)
                    .apply { productVm.recoCrossSell?.let { bindRecoItem(this, it, 116) } }
            }




            105 -> {
                (holder as InfoHolder)
                    .apply { productVm.moreDetails?.apply { bindDetails(this) } }
            }

            83 -> {
                (holder as FloorSevenHolder)
                    .apply { bindFloorSeven(this) }
                // Records where the floor-seven row last appeared.
                lastBoundPosition = position

            }
            104 -> {
                (holder as DetailsHolder)
                    .apply { productVm.moreDetails?.apply { bind(this) } }
            }
            69 -> {
                (holder as RecoViewHolder)
                    .apply { bindFloorSix(this) }
            }
            70 -> {
                (holder as ActionRowHolder)
                    .apply { bindActionRow(this) }
            }
            // Reads index 0, so reco must hold at least one entry for this view type.
            50 -> {
                (holder as RecoHolder)
                    .apply { productVm.reco?.let { bindRecoItem(this, it[0], 50) } }

            }

            114 -> {
                (holder as CompareChartHolder)
                    .apply {
                        // An empty compare list is treated like a missing one, and the chart is
                        // bound with null.
                        val product = productVm.moreDetails?.decaTabs3Model?.compareProducts?.takeIf { it.isNotEmpty() }
                        val args = productVm.moreDetails?.decaTabs3Model?.compareTitles
                        val chart = product?.get(0)
                        // Prepend the titles row unless the first chart already holds it
                        if (!args.isNullOrEmpty() && chart?.compareData != args && product != null) {
                            // Inserts into the list held by productVm itself, so the titles row
                            // stays there for later binds.
                            product.add(
                                0, CompareChart(
                                    webDescriptionList = args
                                )
                            )
                        }
                        this.bind(product)
                    }
            }
            112 -> {
                (holder as FrequentlyBoughtHolder)
                    .apply {
                        productVm.queAndAnsList.let {
                            // An empty list and a null list both reach the holder as null.
                            this.bind(if (it.isNullOrEmpty()) null else it)

                        }
                    }
            }
            144 -> {
                (holder as FloorInfoHolder)
                    .apply {
                        bindFloorInfo(this)
                    }
            }
            72 -> {
                (holder as ProductFallbackHolder)
                    .apply { bindSection(this) }
            }

            113 -> {
                (holder as ActionViewHolder)
                    .apply { bindArticleSizes(this) }
            }
        }
    }
}
