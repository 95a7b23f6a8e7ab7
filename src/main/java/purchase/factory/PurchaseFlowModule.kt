/*
 * Builds a new purchase-flow presenter from its view, schedulers and cart repository on every
 * call.
 */
package purchase.factory

import app.checkout.CartRepository
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowPresenter
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowView
import rx.SchedulerProvider

class PurchaseFlowModule {

    fun providePresenter(
        view: PurchaseFlowView,
        schedulers: SchedulerProvider,
        repository: CartRepository
    ): PurchaseFlowPresenter {
        // Arguments pass straight through in the order received, and nothing is cached between
        // calls.
        return PurchaseFlowPresenter(view, schedulers, repository)
    }
}
