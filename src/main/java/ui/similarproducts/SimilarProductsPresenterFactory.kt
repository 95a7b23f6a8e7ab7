/*
 * Builds a WishlistPresenter for a similar-products view, reordering the arguments to match the
 * constructor's view, repository and schedulers order.
 */
package ui.similarproducts

import app.checkout.CustomerRepository
import app.wishlist.presenter.SimilarProductsView
import app.wishlist.presenter.WishlistPresenter
import rx.SchedulerProvider

class SimilarProductsPresenterFactory {

    fun createPresenter(similarProductsView: SimilarProductsView,
                        schedulersFacade: SchedulerProvider,
                        repository: CustomerRepository): WishlistPresenter {
        return WishlistPresenter(similarProductsView,repository,schedulersFacade)
    }
}
