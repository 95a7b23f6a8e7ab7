package returns

import app.checkout.CustomerRepository
import app.session.BasePresenter
import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.common.data.SellerInformation
import timber.log.Timber
import app.home2.parseSellerInformation
import io.reactivex.Flowable
import app.res.ResourceIds2
import rx.SchedulerProvider
import org.reactivestreams.Publisher

/**
 * Presenter for a returns-mode view that looks up one seller and shows the parsed result, or
 * reports an error.
 */
class SellerInfoPresenter(
    view: ReturnsModeView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository) : BasePresenter<ReturnsModeView, CustomerRepository>(view, repository) {

    private val tag = "ReturnsResultPresenter"

    fun loadSellerInfo(sellerNumber: String?) {
        // A null seller number reports the not-found error at once and never reaches the
        // repository.
        if (sellerNumber == null) view.onError(ResourceIds2.seller_not_found_error)
        else {
            // Parsing runs inside fromCallable on the io scheduler, so only showing the result
            // happens on the ui thread; failures are logged and reported to the view.
            addDisposables(repository.getSellerInformation(sellerNumber)
                .flatMap(fun(items: CDAArray): Publisher<SellerInformation> {
                    return Flowable.fromCallable { parseSellerInformation(items) }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    // A null parse result reports the not-found error.
                    it?.let {
                        view.showSellerPolicy(it)
                    } ?: view.onError(ResourceIds2.seller_not_found_error)
                },
                    {
                        Timber.tag(tag).e(it)
                        view.onError(ResourceIds2.seller_not_found_error)
                    }))
        }
    }
}
