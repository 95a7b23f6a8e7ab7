package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdFrequentlyBought
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import app.home3.PersoRecoAdapter2
import app.res.ResourceIds2
import app.reviews.ReviewsAdapter
import app.reviews.SortSpinnerAdapter
import app.ui.ViewHolderBase
import app.analytics.util.AppUtils
import app.analytics.util.ImpressionTracker
import app.analytics.util.ViewUtils
import app.ui.binding.BannerPagerBinding
import app.ui.binding.CardIncludeBinding
import app.ui.binding.ConstraintListBinding
import app.ui.binding.ConstraintRecyclerBinding2
import app.ui.binding.GroupBinding
import app.ui.binding.HomeSectionBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.ListHeaderBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.RecyclerPanelBinding2
import app.ui.binding.RelativeListBinding
import app.ui.binding.SearchPanelBinding
import app.ui.binding.ShimmerListBinding10
import app.ui.binding.ShimmerListBinding8
import app.ui.binding.TabbedListBinding2
import app.ui.binding.ThreeImageRowBinding
import java.util.WeakHashMap

/**
 * Adapter for the product details list; each row's layout is chosen by the view-type id stored for
 * it.
 */
class ProductDetailsFragment2 : RecyclerView.Adapter<ViewHolderBase>(),
    ReviewsAdapter.ReviewActionListener {

    private var dataLoaded: Boolean = false
    private var persoRecoAdapter: PersoRecoAdapter2? = null
    private lateinit var productVm: PdVm
    private var context: Context? = null

    private lateinit var impressionTracker: ImpressionTracker

    /**
     * One view-type id per row. The index of an id is its adapter position, which is why indexOf
     * results are passed straight to the notify calls.
     */
    private val expandedItems = ArrayList<Int>()

    /**
     * A key here means that position's impression is already sent. The map is handed to the model
     * with each publish.
     */
    private val addToCartImpressions = WeakHashMap<Int, Boolean>()
    /**
     * Keyed by promotion index, not by adapter position.
     */
    private val boundHolders = WeakHashMap<Int, Boolean>()

    public fun trackImpressions(
        startPosition: Int,
        lastPosition: Int,
        sesId: String?,
        sellerDetails: String?
    ) {

        for (i in startPosition..lastPosition) {
            // This check does not depend on i. If lastPosition is outside the list, the whole
            // range is skipped. With 10 rows, the range 5..10 publishes nothing, because size > 10
            // is false.
            if (expandedItems.size > startPosition && expandedItems.size > lastPosition) {
                val viewType = getItemViewType(i)
                if (viewType == 83) {
                    // multi add to cart section impression, sent once per position
                    if (!addToCartImpressions.containsKey(i)) {
                        impressionTracker.publish(
                            ImpressionModel(
                                posInList = i,
                                screenerName = "Multi add to cart",
                                addToCartImpressions = addToCartImpressions,
                                productVm = productVm,
                                sesId = sesId,
                                sellerDetails = sellerDetails
                            )
                        )
                    }

                } else if (viewType == 102) {
                    // promotion impressions, sent once per promotion index
                    productVm.promotions?.let { promotionDataList ->
                        ViewUtils.sliceList(
                            promotionDataList,
                            0,
                            2
                        )?.withIndex()?.forEach { j ->
                            if (!boundHolders.containsKey(j.index)) {
                                // Here posInList is the promotion index, not an adapter position.
                                // Keys in boundHolders are shared by every 102 row, so each
                                // promotion index is published at most once for the adapter.
                                impressionTracker.publish(
                                    ImpressionModel(
                                        posInList = j.index,
                                        screenerName = "Promo",
                                        addToCartImpressions = boundHolders,
                                        productVm = productVm,
                                        promotionName = j.value.promotionTitle
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    inner class HeaderViewHolder(val binding: IconBarBinding) : ViewHolderBase(binding.root)

    inner class BannerHolder(val binding: ItemOrderBinding) : ViewHolderBase(binding.root)

    inner class ActionRowHolder(val binding: CardIncludeBinding) : ViewHolderBase(binding.root)

    inner class ColorsHolder(val binding: LinearRecyclerBinding) : ViewHolderBase(binding.root)

    inner class DeliveryServiceViewHolder(val binding: SearchPanelBinding) : ViewHolderBase(binding.root)

    inner class HeaderHolder(val binding: BannerPagerBinding) : ViewHolderBase(binding.root)

    inner class RecoViewHolder(val binding: ProfileHeaderBinding) : ViewHolderBase(binding.root)

    inner class FloorSevenHolder(val binding: ConstraintListBinding) :
        ViewHolderBase(binding.root)

    inner class FloorEightHolder(val binding: GroupBinding) : ViewHolderBase(binding.root)

    /**
     * Applies bold markdown to the info text, then fills the rest of the section with this adapter
     * as receiver.
     */
    inner class InfoHolder(private val binding: ConstraintRecyclerBinding2) : ViewHolderBase(binding.root) {
        fun bindDetails(moreDetails: PdDetailsVm) {
            binding.badgeText.text =
                AppUtils.boldMarkdown(moreDetails.productDetailsInfo)
            bindDetailsSection(this@ProductDetailsFragment2, moreDetails, binding)
        }
    }

    inner class BannerHolder2(val binding: RelativeListBinding) : ViewHolderBase(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {

            7 -> {
                ColorsHolder(
                    LinearRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            37 -> {
                FloorEightHolder(
                    GroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            83 -> {
                FloorSevenHolder(
                    ConstraintListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            102 -> {
                BannerHolder2(
                    RelativeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            144 -> {
                FloorInfoHolder(
                    ThreeImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            104 -> {
                // Captured so the spinner listener can pass this adapter to the helper functions.
                val fragment = this
                val adapter = SortSpinnerAdapter(
                    context,
                    buildSpecList(context?.getString(ResourceIds2.sortOptionsTitle))
                )
                val binding = HomeSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.sectionBinding.spinner.adapter = adapter
                binding.sectionBinding.spinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // The option list is looked up by the same title used to build the
                            // spinner, so position indexes into it.
                            val item = findRecoByTitle(
                                fragment,
                                getContext8()?.getString(ResourceIds2.sortOptionsTitle)
                            )[position].text
                            getListener(fragment)?.onWishlistClick(item)
                            // A null current selection fails both `== false` tests, so it is
                            // stored without the loading state. Otherwise a new item over a
                            // non-placeholder selection shows loading and returns early. Any other
                            // non-default selection also shows loading before the item is stored.
                            if (getSelectedSku(fragment).equals(item).not()
                                && getSelectedSku(fragment)
                                    ?.equals(getContext8()?.getString(ResourceIds2.placeholderLabel)) == false
                            ) {
                                setRecoLoading(fragment, true)
                                setSelectedSku(fragment, item)
                                return
                            } else if (getSelectedSku(fragment)
                                    ?.equals(getContext8()?.getString(ResourceIds2.defaultLabel)) == false
                            ) {
                                setRecoLoading(fragment, true)
                            }
                            setSelectedSku(fragment, item)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }

                DetailsHolder(binding)
            }

            105 -> {
                InfoHolder(
                    ConstraintRecyclerBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // These recommendation view types share one layout and holder.
            50, 115, 116, 121, 130, 131 -> {
                RecoHolder(
                    ShimmerListBinding8.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            65 -> {
                HeaderHolder(
                    BannerPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            66 -> {
                BannerHolder(
                    ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            67 -> {
                HeaderViewHolder(
                    IconBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            68 -> {
                DeliveryServiceViewHolder(
                    SearchPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            69 -> {
                RecoViewHolder(
                    ProfileHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            70 -> {
                ActionRowHolder(
                    CardIncludeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            112 -> {
                FrequentlyBoughtHolder(
                    RecyclerPanelBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            113 -> {
                ActionViewHolder(
                    TabbedListBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            114 -> {
                CompareChartHolder(
                    ListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                val binding: ShimmerListBinding10 =
                    ShimmerListBinding10.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                ProductFallbackHolder(binding)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolderBase) {
        // Only HeaderHolder has per-holder work on recycle.
        when (holder) {
            is HeaderHolder -> {
                imageLoader.m(holder.binding.thirdImage)
            }
        }
    }

    /**
     * Only notifies changes; no view type is removed from expandedItems.
     */
    fun removeEmptySections() {
        val startPos = expandedItems.indexOf(50)
        val frequentlyBoughtPos = expandedItems.indexOf(115)
        val alsoBoughtPos = expandedItems.indexOf(116)
        val crossSellPos1 = expandedItems.indexOf(130)
        val crossSellPos2 = expandedItems.indexOf(121)

        if (persoRecoAdapter != null) notifyItemChanged(startPos)
        if (alsoBoughtAdapter != null) notifyItemChanged(frequentlyBoughtPos)
        if (crossSellAdapter != null) notifyItemChanged(alsoBoughtPos)
        if (activeRequest != null) notifyItemChanged(crossSellPos2)
        if (recoAdapter != null) notifyItemChanged(crossSellPos1)
    }

    fun removeRecommendationSections() {
        val crossSellPos1 = expandedItems.indexOf(130)
        expandedItems.remove(130)
        // Looked up after 130 is removed, so this index is already shifted. With 130 at 5 and 131
        // at 6, both lookups give 5, and notifyItemRemoved(5) runs twice, matching the two
        // removals in order.
        val crossSellPos2 = expandedItems.indexOf(131)
        expandedItems.remove(131)
        if (crossSellPos1 > -1) notifyItemRemoved(crossSellPos1)
        if (crossSellPos2 > -1) notifyItemRemoved(crossSellPos2)
    }


    /**
     * Index taken before removal so the notified position is the one still on screen.
     */
    fun removeSection121() {
        val sectionPos = expandedItems.indexOf(121)
        expandedItems.remove(121)
        if (sectionPos > -1) notifyItemRemoved(sectionPos)
    }

    fun updateAddOnPromises(promiseSections: ArrayList<PromotionData>) {

        productVm.addOnPromises = promiseSections
        // Row 67 is refreshed if present and inserted otherwise; productVm is updated first so
        // either path binds the new promises.
        val addOnPromisePosition = expandedItems.indexOf(67)
        val headerPosition = expandedItems.indexOf(68)
        if (addOnPromisePosition > -1) {
            notifyItemChanged(addOnPromisePosition)
        } else {
            // Inserted at the index 68 currently holds, so the new row lands directly before it.
            expandedItems.add(headerPosition, 67)
            notifyItemInserted(headerPosition)
        }
    }

    fun updateArticles(productVm: PdVm?, selectedArticleId: String) {
        // The selected id is stored even when there is no articles row or no new articles.
        this@ProductDetailsFragment2.currency = selectedArticleId
        val articlesPosition = expandedItems.indexOf(113)
        if (articlesPosition > -1) {
            // Articles are replaced only when the new model has them; otherwise the row keeps its
            // old data.
            if (productVm?.articles != null) {
                this.productVm.articles = productVm.articles
                notifyItemChanged(articlesPosition)
            }
        }
    }


    fun updateFrequentlyBought(frequentlyBoughtVm: PdFrequentlyBought?) {
        val shippingInfoPosition = expandedItems.indexOf(66)
        // Positions are read before any removal, so the notify calls use the row's old index.
        val frequentlyBoughtPos = expandedItems.indexOf(83)
        val isInStockAvailable =
            productVm.articles?.firstOrNull { it.isItemStockAvailable }

        // Without an in-stock article the multi add to cart row is dropped, whatever data arrived.
        if (isInStockAvailable == null) {
            expandedItems.remove(83)
            notifyItemChanged(frequentlyBoughtPos)
            return
        }
        // Fields are copied into the existing frequentlyBought object. If that object is null
        // nothing is copied, but rows 66 and 83 are still notified.
        frequentlyBoughtVm?.apply {
            if (!comboModelCards.isNullOrEmpty()) {
                productVm.frequentlyBought?.mainHeading = this.mainHeading
                productVm.frequentlyBought?.title = this.title
                productVm.frequentlyBought?.subTitle = this.subTitle
                productVm.frequentlyBought?.totalPrice = this.totalPrice
                productVm.frequentlyBought?.comboModelCards = this.comboModelCards
                productVm.frequentlyBought?.modelIds = this.modelIds
                if (shippingInfoPosition > -1) {
                    notifyItemChanged(shippingInfoPosition)
                }
                if (frequentlyBoughtPos > -1) {
                    notifyItemChanged(frequentlyBoughtPos)
                }
            } else {
                expandedItems.remove(83)
                notifyItemChanged(frequentlyBoughtPos)
            }
        } ?: run {
            expandedItems.remove(83)
            notifyItemChanged(frequentlyBoughtPos)
        }
    }

    /**
     * Replaces every row. productVm and the flags are set before notifyDataSetChanged so the
     * rebind sees the new state. b is stored as isAddToCartEnabled and position as
     * lastScrollPosition.
     */
    fun setItems(
        viewTypes: ArrayList<Int>,
        productVm: PdVm,
        dataLoaded: Boolean,
        b: Boolean,
        position: Int?
    ) {
        this.dataLoaded = dataLoaded
        expandedItems.clear()
        expandedItems.addAll(viewTypes)
        this.productVm = productVm
        this.isAddToCartEnabled = b
        this.lastScrollPosition = position

        notifyDataSetChanged()
    }


}
