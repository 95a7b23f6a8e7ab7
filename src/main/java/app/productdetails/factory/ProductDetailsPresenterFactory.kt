/*
 * Builds a ProductDetailsPresenter for a product-details view with a new instance per call.
 */
package app.productdetails.factory

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.home.productDetails.ProductDetailsPresenter
import com.zalrador.evacustomer.home.productDetails.ProductDetailsView

class ProductDetailsPresenterFactory {
    fun create(
        view: ProductDetailsView,
        schedulersFacade: SchedulerProvider,
        repository: CustomerRepository,
        dyService: DyManager
    ): ProductDetailsPresenter {
        // Arguments go through in create's own order; the DyManager received as dyService is the
        // presenter's fourth argument, after the view, schedulers and repository.
        return ProductDetailsPresenter(
            view,
            schedulersFacade,
            repository,
            dyService
        )
    }
}
