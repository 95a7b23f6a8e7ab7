package com.zalrador.evacustomer.purchaseflow

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics2.SearchManager
import app.ui.binding.PurchaseFlowBinding
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.gson.Gson
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.common.data.dto.CreateOrderResponse
import com.zalrador.evacustomer.common.data.dto.PaymentErrorDTO
import com.zalrador.evacustomer.payment.PaymentActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import res.R
import javax.inject.Inject

/**
 * Hosts the purchase flow, starting at the cart. Its fragments are injected through the
 * activity's own injector, and the flow's bus events go to the presenter through BusEventFilter.
 */
class PurchaseFlowActivity : BaseActivity(), PurchaseFlowView, HasAndroidInjector {

    companion object {
        fun newIntent(context: Context?): Intent {
            return Intent(context, PurchaseFlowActivity::class.java)
        }

        private const val PAYMENT_REQUEST = 23
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var searchManager: SearchManager

    @Inject
    lateinit var serializer: Gson

    private lateinit var binding: PurchaseFlowBinding

    private val flowPresenter: PurchaseFlowPresenter
        get() = presenter as PurchaseFlowPresenter

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bus subscription below is held by the presenter and ends with the activity.
        setLifecycleManaged(true)
        super.onCreate(savedInstanceState)
        binding = PurchaseFlowBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        val filter = BusEventFilter(flowPresenter)
        flowPresenter.addDisposable(
            PurchaseFlowEventBus.getInstance().events().subscribe {
                // go_back (a voucher applied, a screen done) and the cart's bulk edit have no member
                // on the view contract: the activity steps back or opens the screen itself.
                when (it.event) {
                    "go_back" -> navController.popBackStack()
                    "NAVIGATE_CART_BULK_EDIT" -> showScreen(R.id.bulkEditCartFragment, it.data ?: Bundle())
                    else -> filter.onPurchaseFlowEvent(it)
                }
            }
        )
        // A restored activity keeps the fragments it had.
        if (savedInstanceState == null) {
            showCartItems(intent.extras ?: Bundle())
        }
    }

    // The flow's screens are the destinations of purchase_flow_graph, hosted by a NavHostFragment
    // in the container: the address step takes its NavController as its view is created.
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(binding.container.id) as NavHostFragment).navController

    private fun showScreen(destinationId: Int, bundle: Bundle) = navController.navigate(destinationId, bundle)

    // The cart is the graph's start destination, with the activity's extras as its arguments.
    override fun showCartItems(bundle: Bundle) {
        val host = NavHostFragment.create(R.navigation.purchase_flow_graph, bundle)
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
    }

    override fun showShippingOptions(bundle: Bundle) = showScreen(R.id.shippingSelectedFragment, bundle)

    override fun showVoucherDetails(bundle: Bundle) = showScreen(R.id.couponsFragment, bundle)

    override fun showDeliveryAddress(bundle: Bundle) = showScreen(R.id.selectStoreLockerFragment, bundle)

    override fun showAddressList(bundle: Bundle) = showScreen(R.id.shippingFragment, bundle)

    // The payment page's result (paid or not) comes back to onActivityResult.
    override fun showPaymentOptions(bundle: Bundle) {
        startActivityForResult(
            PaymentActivity.createIntent(
                this,
                bundle.get("totalAmount")?.toString(),
                bundle.getString("EXTRA_GA_ID"),
                bundle.getString("extra_seller_id"),
                bundle.getBoolean("extra_is_decathlon")
            ),
            PAYMENT_REQUEST
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_REQUEST) refreshAmiOrderSummeryPage(true)
    }

    override fun getGson(): Gson = serializer

    override fun getGoogleAnalytics(): GoogleAnalytics = GoogleAnalytics.getInstance(this)

    override fun dismissDialog() = setLoadingVisible(false)

    override fun setLoadingState(loading: Boolean) = setLoadingVisible(loading)

    override fun showProgress() = setLoadingVisible(true)

    override fun showErrorToast(message: String) = showToastMessage(message)

    override fun showPromoMessage(message: String, success: Boolean) = showToastMessage(message)

    override fun showNetworkError() = showErrorRes(R.string.noInternetConnection)

    // The order summary opened from the shipping step loads the cart's payment summary afresh
    // (EXTRA_RELOAD); without the flag it would show the list it saved last.
    override fun showOrderSummary(bundle: Bundle) =
        showScreen(R.id.amiOrderSummaryFragment, bundle.apply { putBoolean("EXTRA_RELOAD", true) })

    // Every seller paid: the flow ends on the post-purchase survey (FeedbackFragment).
    override fun showOrderSuccess() = showScreen(R.id.feedbackFragment, Bundle())

    // Back from the payment page the order summary loads the cart's payment summary again: with every
    // seller paid it moves on to the survey (PaymentSummaryPresenter), else it shows what is left to pay.
    override fun refreshAmiOrderSummeryPage(refresh: Boolean) {
        if (!refresh) return
        navController.popBackStack(R.id.amiOrderSummaryFragment, true)
        showOrderSummary(Bundle())
    }

    // Nothing in the tree calls the members below; the flow's fragments show these sections
    // themselves.
    override fun hideNetworkError() = Unit

    override fun navigateToPaymentResult(orderId: String, status: String, success: Boolean, message: String) = Unit

    override fun onLocationReceived(location: Location) = Unit

    override fun onOrderCreated(createOrderResponse: CreateOrderResponse) = Unit

    override fun refreshView() = Unit

    override fun setPlaceOrderEnabled(enabled: Boolean) = Unit

    override fun showBillingAddress(bundle: Bundle) = Unit

    override fun showCartSummary(bundle: Bundle) = Unit

    override fun showCheckoutSection(bundle: Bundle) = Unit

    override fun showCodOption(bundle: Bundle) = Unit

    override fun showCouponDetails(bundle: Bundle) = Unit

    override fun showDeliveryCharges(bundle: Bundle) = Unit

    override fun showEmiOptions(bundle: Bundle) = Unit

    override fun showGiftOptions(bundle: Bundle) = Unit

    override fun showInstallments(bundle: Bundle) = Unit

    override fun showLoyaltyPoints(bundle: Bundle) = Unit

    override fun showOffers(bundle: Bundle) = Unit

    override fun showPaymentError(paymentErrorDTO: PaymentErrorDTO) = Unit

    override fun showPaymentMethods(bundle: Bundle) = Unit

    override fun showPriceBreakup(bundle: Bundle) = Unit

    override fun showRewardsBanner(bundle: Bundle) = Unit

    override fun showSavedCards(bundle: Bundle) = Unit

    override fun showTaxDetails(bundle: Bundle) = Unit

    override fun showTimeSlots(bundle: Bundle) = Unit

    override fun showWalletBalance(bundle: Bundle) = Unit

    override fun showWalletOptions(bundle: Bundle) = Unit

    override fun trackLocation(
        latitude: Double?,
        longitude: Double?,
        address: String?,
        city: String?,
        postalCode: String?,
        requestCode: Int
    ) = Unit
}
