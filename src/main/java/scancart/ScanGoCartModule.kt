/*
 * Builds the cart scan presenter from its view, schedulers and cart repository, handing them
 * unchanged and in the same order to CartPresenter.
 */
package scancart

import app.checkout.CartRepository
import com.zalrador.evacustomer.home.scan.revamp.cart.CartPresenter
import com.zalrador.evacustomer.home.scan.revamp.cart.CartScanView
import rx.SchedulerProvider

class ScanGoCartModule {
    fun providePresenter(view: CartScanView, schedulers: SchedulerProvider, repository: CartRepository): CartPresenter {
        return CartPresenter(view, schedulers, repository)
    }
}
