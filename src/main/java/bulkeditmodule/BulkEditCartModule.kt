/*
 * Builds a new BulkEditCartPresenter on each call, handing the view, schedulers and cart
 * repository to its constructor in the order received.
 */
package bulkeditmodule

import app.cart.BulkEditCartPresenter
import app.cart.BulkEditCartView
import app.checkout.CartRepository
import rx.SchedulerProvider

class BulkEditCartModule {

    fun providePresenter(
        view: BulkEditCartView,
        schedulers: SchedulerProvider,
        repository: CartRepository
    ): BulkEditCartPresenter {
        return BulkEditCartPresenter(view, schedulers, repository)
    }
}
