/*
 * Builds a HomePresenter by passing the view, schedulers, repository and DyManager straight to its
 * constructor, creating a new presenter on each call.
 */
package app.factory2

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.home2.CategoryBannerView
import app.home2.HomePresenter
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager

class PresenterFactory {

    fun createPresenter(
        view: CategoryBannerView,
        schedulers: SchedulerProvider,
        repository: CustomerRepository,
        dyService: DyManager
    ): HomePresenter {
        return HomePresenter(view , schedulers , repository , dyService)
    }
}
