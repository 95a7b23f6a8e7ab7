package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.home3.PersoRecoAdapter2
import app.home3.ProductFloorAdapter
import imaging.ImageLoader
import reviews.IconTextItem
import app.reviews.ReviewsAdapter
import res.R
import app.ui.SpacingItemDecoration
import app.ui.ViewHolderBase
import app.ui.binding.BannerPagerBinding
import app.ui.binding.ConstraintListBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.SearchPanelBinding
import app.ui.binding.ShimmerListBinding10
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.product.ComboModelCards
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.PdWebContent
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.HomePageListener
import listeners.ItemClickListener
import state.PageState
import java.util.ArrayList
import java.util.WeakHashMap

/**
 * Adapter positions are indices into expandedItems, which holds one integer row code per row. Any
 * insertion or removal there must be paired with the matching notify call at the same index.
 */
class ProductDetailsFragment2 : RecyclerView.Adapter<ViewHolderBase>(), ReviewsAdapter.ReviewActionListener {
    private var persoRecoAdapter: PersoRecoAdapter2? = null
    private var pageTitle: String? = null
    private val expandedItems: ArrayList<Int>
    private lateinit var productVm: PdVm
    private var context: Context? = null
    private var selectedSku: String? = null
    private val imageLoader: ImageLoader
    private val listener: ProductDetailsListener?
    private val imageLoader2: HomePageListener
    private val clickHandler: ItemClickListener
    var onCollageClick: ((Int?) -> Unit)? = null
    private val maxItems = 0
    private val sectionImpressions: WeakHashMap<String, Int> = WeakHashMap()
    private val productCollageImpressions: WeakHashMap<String, Int> = WeakHashMap()
    private val legalHolderCache = WeakHashMap<LegalButtonHolder, String>()
    private var pageState: PageState? = null
    inner class HeaderViewHolder(
        val binding: IconBarBinding
    ) : ViewHolderBase(binding.root)

    inner class BannerHolder(
        val binding: ItemOrderBinding
    ) : ViewHolderBase(binding.root)

    inner class ColorsHolder(
        val binding: LinearRecyclerBinding
    ) : ViewHolderBase(binding.root)

    inner class HeaderHolder(
        val binding: BannerPagerBinding
    ) : ViewHolderBase(binding.root)

    private var lastBoundPosition = 0

    inner class RecoViewHolder(val binding: ProfileHeaderBinding) : ViewHolderBase(binding.root)
    inner class ProductFallbackHolder(val binding: ShimmerListBinding10) : ViewHolderBase(binding.root)

    private fun bindPromotions(b: BannerHolder) {
        productVm.promotions?.let { AppUtils.filterActivePromotions(it) }?.let { activePromos ->
            if (activePromos.isNotEmpty()) {
                b.binding.txvNoOfOffer.visibility = View.GONE
                // Exactly one active promotion uses the singular string; any higher count uses the
                // plural one.
                if (activePromos.size == 1) {
                    b.binding.txvNoOfOffer.text = context?.getString(R.string.product_promotions1, activePromos.size.toString())
                } else {
                    b.binding.txvNoOfOffer.text = context?.getString(R.string.product_promotions, activePromos.size.toString())
                }

                b.binding.txvNoOfOffer.setOnClickListener{ onPromotionsClick(it) }
            } else {
                b.binding.txvNoOfOffer.visibility = View.GONE
            }
        } ?: run {
            b.binding.txvNoOfOffer.visibility = View.GONE
        }
    }

    private fun onPromotionsClick(it: View) {
        // The listener receives the adapter position of row 102. If that row is not in the list,
        // nothing is sent.
        val insertedAt = expandedItems.indexOf(102)
        if (insertedAt > -1) {
            listener?.onRatingClick(insertedAt)
        }
    }

    private fun bindSection(t: ProductFallbackHolder) {
        productVm.webContent?.let { content ->
            content.products?.takeIf { it.isNotEmpty() }?.let { products ->
                // Show collage if products exist
                t.binding.placeholder.viewRatingUnderline.visibility = View.VISIBLE
                t.binding.txvWebContentTitle.visibility = View.VISIBLE
                t.binding.rvWebContent.visibility = View.VISIBLE
                t.binding.shimmerWebContent.visibility = View.GONE
                with(t.binding.rvWebContent) {
                    // Recycled holders keep their layout manager and decorations. Setting them
                    // only once stops the spacing decoration from stacking on every rebind.
                    if (layoutManager == null) {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        addItemDecoration(SpacingItemDecoration(context.resources.getDimension(R.dimen.collage_item_spacing).toInt(), context.resources.getDimension(R.dimen.collage_edge_spacing).toInt()))
                    }
                    val adapter = ProductFloorAdapter(
                        context,
                        imageLoader,
                        imageLoader2,
                        HomePageResponse.ProductCollage(
                            null,
                            content.products,
                            null
                        ),
                        floorInfo = null,
                        clickHandler,
                        0,
                        pageTitle = content.title ?: "",
                        onCollageClick
                    )
                    setAdapter(adapter)
                    // Impressions are logged in a post so they run after the newly set adapter has
                    // had a layout pass.
                    post {
                        logCollageImpressions(
                            t.binding.rvWebContent,
                            items = adapter.getItems(),
                            impressions = productCollageImpressions,
                            title = content.title ?: "productCollage",
                            type = "productCollage"
                        )
                    }

                    // Old scroll listeners are cleared first, so a rebound holder carries only the
                    // listener for its current adapter and content.
                    clearOnScrollListeners()
                    addOnScrollListener(ProductCollageScrollListener(t, this@ProductDetailsFragment2, adapter, content))
                }
                t.binding.txvWebContentTitle.text = content.title ?: ""
            } ?: run {
                // Hide collage if no products
                t.binding.placeholder.viewRatingUnderline.visibility = View.GONE
                t.binding.txvWebContentTitle.visibility = View.GONE
                t.binding.rvWebContent.visibility = View.GONE
                t.binding.shimmerWebContent.visibility = View.VISIBLE
            }
        }
    }


    private fun bindPincodeSection(b6: SearchPanelBinding, s: String? = null) {
        ViewUtils.hide(b6.btnCheck, b6.txvPincodeError, b6.llDeliveryInfo)
        ViewUtils.hide(b6.pbPincode, b6.txvChange)
        ViewUtils.show(b6.txvDeliveryAddress)
        // Without an explicit address, the default delivery-address text is shown.
        val address = s ?: b6.txvDeliveryAddress.context?.getString(R.string.delivery_address)
        b6.txvDeliveryAddress.text = address
        // The address counts as default when its text contains the address-details string, and
        // that choice picks the end drawable.
        val isDefault = address.toString().contains(b6.txvDeliveryAddress.context?.getString(R.string.address_details).toString())
        b6.edtPincode.setEndDrawable(if (isDefault) R.drawable.ic_pincode_selected else R.drawable.ic_pincode_default)
    }

    /**
     * The first list applies only when s1 equals the quick-question string. Any other value,
     * including null, gives the list whose first two entries have no icon.
     */
    private fun buildSpecList(s1: String?): List<IconTextItem> = if (s1.equals(context?.getString(R.string.quick_question))) listOf(
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.product_details)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.size_guide)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.account_details)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.order_history)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.help_order)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.sell_on_store))
    ) else listOf(
        IconTextItem(null, context?.getString(R.string.hamburger)),
        IconTextItem(null, context?.getString(R.string.sections)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.size_guide)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.account_details)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.order_history)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.help_order)),
        IconTextItem(R.drawable.ic_arrow_right, context?.getString(R.string.sell_on_store))
    )

    private fun bindComboTotals(y6: ConstraintListBinding, list: ArrayList<ComboModelCards>?) {
        var totalSellingPrice = 0
        var totalOriginalPrice = 0

        list?.forEach { item ->
            val card = item.modelCard
            if (card != null) {
                // An unparsable or missing selling price counts as 0. A missing original price
                // falls back to the selling price, so that card adds no discount.
                val sellingPrice = card.sellingPrice?.toIntOrNull() ?: 0
                val originalPrice = card.originalPrice?.toIntOrNull() ?: sellingPrice
                totalSellingPrice += sellingPrice
                totalOriginalPrice += originalPrice
            }
        }

        // Show total selling price
        y6.statusView.text = context?.getString(R.string.total_combo_price, AppUtils.formatPrice(totalSellingPrice))

        // Show original price only if it's different from selling price
        if (totalSellingPrice != totalOriginalPrice) {
            y6.priceView.text = AppUtils.formatPrice(totalOriginalPrice)
            y6.priceView.paintFlags = y6.priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            y6.priceView.visibility = View.VISIBLE
        }
    }


    fun setPromotions(promotions: ArrayList<PromotionData>) {
        productVm.promotions = promotions
        // If row 102 already exists, it is only refreshed, so the code never appears twice in
        // expandedItems.
        val insertedAt = expandedItems.indexOf(102)
        if (insertedAt > -1) {
            notifyItemChanged(insertedAt)
            return
        }
        // The row code 102 goes directly after row 66. If 66 is absent, indexOf gives -1 and the
        // row lands at position 0. For example, [65, 66, 69] becomes [65, 66, 102, 69], inserted
        // at position 2.
        val pos = expandedItems.indexOf(66) + 1
        expandedItems.add(pos, 102)
        notifyItemInserted(pos)

    }

    override fun onReportClicked(integer: Int?) {
        listener?.onIndexSelected(integer)
    }

    private val questionHandler: ReviewsAdapter

    fun updateRatings(ratings: RatingResponse) {
        // Rating fields are copied into the view model before any row is notified, so rebinding
        // rows read the new values. Each of rows 66, 69 and 65 is refreshed only if it is present.
        productVm.basicDetails?.avgRating = ratings.averageRating
        productVm.basicDetails?.ratingCount = ratings.totalReviews
        productVm.basicDetails?.ratingsFetched = true
        productVm.moreDetails?.ratings = ratings
        val insertedAt = expandedItems.indexOf(66)
        if (insertedAt > -1) {
            notifyItemChanged(insertedAt)
        }

        val qAt = expandedItems.indexOf(69)
        if (qAt > -1) {
            notifyItemChanged(qAt)
        }

        val orderAt = expandedItems.indexOf(65)
        if (orderAt > -1) {
            notifyItemChanged(orderAt)
        }
        val reviews = productVm.moreDetails?.ratings?.userReviews
        // At most the first three reviews are passed to questionHandler.
        if (reviews != null && reviews.size > 3) {
            questionHandler.setReviews(reviews.subList(0, 3) ?: emptyList())
        } else {
            questionHandler.setReviews(reviews ?: emptyList())
        }
        notifyDataSetChanged()
    }

    fun setRecommendations(
        list: ArrayList<PdReco>?,
        reco: PdReco?
    ) {
        // All three positions are read before any removal, so each notifyItemRemoved below
        // receives the position the row had before the list changed.
        val insertedAt = expandedItems.indexOf(50)
        val insertedAtComplete = expandedItems.indexOf(115)
        val insertedAtCombo = expandedItems.indexOf(116)

        list?.let { recList ->
            productVm.reco = recList
            notifyItemChanged(expandedItems.indexOf(65))
            // With several lists, both recommendation rows stay. With a single list, its title
            // decides which of rows 50 and 115 remains.
            if (recList.size > 1) {
                if (insertedAt > -1) {
                    notifyItemChanged(insertedAt)
                    notifyItemChanged(insertedAtComplete)
                }
            } else {
                if (recList[0].title?.contains(context?.getString(R.string.product_variants).toString()) == true && insertedAt > -1) {
                    notifyItemChanged(insertedAt)
                    expandedItems.remove(115)
                    notifyItemRemoved(insertedAtComplete)
                } else if (recList[0].title?.contains(
                        context?.getString(R.string.other_variants).toString()
                    ) == true && insertedAtComplete > -1
                ) {
                    expandedItems.remove(50)
                    notifyItemRemoved(insertedAt)
                    // After 50 is removed, every later code shifts up by one, so the position of
                    // 115 is looked up again rather than reusing insertedAtComplete.
                    notifyItemChanged(expandedItems.indexOf(115))
                }
            }
        }  ?: run {
            expandedItems.remove(50)
            expandedItems.remove(115)
            notifyItemRemoved(insertedAt)
            notifyItemRemoved(insertedAtComplete)
        }
        // A null cross-sell entry drops row 116. Otherwise the row is refreshed only if it is
        // present.
        reco?.let {
            productVm.recoCrossSell = it
            if (insertedAtCombo > -1) notifyItemChanged(insertedAtCombo)
        } ?: run {
            expandedItems.remove(116)
            notifyItemRemoved(insertedAtCombo)
        }
    }
    fun setWebContent(content: PdWebContent?) {
        // The position is taken before row 72 is removed, so notifyItemRemoved gets the
        // pre-removal index. Null content removes the row instead of refreshing it.
        val insertedAt = expandedItems.indexOf(72)
        content?.let {
            productVm.webContent = it
            if (insertedAt > -1) {
                notifyItemChanged(insertedAt)
            }
        } ?: run {
            expandedItems.remove(72)
            notifyItemRemoved(insertedAt)
        }
    }

    fun refreshSection(i1: Int) {
        questionHandler.markLikedById(i1)
    }

}
