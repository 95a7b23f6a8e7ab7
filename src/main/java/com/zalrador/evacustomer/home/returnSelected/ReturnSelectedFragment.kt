/*
 * Shows the confirmation step of a return or replacement by filling a profile-card layout from
 * fragment arguments (chosen store or pickup address, refund mode, seller details), and sends the
 * request when the action button is tapped. The boolean under "extra_is_decathlon" (default true)
 * picks the path. When it is false, app settings are loaded in onCreate, the replace section and
 * the seller agreement link are set up, and a tap submits a CreateReturnAMIRequest. When it is
 * true, a tap builds a CreateReturnRequest from the refund mode and the store. Presenter results
 * come back through the overridden view callbacks: showReturnModes fills the summary texts,
 * showSellerPolicy opens a sheet, and onReturnComplete and onNavigateBack post a navigation event
 * that carries the arguments bundle, which the click handler and onNavigateBack write extra values
 * into. The binding lives from onCreateView to onDestroyView, so every view access goes through a
 * safe call.
 */
package com.zalrador.evacustomer.home.returnSelected

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.CustomTypefaceSpan
import com.zalrador.evacustomer.common.data.ReturnSummary
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.getReturnSummary
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnBean
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundMode
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnAMIRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.ReturnLines
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.home.HomeAnalytics

import analytics2.AnalyticsEvent2
import app.returnpolicy.SellerDetailSheet
import app.returnpolicy.SellerInfoSheet
import app.ui.binding.ProfileCardBinding
import res.R
import app.returns3.ReturnPresenter
import app.returns3.ReturnView
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.analytics.util.applyColorSpan

class ReturnSelectedFragment : BaseFragment<ReturnPresenter>(), ReturnView {

    /**
     * Set in onCreateView and cleared in onDestroyView; click handlers and presenter callbacks use
     * safe calls, so they do nothing once the view is gone.
     */
    private var binding: ProfileCardBinding? = null
    /**
     * Together with modeOfRefund, this is filled by showReturnModes from the app settings response
     * and stays null until that callback runs.
     */
    private var modeOfReturn : String? = null
    private var modeOfRefund : String? = null
    /**
     * Read from the arguments in onViewCreated. Its replace eligibility status decides replace
     * versus return in setupReplaceSection, in showReturnModes and in the request built on tap; a
     * null bean counts as not eligible.
     */
    private var returnBean : ReturnBean? = null
    private var sellerInformation : SellerInformation? = null
    /**
     * True on the decathlon path and for a plain return, and false once setupReplaceSection finds
     * the item eligible for replacement. On tap it is copied into the arguments, so the bundle
     * posted by onReturnComplete carries it.
     */
    private var isReturnedProduct = false
    /**
     * Taken from the SellerDetails argument, or empty when that is absent; it is added to the
     * arguments only by onNavigateBack.
     */
    private var policyUrl:String = ""
    /**
     * Filled from the same SellerDetails argument as policyUrl, and also sent as sellerName in the
     * AMI request.
     */
    private var sellerName:String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenterReleasedOnDetach = true
        // Starting the presenter here in onAttach makes it ready before onCreate may call
        // loadAppSettings.
        presenter.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(AnalyticsEvent2.screenView("Return_Selected"))
        // A missing key counts as true, so settings are loaded only when the caller passes false
        // explicitly.
        val isDecathlon = arguments?.getBoolean("extra_is_decathlon", true)!!
        if(!isDecathlon)
        presenter.loadAppSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        returnBean = arguments?.getParcelable("returnBean")
        sellerInformation = arguments?.getParcelable("EXTRA_RETURN_SELLER_INFO")
        val isDecathlonArg = arguments?.getBoolean("extra_is_decathlon", true)!!
        // On the non-decathlon path, setupReplaceSection sets isReturnedProduct from the replace
        // eligibility; the decathlon path is always a plain return.
        if(!isDecathlonArg) {
            setupReplaceSection(returnBean)
        }else{
            isReturnedProduct = true
        }
        // This shadows the fragment's arguments. With no arguments an empty Bundle is used, so
        // each lookup below yields its default or null.
        val arguments = arguments ?: Bundle()
        // Three layouts are possible: a chosen store shows its name, address and phone; without
        // one, an order pickup address is shown if that key is present; with neither, flowStart is
        // passed to showViews.
        val store = arguments.getParcelable<Store?>("extra_store_selected")
        if (store != null) {
            var text = getString(R.string.returns_contact_info)
            if (!store.name.isNullOrBlank()) {
                binding?.ratingText?.text = "$text - ${store.name}"
            } else {
                binding?.ratingText?.text = text
            }
            val addressLabel = getString(R.string.address_label_2) + " "
            text = if (store.addressLine1 != null) {
                addressLabel + getString(
                    R.string.address_format,
                    store.addressLine1,
                    store.addressLine2 ?: ""
                )
            } else {
                addressLabel + getString(R.string.null_text)
            }
            // The span covers only the label, from 0 to its length including the trailing space,
            // so the value after it keeps the default style. For example, a 9-character label
            // "Address: " gets the color and bold over 0..9.
            binding?.subtitleText?.text = AppUtils.applyColorSpan(
                context,
                null,
                text,
                0,
                addressLabel.length,
                R.color.coolGreyLight,
                Typeface.BOLD
            )

            val phoneLabel = getString(R.string.store_phone_key) + " "
            val phone = store.phone
            text = if (phone != null) {
                phoneLabel + phone
            } else {
                phoneLabel + getString(R.string.null_text)
            }

            binding?.dateText?.text = AppUtils.applyColorSpan(
                context,
                null,
                text,
                0,
                phoneLabel.length,
                R.color.coolGreyLight,
                Typeface.BOLD
            )

        }else if(arguments.containsKey("orderAddresses")){
            val orderAddress = arguments.getParcelable<PhAddressViewModelNew>("orderAddresses")
            binding?.ratingText?.text = getString(R.string.pickup_address)

            binding?.flowStart?.setReferencedIds(IntArray(2) + R.id.subtitle_text + R.id.date_text)
            ViewUtils.showViews(this, binding?.dateText)

            val label: String
            val text: String
            // A non-blank full address goes on its own line after address_label; otherwise
            // address_label_2 and null_text share one line, as in the store case.
            if(!orderAddress?.fullAddress.isNullOrBlank()) {
                label = getString(R.string.address_label) + "\n"
                text = label + orderAddress?.fullAddress
            } else {
                label = getString(R.string.address_label_2) + " "
                text = label + getString(R.string.null_text)
            }
            binding?.subtitleText?.text = AppUtils.applyColorSpan(
                context,
                null,
                text,
                0,
                label.length,
                R.color.coolGreyLight,
                Typeface.BOLD
            )
        } else {
            ViewUtils.showViews(this, binding?.flowStart)
        }

        // With a refund mode, its title and description fill tagTwo and tagOne. Its notes fill
        // tagThree when present; when the notes are null, flowEnd's referenced ids are reset and
        // tagThree is passed to showViews instead.
        val refundModel: RefundMode? = arguments.getParcelable("EXTRA_REFUND_MODE")
        if (refundModel != null) {
            refundModel.notes?.let { binding?.tagThree?.text =it }
                ?:let {
                    binding?.flowEnd?.setReferencedIds(IntArray(2) + R.id.tag_three + R.id.activity_desc_text)
                    ViewUtils.showViews(this, binding?.tagThree)
                }
            binding?.tagTwo?.text = refundModel.title ?: ""
            binding?.tagOne?.text = refundModel.description ?: ""
        } else {
            ViewUtils.showViews(this, binding?.flowEnd)
        }
        val isDecathlon = arguments.getBoolean("extra_is_decathlon", true)
        // From Android 13 the typed getParcelable overload is used, and older versions use the
        // untyped one.
        val sellerDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable("SellerDetails", SellerDetail::class.java)
        else arguments.getParcelable<SellerDetail>("SellerDetails")
        policyUrl = sellerDetail?.policyUrl?:""
        sellerName = sellerDetail?.sellerName?:""
        // Only the non-decathlon path shows the seller agreement line; the marked part of it opens
        // the seller contact sheet through SellerLinkSpan.
        if(!isDecathlon) {
            val typeface = AppUtils.getBoldCondensedTypeface()
            binding?.titleText?.visibility = View.VISIBLE
            val spannableStringBuilder = SpannableStringBuilder(context?.getString(R.string.replace_store_policy_agreement))
            val clickableSpan = SellerLinkSpan(sellerDetail, this)
            val sizeSpan = RelativeSizeSpan(1.1f) // Scales the font size to 110%
            val styleSpan = CustomTypefaceSpan("", typeface)

            // Fixed character range of the clickable seller part in the agreement text
            spannableStringBuilder.setSpan(sizeSpan, 34, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(styleSpan, 34, 44, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(clickableSpan, 34, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.titleText?.text = spannableStringBuilder
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
        }

        binding?.actionButton?.setOnClickListener{
            // The button stays disabled until onReturnComplete re-enables it, or until it is clear
            // no request is sent, so repeated taps cannot send a second request while one is pending.
            binding?.actionButton?.isEnabled = false
            // All three values are read at tap time. If any of them is missing, no request is sent
            // and the final else enables the button again.
            val itemList = arguments.getParcelableArrayList<BilledItem>("extra_billed_item_list")
            val orderPartId = arguments.getString("EXTRA_ORDER_PART_ID")
            val orderId = arguments.getString("extra_order_id")
            // These writes go into the same Bundle that onReturnComplete posts, so the result
            // screen receives the final return/replace flag.
            arguments.putBoolean("EXTRA_IS_RETURNED_PRODUCT", isReturnedProduct)
            arguments.putBoolean("extra_is_decathlon", isDecathlon)
            if (itemList != null && orderPartId != null && orderId != null) {
                val requestLines : ArrayList<ReturnLines> = arrayListOf()
                // For example, an item eligible for replacement gives backwardFlowType "REPLACE"
                // with a null refundMode; any other item gives "RETURN" with "BACK_TO_SOURCE".
                val isReplaceEnabled = returnBean?.replaceEligibility?.status == true
                val returnToSource = if(isReplaceEnabled) null else "BACK_TO_SOURCE"
                val returnOrReplaceType = if(isReplaceEnabled) "REPLACE" else "RETURN"
                // The comments and lines start empty and are overwritten after the loop below.
                val createReturnReq = CreateReturnAMIRequest(
                    backwardFlowType = returnOrReplaceType,
                    comments = "",
                    isFullRefund = true,
                    lines = requestLines,
                    refundMode = returnToSource,
                    notes = "",
                    returnMode = "RETURN_METHOD_HOME_PICKUP",
                    sellerName = sellerName
                )
                val linesList : ArrayList<ReturnLines> = arrayListOf()
                // Each loop pass appends the item's non-blank comments on a new line, or "" if no
                // item has any.
                var comments = ""
                for (i in itemList) {
                    // skuArticleId falls back to an empty string; quantity and reason code are
                    // passed as they are, and artID is converted only when it is present.
                    linesList.add(
                        ReturnLines(
                            i.skuArticleId ?: "",
                            i.quantityToReturn,
                            i.selectedReasonCode,
                            i.artID?.toInt()
                        )
                    )
                    // For example, items with comments "Torn", a blank comment and "Wrong size"
                    // give "Torn\nWrong size"; blank and null comments add nothing, not even a
                    // line break.
                    i.returnComments?.takeIf { it.isNotBlank() }?.let { comments = if (comments.isEmpty()) it else "$comments\n$it" }
                }
                createReturnReq.comments = comments
                createReturnReq.lines = linesList
                val storeId = store?.id
                val shippingId = arguments.getString("extra_shipping_id", "")
                // Only a positive carrier id is sent, as text; zero, a missing key or a negative
                // value gives "".
                val carrierId =
                    if (arguments.getInt("extra_carrier_id", 0) > 0) arguments.getInt(
                        "extra_carrier_id",
                        0
                    ).toString() else ""
                    // The decathlon path calls createReturn with the full billed item list; the
                    // other path calls submitReturnAmi with only the request and the order part
                    // id.
                    if (isDecathlon) {
                        // With no refund mode, the decathlon path sends no request, and the button
                        // is enabled again.
                        if (refundModel?.mode == null) binding?.actionButton?.isEnabled = true
                        refundModel?.mode?.let { mode ->
                            val formattedStoreId = if (storeId != null && storeId.length > 4) storeId.substring(storeId.length - 4) else storeId
                            // The return method follows only from whether a store was chosen, not
                            // from the refund mode.
                            val returnMethod = if (store != null) "DROP_AT_STORE" else "PICKUP_FROM_HOME"


                            val returnReq = CreateReturnRequest(
                                carrierId = carrierId,
                                dropLocationId = formattedStoreId,
                                billedItems = itemList,
                                returnMode = returnMethod,
                                payoutId = null,
                                refundMode = mode
                            )
                            presenter.createReturn(returnReq, orderId, orderPartId, itemList)

                }
            } else {
                presenter.submitReturnAmi( createReturnReq, orderPartId)
            }
            } else {
                binding?.actionButton?.isEnabled = true
            }
        }
    }

    /**
     * Chooses between the replace and return screens and posts the matching toolbar title. For a
     * replacement it also relabels the button and shows the seller disclaimer followed by the
     * policy link text in headerLayout.
     */
    private fun setupReplaceSection(returnBean: ReturnBean?) {
        if(returnBean?.replaceEligibility?.status == true) {
            val toolbarTitle = getString(R.string.replace_product_title)
            isReturnedProduct = false
            updateToolbar(toolbarTitle)
            binding?.actionButton?.text = getString(R.string.replace_now)
            //setup disclaimer
            val disclaimer: String = sellerInformation?.policyDisclaimer?.disclaimer ?: ""
            val policy = sellerInformation?.policyDisclaimer?.policyHyperlinkText ?: ""
            val text =  disclaimer + policy
            val spannableString = SpannableString(text)
            val boldFont = StyleSpan(Typeface.BOLD)
            // Both spans start at text.length minus policy.length, right after the disclaimer. For
            // example, a 20-character disclaimer and a 6-character policy text are styled over
            // 20..26; an empty policy text gives an empty range.
            spannableString.setSpan(UnderlineSpan(), text.length - policy.length, text.length, 0)
            spannableString.setSpan(boldFont, text.length - policy.length, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // When both the disclaimer and the policy text are empty, headerLayout is hidden.
            // Otherwise a tap anywhere on it asks the presenter for seller information, and does
            // nothing when sellerId is null.
            if (!spannableString.isBlank()) {
                binding?.headerLayout?.text?.text = spannableString
                binding?.headerLayout?.root?.setOnClickListener {
                    sellerInformation?.sellerId?.let { sellerId -> presenter.loadSellerInformation(sellerId) }
                }
            }
            else
                binding?.headerLayout?.root?.visibility = View.GONE
        }else{
            val toolbarTitle = getString(R.string.return_product_title)
            isReturnedProduct = true
            updateToolbar(toolbarTitle)
        }
    }

    /**
     * Sends the title as an UPDATE_TOOLBAR event instead of changing a toolbar directly.
     * Bundle.getBoolean returns false for a missing key, so EXTRA_NO_BOTTOM_NAV_BAR is skipped
     * only when the fragment has no arguments.
     */
    private fun updateToolbar(toolbarTitle : String){
        val isNoBottomNavBar = arguments?.getBoolean("EXTRA_NO_BOTTOM_NAV_BAR")
        val bundle = Bundle()
        bundle.putString("title", toolbarTitle)
        bundle.putString(
            "toolbarTitle",
            getString(R.string.return_product_title_empty_orders)
        )
        bundle.putInt("setBackIcon", R.drawable.back)
        bundle.putString("TOOLBAR_TAG", "ReturnSelectedFragment")
        isNoBottomNavBar?.let {
            bundle.putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", it)
        }
        bundle.putInt("extra_tag", R.id.returns_tab)
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", bundle))
    }

    override fun showSellerPolicy(sellerInfo: SellerInformation) {
        val fullScreen = true
        SellerInfoSheet.newInstance(sellerInfo, fullScreen)
            .show(childFragmentManager, "SellerPolicyBottomSheetFragment")
    }

    private fun showSellerContact(sellerDetail: SellerDetail) {
        SellerDetailSheet.newInstance(sellerDetail)
            .show(childFragmentManager, "SellerContactBottomSheetFragment")
    }
    /**
     * Stores the refund and return modes from the settings; a null response leaves them as they
     * were. It then fills the summary texts from sellerInformation for either the replace flow or
     * the return flow.
     */
    override fun showReturnModes(genericAppSettingResponse: GenericAppSettingResponse?) {
        genericAppSettingResponse?.let {
            modeOfRefund = it.modeOfRefund?.mode
            modeOfReturn = it.modeOfReturn?.mode
        }
        if(returnBean?.replaceEligibility?.status == true){
            //replace flow
            val returnSummary = sellerInformation?.let { it.getReturnSummary("Mode Of Exchange") }
            var desc = buildSummaryText(returnSummary)
            binding?.tagFour?.text = desc
            binding?.ratingText?.text = getString(R.string.voucher_expiry, returnSummary?.descriptionHeading)
            binding?.priceText?.text = returnSummary?.title
            ViewUtils.hideViews(this, binding?.tagFour)
            ViewUtils.hideViews(this, binding?.headerLayout?.root)
            ViewUtils.showViews(this, binding?.descriptionText)
            ViewUtils.showViews(this, binding?.flowEnd)
            ViewUtils.showViews(this, binding?.titleText)
        }else {
            // The return flow reads two summaries: "Mode Of Refund" fills tagThree, tagTwo and
            // tagOne, and "Mode Of Return" fills tagFour and the heading in ratingText.
            val returnSummaryMode = sellerInformation?.let { it.getReturnSummary("Mode Of Return") }
            val returnSummaryRefund =
                sellerInformation?.let { it.getReturnSummary("Mode Of Refund") }
            var tagThreeDesc = buildSummaryText(returnSummaryRefund)
            ViewUtils.hideViews(this, binding?.flowEnd)
            binding?.tagThree?.text = tagThreeDesc
            binding?.tagTwo?.text = returnSummaryRefund?.descriptionHeading
            binding?.tagOne?.text = returnSummaryRefund?.description
            ViewUtils.hideViews(this, binding?.tagFour)
            var descTagFour = buildSummaryText(returnSummaryMode)
            binding?.tagFour?.text = descTagFour
            binding?.ratingText?.text = getString(R.string.voucher_expiry, returnSummaryMode?.descriptionHeading)
        }
    }

    /**
     * Concatenates the heading and the description and bolds only the heading. For example, "Note:
     * " plus "Pickup in 3 days" is bold over 0..6; a missing part counts as empty, and without a
     * heading no span is set.
     */
    private fun buildSummaryText(returnSummary: ReturnSummary?): SpannableStringBuilder {
        val text = (returnSummary?.infoHeading ?: "") + (returnSummary?.infoDescription ?: "")
        val spannableString = SpannableStringBuilder(text)
        returnSummary?.infoHeading?.let {
            val boldFont = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(boldFont, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Holds the fragment so it can open the contact sheet and resolve the link color; with a null
     * sellerDetail, a tap does nothing.
     */
    private class SellerLinkSpan(private val sellerDetail: SellerDetail?, private val fragment: ReturnSelectedFragment) : ClickableSpan() {
        override fun onClick(widget: View) {
            sellerDetail?.let { fragment.showSellerContact(it) }
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base ClickableSpan sets the link color and an underline; the color is then
            // replaced with mountainCloud, and the underline is kept.
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.mountainCloud)
        }
    }

    /**
     * Enables the button again and posts NAVIGATE_RETURNS_RESULT with the arguments bundle, which
     * by now holds the flags written on tap.
     */
    override fun onReturnComplete() {
        binding?.actionButton?.isEnabled = true
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_RETURNS_RESULT", arguments))
    }

    /**
     * Posts the same event as onReturnComplete, but first adds the seller's policy url and name to
     * the bundle; with null arguments nothing is added and null is posted.
     */
    override fun onNavigateBack() {
        arguments?.putString("extra_url",policyUrl)
        arguments?.putString("sellerName",sellerName)
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_RETURNS_RESULT", arguments))
    }

    companion object
}
