/*
 * Shows the result of a return request and where the item goes, built from the fragment arguments
 * when the view is created. onViewCreated reads a store, seller details and flags, then picks one
 * of three layouts: store name, address and phone; the seller name as a clickable link; or the
 * flow hidden. The title comes from the returned and partner-store flags. Tapping the seller image
 * or the seller link asks the presenter for seller info, and showSellerPolicy opens a bottom sheet
 * with it. binding is non-null only between onCreateView and onDestroyView, so every view access
 * uses safe calls.
 */
package com.zalrador.evacustomer.home.returnResult

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.CustomTypefaceSpan
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.home.HomeAnalytics
import analytics2.AnalyticsEvent2
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.res.ColorIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.returnpolicy.SellerInfoSheet
import app.ui.binding.FilterPanelBinding
import returns.ReturnsModeView
import returns.SellerInfoPresenter
import tracing.ClickTracer
import app.analytics.util.applyColorSpan

class ReturnsResultFragment : BaseFragment<SellerInfoPresenter>(), ReturnsModeView {

    private var isReturnedProduct: Boolean = false
    private var binding: FilterPanelBinding? = null
    private val fontFamily = "sans-serif"
    var sellerDetail: SellerDetail? = null
        private set
    /**
     * onViewCreated never sees this initial true. getBoolean there returns false when the key is
     * missing and overwrites it.
     */
    private var isPartnerStore = true

    companion object {
        private const val toolbarGoneVisibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen view is sent once per fragment instance in onCreate, not each time the view
        // is recreated.
        sendEvent(AnalyticsEvent2.factory.screenView("Return_Result"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar-GONE request is posted on every view creation, including re-creation from
        // the back stack.
        HomeAnalytics.getInstance()
            .post(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", Bundle().apply {
                putInt("toolbarVisibility", toolbarGoneVisibility)
            }))
        binding = FilterPanelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy. Later clicks or callbacks
        // then find null and do nothing through the safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.start()
        var address: Store? = null
        (arguments ?: Bundle()).apply {
            address = getParcelable("extra_store_selected")
            isReturnedProduct = getBoolean("EXTRA_IS_RETURNED_PRODUCT")
            // API 33 added the class-typed getParcelable, and older devices use the untyped call.
            sellerDetail = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("SellerDetails", SellerDetail::class.java)
            } else {
                getParcelable("SellerDetails")
            }
            isPartnerStore = getBoolean("extra_is_decathlon")
        }
        when {
            // A store address takes precedence over the orderAddresses key.
            address != null -> {
                address?.let {
                    val namePrefix = getString(ResourceIds2.returnStoreLabel)
                    binding?.label1?.text = namePrefix
                    if (!it.name.isNullOrBlank()) {
                        binding?.label2?.text = it.name
                    } else {
                        binding?.label2?.text =
                            getString(ResourceIds2.storeNameLabel) + " " + getString(ResourceIds2.notAvailable)
                    }
                    val addressPrefix = getString(ResourceIds2.addressLabel) + " "
                    // A missing first address line yields the not-available text, and a missing
                    // second line becomes empty inside the format string.
                    val storeFullAddress = it.addressLine1?.let { line1 ->
                        addressPrefix +
                        getString(ResourceIds2.addressFormat, line1, it.addressLine2.orEmpty())
                    } ?: (addressPrefix + getString(ResourceIds2.notAvailable))
                    // Only the prefix is styled. With a 9-character prefix, counting the label and
                    // its trailing space, the bold colour span covers indices 0 to 9 and the
                    // address stays plain.
                    val addressDisplay = AppUtils.applyColorSpan(
                        context,
                        null,
                        storeFullAddress,
                        0,
                        addressPrefix.length,
                        ColorIds.labelColor,
                        Typeface.BOLD
                    )
                    binding?.label3?.text = addressDisplay
                    val phonePrefix = getString(ResourceIds2.phoneLabel) + " "
                    // A null phone falls back to the not-available text after the same prefix,
                    // which is then styled the same way as the address.
                    val phoneDisplay = it.phone?.let { phoneNumber ->
                        phonePrefix + phoneNumber
                    } ?: (phonePrefix + getString(ResourceIds2.notAvailable))
                    val phoneSpannable = AppUtils.applyColorSpan(
                        context,
                        null,
                        phoneDisplay,
                        0,
                        phonePrefix.length,
                        ColorIds.labelColor,
                        Typeface.BOLD
                    )
                    binding?.label4?.text = phoneSpannable
                    binding?.label5?.text =
                        getString(ResourceIds2.returnNoteFormat, getString(ResourceIds2.returnToStore))
                }
            }
            arguments?.containsKey("orderAddresses") == true -> {
                // IntArray(1) + id produces a two-element array, 0 followed by the seller details
                // view id, which becomes the flow's referenced ids.
                binding?.firstFlow?.setReferencedIds(IntArray(1) + ResourceIds.sellerDetailsView)
                val houseDetailsGroupVisibility =
                    arrayOf<View?>(binding?.label2, binding?.label3, binding?.label4)
                ViewUtils.applyVisibility(this, *houseDetailsGroupVisibility)
                // The seller link is written into label1, taking the place of the store heading
                // used in the address branch.
                setSellerLink(binding)
                binding?.label5?.text =
                    getString(ResourceIds2.returnNoteFormat, getString(ResourceIds2.returnToSeller))
            }
            else -> {
                ViewUtils.applyVisibility(this, binding?.firstFlow)
            }
        }
        // The three checks run in order, so whenever the partner-store flag is set, its title wins
        // over both the returned and the not-returned titles.
        if (isReturnedProduct) {
            binding?.label6?.text = getString(ResourceIds2.resultTitleReturned)
        }
        if (!isReturnedProduct) {
            binding?.label6?.text = getString(ResourceIds2.resultTitleNotReturned)
        }
        if (isPartnerStore) {
            binding?.label6?.text = getString(ResourceIds2.resultTitlePartnerStore)
        }
        binding?.image1?.setOnClickListener { onBackClicked(it) }
        binding?.image2?.setOnClickListener { onSellerClicked(it) }
    }

    /**
     * Navigate to previous fragment
     */
    private fun onBackClicked(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            goBack(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun goBack(view: View) {
        activity?.onBackPressed()
    }

    private fun onSellerClicked(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            openSeller(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun openSeller(view: View) {
        // Passes the seller id even when it is null, whereas the seller link's click span only
        // calls the presenter when an id exists.
        presenter.loadSellerInfo(sellerDetail?.sellerId)
    }

    /**
     * Update seller link text view
     */
    private fun setSellerLink(binding: FilterPanelBinding?) {
        // A null or empty name gives an empty string, so the name spans cover 0..0 and only the
        // space and the policy text remain.
        val sellerName = sellerDetail?.sellerName?.takeIf { it.isNotEmpty() } ?: ""
        var sellerPolicy = getString(ResourceIds2.sellerReturnedText)
        val sellerPostFix = getString(ResourceIds2.sellerPostfix)
        // Returned products use the returned text. Otherwise the policy is the postfix joined with
        // its end string.
        if (!isReturnedProduct) {
            sellerPolicy = sellerPostFix + getString(ResourceIds2.sellerPostfixEnd)
        }
        val sellerPostfixWithName = "$sellerName $sellerPolicy"
        val spanBuilder = SpannableString(sellerPostfixWithName)
        val styledBoldSpan = StyleSpan(Typeface.BOLD)
        val onClickAction = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@ReturnsResultFragment.sellerDetail?.sellerId?.let { presenter.loadSellerInfo(it) }
            }
        }
        spanBuilder.setSpan(
            UnderlineSpan(),
            0,
            sellerName.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            styledBoldSpan,
            0,
            sellerName.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The click span shares the name's range, so only the name itself is tappable.
        spanBuilder.setSpan(
            onClickAction,
            0,
            sellerName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The typeface span starts at the name length, so it covers the separating space plus the
        // whole policy. For example, a 4-character name with a 10-character
        // policy gives span 4..15 over a 15-character string.
        spanBuilder.setSpan(
            CustomTypefaceSpan(fontFamily, AppUtils.getCondensedTypeface()),
            sellerName.length,
            sellerName.length + 1 + sellerPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            sellerName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.label1?.text = spanBuilder
        // LinkMovementMethod routes touches on the TextView to the ClickableSpan, and without it
        // the name would not respond to taps.
        binding?.label1?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Open bottom-sheet for seller info
     */
    override fun showSellerPolicy(sellerInfo: SellerInformation) {
        // The sheet is shown with the child fragment manager under a fixed tag, so it belongs to
        // this fragment's lifecycle.
        SellerInfoSheet.newInstance(sellerInfo, true)
            .show(childFragmentManager, "SellerPolicyBottomSheetFragment")
    }
}
