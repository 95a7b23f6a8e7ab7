/*
 * Builds a ProductDetailPresenter for a ProductSizeView, passing view, repository and schedulers
 * to its constructor in that order, which differs from this method's parameter order.
 */
package app.elroza.factory

import app.checkout.CustomerRepository
import app.productdetail.ProductDetailPresenter
import app.productdetail.ProductSizeView
import rx.SchedulerProvider

class TorvoLorPresenterFactory {

    fun createTorvoLorPresenter(
        torvoLorView: ProductSizeView, schedulersFacade: SchedulerProvider,
        repository: CustomerRepository
    ): ProductDetailPresenter {
        return ProductDetailPresenter(
            torvoLorView,
            repository,
            schedulersFacade
        )
    }

}
