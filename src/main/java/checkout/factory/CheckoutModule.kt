/*
 * Builds a new ProductCartPresenter on each call for a wishlist item view, from the scheduler
 * provider and cart repository it is handed.
 */
package checkout.factory

import app.checkout.CartRepository
import app.productcart.ProductCartPresenter
import app.productcart.WishlistItemView
import rx.SchedulerProvider

class CheckoutModule {
    fun providePresenter(
        view: WishlistItemView,
        schedulers: SchedulerProvider,
        repository: CartRepository
    ): ProductCartPresenter {
        // The presenter's constructor takes the repository before the schedulers.
        return ProductCartPresenter(view, repository, schedulers)
    }
}
