/*
 * Lists the vouchers a customer can apply during purchase and applies the one they pick. The
 * presenter is started in `onCreate` and asked for vouchers once the view exists. It answers
 * through `showVouchers`, which fills the adapter or shows an empty or error state. A voucher
 * tapped in the list or a code typed into the search field both go through `onVoucherSelected`.
 * That method sends the user to login when there is no session, and otherwise applies the voucher
 * with an analytics client id. The view binding lives only between `onCreateView` and
 * `onDestroyView`, so every view access uses safe calls.
 */
package com.zalrador.evacustomer.purchaseflow.voucher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.voucher.VoucherDTO
import com.zalrador.evacustomer.login.LoginActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.google.android.gms.analytics.GoogleAnalytics
import app.ui.binding.SearchListBinding
import app.res.AppConfig
import res.R
import app.analytics.util.AppUtils
import app.voucher.flow.StorePresenter
import app.voucher.flow.StoreView

class VoucherListFragment: BaseFragment<StorePresenter>(), StoreView, VoucherAdapter
.VoucherClickListener {

    companion object

    private var binding: SearchListBinding? = null
    private lateinit var voucherAdapter: VoucherAdapter
    private var employmentDiscount : Double? = null
    private var employeeAvailableBalance: Double? = null
    private var voucherExpiryDate: String? = null

    // On error the empty container is shown with a snackbar whose action hides it again and
    // fetches once more. Otherwise the title shows either the voucher count or the empty-state
    // text.
    override fun showVouchers(vouchers: ArrayList<VoucherDTO.Vouchers>?, error: Boolean) {

        if (error) {

            setViewsVisibility(View.VISIBLE, binding?.emptyContainer)

            showSnackbarWithResAction(R.string.generic_error_message, R.string.ok) {
              setViewsVisibility(View.GONE, binding?.emptyContainer)
              presenter.fetchVouchers()
            }
            return
        }

        val size = vouchers?.size ?: 0

        //Show list if atleast one voucher exist
        if (!vouchers.isNullOrEmpty()) {

            setViewsVisibility(View.GONE, binding?.emptyContainer)
            setViewsVisibility(View.VISIBLE, binding?.emptyTitle)
            binding?.emptyTitle?.text = getString(R.string.voucher_list_title, size.toString())
            voucherAdapter.updateVouchers(vouchers, employmentDiscount, employeeAvailableBalance, voucherExpiryDate)

        } else {

            //Show empty state
            setViewsVisibility(View.VISIBLE, binding?.emptyContainer,
                binding?.emptyTitle)

            binding?.emptyTitle?.text = getString(R.string.voucher_list_empty_state)

        }
    }

    // The adapter is created here, before `onViewCreated` attaches it to the list, because
    // `voucherAdapter` is lateinit.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        voucherAdapter = VoucherAdapter(context,this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*Analytics*/
        sendEvent(AnalyticsEvent.screenView("Vouchers_List_View"))

        /*Voucher coupon initiate*/
        sendEvent(AnalyticsEvent.couponInitiate())


        presenter.start()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Posts the toolbar settings for this screen on the purchase flow bus before the layout is
        // inflated.
        val tb = Bundle()
        tb.putInt("toolbarVisibility", R.drawable.toolbar_visible)
        tb.putString("toolbarTitle", getString(R.string.select_voucher_title))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("update_toolbar", tb))
        binding = SearchListBinding.inflate(LayoutInflater.from(context), container,
                false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.resultsList?.layoutManager = LinearLayoutManager(context)

        binding?.resultsList?.let {
            voucherAdapter.attachRecyclerView(it)
        }

        binding?.resultsList?.adapter = voucherAdapter

        // Tapping the header applies the code typed into the search field, wrapped in a voucher
        // that holds only that code.
        binding?.headerText?.setOnClickListener {
            onVoucherSelected(VoucherDTO.Vouchers(couponCode = binding?.searchInput?.text.toString()))
        }

        //get arguments
        arguments?.let {
            employmentDiscount = it.getDouble("extra_employment_discount")
            employeeAvailableBalance = it.getDouble("extra_employee_available_balance")
            voucherExpiryDate = it.getString("empVoucherExpiryDate")
        }

        presenter.fetchVouchers()

        binding?.emptyMessage?.setOnClickListener {
            // Checks that the fragment is attached and not being removed before `requireContext`,
            // which would throw otherwise.
            if (context != null && !isRemoving) AppUtils.openInCustomTab(
                requireContext(),
                "https://www.shop.example/content/shop_application/voucher_t&c/index.html"
            )
        }
    }

    override fun onVoucherSelected(voucher: VoucherDTO.Vouchers) {

        //Hide keyboard
        context?.let {
            AppUtils.hideKeyboard(it, binding?.searchInput)
        }

        // Without an active session the user is sent to login with request code 9 and nothing is
        // applied.
        if (!presenter.isSessionActive) {
            startActivityForResult(
                    LoginActivity.buildIntent(context, false, null, null, null, null, "Cart Page"),
                    9
            )
            return
        }


        var cid: String? = null
        // The Google Analytics client id goes with the voucher request. It stays null when the
        // fragment has no activity.
        activity?.let {

            val tracker = GoogleAnalytics.getInstance(it).newTracker(if (AppConfig.DEBUG_BUILD) "UA-00000000-7" else "UA-00000000-1")
            cid = tracker.get("&cid")
        }

        presenter.applyVoucher(voucher, cid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held. Later callbacks then act on a null binding
        // through safe calls.
        binding = null
    }


}
