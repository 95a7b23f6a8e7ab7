package com.zalrador.evacustomer.purchaseflow

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.Backend

/** The cart's checkout event opens the address step in the purchase flow, which lists the member's saved addresses. */
@RunWith(RobolectricTestRunner::class)
class AddressStepTest {

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun checkoutOpensTheAddressStepWithTheSavedAddresses() {
        Backend.start()
        val lane = "7 Checkout Lane ${System.nanoTime()}"
        val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.retail.example").build().create(ApiService::class.java)
        runBlocking {
            api.insertUserCommonAddressVitamin(apiKey = "key", auth = null, model = CommonAddressModel().apply {
                addressName = "Home"; addressLane = lane; streetName = "Ashok Nagar"; city = "Bengaluru"
                territory = "Karnataka"; pinCode = "560066"; firstName = "Test"; surName = "User"
            })
        }
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()

        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_CART_CHECKOUT", Bundle()))
        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val end = System.currentTimeMillis() + 20_000
        var step: AddressChoiceFragment? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            step = host.childFragmentManager.primaryNavigationFragment as? AddressChoiceFragment
            if (step?.view?.let { view -> texts(view).any { lane in it } } == true) break
            Thread.sleep(50)
        }

        assertTrue(texts(step!!.requireView()).any { lane in it })
    }
}
