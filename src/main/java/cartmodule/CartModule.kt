/*
 * Builds a new CartPresenter on each call, passing the cart view, scheduler provider, cart
 * repository and DyManager to its constructor in that order, the same order this method receives
 * them.
 */
package cartmodule

import app.checkout.CartRepository
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.purchaseflow.cart.CartContract
import com.zalrador.evacustomer.purchaseflow.cart.CartPresenter
import rx.SchedulerProvider

class CartModule {

    fun providePresenter(
        view: CartContract.CartView,
        schedulers: SchedulerProvider,
        repository: CartRepository,
        dyManager: DyManager
    ): CartPresenter {
        return CartPresenter(view, schedulers, repository, dyManager)
    }
}
