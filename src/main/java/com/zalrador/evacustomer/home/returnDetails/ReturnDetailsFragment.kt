/*
 * Shows the details of one returned or replaced order line and turns taps on its sections into
 * tracking, product-detail, support or seller-policy actions. onViewCreated reads the order line
 * from the fragment arguments and hands it to bindOrderLine. bindOrderLine fills the views through
 * populateViews, wires the click listeners, then sets the toolbar and labels through
 * updateReplaceSection. Navigation and the toolbar update are done by posting named events with a
 * Bundle to the HomeAnalytics singleton. Seller information is requested from the presenter, and
 * showSellerPolicy displays it; the binding exists only between onCreateView and onDestroyView, so
 * every view access is null-safe.
 */
package com.zalrador.evacustomer.home.returnDetails

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.returnpolicy.ReturnPolicyBottomSheet
import app.returnpolicy.SellerInfoSheet
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnBean
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.DetailScrollBinding
import app.imaging.ImageLoader
import resources.R
import app.seller.SellerPolicyView
import app.seller.SellerPresenter
import app.textstyle.NormalBoldText
import app.analytics.util.AppUtils
import app.analytics.util.DateFactory

/**
 * Implements SellerPolicyView, whose showSellerPolicy opens the seller sheet; handleSellerClick
 * starts that flow by asking the presenter to load seller info.
 */
internal class ReturnDetailsFragment : BaseFragment<SellerPresenter>(), SellerPolicyView {
    /**
     * Non-null only while the view exists, so code that runs after onDestroyView finds null and
     * skips its view updates.
     */
    private var binding: DetailScrollBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so a view rebuilt for the same fragment
        // instance does not send the screen event again.
        sendEvent(
            AnalyticsEvent.screenEvent(mainFragmentName = "Return-Details")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DetailScrollBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, nothing is bound and the layout stays as inflated, with no
        // listeners set.
        val orderLineItem =
            arguments?.getParcelable<PhOrderLineViewModelNew>("extra_order_line")
        if (orderLineItem != null) {
            bindOrderLine(orderLineItem)
        }
    }

    /**
     * populateViews runs first and updateReplaceSection last, so the replacement labels set there
     * are applied after the views are filled.
     */
    private fun bindOrderLine(orderLineItem: PhOrderLineViewModelNew) {
        populateViews(orderLineItem)

        binding?.let {
            // Inside let the binding is it, so this in the handler call is still the fragment;
            // buyTime is the status chip that populateViews colours and hides for drop-at-store
            // returns.
            it.buyTime.setOnClickListener {
                handleTrackReturnClick(this, orderLineItem)
            }
            it.layout1.setOnClickListener {
                handleProductDetailClick(orderLineItem)
            }
            it.layout2.setOnClickListener {
                handleSellerClick(orderLineItem)
            }

        }

        updateReplaceSection(orderLineItem.returnBean)
    }

    /**
     * Takes the fragment as a parameter and forwards to navigateToReturnTracking;
     * handleSupportClick follows the same pattern.
     */
    private fun handleTrackReturnClick(
        fragment: ReturnDetailsFragment,
        orderLineItem: PhOrderLineViewModelNew
    ) {
        fragment.navigateToReturnTracking(orderLineItem)
    }

    private fun handleSupportClick(fragment: ReturnDetailsFragment) {
        fragment.openSupportPage()
    }

    /**
     * The model id is used both as the product key and as the analytics shopping-tool value, with
     * the tool type fixed to Purchase History; a null modelId is stored as null.
     */
    private fun handleProductDetailClick(orderLineItem: PhOrderLineViewModelNew) {
        val bundle = Bundle().apply {
            this.putString("extra_model_code", orderLineItem.modelId)
            this.putString("EXTRA_SCREEN_NAME", "Order-Product-Details")
            this.putParcelable("EXTRA_ST_ANALYTICS",
                Analytics(
                    shoppingToolType = "Purchase History",
                    shoppingToolValue = orderLineItem.modelId
                )
            )
        }

        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent(
                "NAVIGATE_PRODUCT_DETAIL",
                bundle
            )
        )
    }

    /**
     * When the flag is set, a return-policy sheet opens at once with no loading; otherwise seller
     * info is requested only when both sellerDetail and its sellerId are non-null, and nothing
     * happens if either is missing or the presenter is null.
     */
    private fun handleSellerClick(orderLineItem: PhOrderLineViewModelNew) {
        if (orderLineItem.isDecathlon) {
            ReturnPolicyBottomSheet.create().show(
                childFragmentManager,
                "DisclaimerBottomSheetFragment"
            )
        } else {
            orderLineItem.sellerDetail?.let {
                it.sellerId?.let {
                    presenter?.loadSellerInfo(it)
                }
            }
        }
    }

    /**
     * A null or blank order id or order part id, or a missing returnId, shows the snackbar and
     * posts nothing.
     */
    private fun navigateToReturnTracking(orderLineItem: PhOrderLineViewModelNew) {
        if (orderLineItem.orderId.isNullOrBlank() ||
            orderLineItem.orderPartId.isNullOrBlank() ||
            orderLineItem.returnItem?.returnId == null
        ) {
            showMissingDataSnackbar()
            return
        }
        // After the guard the let block always runs; the EXTRA_ORDER_PART_ID key carries the
        // returnId converted to Long, while the order id and order part id are checked but not put
        // in the bundle.
        val bundle = Bundle()
        // The tracking event is posted only when the order id, the order part id and the returnId
        // are all present.
        orderLineItem.returnItem?.returnId?.let { returnId ->
            bundle.putLong("EXTRA_ORDER_PART_ID", returnId.toLong())
            bundle.putBoolean("extra_is_decathlon", orderLineItem.isDecathlon)
            // sellerDetail and returnBean may be null and are stored as null in that case.
            bundle.putParcelable(
                "SellerDetails",
                orderLineItem.sellerDetail
            )
            bundle.putParcelable("returnBean", orderLineItem.returnBean)
        }
        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent(
                "NAVIGATE_TO_RETURN_TRACKING",
                bundle
            )
        )
    }

    /**
     * Optional strings fall back to empty text, and the address and refund blocks are hidden when
     * their text is null or empty.
     */
    private fun populateViews(orderLineItem: PhOrderLineViewModelNew) {
        // The density is multiplied before truncating
        val imageSize = (AppUtils.getDensity(requireContext()) * 96).toInt()
        // Example: a density of 1.5 gives 144, so the image URL ends in "?f=144x144".
        binding?.let { binding ->
            ImageLoader
                .with(requireContext())
                .load("${orderLineItem.productImage}?f=${imageSize}x${imageSize}")
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(binding.image)

            binding.name.text = orderLineItem.productName.orEmpty()
            binding.priceO.text =
                requireContext().getString(R.string.quantity_format, orderLineItem.qty)
            binding.tip.text = requireContext().getString(
                R.string.item_code_format, orderLineItem.itemCode
                    .orEmpty()
            )
            // A null size is passed as an empty string, so the formatted text never contains the
            // word null.
            binding.totalAmount.text = requireContext().getString(R.string.size_format, orderLineItem.size ?: "")
            binding.priceR.text = requireContext().getString(
                R.string.price_format,
                orderLineItem.sellingPriceFormatted
            )

            // Any returnType other than exactly DROP_AT_STORE, including null, is shown as pickup;
            // the same test hides buyTime further down.
            if (orderLineItem.returnItem?.returnType == "DROP_AT_STORE") {
                binding.name2.text = getString(R.string.return_mode_drop_at_store)
            } else {
                binding.name2.text = getString(R.string.return_mode_pickup)
            }

            // time and contentFlower are toggled together with the address, and the address text
            // itself goes into seat.
            if (orderLineItem.returnItem?.returnAddress.isNullOrEmpty()) {
                binding.time.visibility = View.GONE
                binding.contentFlower.visibility = View.GONE
            } else {
                binding.time.visibility = View.VISIBLE
                binding.contentFlower.visibility = View.VISIBLE
                binding.seat.text = orderLineItem.returnItem?.returnAddress
            }

            // operator and name3 are toggled together, with name3 holding the refund description.
            if (orderLineItem.returnItem?.refundDesc.isNullOrEmpty()) {
                binding.operator.visibility = View.GONE
                binding.name3.visibility = View.GONE
            } else {
                binding.operator.visibility = View.VISIBLE
                binding.name3.visibility = View.VISIBLE
                binding.name3.text = orderLineItem.returnItem?.refundDesc
            }

            // The whole layout3 block is hidden only when both texts are empty; with an address
            // and no refund text it stays visible showing only the address rows.
            binding.layout3.visibility =
                if (orderLineItem.returnItem?.refundDesc.isNullOrEmpty()
                    && orderLineItem.returnItem?.returnAddress.isNullOrEmpty()
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Example: a statusTitle of " Refunded " with no statusUpdatedDate gives the format
            // arguments "Refunded" and "".
            binding.time2.text =
                requireContext().getString(
                    R.string.return_status_format,
                    orderLineItem.returnItem?.statusTitle?.trim().orEmpty(),
                    orderLineItem.returnItem?.statusUpdatedDate?.let {
                        // When statusUpdatedDate is null, an empty string is passed as the format
                        // argument for the date.
                        DateFactory.formatDateShort(it)
                    }.orEmpty())

            // Uses the same eligibility test as updateReplaceSection; a null reason leaves only
            // the title and the separator.
            val reasonText =
                (if (orderLineItem.returnBean?.replaceEligibility?.status == true) {
                    getString(R.string.replacement_reason_title)
                } else {
                    getString(R.string.return_reason_title)
                }) + getString(R.string.reason_separator) + orderLineItem.returnItem?.reason.orEmpty()

            // Text before the delimiter gets the first style, the rest the second
            val reasonParts =
                reasonText.split(getString(R.string.reason_delimiter))
            // When the delimiter is absent, split returns the whole string as its only element, so
            // the first style covers all of it and the second range is empty. reasonParts is never
            // empty, so index 0 is always present.
            binding.reason.setText(
                AppUtils.buildBoldSpannable(
                    binding.root.context,
                    NormalBoldText(
                        text = reasonText,
                        normalStyle = R.style.NormalText,
                        startIndexNrml = 0,
                        endIndexNrml = reasonParts[0].length,
                        boldStyle = R.style.BoldText,
                        startIndexBold = reasonParts[0].length,
                        endIndexBold = reasonText.length
                    )
                )
            )

            // The support listener is set here in populateViews, not with the other listeners in
            // bindOrderLine.
            binding.operator2.setOnClickListener { handleSupportClick(this) }

            binding.buyTime.visibility =
                if (orderLineItem.returnItem?.returnType == "DROP_AT_STORE") {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Completed states get success colours, rejected or failed states get error colours,
            // and unknown or null statuses get default colours. The two in-progress states get
            // default colours when the flag is set and success colours when it is not; for
            // example, REFUND_INITIATED with the flag set uses black text on the default
            // background.
            when (orderLineItem.returnItem?.status) {
                "EXCHANGE_DELIVERED", "REFUNDED", "EXCHANGE_RECEIVED" -> {
                    binding.buyTime.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_light
                        )
                    )
                    binding.buyTime.background.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.status_success_background
                        )
                    )
                }

                "EXCHANGE_IN_PROGRESS", "REFUND_INITIATED" -> {
                    if (orderLineItem.isDecathlon) {
                        binding.buyTime.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.black
                            )
                        )
                        binding.buyTime.background.setTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.status_default_background
                            )
                        )
                    } else {
                        binding.buyTime.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_light
                            )
                        )
                        binding.buyTime.background.setTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.status_success_background
                            )
                        )
                    }
                }

                "RETURN_REJECTED", "REFUND_FAILED", "EXCHANGE_REJECTED", "RETURN_QC_FAILED" -> {
                    binding.buyTime.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.status_error_text
                        )
                    )
                    binding.buyTime.background.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.status_error_background
                        )
                    )
                }

                else -> {
                    binding.buyTime.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.black
                        )
                    )
                    binding.buyTime.background.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.status_default_background
                        )
                    )
                }
            }
        }
    }

    /**
     * Skips opening the custom tab while the fragment is being removed or is detached.
     */
    private fun openSupportPage() {
        if (!isRemoving && !isDetached) {
            AppUtils.openInCustomTab(requireContext(), "https://www.sportshop.example/support")
        }
    }

    private fun showMissingDataSnackbar() {
        // The snackbar is anchored to this fragment's own view, and Snackbar finds a suitable
        // parent above it.
        val snackbar = Snackbar.make(
            requireView(),
            getString(R.string.error_missing_order_details),
            Snackbar.LENGTH_SHORT
        )
        // Colours are applied between make and show so the snackbar appears already styled.
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.snackbar_background))
        // The text view is looked up by the Material snackbar_text id; the safe call skips the
        // text colour if it is not found.
        snackbar.view
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_light))
        snackbar.show()
    }

    /**
     * The no-bottom-nav flag is forwarded only when arguments exist; if arguments exist without
     * the key, getBoolean gives false and false is sent. title carries the passed text, while
     * toolbarTitle is always the replacement_details string.
     */
    private fun updateToolbar(title: String) {
        val noBottomNav = arguments?.getBoolean("EXTRA_NO_BOTTOM_NAV_BAR")
        val bundle = Bundle().apply {
            this.putString("title", title)
            this.putString(
                "toolbarTitle",
                getString(R.string.replacement_details)
            )
            this.putInt("setBackIcon", R.drawable.ic_back_arrow)
            this.putString(
                "TOOLBAR_TAG",
                ""
            )
            noBottomNav?.let {
                this.putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", it)
            }
            // extra_tag carries this fragment's destination id with the toolbar event.
            this.putInt(
                "extra_tag",
                R.id.returnDetailsFragment
            )
        }
        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent(
                "UPDATE_TOOLBAR",
                bundle
            )
        )
    }

    /**
     * Only a status of exactly true counts as replacement-eligible; a null bean, null eligibility
     * or false status gets the return title and leaves name4 and time untouched.
     */
    private fun updateReplaceSection(returnBean: ReturnBean?) {
        if (returnBean?.replaceEligibility?.status == true) {
            updateToolbar(getString(R.string.replacement_details))
            binding?.name4?.text = getString(R.string.replacement_status_title)
            binding?.time?.text = getString(R.string.mode_of_replacement)
        } else {
            updateToolbar(getString(R.string.return_details_title))
        }
    }

    /**
     * Shown in the child fragment manager, so the sheet is tied to this fragment's lifecycle.
     */
    override fun showSellerPolicy(sellerInfo: SellerInformation) {
        SellerInfoSheet.newInstance(sellerInfo).show(
            childFragmentManager,
            "SellerPolicyBottomSheetFragment"
        )
    }

    companion object
}
