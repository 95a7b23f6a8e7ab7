/*
 * Builds a GiftCardPresenter from the view, schedulers and repository, passing the repository
 * before the schedulers.
 */
package giftcardmodule

import app.giftcard.AddGiftCardContract
import app.giftcard.GiftCardPresenter
import app.giftcard.GiftCardRepository
import rx.SchedulerProvider

class AddGiftCardModule {
    fun providePresenter(view: AddGiftCardContract, schedulers: SchedulerProvider, repository: GiftCardRepository): GiftCardPresenter {
        return GiftCardPresenter(view, repository, schedulers)
    }
}
