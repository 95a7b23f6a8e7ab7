/*
 * Builds a WishlistPresenter for a view, passing the repository ahead of the scheduler provider to
 * match that constructor.
 */
package app.zalterix

import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.wishlist.ui.WishlistPresenter
import app.wishlist.ui.WishlistView

class ZalteRixPresenterFactory {
    fun createZalteRixPresenter(zalteRixView: WishlistView, schedulersFacade: SchedulerProvider, repository: CustomerRepository): WishlistPresenter {
        return WishlistPresenter(zalteRixView, repository, schedulersFacade)
    }
}
