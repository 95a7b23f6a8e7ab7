package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerPagerBinding
import app.ui.binding.CardIncludeBinding
import app.ui.binding.ConstraintListBinding
import app.ui.binding.ConstraintRecyclerBinding2
import app.ui.binding.GroupBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.ListHeaderBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.RecyclerPanelBinding2
import app.ui.binding.RelativeListBinding
import app.ui.binding.SearchPanelBinding
import bindings.StatItemBinding
import com.zalrador.evacustomer.common.data.dto.DecaTabsModel
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.product.PdDeliveryServiceVm
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdSellerDetail
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductLegalDetails
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.CompareChart
import listeners.HomePageListener
import listeners.ItemClickListener
import app.home.QaAdapter
import app.home3.PersoRecoAdapter2
import app.reviews.ReviewsAdapter
import app.ui.ViewHolderBase
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.util.WeakHashMap

// Product details list adapter: its view holders, the listener interfaces used
// by them, and the helpers that update the rows shown on the page.
// expandedItems holds one row type code per row.
// Members of the class used here but declared elsewhere in it:
// isInitialized: Boolean
// productCollageLoader
// fun bindDetailsSection(vm: PdDetailsVm, binding: ConstraintRecyclerBinding2)
class ProductDetailsFragment2(
    private val listener: ProductDetailsListener?,
    private val clickHandler: ItemClickListener,
    private val imageLoader2: HomePageListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReviewsAdapter.ReviewActionListener {

    // ===== Listener =====
    interface ProductDetailsListener {
        fun onMoreDetailsClick()
        fun onImageIndexChanged(index: Int)
        fun onGalleryItemClick(list: ArrayList<*>, position: Int)
        fun onRatingClick(rating: Int)
        fun onCompareChartClick(chart: CompareChart)
        fun onVideoClick(url: String)
        fun onTabSelected(tabName: String)
        fun onSellerClick(sellerId: String?)
        fun onReviewExpanded(reviewId: String? = "")
        fun onHelpfulClick(reviewId: String)
        fun onReviewPageChanged(page: Int)
        fun onBrandClick(brandName: String)
        fun onSellerDetailClick(seller: PdSellerDetail)
        fun onCouponClick(promoCode: String)
        fun onSizeGuideClick()
        fun onReturnPolicyClick()
        fun onAddressClick()
        fun onChatClick()
        fun onAskQuestionClick()
        fun onFilterApplied(filterType: String, values: ArrayList<*>)
        fun onOptionSelected(position: Int)
        fun onShareClick(productId: String)
        fun onWishlistClick(productId: String)
        fun onSectionToggled(index: Int?,show:Boolean)
        fun onSectionSelected(index: Int?)
        fun onSearchClick(index: String)
        fun onLinkClick(linkUrl: String?)
        fun onAttributeClick(name: String, type: String)
        fun onIndexSelected(index: Int?)

        fun onVariantSelected(
            selectedColor: String,
            currentSize: String,
            productId: String,
            color: String
        )

        fun onMultiAddToCartClick(products: ArrayList<*>, orderId: String, offer: PromotionData?=null)
        fun onPromotionsItemOrViewMoreClick(promo:PdVm? = null, products: ArrayList<*>? =null)
    }

    // ===== State =====


    private var context: Context? = null
    /**
     * Each entry is a row type code, and its index is the row position. getItemViewType returns
     * the code as the view type, so a code appears once per row and the first match from indexOf
     * is the row that the update helpers refresh.
     */
    private val expandedItems = ArrayList<Int>()
    private val maxItems = -1
    /**
     * The caches are weak-keyed, so an entry is dropped once nothing else holds its key. reset()
     * also empties them all.
     */
    private val addToCartImpressions = WeakHashMap<Any?, Any?>()
    private lateinit var activeRequest: PersoRecoAdapter2
    private val boundViews = WeakHashMap<Any?, Any?>()
    private var deepLinkHelper = kx.a_2()
    private var currentPage = 0
    private var pageTitle: String? = null
    private lateinit var recoAdapter: PersoRecoAdapter2
    private val adapterCache = WeakHashMap<Any?, Any?>()
    private lateinit var alsoBoughtAdapter: PersoRecoAdapter2
    private val boundHolders = WeakHashMap<Any?, Any?>()
    private val legalHolderCache = WeakHashMap<Any?, Any?>()
    private val bannerViewMap = WeakHashMap<Any?, Any?>()
    private var lastScrollPosition = -1
    private lateinit var productVm: PdVm
    private var selectedPosition: Int? = null
    private var itemCallback: ((Any?) -> Unit)? = null


    fun updateDecaTabs1(decaTabsModel: DecaTabsModel) {
        productVm.moreDetails?.setDecaTabs1Model(decaTabsModel)
        // Row 69 shows both deca tab models. The model is stored even when that row is absent, so
        // a later bind of row 69 picks it up.
        val index = this.expandedItems.indexOf(69)
        if (index > -1) {
            notifyItemChanged(index)
        }
    }


    override fun onTranslateClicked(integer: Int?) {
        // The translate action is forwarded as a section selection with the same index.
        listener?.onSectionSelected(integer)
    }

    override fun getItemCount(): Int = expandedItems.size


    fun updateLegalDetails(legalDetails: ProductLegalDetails?) {
        productVm.productInfo?.setLegalDetails(legalDetails)
        productVm.productInfo?.setLegalFetched(true)
        // This is a full refresh and not a single-row change. The fetched flag is set even when
        // legalDetails is null.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val itemViewType = expandedItems[position]
        return itemViewType
    }

    fun updateSellerPromises(promiseSections: ArrayList<*>) {
        productVm.sellerPromises = promiseSections
        val position = this.expandedItems.indexOf(37)
        // If row 68 is missing, index is -1 and the seller promises row is inserted at position 0.
        // For example, with 68 at position 4, code 37 goes in at position 5.
        val index = this.expandedItems.indexOf(68)
        if (position > -1) {
            notifyItemChanged(position)
        }else {
            val insertIndex = index + 1
            expandedItems.add(insertIndex, 37)
            notifyItemInserted(insertIndex)
        }
    }


    override fun onVoteClicked(integer: Int?,isLiked: Boolean,isDisliked: Boolean) {
        // Only isLiked is forwarded, and it becomes the show argument. isDisliked is not passed
        // on.
        listener?.onSectionToggled(integer,isLiked)
    }

    fun updateDeliveryService(service: PdDeliveryServiceVm?) {
        // The service is stored only while row 68 exists. Otherwise the update is dropped and
        // productVm keeps its previous value.
        val position = this.expandedItems.indexOf(68)
        if (position > -1) {
            productVm.deliveryService = service
            productVm.deliveryService?.setLoading(false)
            notifyItemChanged(position)
        }
    }

    fun updateDecaTabs2(decaTabsModel: DecaTabsModel){
        productVm.moreDetails?.setDecaTabs2Model(decaTabsModel)

        val index = this.expandedItems.indexOf(69)
        if (index > -1) {
            notifyItemChanged(index)
        }
    }

    fun updateRecoSections(recoList: ArrayList<*>?) {
        // Both positions are read once, before any row is removed, and are reused for every notify
        // call below.
        val i1 = this.expandedItems.indexOf(130)
        val i2 = this.expandedItems.indexOf(131)
        val codes = ArrayList<String>()
        recoList?.also { list ->
            list.listIterator().forEach { model ->
                val reco = model as PdReco
                codes.add(reco.type)
                // (row position, row type code, minimum number of cards)
                val (row1, row2, row3) = when (reco.type) {
                    "home" -> Triple(i1, 130, 0)
                    "sui_clearance" -> Triple(i2, 131, 3)
                    else -> Triple(0, 0, 0)
                }
                if(row1 > -1){
                    notifyItemChanged(row1)
                }
                // A section whose card count is below its minimum loses its row. Since "home" has
                // a minimum of 0, it is never removed here. "sui_clearance" with 2 cards is
                // removed, while 3 cards keep it.
                if ((reco.recoData?.size ?: 0) < row3) {
                    this.expandedItems.remove(row2)
                    notifyItemRemoved(row1)
                }
            }
            // A section type that is absent from the response also loses its row.
            if (!codes.contains("home")) {
                this.expandedItems.remove(130)
                notifyItemRemoved(i1)
            }
            if (!codes.contains("sui_clearance")) {
                this.expandedItems.remove(131)
                notifyItemRemoved(i2)
            }
        } ?: run {
            // A null list removes both recommendation rows.
            this.expandedItems.remove(130)
            this.expandedItems.remove(131)
            notifyItemRemoved(i1)
            notifyItemRemoved(i2)
        }
    }

    /**
     * This clears rows and caches and rewinds currentPage to 0. productVm keeps its value, so the
     * update helpers still write into it after a reset.
     */
    fun reset() {
        this.currentPage = 0
        this.expandedItems.clear()
        this.adapterCache.clear()
        this.boundViews.clear()
        this.addToCartImpressions.clear()
        this.boundHolders.clear()
        this.legalHolderCache.clear()
        this.bannerViewMap.clear()
        notifyDataSetChanged()
    }

    fun updateRecoCards(recoList: ArrayList<*>?) {
        // The position is read once, before any removal, and used for both the change and the
        // removal.
        val i1 = this.expandedItems.indexOf(121)
        recoList?.also { list ->
            list.listIterator().forEach { model ->
                val reco = model as PdReco
                if (i1 > -1) notifyItemChanged(i1)
                val itemCount = reco.recoData?.size ?: 0
                // This row needs at least 2 cards. A list with 0 or 1 card removes code 121.
                if (itemCount.let { it < 2 }) {
                    this.expandedItems.remove(121)
                    notifyItemRemoved(i1)
                }
            }
        } ?: run {
            // A null list removes the row as well.
            this.expandedItems.remove(121)
            notifyItemRemoved(i1)
        }
    }

    fun dispose() {
        deepLinkHelper.dispose()
    }


    /**
     * This may return null, since context starts as null.
     */
    fun getContext8(): Context? {
        return this.context
    }

    // ===== ViewHolders =====

    inner class HeaderViewHolder(private val binding: IconBarBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): IconBarBinding = binding
    }

    inner class InfoHolder(private val binding: ConstraintRecyclerBinding2) :
        ViewHolderBase(binding.root) {

        fun bindDetails(moreDetails: PdDetailsVm) {
            // The info text is bold-formatted first, and the rest of the section is then filled in
            // by bindDetailsSection.
            binding.badgeText.text = AppUtils.boldMarkdown(moreDetails.productDetailsInfo)
            bindDetailsSection(moreDetails, binding)
        }
    }

    inner class ActionRowHolder(private val binding: CardIncludeBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): CardIncludeBinding = binding
    }

    inner class ColorsHolder(private val binding: LinearRecyclerBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): LinearRecyclerBinding = binding
    }

    inner class CompareChartHolder(private val binding: ListHeaderBinding) : ViewHolderBase(binding.root) {

        fun bindCompareChart(compareData: ArrayList<*>?) {
            // The header is shown only for a non-empty list. For a null or empty list, its
            // visibility is left as it was.
            if (!compareData.isNullOrEmpty()) {
                ViewUtils.makeVisibleIfNotNull(binding.includedHeader.headerView)
            }

            // Each click flips the list between VISIBLE and GONE. The arrow is set to 360° (the
            // same as 0°) when shown and to 180° when hidden.
            binding.headerLayout.setOnClickListener {
                binding.rvCompareProducts.visibility =
                    if (!(binding.rvCompareProducts.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
                binding.iconImage.rotation =
                    if (binding.rvCompareProducts.visibility == View.VISIBLE) 360f else 180f
            }
            // A new adapter is built on every bind, so the chart always reflects the latest
            // compareData.
            val adapter = CompareAdapter(
                compareData,
                productCollageLoader,
                listener,
                isInitialized
            )
            binding.rvCompareProducts.adapter = adapter
        }
    }

    inner class DeliveryServiceViewHolder(private val binding: SearchPanelBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): SearchPanelBinding = binding
    }

    inner class HeaderHolder(private val binding: BannerPagerBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): BannerPagerBinding = binding
    }

    inner class RecoViewHolder(private val binding: ProfileHeaderBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): ProfileHeaderBinding = binding
    }

    inner class FloorSevenHolder(private val binding: ConstraintListBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): ConstraintListBinding = binding
    }

    inner class FloorEightHolder(private val binding: GroupBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): GroupBinding = binding
    }

    inner class BannerHolder(private val binding: ItemOrderBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): ItemOrderBinding = binding
    }

    inner class BannerHolder2(private val binding: RelativeListBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): RelativeListBinding = binding
    }

    inner class FrequentlyBoughtHolder(private val binding: RecyclerPanelBinding2) : ViewHolderBase(binding.root) {

        fun bindQuestions(questions: ArrayList<*>?) {
            // The flag is local to this bind, so every rebind starts collapsed. The click listener
            // below keeps its own copy across taps.
            var isExpanded = false
            // For a null or empty list, nothing is bound, and the adapter and listener from an
            // earlier bind stay in place.
            if (!questions.isNullOrEmpty()) {
                if (isExpanded) {
                    binding.rvQuestionAnswer.visibility = View.VISIBLE
                    ViewUtils.makeVisibleIfNotNull(binding.panel.headerView)
                    binding.image.rotation = if (isExpanded) 180f else 0f
                }
                binding.rvQuestionAnswer.adapter = QaAdapter(questions)

                binding.container.setOnClickListener{
                    // Visibility and rotation are computed from the flag before it flips. The
                    // first tap therefore shows the list at 180°.
                    binding.rvQuestionAnswer.visibility = if(!isExpanded) View.VISIBLE else View.GONE
                    binding.image.rotation = if(isExpanded) 360f else 180f
                    isExpanded = !isExpanded
                }


            }
        }
    }

    inner class RecoHolder(private val binding: StatItemBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding(): StatItemBinding = binding
    }

    interface OfferClickListener {
        /**
         * Every argument defaults to null, so callers pass only the fields that apply to the
         * clicked item.
         */
        fun onPromotionItemClick(promo:PdVm? = null, products: ArrayList<*>? =null, offer:PromotionData? =null)
    }

}
