/*
 * Keeps one lazily created, shared PaymentSummaryStore whose events carry State values; the
 * synchronized getInstance keeps concurrent first calls from creating two.
 */
package paymentsummary

import analytics.BaseAnalytics

class PaymentSummaryStore private constructor(): BaseAnalytics<PaymentSummaryStore.State>() {

  companion object {

    private var instance: PaymentSummaryStore? = null

    @Synchronized
    fun getInstance() : PaymentSummaryStore {
      if (instance == null) {
        instance = PaymentSummaryStore()
      }
      return instance!!
    }
  }

  abstract class State
}
