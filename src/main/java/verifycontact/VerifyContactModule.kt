package verifycontact

import app.verifycontact.presenter.VerifyContactPresenter
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity
import app.checkout.AccountRepository
import rx.SchedulerProvider

class VerifyContactModule {
    /**
     * The activity itself is the presenter's view; VerifyContactPresenterFactory calls this and
     * rejects a null result.
     */
    fun providePresenter(view: VerifyContactActivity, schedulers: SchedulerProvider, repository: AccountRepository): VerifyContactPresenter {
        return VerifyContactPresenter(view, schedulers, repository)
    }
}
