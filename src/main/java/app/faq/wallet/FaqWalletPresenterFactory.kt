/*
 * Builds an ObdeRaPresenter from a FaqWalletContract, a cart repository and a scheduler provider.
 */
package app.faq.wallet

import app.checkout.CartRepository
import rx.SchedulerProvider
import app.obdera.FaqWalletContract
import app.obdera.ObdeRaPresenter

class FaqWalletPresenterFactory {

    fun createPresenter(
        faqWalletContract: FaqWalletContract,
        schedulersFacade: SchedulerProvider,
        repository: CartRepository
    ): ObdeRaPresenter {
        // The constructor takes the repository before the schedulers, so these two are swapped
        // relative to this method's parameters.
        return ObdeRaPresenter(faqWalletContract, repository, schedulersFacade)
    }
}
