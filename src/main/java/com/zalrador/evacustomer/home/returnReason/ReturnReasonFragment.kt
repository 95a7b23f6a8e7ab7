/*
 * Shows the return or replacement reasons for one billed item, lets the user choose how many units
 * to return, and records the chosen reason, comment and quantity on that item. onViewCreated reads
 * the fragment arguments and asks the presenter either for a fixed reason set or for the item's
 * own reasons. The presenter answers through showReasonsWithPolicy or onReasonsFetched, which
 * filter the reasons by eligibility and pass them to the adapter. The adapter reports comment
 * state back, and the confirm handler checks it before sending the toolbar bundle as a
 * RETURN_REASON_SELECTED event.
 */
package com.zalrador.evacustomer.home.returnReason

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnBean
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReason
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReplaceReasons
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.gson.Gson

import javax.inject.Inject

import analytics2.AnalyticsEvent2

import app.analytics.util.AppUtils
import app.analytics.util.hideViews
import app.analytics.util.showViews

import res.R

import app.ui.binding.CardScreenBinding
import app.ui.binding.LinearTextPairBinding

import returns.presenter.CheckoutView
import returns.presenter.ReturnReasonsPresenter

class ReturnReasonFragment : BaseFragment<ReturnReasonsPresenter>(), CheckoutView,
    ReturnReasonAdapter.ReturnReasonListener {

    private var isDecathlon: Boolean = false
    private lateinit var customToastBinding: LinearTextPairBinding
    private lateinit var customToast: Toast
    /**
     * Any one of these characters anywhere in a comment makes contains() true. onCommentChanged
     * only warns when that happens, while onConfirmClick refuses to send the selection event.
     */
    private val specialCharRegex="[!@#\$%^&*()?\":{}|<>]".toRegex()

    @Inject
    lateinit var gson: Gson
    private var billedItem: BilledItem? = null
    private lateinit var adapter: ReturnReasonAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so presenter and adapter callbacks use
     * safe calls and do nothing once the view is gone.
     */
    private var binding: CardScreenBinding? = null
    private var returnBean: ReturnBean? = null
    /**
     * This flag and isDescriptionEmpty are written only by onCommentStateChanged and read by
     * onConfirmClick to decide whether a comment is missing.
     */
    private var isDescriptionRequired: Boolean = false
    private var isDescriptionEmpty: Boolean = false
    /**
     * Starts at 1 and is replaced by quantityToReturn when that is positive. The step handlers
     * keep it between 1 and billedItem.quantity.
     */
    private var quantity = 1
    /**
     * Overwritten from the arguments on the category path and reloaded by onReasonSetClick, so it
     * must hold the last requested set.
     */
    private var nopCategory: String = "return_reason_SetA"
    private var orderPartId: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter is built here, before the view exists, because onViewCreated attaches it to
        // the RecyclerView and the presenter callbacks fill it.
        presenter.start()
        adapter = ReturnReasonAdapter(context, this)
    }



    private fun showCustomToast(msg: LinearLayoutCompat, context: Context?) {
        // customToast is lateinit, so the first call has nothing to cancel. Later calls cancel the
        // previous toast so that a new message replaces it instead of waiting behind it.
        if (this::customToast.isInitialized) {
            customToast.cancel()
        }
        customToast = Toast(context).apply {
            duration = Toast.LENGTH_LONG
            // The toast is pinned to the bottom edge and lifted 300 pixels above it.
            setGravity(Gravity.BOTTOM, 0, 300)
            view = msg
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventData = AnalyticsEvent2.createEvent("Return_Reason")
        sendEvent(eventData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        returnBean = arguments?.getParcelable(KEY_RETURN_BEAN)
        // If a bundle exists but has no such key, getBoolean returns false. The true fallback
        // applies only when there are no arguments at all.
        isDecathlon = arguments?.getBoolean("extra_is_decathlon") ?: true
        orderPartId = arguments?.getString("EXTRA_ORDER_PART_ID", "") ?: ""
        val sellerDetails: SellerDetail? = arguments?.getParcelable(EXTRA_SELLER_DETAIL)

        // This runs before the binding block but after onCreateView, so the binding is already set
        // when the eligibility texts are written.
        returnBean?.let {
            bindEligibilityText(it)
        }

        binding?.let { binding ->
            // Set soft input mode to handle keyboard adjustment
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // Setup RecyclerView
            binding.itemList.layoutManager = LinearLayoutManager(context)
            binding.itemList.adapter = adapter

            val bundle = arguments
            bundle?.apply {
                // Read the billed item from the arguments
                if (containsKey(BILLED_ITEM)) {
                    this@ReturnReasonFragment.billedItem = getParcelable(BILLED_ITEM)
                    // Check if the quantity is greater than 1
                    billedItem?.let { billedItem ->
                        if (billedItem.quantity > 1) {
                            // Use the quantityToReturn if it's set
                            if (billedItem.quantityToReturn > 0) {
                                quantity = billedItem.quantityToReturn
                            }

                            // Show the body layout
                            binding.bodyLayout.visibility = View.VISIBLE

                            // Set initial quantity text
                            binding.dateText.text = quantity.toString()

                            // Disable back button if quantity is 1
                            if (quantity == 1) {
                                binding.backButton.isEnabled = false
                                binding.backButton.alpha = 0.5f
                            }
                        }
                    }
                }

                // The match is case-sensitive: any stored value containing a capital A loads set
                // A, and every other value loads set B. Without the Decathlon flag or the category
                // key, reasons are requested for the item's SKU instead.
                if (isDecathlon && containsKey(KEY_NOP_CATEGORY)) {
                    nopCategory = getString(KEY_NOP_CATEGORY, "return_reason_SetA")
                    if (nopCategory.contains("A")) {
                        presenter.loadReasonsForCategory("return_reason_SetA")
                    } else {
                        presenter.loadReasonsForCategory("return_reason_SetB")
                    }
                } else {
                    // If the billed item or its skuArticleId is null, no request is made and the
                    // reason list stays empty.
                    billedItem?.skuArticleId?.let {
                        presenter.submitReturnRequest(it, orderPartId,sellerDetails?.sellerId ?:"")
                    }
                }
            }

            // backButton lowers the quantity, menuButton raises it, and dateText shows the current
            // value.
            binding.backButton.setOnClickListener { onDecrementClick(binding) }

            binding.menuButton.setOnClickListener { onIncrementClick(binding) }
            binding.submitButton.setOnClickListener { onConfirmClick(binding) }


        }
    }

    private fun populateReasons(
        returnReason: Array<ReturnReason>?,
        replacementDays: Long,
        newPolicyDays: Int,
        dateWithIn: String
    ) {
        // Returning early leaves whatever reasons the adapter already holds unchanged.
        if (returnReason.isNullOrEmpty() || billedItem == null) return

        // Besides the filtered reasons, the adapter also receives the reason and comments already
        // stored on the item, which onConfirmClick writes.
        billedItem?.let {

            val deliveryDate = it.deliveryDate

            val isEligible = !AppUtils.isBeyondDayLimit(
                deliveryDate,
                replacementDays,
                newPolicyDays,
                dateWithIn
            )

            // When eligible, the list is trimmed to indices 2 until size - 1, so the first two
            // entries and the last are dropped; with 5 reasons only indices 2 and 3 remain. With
            // fewer than 3 reasons none remain.
            val filteredReasons =
                if (isEligible) {
                    // Pick reasons excluding the first two and the last one
                    returnReason.drop(2).dropLast(1).toTypedArray()
                } else {
                    // Default to original return reasons if not eligible
                    returnReason
                }

            // Update adapter with the final reasons
            adapter.updateReasons(filteredReasons, it.returnReason, it.returnComments)

        }
    }


    /**
     * A null message shows nothing. The header row is hidden when the header is null or empty. A
     * new binding is inflated on every call, and the application context is used when the fragment
     * is attached.
     */
    private fun showToast(message: String?, header: String? = null) {
        if (message != null) {
            val inflater: LayoutInflater = layoutInflater
            customToastBinding = LinearTextPairBinding.inflate(inflater, null, false)
            if (!header.isNullOrEmpty()) {
                customToastBinding.first.visibility = View.VISIBLE
                customToastBinding.first.text = header
            } else {
                customToastBinding.first.visibility = View.GONE
            }
            customToastBinding.second.text = message
            showCustomToast(customToastBinding.root, context?.applicationContext ?: context)
        }
    }

    /**
     * Sends an UPDATE_TOOLBAR event whose bundle carries the title, a fixed subtitle, the back
     * icon, an empty tag and the info-circle id. The bottom-bar flag is copied only when arguments
     * exist, and getBoolean reads false when that key is absent.
     */
    private fun updateToolbar(label: String) {
        val bundle = arguments
        val noBottomNavBar = bundle?.getBoolean(EXTRA_BOTTOM_BAR_VALUE)
        val eventData = Bundle()
        eventData.putString(EXTRA_TOOLBAR_TITLE, label)
        eventData.putString(EXTRA_TOOLBAR_SUBTITLE, getString(R.string.choose_the_reason))
        eventData.putInt(EXTRA_BACK_ICON, R.drawable.ic_back)
        eventData.putString(EXTRA_TOOLBAR_TAG, "")

        noBottomNavBar?.let {
            eventData.putBoolean(EXTRA_BOTTOM_BAR_VALUE, it)
        }

        eventData.putInt(EXTRA_TAG, R.id.ic_info_circle)

        HomeAnalytics.getInstance().send(HomeAnalytics.HomeEvent("UPDATE_TOOLBAR", eventData))
    }


    private fun bindEligibilityText(returnBean: ReturnBean) {
        // An eligible item only gets the reason title; any other gets the return-not-available
        // title and the return-denied texts.
        if (returnBean.replaceEligibility?.status == true) {
            updateToolbar(getString(R.string.choose_the_reason))
        } else {
            updateToolbar(getString(R.string.return_not_available))
            binding?.statusText?.text = getString(R.string.replacement_not_available)
            binding?.footerText?.text = getString(R.string.there_are_other_sellers_who_sell_this_product)
            binding?.subtitleText?.text = getString(R.string.return_denied)
            showViews(binding?.subtitleText, binding?.statusText, binding?.footerText)
        }
    }

    /**
     * The details layout is swapped for the scroll view before filtering, so the list area becomes
     * visible even when populateReasons returns early.
     */
    override fun showReasonsWithPolicy(
        returnReasonArray: Array<ReturnReason>?,
        replacementDays: Long,
        newPolicyDays: Int,
        dateWithIn: String
    ) {
        hideViews(binding?.detailsLayout)
        showViews(binding?.scrollView)
        populateReasons(returnReasonArray, replacementDays, newPolicyDays, dateWithIn)
    }

    /**
     * Shows the card again after setHeaderText has hidden it.
     */
    override fun onReasonReset() {
        showViews(binding?.cardView)
    }

    override fun onCommentStateChanged(isDescriptionRequired: Boolean, isEmpty: Boolean) {
        this.isDescriptionRequired = isDescriptionRequired
        isDescriptionEmpty = isEmpty
        binding?.apply {
            // Only the alpha changes and the button stays clickable, so onConfirmClick repeats the
            // same check before acting.
            if (isDescriptionRequired && isEmpty) {
                submitButton.alpha = 0.5f
            } else {
                submitButton.alpha = 1f
            }
        }
    }

    override fun onReasonsFetched(
        returnReason: ReturnReplaceReasons,
        replacementDays: Long,
        newPolicyDays: Int,
        dateWithIn: String
    ) {
        // The views are switched before the eligibility check, so when neither status is true the
        // scroll view appears with the adapter left unchanged.
        hideViews(binding?.detailsLayout)
        showViews(binding?.scrollView)

        val eligibleReturnReasonList = mutableListOf<ReturnReason>()
        val eligibleReplaceReasonList = mutableListOf<ReturnReason>()
        // Return eligibility takes priority: replace reasons are used only when returns are not
        // allowed. Each reason is rebuilt keeping only its label and code, and a null replace
        // label becomes empty text.
        if (returnBean?.returnEligibility?.status == true) {
            for (eligibleReturnReason in returnReason.returnReasons) {
                eligibleReturnReason.let {
                    eligibleReturnReasonList.add(
                        ReturnReason(0, it.label, false, true, it.code, "")
                    )
                }
            }
            populateReasons(eligibleReturnReasonList.toTypedArray(), replacementDays, newPolicyDays, dateWithIn)
        } else if (returnBean?.replaceEligibility?.status == true) {
            for (eligibleReplaceReason in returnReason.replaceReasons) {
                eligibleReplaceReason.let {
                    eligibleReplaceReasonList.add(
                        ReturnReason(0, it.label ?: "", false, true, it.code, "")
                    )
                }
            }
            populateReasons(eligibleReplaceReasonList.toTypedArray(), replacementDays, newPolicyDays, dateWithIn)
        }
    }

    override fun onCommentChanged(text: String) {
        // Only warns. The text is left as typed, and onConfirmClick is what blocks the submission.
        if (text.contains(specialCharRegex)) {
            showToast(getString(R.string.special_characters_are_not_allowed))
        }
    }
    /**
     * Presenter-driven state that replaces the list and card with the details layout. Tapping the
     * header reloads the current nopCategory through onReasonSetClick.
     */
    override fun setHeaderText(resId: Int) {
        binding?.apply {
            hideViews(scrollView, cardView)
            showViews(detailsLayout)
            titleText.text = getString(resId)
            headerText.setOnClickListener {onReasonSetClick(this@apply)}
        }
    }
    override fun provideGson(): Gson {
        return gson
    }

    /**
     * itemList serves as the view the keyboard is hidden from. Nothing happens when the fragment
     * is detached or the view has been destroyed.
     */
    override fun onCommentHidden() {
        context?.let {
            binding?.itemList?.let { rView ->
                AppUtils.hideKeyboard(
                    it, rView
                )
            }
        }
    }

    /**
     * These are argument and event-bundle keys, so they must match whatever writes the arguments
     * and reads the events.
     */
    companion object {
        private val KEY_RETURN_BEAN = "returnBean"
        private val KEY_NOP_CATEGORY = "nopCategory"
        private val BILLED_ITEM = "extra_billed_item"
        private val EXTRA_BOTTOM_BAR_VALUE = "EXTRA_NO_BOTTOM_NAV_BAR"
        private val EXTRA_TOOLBAR_TITLE = "title"
        private val EXTRA_TOOLBAR_SUBTITLE = "toolbarTitle"
        private val EXTRA_BACK_ICON = "setBackIcon"
        private val EXTRA_TOOLBAR_TAG = "TOOLBAR_TAG"
        private val EXTRA_TAG = "extra_tag"
        /**
         * A call such as getString(R.string.x) still resolves to the Fragment method, because a
         * String property has no invoke operator. The bare name reads this value, which is sent as
         * the toolbar tag on confirm.
         */
        private val getString = "Return_Reason"
        private val EXTRA_SELLER_DETAIL = "SellerDetails"



        /**
         * The increment button is re-enabled first, because stepping down always leaves room to
         * step up. The floor is 1: going from 2 to 1 greys out the decrement button.
         */
        private fun ReturnReasonFragment.onDecrementClick(binding: CardScreenBinding) {
            binding.menuButton.isEnabled = true
            binding.menuButton.alpha = 1.0f
            if (quantity > 1) {
                quantity--
                binding.dateText.text = quantity.toString()
                if (quantity == 1) {
                    binding.backButton.isEnabled = false
                    binding.backButton.alpha = 0.5f
                }

            }
        }


        /**
         * The ceiling is the item's quantity. For example, with 3 units, going from 2 to 3 greys
         * out the increment button. Without a billed item, only the decrement button is
         * re-enabled.
         */
        private fun ReturnReasonFragment.onIncrementClick(binding: CardScreenBinding) {
            binding.backButton.isEnabled = true
            binding.backButton.alpha = 1.0f
            billedItem?.let {
                if (quantity < it.quantity) {
                    quantity++
                    binding.dateText.text = quantity.toString()
                    if (quantity == it.quantity) {
                        binding.menuButton.isEnabled = false
                        binding.menuButton.alpha = 0.5f
                    }
                }

            }
        }


        /**
         * The keyboard is hidden first. The reason, quantity, comment and code are written onto
         * billedItem before validation, so they remain on the item even when a toast stops the
         * event.
         */
        private fun ReturnReasonFragment.onConfirmClick(binding: CardScreenBinding) {
            onCommentHidden()
            val reasonWithComment = adapter.getSelectedReasonWithComment()
            val bundle = arguments
            val noBottomNavBar = bundle?.getBoolean(EXTRA_BOTTOM_BAR_VALUE)
            val eventData = Bundle()
            eventData.putString(EXTRA_TOOLBAR_TITLE, getString(R.string.choose_the_reason))
            eventData.putString(EXTRA_TOOLBAR_SUBTITLE, getString(R.string.choose_the_reason))
            eventData.putInt(EXTRA_BACK_ICON, R.drawable.ic_back)
            eventData.putString(EXTRA_TOOLBAR_TAG, getString)
            noBottomNavBar?.let {
                eventData.putBoolean(EXTRA_BOTTOM_BAR_VALUE, it)
            }


            billedItem?.let {
                it.returnReason = reasonWithComment?.first?.reason
                it.quantityToReturn = quantity
                it.returnComments = reasonWithComment?.second
                val code: String = reasonWithComment?.first?.code ?: ""
                // Despite its name, reasonCode holds the comment text, the second element of the
                // pair, and that text is what gets checked for special characters.
                val reasonCode: String? = reasonWithComment?.second
                it.selectedReasonCode = code
                val containsSpecialChars = reasonCode?.contains(specialCharRegex) ?: false
                // A required but empty description shows the description prompt. Otherwise any
                // special character shows the warning, and only a clean comment sends
                // RETURN_REASON_SELECTED.
                if (isDescriptionRequired) {
                    if (isDescriptionEmpty) {
                        val toastMessageComment: String = getString(R.string.please_enter_the_description)
                        customWishlistAddedToastMessageWithImage(toastMessageComment, false)
                    } else if (containsSpecialChars.not()) {
                        HomeAnalytics.getInstance().send(HomeAnalytics.HomeEvent("RETURN_REASON_SELECTED", eventData))
                    } else {
                        showToast(getString(R.string.special_characters_are_not_allowed))
                    }
                } else if (containsSpecialChars.not()) {
                    HomeAnalytics.getInstance().send(HomeAnalytics.HomeEvent("RETURN_REASON_SELECTED", eventData))
                } else {
                    showToast(getString(R.string.special_characters_are_not_allowed))
                }
            } ?: showToastMessage(getString(R.string.not_able_to_update_return_reason_and_quantity))
        }


        /**
         * The details layout is hidden before the reload, and the reasons for the same set come
         * back through the presenter callbacks.
         */
        private fun ReturnReasonFragment.onReasonSetClick(binding: CardScreenBinding) {
            hideViews(binding.detailsLayout)
            presenter.loadReasonsForCategory(nopCategory)
        }

    }
}
