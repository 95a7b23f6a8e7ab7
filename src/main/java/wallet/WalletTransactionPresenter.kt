/*
 * Loads pages of wallet transactions or expired points and hands each page to a transaction list
 * view. getTransactionDetails checks the network, marks the view busy through setCartButtonState,
 * fetches the page on the IO scheduler and handles the result on the UI scheduler, clearing the
 * busy state in every outcome. A non-empty page updates totalCount and is shown with a type tag,
 * while an empty page resets totalCount to 0. HTTP errors go to handleError, which may reload once
 * after a 401; the authRetried flag the two share is cleared by the next response that arrives.
 */
package wallet

import app.checkout.CartRepository
import app.res.R
import app.session.BasePresenter
import com.zalrador.evacustomer.home.wallet.dataclass.AllTransactionRequest
import java.net.HttpURLConnection
import retrofit2.HttpException
import rx.SchedulerProvider

class WalletTransactionPresenter(
    view: TransactionListView,
    repository: CartRepository,
    private val schedulers: SchedulerProvider,
) : BasePresenter<TransactionListView, CartRepository>(view, repository), PagedLoader {
    /**
     * This paging state is public for callers; within this class only isLoading and totalCount are
     * ever assigned.
     */
    var currentPage: Int = 0
    var isLoading: Boolean = false
    var type: String = ""
    var totalCount = 0
    /**
     * Set before the reload starts, so a second 401 from that reload falls through to hideProgress
     * instead of looping.
     */
    private var authRetried = false
    /**
     * A 401 triggers one fresh load with default arguments until a load next succeeds; every other
     * HTTP code, or a repeated 401, shows the empty state.
     */
    private fun handleError(httpException: HttpException) {
        if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED && !authRetried) {
           authRetried = true
           // Unauthorized: reload with the default arguments
           getTransactionDetails(0, false, false)
        } else {
            view.hideProgress()
        }
    }

    override fun getTransactionDetails(page: Int, loadMore: Boolean, isExpiredPoints: Boolean) {
        if (! view.isNetworkAvailable()) {
            view.showToastRes(R.string.no_network_retry)
            view.setCartButtonState(false, loadMore)
            return
        }

        val transactionRequest = AllTransactionRequest(10, page, null, null)
        view.setCartButtonState(true, loadMore)

        val disposable =
            repository.getWalletHistory(transactionRequest, isExpiredPoints)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { response ->
                        isLoading = false
                        authRetried = false
                        if (response != null) {
                            view.setCartButtonState(false, loadMore)
                            // For example, a non-empty page 2 of expired points is shown tagged
                            // TYPE_EXPIRED with page 2. When the page is empty, plain transactions
                            // hide the move-to-cart sheet while expired points show the error
                            // view.
                            if (response.transactions.isNotEmpty()) {
                                totalCount = response.count
                                if (!isExpiredPoints)
                                    view.showTransactionHistory(response,"TYPE_TRANSACTION",page)
                                else
                                    view.showTransactionHistory(response,"TYPE_EXPIRED",page)
                            } else {
                                totalCount = 0
                                if (!isExpiredPoints)
                                    view.hideMoveToCartSheet()
                                else view.showError()
                            }
                        } else {
                            view.setCartButtonState(false, loadMore)
                            view.onError(R.string.key_general_error)
                        }
                    },
                    { error ->
                        error.printStackTrace()
                        // A failure sets isLoading to true, while any response sets it back to
                        // false.
                        isLoading = true
                        view.setCartButtonState(false, loadMore)
                        // Errors that are not HTTP errors stop the loader and show the general
                        // error message.
                        if (error is HttpException) {
                            handleError(error)
                        } else {
                            view.onError(R.string.key_general_error)
                        }
                    })
        addDisposables(disposable)
    }
}
