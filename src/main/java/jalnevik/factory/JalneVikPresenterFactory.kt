/*
 * Builds a WalletPresenter by passing the given view, scheduler provider and repository straight
 * to its constructor.
 */
package jalnevik.factory

import wallet.WalletView
import app.wallet.WalletPresenter
import app.wallet.WalletRepository
import rx.SchedulerProvider

class JalneVikPresenterFactory {
    fun create(
        view: WalletView,
        schedulersFacade: SchedulerProvider,
        repository: WalletRepository
    ): WalletPresenter {
        return WalletPresenter(view, schedulersFacade, repository)
    }
}
