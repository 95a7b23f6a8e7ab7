package wallettermsmodule

import app.checkout.CartRepository
import app.wallet.terms.WalletTermsPresenter
import app.wallet.terms.WalletTermsView
import rx.SchedulerProvider

internal class WalletTermsModule {

    fun providePresenter(
        view: WalletTermsView,
        schedulers: SchedulerProvider,
        repository: CartRepository
    ): WalletTermsPresenter {
        // The constructor takes the repository before the schedulers, the reverse of this method's
        // order.
        return WalletTermsPresenter(view, repository, schedulers)
    }
}
