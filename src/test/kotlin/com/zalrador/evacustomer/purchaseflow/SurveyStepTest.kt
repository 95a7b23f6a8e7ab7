package com.zalrador.evacustomer.purchaseflow

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

/**
 * The order summary's event for a cart whose sellers are all paid (PaymentSummaryPresenter) ends
 * the flow on the post-purchase survey.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyStepTest {

    @Test
    fun everySellerPaidOpensTheSurvey() {
        Backend.start()
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()

        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("NAVIGATE_TO_SURVEY_SPARROW", null))
        shadowOf(Looper.getMainLooper()).idle()

        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FeedbackFragment)
    }
}
