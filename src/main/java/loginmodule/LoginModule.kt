/*
 * Supplies the login screen's view and presenter to LoginModuleViewFactory and
 * LoginModulePresenterFactory, with the activity itself serving as the view.
 */
package loginmodule

import app.checkout.AccountRepository
import app.login.LoginPresenter
import app.login.LoginView
import com.zalrador.evacustomer.login.LoginActivity
import rx.SchedulerProvider

class LoginModule {
    fun provideView(activity: LoginActivity): LoginView = activity

    fun providePresenter(view: LoginView, repository: AccountRepository, schedulers: SchedulerProvider): LoginPresenter {
        return LoginPresenter(view, repository, schedulers)
    }
}
