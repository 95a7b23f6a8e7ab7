/*
 * Presenter for FaqWalletContract views: it passes the view and the repository to BasePresenter
 * and keeps a scheduler provider.
 */
package app.obdera

import app.checkout.CartRepository
import rx.SchedulerProvider
import app.session.BasePresenter

class ObdeRaPresenter(
    view: FaqWalletContract,
    repository: CartRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<FaqWalletContract, CartRepository>(view, repository) {

    companion object
}
