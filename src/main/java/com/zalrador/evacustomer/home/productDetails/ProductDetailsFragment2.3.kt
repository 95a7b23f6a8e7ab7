package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.product.PdDeliveryServiceVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import app.ui.binding.BannerPagerBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.RelativeListBinding
import app.ui.binding.SearchPanelBinding
import app.ui.binding.ShimmerListBinding8
import app.ui.binding.TabbedListBinding2
import app.imaging.GlideRequests
import kotlin.jvm.internal.Ref
import listeners.HomePageListener
import listeners.ItemClickListener
import app.home3.PersoRecoAdapter2
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.reviews.ReviewsAdapter
import app.ui.ViewHolderBase
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class ProductDetailsFragment2(
    private val imageLoader: GlideRequests,
    private val listener: ProductDetailsFragment2.ProductDetailsListener?,
    private val homePageListener: HomePageListener,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<ViewHolderBase>(), ReviewsAdapter.ReviewActionListener {
    private lateinit var headerHolder: HeaderHolder
    /**
     * This page index is restored on the image pager each time the header binds.
     */
    private var currentPage = 0
    private var recoAdapter: PersoRecoAdapter2? = null
    private var secondRecoAdapter: PersoRecoAdapter2? = null
    private lateinit var productVm: PdVm
    private var context: Context? = null
    private var stateFlag = false
    private val weakCache = WeakHashMap<Any, Any>()

    // Each view holder wraps one view binding and hands its root to ViewHolderBase.

    inner class HeaderViewHolder(val binding: IconBarBinding) : ViewHolderBase(binding.root)

    inner class BannerHolder(val binding: ItemOrderBinding) : ViewHolderBase(binding.root)

    inner class ColorsHolder(val binding: LinearRecyclerBinding) : ViewHolderBase(binding.root)

    inner class DeliveryServiceViewHolder(val binding: SearchPanelBinding) : ViewHolderBase(binding.root)

    inner class HeaderHolder(val binding: BannerPagerBinding) : ViewHolderBase(binding.root)

    inner class RecoViewHolder(val binding: ProfileHeaderBinding) : ViewHolderBase(binding.root)

    inner class BannerHolder2(val binding: RelativeListBinding) : ViewHolderBase(binding.root)

    inner class RecoHolder(val binding: ShimmerListBinding8) : ViewHolderBase(binding.root)

    inner class ActionViewHolder(val binding: TabbedListBinding2) : ViewHolderBase(binding.root)

    /**
     * bindDeliveryService() — fills the pincode row, the delivery date and cut-off timer,
     * the collect row and the pay-on-delivery row from the product's delivery service.
     *
     * A TextWatcher on the pincode field resets the action text to the check label on
     * every edit.
     */
    private fun bindDeliveryService(holder: DeliveryServiceViewHolder) {
        // Without a delivery service nothing is bound, and no click or text listeners are
        // attached.
        val deliveryService: PdDeliveryServiceVm = this.productVm.deliveryService ?: return
        holder.binding.edtPincode.setText(deliveryService.pinCode ?: "")
        holder.binding.pbPincode.setVisibility(if (deliveryService.isLoading) View.VISIBLE else View.INVISIBLE)
        // While loading, the action reads the check label. Otherwise it reads the change label,
        // which handlePincodeActionClick treats as "edit the field".
        holder.binding.tvPincodeAction.setText(context?.getString(if (deliveryService.isLoading) ResourceIds2.pincodeCheck else ResourceIds2.pincodeChange))
        // Puts the cursor after the restored pincode.
        holder.binding.edtPincode.setSelection(holder.binding.edtPincode.length())
        // A failed status hides the collect rows and shows the service's error message in the
        // pincode section.
        if (!deliveryService.status) {
            ViewUtils.hideIfNotNull(
                holder.binding.imvCollect, holder.binding.tvCollect, holder.binding.tvCollectInfo
            )
            bindPincodeSection(holder.binding, deliveryService.errMsg)
        } else {
            setEndDrawable(holder.binding.edtPincode, DrawableIds.pincodeValidIcon)
            AppUtils.reformatTime(deliveryService.cutOffTime, "HH:mm:ss")
            ViewUtils.hideIfNotNull(
                holder.binding.lytCutOff, holder.binding.tvCutOffTimer
            )
            setEndDrawable(holder.binding.edtPincode, DrawableIds.pincodeValidIcon)
            ViewUtils.hideIfNotNull(
                holder.binding.lytCutOff, holder.binding.tvCutOffTimer
            )
            ViewUtils.makeVisibleIfNotNull(
                holder.binding.imvDeliveryDate, holder.binding.tvDeliveryDate
            )
            if (deliveryService.timeForDeliveryDate.isNullOrBlank()) {
                setEndDrawable(holder.binding.edtPincode, DrawableIds.pincodeValidIcon)
                val suffix: String? = context?.getString(ResourceIds2.highlightSuffix)
                val dateUnavailableText: String? = context?.getString(ResourceIds2.deliveryDateUnavailable)
                // The span covers the trailing suffix of the text
                val dateUnavailableSpan =
                    AppUtils.applyColorSpan(
                        context,
                        null,
                        dateUnavailableText,
                        (dateUnavailableText?.length ?: 0) - (suffix?.length ?: 0),
                        dateUnavailableText?.length ?: 0,
                        ColorIds.unavailableText, 0
                    )
                holder.binding.tvDeliveryDate.setText(dateUnavailableSpan)
            } else {
                holder.binding.tvDeliveryDate.setText(
                    context?.getString(
                        ResourceIds2.deliveryByDate,
                        deliveryService.timeForDeliveryDate
                    )
                )
                val timeForDeliveryDate = deliveryService.timeForDeliveryDate
                val deliveryDateText: String? = context?.getString(
                    ResourceIds2.deliveryByDate,
                    deliveryService.timeForDeliveryDate
                )
                // The span covers the date at the end of the text
                val deliveryDateSpan =
                    AppUtils.applyColorSpan(
                        context,
                        null,
                        deliveryDateText,
                        (deliveryDateText?.length ?: 0) - (timeForDeliveryDate?.length ?: 0),
                        deliveryDateText?.length ?: 0,
                        ColorIds.availableText, 1
                    )
                holder.binding.tvDeliveryDate.setText(deliveryDateSpan)
                // The cut-off timer row is shown only when a non-blank timer value exists.
                if (deliveryService.cutOffTimer.isNullOrBlank()) {
                    ViewUtils.hideIfNotNull(holder.binding.tvCutOffTimer)
                } else {
                    ViewUtils.makeVisibleIfNotNull(holder.binding.tvCutOffTimer)
                    setEndDrawable(holder.binding.edtPincode, DrawableIds.pincodeValidIcon)
                    val formatDuration =
                        AppUtils.formatDuration(context, deliveryService.cutOffTimer)
                    val cutOffText: String? = context?.let {
                        it.getString(
                            ResourceIds2.orderWithinTimer,
                            AppUtils.formatDuration(it, deliveryService.cutOffTimer)
                        )
                    }
                    // The span covers the remaining time at the end of the text
                    val cutOffSpan =
                        AppUtils.applyColorSpan(
                            context,
                            null,
                            cutOffText,
                            (cutOffText?.length ?: 0) - formatDuration.length,
                            cutOffText?.length ?: 0,
                            ColorIds.availableText, 1
                        )
                    holder.binding.tvCutOffTimer.setText(cutOffSpan)
                }
            }
            // When collection is unavailable, the info link is hidden, so its click handler cannot
            // be reached.
            if (deliveryService.collectTimeForDelivery.isNullOrBlank()) {
                val suffix: String? = context?.getString(ResourceIds2.highlightSuffix)
                val collectText: String? = context?.getString(ResourceIds2.collectUnavailable)
                holder.binding.tvCollect.setText(
                    AppUtils.applyColorSpan(
                        context,
                        null,
                        collectText,
                        (collectText?.length ?: 0) - (suffix?.length ?: 0),
                        collectText?.length ?: 0,
                        ColorIds.unavailableText, 0
                    )
                )
                ViewUtils.makeVisibleIfNotNull(
                    holder.binding.imvCollect, holder.binding.tvCollect
                )
                ViewUtils.hideIfNotNull(holder.binding.tvCollectInfo)
            } else {
                holder.binding.tvCollect.setText(context?.getString(ResourceIds2.collectAvailable))
                ViewUtils.makeVisibleIfNotNull(
                    holder.binding.imvCollect, holder.binding.tvCollect, holder.binding.tvCollectInfo
                )
            }
            // A null value counts as unavailable.
            if (deliveryService.isPODAvailable == true) {
                holder.binding.tvPod.setText(context?.getString(ResourceIds2.payOnDeliveryAvailable))
                ViewUtils.makeVisibleIfNotNull(
                    holder.binding.imvPod, holder.binding.tvPod
                )
            } else {
                ViewUtils.hideIfNotNull(holder.binding.imvPod, holder.binding.tvPod)
            }
        }
        holder.binding.tvPincodeAction.setOnClickListener {
            onDeliveryServiceClick(
                deliveryService,
                holder,
                this,
                it
            )
        }
        holder.binding.edtPincode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Any edit clears the end drawable and resets the label to check. The next click
                // therefore submits instead of focusing.
                setEndDrawable(holder.binding.edtPincode)
                holder.binding.tvPincodeAction.setText(getContext8()?.getString(ResourceIds2.pincodeCheck))
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        })
        holder.binding.tvCollectInfo.setOnClickListener {
            onDetailsClick(
                this,
                it
            )
        }
    }

    companion object {
        // While the action shows the change label the field is focused for editing; otherwise a
        // six-digit pincode is submitted and anything else shows the pincode error state.
        private fun handlePincodeActionClick(
            deliveryService: PdDeliveryServiceVm,
            holder: DeliveryServiceViewHolder,
            adapter: ProductDetailsFragment2,
            view: View
        ) {
            // The typed text is stored in the model before validation, so a rebind shows what the
            // user entered even when it is rejected.
            deliveryService.pinCode = holder.binding.edtPincode.text.toString()
            val pinCode = deliveryService.pinCode
            // Only a pincode of exactly six characters is acted on. A null value or any other
            // length hides the collect rows and shows the pincode error state.
            if (pinCode != null && pinCode.length == 6) {
                // The label text decides the branch. While it reads the change label, a click
                // focuses the field for editing instead of submitting.
                if (holder.binding.tvPincodeAction.text == adapter.context?.getString(ResourceIds2.pincodeChange)) {
                    val edtPincode = holder.binding.edtPincode
                    edtPincode.requestFocus()
                    edtPincode.setSelection(edtPincode.text?.length ?: 0)
                } else {
                    // isLoading is set before the listener is told, so a rebind during the request
                    // shows the progress bar and the check label.
                    deliveryService.isLoading = true
                    holder.binding.pbPincode.setVisibility(View.VISIBLE)
                    adapter.listener?.onPincodeSubmit(deliveryService.pinCode ?: "")
                }
            } else {
                ViewUtils.hideIfNotNull(
                    holder.binding.imvCollect, holder.binding.tvCollect, holder.binding.tvCollectInfo
                )
                adapter.bindPincodeSection(holder.binding)
            }
            // The label is read again after the branch above. If it still shows the change label,
            // the end drawable is cleared and the label goes back to check.
            if (holder.binding.tvPincodeAction.text == adapter.context?.getString(ResourceIds2.pincodeChange)) {
                adapter.setEndDrawable(holder.binding.edtPincode)
                holder.binding.tvPincodeAction.setText(adapter.context?.getString(ResourceIds2.pincodeCheck))
            }
        }

        private fun handleCollectInfoClick(adapter: ProductDetailsFragment2, view: View) {
            adapter.listener?.onCollectInfoClick()
        }
    }

    /**
     * Binds the image header: sticker, video button, the image and video pager with its
     * indicator, the view-similar button, the throttled return-policy click and the
     * ratings row.
     */
    private fun bindHeader(holder: HeaderHolder) {
        val imageHeader = productVm.imageHeader
        if (imageHeader != null) {
            context?.let {
                // The pager height is 1.12 times the screen width. For example, 1080 px gives 1209
                // px, because 1209.6 is truncated.
                holder.binding.lytImagePager.layoutParams.height = (AppUtils.getScreenWidth(it) * 1.12).toInt()
            }
            if (imageHeader.stickerImage.isNullOrBlank()) {
                holder.binding.imvSticker.setVisibility(View.INVISIBLE)
            } else {
                holder.binding.imvSticker.setVisibility(View.VISIBLE)
                imageLoader.load(imageHeader.stickerImage).into(holder.binding.imvSticker)
            }
            val videoList = imageHeader.videoList
            // unit is null only when videoList is null. That case and an empty list both hide the
            // video button.
            var unit: Unit? = if (videoList != null) {
                if (videoList.isNotEmpty()) {
                    holder.binding.imvProductVideo.setOnClickListener(
                        View.OnClickListener { view ->
                            onVideosClick(
                                videoList,
                                this,
                                view
                            )
                        }
                    )
                } else {
                    holder.binding.imvProductVideo.setVisibility(View.GONE)
                }
                Unit
            } else {
                null
            }
            if (unit == null) {
                holder.binding.imvProductVideo.setVisibility(View.GONE)
            }
            // The holder is shared with PagerChangeListener. Its element stays null when there is
            // no context or the first URL is empty.
            val adapterRef = Ref.ObjectRef<MediaPagerAdapter?>()
            // This flag is passed to both the page indicator and the change listener, so both see
            // the same video state.
            val isVideoPresent = !imageHeader.videoList.isNullOrEmpty()
            val imageList = imageHeader.imageList
            if (imageList != null) {
                if (imageList.isNotEmpty()) {
                    holder.binding.vpProductImages.setVisibility(View.VISIBLE)
                    holder.binding.pageIndicator.setVisibility(View.VISIBLE)
                    // Only the first image URL is checked. If it is empty, the pager stays visible
                    // but no adapter is set.
                    if ((imageList[0].url ?: "").isNotEmpty()) {
                        val mediaItems = ArrayList<MediaItem>()
                        for (productImage in imageList) {
                            mediaItems.add(
                                MediaItem.ImageItem(
                                    productImage.url ?: ""
                                )
                            )
                        }
                        // The first video goes right after the first image
                        imageHeader.videoList?.let {
                            if (it.isNotEmpty()) {
                                // Inserting at index 1 needs at least one item already in the
                                // list, which the non-empty imageList guarantees. For example,
                                // [img0, img1] becomes [img0, video, img1]. Only the first video
                                // is used.
                                mediaItems.add(
                                    1,
                                    MediaItem.VideoItem(it[0].url ?: "")
                                )
                            }
                        }
                        val ctx = context
                        if (ctx != null) {
                            adapterRef.element = MediaPagerAdapter(
                                mediaItems,
                                ctx,
                                listener,
                                imageList
                            )
                            holder.binding.vpProductImages.setAdapter(adapterRef.element)
                            // The limit counts images only, not the inserted video item. With one
                            // image the value is 0.
                            holder.binding.vpProductImages.setOffscreenPageLimit(imageList.size - 1)
                            holder.binding.pageIndicator.setupWithPager(holder.binding.vpProductImages, isVideoPresent)
                            // Restores the stored page, so rebinding the header keeps the user's
                            // position.
                            holder.binding.vpProductImages.setCurrentItem(currentPage)
                        }
                    }
                } else {
                    holder.binding.vpProductImages.setVisibility(View.INVISIBLE)
                    holder.binding.pageIndicator.setVisibility(View.INVISIBLE)
                }
                unit = Unit
            } else {
                unit = null
            }
            if (unit == null) {
                holder.binding.vpProductImages.setVisibility(View.INVISIBLE)
                holder.binding.pageIndicator.setVisibility(View.INVISIBLE)
            }
            holder.binding.vpProductImages.c(
                PagerChangeListener(
                    holder,
                    isVideoPresent,
                    adapterRef,
                    this
                )
            )
            // The view-similar button shows only when the first reco is a non-empty "similar" list
            var isContributionListAvailable = false
            // The "similar" match ignores case, and only the first reco entry is checked.
            if (productVm.reco?.isNotEmpty() == true) {
                productVm.reco?.let {
                    isContributionListAvailable =
                        (it[0]?.title?.contains("similar", true) == true) &&
                                (
                                    (it[0]?.recoData?.size ?: 0) > 0
                                )
                }
            }
            // This uses headerHolder rather than holder. headerHolder is lateinit and must be
            // assigned before bindHeader runs, or the access throws.
            headerHolder.binding.btnViewSimilar.setVisibility(if (isContributionListAvailable) View.VISIBLE else View.GONE)
            if (isContributionListAvailable) {
                headerHolder.binding.btnViewSimilar.setOnClickListener(
                    View.OnClickListener { view ->
                        onTechInfoClick(
                            this,
                            view
                        )
                    }
                )
            }
        }
        // throttleFirst passes only the first click in each 1000 ms window. Further taps inside
        // that window are dropped.
        cw.a_2.a(holder.binding.lytReturnPolicy).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(jx.a_2.a())
            .subscribe(object : gx.r_2<Any> {
                override fun onNext(t: Any) {
                    listener?.onReturnPolicyClick()
                }

                override fun onSubscribe(d: kx.b_2) {
                    // The subscription is handed to getDeepLinkHelper().b when it starts.
                    getDeepLinkHelper().b(d)
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
        productVm.basicDetails?.let {
            if (it.isRatingsFetched) {
                // A rating of 0 or less leaves the layout's visibility as it was. Only an
                // unfetched rating hides it.
                if (it.avgRating > 0.0) {
                    val decimalFormat = DecimalFormat("#.#")
                    // "#.#" with CEILING rounds up to one decimal. For example, 4.21 gives "4.3"
                    // and 4.0 gives "4".
                    decimalFormat.roundingMode = RoundingMode.CEILING
                    val format = decimalFormat.format(it.avgRating).toString()
                    holder.binding.lytRatings.setVisibility(View.VISIBLE)
                    // A count of 0 shows the rating number alone, without the count text.
                    if (it.ratingCount != 0) {
                        holder.binding.tvRatings.setText(
                            format + " " + context?.getString(
                                ResourceIds2.ratingCountFormat,
                                ViewUtils.formatCompactCount(it.ratingCount)
                            )
                        )
                    } else {
                        holder.binding.tvRatings.setText(format)
                    }
                }
            } else {
                holder.binding.lytRatings.setVisibility(View.GONE)
            }
            holder.binding.lytRatings.setOnClickListener(
                View.OnClickListener { view -> onCardClick(this, view) }
            )
        }
    }
}
