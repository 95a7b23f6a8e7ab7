package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerPagerBinding
import app.ui.binding.CardIncludeBinding
import app.ui.binding.ConstraintRecyclerBinding2
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.RelativeListBinding
import app.ui.binding.ShimmerListBinding8
import com.zalrador.evacustomer.common.data.dto.DecaTabsModel
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdVideoVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import app.home.AdvantagesAdapter
import app.home.DecaTabsAdapter
import app.home.DecaTabsGridAdapter
import app.home.ProductMapper
import imaging.ImageLoader
import listeners.HomePageListener
import listeners.ItemClickListener
import app.promotions.PromotionAdapter
import app.home3.PersoRecoAdapter2
import app.res.DimenIds
import app.reviews.ReviewsAdapter
import app.ui.GridSpacingDecoration
import app.ui.ViewHolderBase
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.util.WeakHashMap

/**
 * RecyclerView adapter; each holder type binds one section of productVm, and review actions come
 * back through ReviewActionListener.
 */
class ProductDetailsFragment2(
    private val imageLoader: ImageLoader,
    private val listener: ProductDetailsListener?,
    private val imageLoader2: HomePageListener,
    private val clickHandler: ItemClickListener
) : 
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), 
    ReviewsAdapter.ReviewActionListener 
{

    private var context: Context? = null
    // Must be assigned before any bind, because reading a lateinit property before that throws.
    private lateinit var productVm: PdVm
    private val expandedItems: java.util.ArrayList<Any> = java.util.ArrayList()
    private var alsoBoughtAdapter: PersoRecoAdapter2? = null
    private val boundViews: WeakHashMap<Any, Any> = WeakHashMap()
    private var expanded: Boolean = false
    private var activeRequest: PersoRecoAdapter2? = null

    inner class HeaderViewHolder(val binding: IconBarBinding) : ViewHolderBase(binding.root)

    inner class RecoHolder(val binding: ShimmerListBinding8) : ViewHolderBase(binding.root)

    inner class HeaderHolder(val binding: BannerPagerBinding) : ViewHolderBase(binding.root)

    inner class BannerHolder(val binding: ItemOrderBinding) : ViewHolderBase(binding.root)

    inner class RecoViewHolder(val binding: ProfileHeaderBinding) : ViewHolderBase(binding.root)

    inner class ActionRowHolder(val binding: CardIncludeBinding) : ViewHolderBase(binding.root)

    inner class BannerHolder2(val binding: RelativeListBinding) : ViewHolderBase(binding.root)

    inner class InfoHolder(val binding: ConstraintRecyclerBinding2) : ViewHolderBase(binding.root) {
        fun bindDetails(moreDetails: PdDetailsVm) {
            binding.badgeText.text = AppUtils.boldMarkdown(moreDetails.productDetailsInfo)
            bindAdvantages(moreDetails, binding)
        }
    }

    interface OfferClickListener {
        /**
         * All parameters default to null, so callers pass only what the tap carries.
         */
        fun promotionItemClick(vm: PdVm? = null,offerIndex: java.util.ArrayList<PromotionData>? = null,offerData: PromotionData? = null)
    }

    private fun onVideoClick(videos: java.util.ArrayList<PdVideoVm>, fragment: ProductDetailsFragment2, v: View) {
        // With no videos, the tap does nothing; otherwise only the first URL is passed.
        if (videos.size > 0) fragment.listener?.onHelpfulClick(videos[0].url)
    }

    private fun showProductInformation(fragment: ProductDetailsFragment2, v: View) {
        // The context must be a FragmentActivity; a null or any other context throws when the
        // sheet is shown.
        ProductDetailsBottomSheet.newInstance(fragment.productVm, fragment.listener)
            .show((fragment.context as FragmentActivity).supportFragmentManager, "ProductInformationBottomSheet")
    }

    private fun onSelectionClick(fragment: ProductDetailsFragment2, v: View) {
        // indexOf compares the boxed 104 using equals and gives -1 when it is absent.
        fragment.listener?.onReviewPageChanged(fragment.expandedItems.indexOf(104))
    }

    private fun onRecoClick(fragment: ProductDetailsFragment2, v: View) {
        // The callback runs only when basicDetails is set; a null reco passes null title and data.
        if (fragment.productVm.basicDetails != null) fragment.listener?.onFilterApplied(fragment.productVm.reco?.get(0)?.title, fragment.productVm.reco?.get(0)?.recoData)
    }

    private fun bindFloorSix(holder: RecoViewHolder) {
        val vm = productVm
        // Without moreDetails, none of this holder's views are touched.
        val moreDetails = vm.moreDetails ?: return
        // A single video does not count; at least two are needed before the strip is built.
        val canCreateVideos = !moreDetails.videoList.isNullOrEmpty() && moreDetails.videoList.size > 1
        if (canCreateVideos) {
            if (moreDetails.isVideoExpanded) {
                holder.binding.rvVideos.visibility = View.VISIBLE
                holder.binding.closeIcon.rotation = 180f
            }
            // The highlight plays once: the separator fades from 1 to 0 over 300 ms, and the flag
            // is cleared so a later rebind leaves it hidden at alpha 0.
            if (moreDetails.highlightVideos) {
                holder.binding.separator.alpha = 1f
                holder.binding.separator.animate()?.alpha(0f)?.setDuration(300)
                moreDetails.highlightVideos = false
            } else {
                holder.binding.separator.alpha = 0f
            }
            holder.binding.lytVideo.visibility = View.VISIBLE
            holder.binding.rvVideos.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = VideoAdapter(listener)
            holder.binding.rvVideos.adapter = adapter
            // The first video is left out of this strip, and the size check above keeps the
            // remaining list from being empty: three videos give two items here.
            val videosWithoutFirst = moreDetails
                .videoList
                .subList(1, moreDetails.videoList.size)
            adapter.setVideos(ProductMapper.toArrayList(videosWithoutFirst))
            holder.binding.lytVideo.setOnClickListener { onDetailsClick(holder, moreDetails, this, it) }
        } else {
            holder.binding.lytVideo.visibility = View.GONE
        }

        // Copied to a local so the null check below smart-casts for the adapters and resources.
        val ctx = context
        val decaTabs1Model = moreDetails.decaTabs1Model
        if (decaTabs1Model != null && ctx != null) {
            holder.binding.lytCustomTab1.visibility = View.VISIBLE
            holder.binding.rvCustomTab1.visibility = if (moreDetails.isDecaTab1Expanded) View.VISIBLE else View.GONE
            // 180 marks expanded and 360 marks collapsed, which looks the same as no rotation.
            holder.binding.leadIcon.rotation = if (moreDetails.isDecaTab1Expanded) 180f else 360f
            holder.binding.headerText.text = decaTabs1Model.mainTitle
            val adapter2 = DecaTabsAdapter(ctx, imageLoader, clickHandler, 0)
            val layoutManager = GridLayoutManager(ctx, 2)
            // Two columns; SpanLookup, built on the adapter, decides how many columns each item
            // spans.
            layoutManager.spanSizeLookup = SpanLookup(adapter2)
            holder.binding.rvCustomTab1.layoutManager = layoutManager
            holder.binding.rvCustomTab1.addItemDecoration(
                GridSpacingDecoration(
                    ctx.resources.getDimension(DimenIds.itemSpacing).toInt(),
                    ctx.resources.getDimension(DimenIds.itemSpacing).toInt()
                )
            )
            holder.binding.rvCustomTab1.adapter = adapter2
            adapter2.addDecaTab(decaTabs1Model)
            holder.binding.lytCustomTab1.setOnClickListener { onDetailsHolderClick(holder, moreDetails, this, decaTabs1Model, it) }
        } else {
            holder.binding.lytCustomTab1.visibility = View.GONE
        }

        val decaTabs2Model = moreDetails.decaTabs2Model
        if (decaTabs2Model != null && ctx != null) {
            holder.binding.lytCustomTab2.visibility = View.VISIBLE
            holder.binding.rvCustomTab2.visibility = if (moreDetails.isDecaTab2Expanded) View.VISIBLE else View.GONE
            holder.binding.trailIcon.rotation = if (moreDetails.isDecaTab2Expanded) 180f else 360f
            holder.binding.subheaderText.text = decaTabs2Model.mainTitle
            val gridAdapter2 = DecaTabsGridAdapter(ctx, imageLoader, clickHandler, 0)
            holder.binding.rvCustomTab2.layoutManager = LinearLayoutManager(ctx)
            holder.binding.rvCustomTab2.adapter = gridAdapter2
            gridAdapter2.addDecaTab(decaTabs2Model)
            holder.binding.lytCustomTab2.setOnClickListener { onMoreDetailsTap(holder, moreDetails, this, decaTabs2Model, it) }
        } else {
            holder.binding.lytCustomTab2.visibility = View.GONE
        }

        // The shared panel is shown when at least one section has data: more than one video, tab 1
        // or tab 2.
        if ((!moreDetails.videoList.isNullOrEmpty() && moreDetails.videoList.size > 1) || moreDetails.decaTabs1Model != null || moreDetails.decaTabs2Model != null) {
            ViewUtils.makeVisibleIfNotNull(holder.binding.includedPanel.root)
        } else {
            ViewUtils.hideIfNotNull(holder.binding.includedPanel.root)
        }
    }

    private fun bindAdvantages(vm: PdDetailsVm, binding: ConstraintRecyclerBinding2) {
        if (vm.advantagesVm.isNullOrEmpty()) {
            binding.txvAdvantages.visibility = View.GONE
        } else {
            ViewUtils.makeVisible(binding.txvAdvantages, binding.rvAdvantages)
            // Only entries with a non-blank title are counted, but the list shown below also keeps
            // entries that have just a description. With titles "A" and null and descriptions null
            // and "d", the count is 1 and both entries are shown.
            val validCount = vm.advantagesVm.count { private_adv -> private_adv.title.isNullOrBlank().not() }
            if (validCount <= 0) {
                binding.txvAdvantages.visibility = View.GONE
            } else {
                binding.rvAdvantages.layoutManager = LinearLayoutManager(context)
                val advViewAdapter = AdvantagesAdapter(imageLoader, true, context, true)
                binding.rvAdvantages.adapter = advViewAdapter
                val filtered = vm.advantagesVm.filter { private_adv -> private_adv.title.isNullOrBlank().not() || private_adv.desc.isNullOrBlank().not() }
                advViewAdapter.setAdvantages(filtered)
            }
        }
        // Set whether or not there are advantages, so the action always opens the information
        // sheet.
        binding.actionText.setOnClickListener { showProductInformation(this, it) }
    }

    // Visibility and rotation are read from the flag before it is flipped, so the flip has to stay
    // last. A collapsed section (false) becomes visible with rotation 180, then the flag becomes
    // true.
    private fun onDetailsClick(holder: RecoViewHolder, vm: PdDetailsVm, fragment: ProductDetailsFragment2, v: View) {
        holder.binding.rvVideos.visibility = if (!vm.isVideoExpanded) View.VISIBLE else View.GONE
        holder.binding.closeIcon.rotation = if (vm.isVideoExpanded) 360f else 180f
        fragment.listener?.onChatClick()
        vm.isVideoExpanded = vm.isVideoExpanded.not()
    }

    private fun onDetailsHolderClick(holder: RecoViewHolder, vm: PdDetailsVm, fragment: ProductDetailsFragment2, decaTabs1: DecaTabsModel, v: View) {
        holder.binding.rvCustomTab1.visibility = if (!vm.isDecaTab1Expanded) View.VISIBLE else View.GONE
        holder.binding.leadIcon.rotation = if (vm.isDecaTab1Expanded) 360f else 180f
        fragment.listener?.onSearchClick(decaTabs1.mainTitle)
        vm.isDecaTab1Expanded = vm.isDecaTab1Expanded.not()
    }

    private fun onMoreDetailsTap(holder: RecoViewHolder, vm: PdDetailsVm, fragment: ProductDetailsFragment2, decaTabs2: DecaTabsModel, v: View) {
        holder.binding.rvCustomTab2.visibility = if (!vm.isDecaTab2Expanded) View.VISIBLE else View.GONE
        holder.binding.trailIcon.rotation = if (vm.isDecaTab2Expanded) 360f else 180f
        fragment.listener?.onCouponClick(decaTabs2.mainTitle)
        vm.isDecaTab2Expanded = vm.isDecaTab2Expanded.not()
    }

    private fun bindFloorNine(holder: BannerHolder2) {
        if (productVm.promotions.isNullOrEmpty() == false) {
            holder.binding.parentLayout.visibility = View.VISIBLE
            val offerClickHandler = object : OfferClickListener {
                override fun promotionItemClick(vm: PdVm?, offerIndex: java.util.ArrayList<PromotionData>?, offerData: PromotionData?) {
                    // A single tap can fire both callbacks when it supplies both a model and an
                    // offer list.
                    if (vm != null) listener?.promotionsDefaults(vm)
                    if (offerIndex != null) listener?.onMultiAddToCartClick(offerIndex, "Promo", offerData)
                }
            }
            // The slice 0 to 2 taken by sliceList is what gets shown; a null list falls back to
            // empty.
            val displayList = productVm.promotions?.let { ViewUtils.sliceList(it, 0, 2) } ?: java.util.ArrayList()
            val promoAdapter = PromotionAdapter(offerClickHandler, displayList, true, productVm)
            holder.binding.recyclerView.adapter = promoAdapter
        } else {
            holder.binding.parentLayout.visibility = View.GONE
        }
    }
}
