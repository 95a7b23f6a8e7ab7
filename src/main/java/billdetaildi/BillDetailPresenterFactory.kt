/*
 * Builds a new BillDetailPresenter on each call from the bill detail view, scheduler provider and
 * cart repository, passed to the constructor in that order.
 */
package billdetaildi

import app.checkout.CartRepository
import billdetail.BillDetailPresenter
import com.zalrador.evacustomer.purchaseflow.billdetail.BillDetailContract
import rx.SchedulerProvider

class BillDetailPresenterFactory {

    fun providePresenter(
        view: BillDetailContract.BillDetailView,
        schedulers: SchedulerProvider,
        repository: CartRepository
    ): BillDetailPresenter {
        return BillDetailPresenter(view, schedulers, repository)
    }
}
