/*
 * Loads popup content: the repository call runs on the io scheduler, then Gson parsing and display
 * both run on the main thread. Only non-null content reaches the view, errors go to
 * PopupErrorLogger, and addDisposable registers the subscription.
 */
package bottomsheet

import app.checkout.CustomerRepository
import app.session.BasePresenter
import rx.SchedulerProvider

class HomePopupPresenter(
    view: AxioContract,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<AxioContract, CustomerRepository>(view, repository) {

    fun loadPopup() {

        addDisposable(
            repository.getBnplContent()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .map(PopupContentParser::parse)

                .subscribe(
                    { content -> content?.let { view.showPopupContent(it) } },
                    PopupErrorLogger::invoke
                )
        )
    }

    companion object
}
