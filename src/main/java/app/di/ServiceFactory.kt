/*
 * Builds a new OrderProductPresenter on each call from the params, repository and scheduler
 * provider passed in.
 */
package app.di

import app.checkout.CustomerRepository
import orderproduct.OrderProductPresenter
import orderproduct.RequestParams
import rx.SchedulerProvider

class ServiceFactory {

    fun create(
        params: RequestParams,
        repository: CustomerRepository,
        schedulerProvider: SchedulerProvider
    ): OrderProductPresenter {
        return OrderProductPresenter(params, repository, schedulerProvider)
    }
}
