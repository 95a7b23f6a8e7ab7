/*
 * Presenter for the wallet terms sheet, built from its view, a cart repository and schedulers.
 */
package app.wallet.terms

import app.checkout.CartRepository
import rx.SchedulerProvider
import app.session.BasePresenter

internal class WalletTermsPresenter(
    view: WalletTermsView,
    repository: CartRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<WalletTermsView, CartRepository>(view, repository) {

    companion object
}
