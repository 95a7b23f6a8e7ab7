/*
 * Drives the wallet screen: it checks connectivity, runs repository calls on the io scheduler and
 * hands results to the view on the main scheduler, registering each subscription for disposal.
 * Creating a wallet stores the returned walletId through setDeviceToken and then chains a balance
 * fetch and a transaction fetch. Every HTTP failure goes through handleHttpError, which re-issues
 * a request once on a 401 and otherwise updates the view per request type. Events from the
 * WalletEventHub singleton trigger the same fetches, and CMS wallet content is parsed, cached in
 * WalletCache and replayed by showWalletInfo.
 */
package app.wallet

import app.analytics.util.ViewUtils
import rx.SchedulerProvider
import app.home2.parseWalletDataInfo
import timber.log.Timber
import wallet.WalletView
import app.res.ResourceIds2
import app.session.BasePresenter
import app.wallet.WalletEventHub.WalletEvents
import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.home.wallet.dataclass.AllTransactionRequest
import com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse
import io.reactivex.Flowable
import retrofit2.HttpException

class WalletPresenter(
    view: WalletView,
    private val schedulers: SchedulerProvider,
    repository: WalletRepository
) : BasePresenter<WalletView, WalletRepository>(view, repository), WalletContract {
    /**
     * Holds the last transaction response that had at least one transaction; it is assigned only
     * in fetchTransactions, so reading it earlier through requireTransactionList throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionList: WalletAllTransactionHistoryResponse
    /**
     * Gates the 401 retry of wallet creation: 0 allows one re-issue and 1 blocks further ones.
     * Only setRetryCount lowers it again; a successful creation does not reset it.
     */
    private var retryCount = 0
    /**
     * Request types that have already had their single 401 retry. Set.add returning false blocks a
     * second retry, and each fetch removes its type on any successful emission, which re-arms the
     * retry.
     */
    private val authRetries = mutableSetOf<WalletRequestType>()
    /**
     * termsConditions and faqs keep the last non-empty lists copied from the CMS info by
     * showWalletInfo or fetchWalletData; an empty list leaves the previous value in place.
     */
    private var termsConditions: ArrayList<*> = ArrayList<Any>()
    private var faqs: ArrayList<*> = ArrayList<Any>()

    companion object {}

    enum class WalletRequestType {
        CreateWallet,
        WalletDataFromWCMS,
        FetchBalance,
        TransactionDetails
    }

    private var type: String = ""

    override fun getMemberId2(): String {
        return repository.getCurrency()
    }

    /**
     * When offline, nothing is requested and the view falls back to the offline balance. A
     * response without walletId skips setDeviceToken but still triggers both fetches; a null
     * response only reports the generic error.
     */
    override fun requestCreateWallet() {
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noInternetConnection)
            view.showOfflineBalance()
            return
        }

        repository.createWallet2()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe({ response ->
                if (response == null) {
                    view.onError(ResourceIds2.genericError)
                } else {
                    response.walletId?.let { repository.setDeviceToken(it) }
                    fetchBalance()
                    fetchTransactions(false)
                }
            }, { err ->
                if (err is HttpException) {
                    handleHttpError(err, WalletRequestType.CreateWallet)
                } else {
                    view.onError(ResourceIds2.genericError)
                }
            }).also { addDisposable(it) }

    }

    /**
     * A 401 re-issues the same request. Wallet creation is capped at one retry via
     * retryCount; balance, transactions and CMS data retry once until that request next succeeds.
     */
    private fun handleHttpError(exception: HttpException, requestType: WalletRequestType) {
        if (exception?.code() == 401) {
            when (requestType) {
                WalletRequestType.CreateWallet -> {
                    // Example: the first 401 finds 0, sets 1 and calls requestCreateWallet again;
                    // if that call also gets a 401, this check fails and the error ends without
                    // any view update.
                    if (retryCount == 0) {
                        retryCount = 1
                        requestCreateWallet()
                    }
                }

                WalletRequestType.WalletDataFromWCMS -> {
                    // On the first 401 for CMS data, add returns true and fetchWalletData runs
                    // again; a second 401 before any success finds the type already present, so no
                    // further request is made.
                    if (authRetries.add(requestType)) fetchWalletData()
                }

                WalletRequestType.FetchBalance -> {
                    if (authRetries.add(requestType)) fetchBalance()
                }

                WalletRequestType.TransactionDetails -> {
                    if (authRetries.add(requestType)) fetchTransactions(false)
                }
            }
        } else {
            when (requestType) {
                WalletRequestType.CreateWallet -> {
                    // A 500 shows the parsed message and code, a dash for the balance and the
                    // transaction error state; any other status only shows the parsed message as a
                    // toast.
                    val walletErrorResponse = parseWalletError(exception)
                    if (exception.code() == 500) {
                        val err = parseWalletError(exception)
                        view.showObbeBexError(err.errorMessage, err.errorCode.toString())
                        view.showBalance("-")
                        view.showTransactionFetchError()
                    } else view.showToastMessage(walletErrorResponse.errorMessage)
                }

                WalletRequestType.WalletDataFromWCMS -> {
                    view.hideHowDoesItWork()
                    view.hideBenefits()
                    view.hideNotes()
                }

                WalletRequestType.FetchBalance -> {
                    // A 503 skips parsing the error body and passes a blank message and code;
                    // every other status parses the body. Both paths replace the balance with a
                    // dash.
                    if (exception.code() == 503) {
                        view.showObbeBexError("", "")
                        view.showBalance("-")
                    } else {
                        val walletError = parseWalletError(exception)
                        view.showObbeBexError(walletError.errorMessage, walletError.errorCode.toString())
                        view.showBalance("-")
                    }
                }

                WalletRequestType.TransactionDetails -> {
                    view.showTransactionFetchError()
                }
            }
        }
    }

    /**
     * Lets a caller re-arm the creation retry: passing 0 allows one more re-issue after a 401, and
     * any other value blocks it.
     */
    fun setRetryCount(count: Int) {
        this.retryCount = count
    }

    fun setType(type: String) {
        this.type = type
    }

    /**
     * Events are handled on the main scheduler; a stream error is only logged through Timber, and
     * because onError ends an Rx subscription, no later events are delivered.
     */
    override fun observeWalletEvents() {
        WalletEventHub.getInstance()
            .observeEvents()
            .observeOn(schedulers.main)
            .subscribe(
                ::handleWalletEvent,
                { e -> Timber.e(e, "L:48") }
            )
            .also { addDisposables(it) }
    }

    /**
     * isExpired is passed to the repository and also picks the view outcome: false gives
     * TYPE_TRANSACTION or showNoTransactions, and true gives TYPE_EXPIRED or
     * showNoWalletTransactions. The shimmer starts before the network check, so the offline path
     * must stop it again.
     */
    override fun fetchTransactions(isExpired: Boolean) {
        view.showTransactionShimmer(true)
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noInternetConnection)
            view.showTransactionShimmer(false)
            view.showOfflineBalance()
            return
        }

        val data = AllTransactionRequest(10, 0, null, null)

        repository.fetchTransactionHistory(data, isExpired)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe({ response ->
                authRetries.remove(WalletRequestType.TransactionDetails)
                if (response == null) {
                    view.showTransactionShimmer(false)
                    view.onError(ResourceIds2.genericError)
                } else {
                    view.showTransactionShimmer(false)
                    // An empty list leaves transactionList untouched, so the previously stored
                    // response remains.
                    if (response.transactions.isNotEmpty()) {
                        if (!isExpired) {
                            transactionList = response
                            view.showTransactions(requireTransactionList(), "TYPE_TRANSACTION")
                        } else {
                            transactionList = response
                            view.showTransactions(requireTransactionList(), "TYPE_EXPIRED")
                        }

                    } else {
                        if (!isExpired) {
                            view.showNoTransactions()
                        } else {
                            view.showNoWalletTransactions()
                        }
                    }

                }
            }, { err ->
                err.printStackTrace()
                view.showTransactionShimmer(false)
                // Non-HTTP failures stop the loading indicator and show the generic error.
                if (err is HttpException) {
                    ViewUtils.logMessage("isExpired---ExpiredThrowable>>>> ")
                    handleHttpError(err, WalletRequestType.TransactionDetails)
                } else {
                    view.onError(ResourceIds2.genericError)
                }
            })
            .also { addDisposable(it) }
    }

    /**
     * Empties the stored response's transaction list in place; without the guard, calling this
     * before any non-empty response has arrived would throw.
     */
    fun clearTransactions() {

        if (::transactionList.isInitialized) {
            transactionList.transactions.clear()
        }
    }

    /**
     * ACTION_NOTIFY_BALANCE shows the bundled totalAmount at once when present, then refetches the
     * balance, switches to the transaction tab and reloads non-expired transactions.
     * ACTION_REFRESH_BALANCE only refetches the balance, and any other event name is ignored.
     */
    override fun handleWalletEvent(walletEvents: WalletEvents) {
        when (walletEvents.event) {
            "ACTION_NOTIFY_BALANCE" -> {
                walletEvents.args?.getString("totalAmount")?.let {
                    view.showBalance(it)
                }
                fetchBalance()
                view.selectTransactionTab()
                fetchTransactions(false)
            }
            "ACTION_REFRESH_BALANCE" -> {
                fetchBalance()
            }
        }
    }

    /**
     * The network check runs before the loader is shown, so offline the loader never appears. A
     * null response or a null balance shows a dash plus the generic error; a non-HTTP failure only
     * hides the loader.
     */
    override fun fetchBalance() {
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noInternetConnection)
            view.showOfflineBalance()
            return
        }
        view.showBalanceLoader(true)
        repository.fetchBalance2()
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe({ response ->
                authRetries.remove(WalletRequestType.FetchBalance)
                if (response == null || response.balance == null) {
                    view.showBalanceLoader(false)
                    view.showBalance("-")
                    view.onError(ResourceIds2.genericError)
                } else {
                    view.showBalanceLoader(false)
                    view.showBalance(response.balance)
                }
            }, { err ->
                view.showBalanceLoader(false)
                if (err is HttpException) {
                    handleHttpError(err, WalletRequestType.FetchBalance)
                }
            }).also { addDisposable(it) }

    }

    override fun showWalletInfo() {
        // Expects WalletCache to hold an item at index 0, which fetchWalletData adds on success;
        // benefits is asserted non-null with !!, so a null list throws.
        val info = WalletCache.getItems()[0]

        if (info?.benefits!!.isNotEmpty()) {
            view.showBenefits(info.benefits)
        } else {
            view.hideBenefits()
        }

        if (info.notes.isNotEmpty()) {
            view.showNotes(info.notes)
        } else {
            view.hideNotes()
        }

        // The how-it-works section is hidden when either termsConditions or faqs is empty, and
        // this method never shows it again; for example, three terms and zero FAQs still hide it.
        if (info.termsConditions.isNotEmpty()) {
            termsConditions = info.termsConditions
        } else {
            view.hideHowDoesItWork()
        }

        if (info.faqs.isNotEmpty()) {
            faqs = info.faqs
        } else {
            view.hideHowDoesItWork()
        }
    }

    fun getType(): String = type

    /**
     * Throws UninitializedPropertyAccessException until fetchTransactions has stored a non-empty
     * response.
     */
    fun requireTransactionList(): WalletAllTransactionHistoryResponse {
        return transactionList
    }

    /**
     * When offline, the CMS sections are hidden and the offline balance is shown without any
     * request. Online, each CDAArray from repository.walletEntries is parsed on the io scheduler
     * inside flatMap, then cached and applied using the same rules as showWalletInfo.
     */
    override fun fetchWalletData() {
        if (!view.isNetworkAvailable()) {
            view.hideHowDoesItWork()
            view.hideBenefits()
            view.hideNotes()
            view.showOfflineBalance()
            return
        }

        Flowable.fromPublisher(repository.walletEntries)
            .flatMap { items: CDAArray -> Flowable.fromCallable { parseWalletDataInfo(items) } }
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.main)
            .subscribe({ info ->
                authRetries.remove(WalletRequestType.WalletDataFromWCMS)
                if (info != null) {
                    WalletCache.add(info)
                    if (info?.benefits!!.isNotEmpty()) {
                        view.showBenefits(info.benefits)
                    } else {
                        view.hideBenefits()
                    }

                    if (info.notes.isNotEmpty()) {
                        view.showNotes(info.notes)
                    } else {
                        view.hideNotes()
                    }

                    if (info.termsConditions.isNotEmpty()) {
                        termsConditions = info.termsConditions
                    } else {
                        view.hideHowDoesItWork()
                    }

                    if (info.faqs.isNotEmpty()) {
                        faqs = info.faqs
                    } else {
                        view.hideHowDoesItWork()
                    }
                }
            }, { err: Throwable ->
                err.printStackTrace()
                println("WalletPresenter: $Unit")
                // Non-HTTP failures are only printed, so the sections keep whatever state they
                // had.
                if (err is HttpException) {
                    handleHttpError(err, WalletRequestType.WalletDataFromWCMS)
                }
            }).also { addDisposables(it) }
    }
}
