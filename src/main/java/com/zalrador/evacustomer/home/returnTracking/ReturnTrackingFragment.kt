/*
 * Fragment that tracks the refund of one order part. onViewCreated reads the order part id, the
 * seller type, the seller detail and the returnBean from the arguments, asks the presenter to
 * fetch the return history, then sets up the refund note, the toolbar and the click handlers. The
 * presenter answers through the ReturnTrackingView callbacks: setLoading, setStatusList,
 * showStatusAnimation and showSellerPolicy. Much of the behaviour branches on isFirstPartySeller:
 * first-party orders open the return policy sheet and the support page, while other orders load
 * seller information by seller id and show the seller contact sheet. binding exists only between
 * onCreateView and onDestroyView, so every use goes through safe calls.
 */
package com.zalrador.evacustomer.home.returnTracking

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnBean
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnHistoryData
import com.zalrador.evacustomer.home.HomeAnalytics as HomeEventBus
import app.analytics.util.ViewUtils.hideViews
import app.analytics.util.ViewUtils.showViews
import resources.R
import app.returnpolicy.ReturnPolicyBottomSheet
import app.returnpolicy.SellerDetailSheet
import app.returnpolicy.SellerInfoSheet
import app.ui.binding.ScrollLottieBinding
import ui.returntracking.ReturnTrackingPresenter
import ui.returntracking.ReturnTrackingView

class ReturnTrackingFragment : BaseFragment<ReturnTrackingPresenter>(), ReturnTrackingView,
    ReturnHistoryAdapter.OnStatusInfoClickListener {

    private var binding: ScrollLottieBinding? = null

    /**
     * Stays -1 only when arguments are null, and in that case no fetch is made.
     */
    private var orderPartId: Long = -1L
    // True when the order is sold by the store itself rather than a third-party seller
    private var isFirstPartySeller: Boolean = true
    private var sellerDetail: SellerDetail? = null
    private var returnBean: ReturnBean? = null

    override fun onViewDetailsClicked() {
        openSupportPage()
    }

    /**
     * The error flag is not read. Each call builds a new ReturnHistoryAdapter that replaces the
     * previous one, with this fragment as its click listener, so a row's link opens the support
     * page.
     */
    override fun setStatusList(statusList: List<ReturnHistoryData>, error: Boolean) {
        binding?.recyclerView?.adapter = ReturnHistoryAdapter(statusList, this)
    }

    override fun showSellerPolicy(sellerInfo: SellerInformation) {
        val fragment = SellerInfoSheet.newInstance(sellerInfo)
        // newInstance may return null here, and then no sheet is shown.
        fragment?.show(childFragmentManager, "SellerPolicyBottomSheetFragment")
    }

    /**
     * Called by the presenter and by the retry button. true shows animationFirst and hides the
     * list and bottom controls; false reverses both.
     */
    override fun setLoading(isLoading: Boolean) {
        binding?.apply {
            animationFirst.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) {
                hideViews(
                    this@ReturnTrackingFragment,
                    recyclerView,
                    layoutBottom,
                    textSecond,
                    layoutBottom,
                    textSecond
                )
            } else {
                showViews(
                    this@ReturnTrackingFragment,
                    recyclerView,
                    layoutBottom,
                    textSecond,
                    layoutBottom,
                    textSecond
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScrollLottieBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, late presenter callbacks find a null binding and change nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getLong falls back to 0 and getBoolean to false when a key is missing, so a missing
            // seller flag treats the order as third-party.
            orderPartId = it.getLong("EXTRA_ORDER_PART_ID")
            isFirstPartySeller = it.getBoolean("extra_is_decathlon")
            sellerDetail = it.getParcelable("SellerDetails")
            returnBean = it.getParcelable("returnBean")
            presenter.fetchReturnHistory(orderPartId, isFirstPartySeller)
        }
        // These run after the arguments are read because they depend on isFirstPartySeller and
        // returnBean. With no arguments, the defaults hide the note and pick the trackRefund
        // title.
        updateRefundNote()
        updateToolbarTitle(returnBean)
        binding?.apply {
            layoutBottom.setOnClickListener {
                if (isFirstPartySeller) {
                    ReturnPolicyBottomSheet.create().show(
                        childFragmentManager,
                        "DisclaimerBottomSheetFragment"
                    )
                } else {
                    // A null or empty seller id makes the tap do nothing. Otherwise the presenter
                    // loads the seller and later calls showSellerPolicy.
                    sellerDetail?.let { seller ->
                        seller.sellerId?.takeIf { id -> id.isNotEmpty() }?.let { id ->
                            presenter.loadSellerInformation(id)
                        }
                    }
                }
            }

            // First-party orders keep whatever text textSecond already has.
            if (!isFirstPartySeller) {
                textSecond.text = getString(R.string.contactSeller)
            }

            textSecond.setOnClickListener {
                if (isFirstPartySeller) openSupportPage()
                else sellerDetail?.let { seller ->
                    showSellerContact(seller)
                }
            }
            // Retry shows the loader, hides the status animation layout and fetches again with the
            // same id and seller flag.
            button.setOnClickListener {
                setLoading(true)
                layoutMiddle.isVisible = false
                presenter.fetchReturnHistory(orderPartId, isFirstPartySeller)
            }
        }
    }

    /**
     * When visible, it shows the bottom controls, the message text and the animation named by
     * animationName. When not visible, only the bottom controls are hidden here.
     */
    override fun showStatusAnimation(isVisible: Boolean, @StringRes msg: Int, animationName: String) {
        binding?.apply {
            layoutMiddle.isVisible = isVisible
            if (isVisible) {
                showViews(this@ReturnTrackingFragment, layoutBottom, textSecond)
                textFirst.text = getString(msg)
                animationSecond.setAnimation(animationName)
            } else hideViews(this@ReturnTrackingFragment, layoutBottom, textSecond)
        }
    }

    private fun updateRefundNote() {
        if (!isFirstPartySeller) {
            binding?.layoutTop?.visibility = View.VISIBLE
            // Bold the leading label of the note
            val start = 0
            // The span end is exclusive, so characters 0 to 10, the first 11, become bold.
            val end = 11
            val spannableStr = SpannableStringBuilder(getString(R.string.refundNote))
            spannableStr.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.includedLayout?.text?.text = spannableStr
        } else binding?.layoutTop?.visibility = View.GONE
    }

    private fun openSupportPage() = openExternalUrl("https://www.store.example/support")

    private fun showSellerContact(data: SellerDetail) {
        val fragment = SellerDetailSheet.newInstance(data)
        fragment.show(childFragmentManager, "SellerContactBottomSheetFragment")
    }

    private fun updateToolbar(title: String) {
        // This is null only when arguments is null, and then the key is left out of the bundle.
        val hideBottomNavBar = arguments?.getBoolean("EXTRA_NO_BOTTOM_NAV_BAR")
        val toolbarProperties = Bundle().apply {
            putString("title", title)
            putString("toolbarTitle", getString(R.string.frag_refunds))
            putInt("setBackIcon", R.drawable.svg_back)
            putString("TOOLBAR_TAG", "")
            hideBottomNavBar?.let {
                putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", it)
            }
            putInt("extra_tag", R.id.myOrdersFragment)
        }
        // The toolbar is not changed directly. Its properties are posted as an UPDATE_TOOLBAR
        // HomeEvent on the HomeEventBus instance.
        HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("UPDATE_TOOLBAR", toolbarProperties))
    }

    private fun updateToolbarTitle(returnBean: ReturnBean?) {
        // Only an eligibility status of exactly true gives the refundDetails title. False, null or
        // a missing returnBean all give trackRefund.
        if (returnBean?.replaceEligibility?.status == true) updateToolbar(getString(R.string.refundDetails))
        else updateToolbar(getString(R.string.trackRefund))
    }
}
