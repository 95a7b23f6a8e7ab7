/*
 * Builds an EditCartPresenter from the given view, scheduler provider and cart repository, keeping
 * no state of its own.
 */
package di.module

import app.checkout.CartRepository
import editcart.EditCartPresenter
import editcart.EditCartView
import rx.SchedulerProvider

class EditCartModule {

    fun providePresenter(
        view: EditCartView,
        schedulers: SchedulerProvider,
        repository: CartRepository
    ): EditCartPresenter {
        return EditCartPresenter(view, schedulers, repository)
    }
}
