/*
 * Shows one seller's details in a bottom sheet, using a SellerDetail that newInstance stores in
 * the fragment arguments. onViewCreated copies the name, cin, phone and email into the binding. It
 * also adds an address line from buildAddressSpan: a regular label followed by the address in
 * bold. Tapping the image logs an event and dismisses the sheet.
 */
package app.returnpolicy

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrador.evacustomer.common.CustomTypefaceSpan
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.analytics.util.AppUtils
import app.res.R
import app.ui.binding.OrderItemBinding
import timber.log.Timber
import tracing.ClickTracer

class SellerDetailSheet : BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and used only through safe calls, so later
     * uses never touch a destroyed view.
     */
    private var binding: OrderItemBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderItemBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments this is null, so each text below is set to null and the fields stay
        // empty.
        val sellerDetails: SellerDetail? = arguments?.getParcelable(ARG_SELLER_DETAIL)
        binding?.name?.text = sellerDetails?.sellerName
        binding?.status?.text = sellerDetails?.cin
        val addressSpan: SpannableStringBuilder = buildAddressSpan(sellerDetails)
        binding?.totalR?.text = addressSpan
        binding?.buyTime?.text = sellerDetails?.phone
        binding?.id?.text = sellerDetails?.email
        binding?.image?.setOnClickListener {
            // The click is traced for as long as the handler runs
            ClickTracer.onClickEnter(it)
            try {
                HomeAnalytics.getInstance().logEventData(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                // Unlike dismiss, this does not throw if the state has already been saved.
                dismissAllowingStateLoss()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    /**
     * The appended text is a space and the address, or two spaces when the seller or address is
     * null. With an 8-character label and address "12 Main St", the appended " 12 Main St" is 11
     * characters long, so the bold span covers 8 to 19, which is the whole tail. Any exception is
     * logged and the builder is returned as built so far.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun buildAddressSpan(sellerDetails: SellerDetail?): SpannableStringBuilder {

        val tfRegular: Typeface = AppUtils.getCondensedTypeface()
        val tfBold: Typeface = AppUtils.getBoldCondensedTypeface()

        val addressLabel = getString(R.string.seller_address)
        val sb = SpannableStringBuilder(addressLabel)

        try {
            // The regular span covers the whole label, up to and including its last character.
            sb.setSpan(CustomTypefaceSpan("", tfRegular), 0, addressLabel.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            sb.append(" ${sellerDetails?.address ?: " "}")

            // Built the same way as the appended text so the bold span's length matches it
            // exactly.
            val addressSpan = " ${sellerDetails?.address ?: " "}"
            sb.setSpan(CustomTypefaceSpan("", tfBold), addressLabel.length, addressLabel.length + addressSpan.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        } catch (e: Exception) {
            Timber.e(e.message)
        }
        return sb
    }

    companion object {

        private const val ARG_SELLER_DETAIL = "SellerDetails"

        fun newInstance(sellerDetail: SellerDetail): SellerDetailSheet {
            val bundle = Bundle()
            bundle.putParcelable(ARG_SELLER_DETAIL, sellerDetail)
            val sheet = SellerDetailSheet()
            sheet.arguments = bundle
            return sheet
        }
    }
}
