/*
 * Loads the return reasons for an item or category and pairs them with return-window values, then
 * passes both to the view. submitReturnRequest fetches an item's reasons, and loadReplaceReasons
 * then zips app settings with seller information through ReturnDataCombiner.
 * loadReasonsForCategory fetches a category's reasons, and loadReturnPolicy then reads app
 * settings alone. Each chain works on the io scheduler, delivers on the main thread and is
 * registered with addDisposables.
 */
package returns.presenter

import app.checkout.CustomerRepository
import app.home2.parseSellerInformation
import app.res.ResourceIds
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReason
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReplaceReasons
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import rx.SchedulerProvider
import timber.log.Timber

class ReturnReasonsPresenter(view: CheckoutView, repository: CustomerRepository, private val schedulers: SchedulerProvider) :
    BasePresenter<CheckoutView, CustomerRepository>(view, repository) {

    /**
     * Starts at 10 and is replaced by the noQualityCheck setting whenever either settings request
     * succeeds.
     */
    private var returnDays: Long = 10

    /**
     * Serves as the zip function, so it runs once for each pair of settings and seller emissions.
     */
    object ReturnDataCombiner : BiFunction<GenericAppSettingResponse, SellerInformation, ReturnData> {
        override fun apply(
            appSetting: GenericAppSettingResponse,
            sellerDetails: SellerInformation
        ): ReturnData = combineReturnData(appSetting, sellerDetails)

        fun combineReturnData(
            appSetting: GenericAppSettingResponse,
            sellerDetails: SellerInformation
        ): ReturnData {
            // Missing fields get defaults: a null noQualityCheck becomes "10", a null
            // returnPolicyDays becomes 0, and a null dateWithIn becomes a fixed date string.
            return ReturnData(
                noQualityCheck = appSetting.noQualityCheck ?: "10",
                amiReturnDays = sellerDetails.returnPolicyDays?.toInt() ?: 0,
                dateWithIn = appSetting.dateWithIn ?: "2023-03-31"
            )
        }
    }

    data class ReturnData(
        val noQualityCheck: String,
        val amiReturnDays: Int,
        val dateWithIn: String
    ){
        override fun toString(): String =
            "ReturnData(noQualityCheck=$noQualityCheck, amiReturnDays=$amiReturnDays, dateWithIn=$dateWithIn)"
    }


    /**
     * This runs only after the item's reasons have arrived, and the view is told once the zip
     * emits or either source fails.
     */
    private fun loadReplaceReasons(
        reasonsList: ReturnReplaceReasons,
        sellerId: String
    ) {

        // app settings and the seller's return policy are zipped into one ReturnData
        val disposable = Flowable.zip(
            repository.getReturnWithin().map {
                Gson().fromJson(it, GenericAppSettingResponse::class.java)
            }.toFlowable(),
            repository.getSellerInformation(sellerId).flatMap { cdaArray ->
                Flowable.fromCallable { parseSellerInformation(cdaArray) }
            },
            ReturnDataCombiner
        ).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
            .subscribe({
                // noQualityCheck is a String here and is parsed with toLong, so "10" gives 10.
                returnDays = it.noQualityCheck.toLong()
                val amiReturnDays = it.amiReturnDays
                val dateWithIn = it.dateWithIn
                view.onReasonsFetched(reasonsList, returnDays, amiReturnDays, dateWithIn)
            }, {
                // If either source fails, the view gets fixed fallbacks: 30 days, 14 seller days
                // and a fixed date string.
                view.onReasonsFetched(reasonsList, 30, 14, "2023-03-31")
            })
        addDisposables(disposable)
    }


    /**
     * Unlike loadReplaceReasons, this reads only app settings and takes newPolicyReturn in place
     * of the seller data.
     */
    private fun loadReturnPolicy(value: Array<ReturnReason>) {
        val disposable = repository.getReturnWithin().map {
            Gson().fromJson(it, GenericAppSettingResponse::class.java)
        }.subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({
                // A null noQualityCheck gives 10 days.
                returnDays = it.noQualityCheck?.toLong() ?: 10
                val dateWithIn = it.dateWithIn
                // The view is called only when dateWithIn and newPolicyReturn are both non-null,
                // so a successful response lacking either one shows nothing.
                if (dateWithIn != null) {
                    val newPolicyReturn = it.newPolicyReturn
                    if (newPolicyReturn != null) {
                        view.showReasonsWithPolicy(
                            value,
                            returnDays,
                            newPolicyReturn.toInt(),
                            dateWithIn
                        )
                    }
                }
            }, {
                // The error fallback passes 10 days, 30 policy days and a fixed date string.
                view.showReasonsWithPolicy(value, 10, 30, "2023-03-31")
            })
        addDisposables(disposable)
    }


    /**
     * An offline device gets only a header message, and no request is made.
     */
    fun submitReturnRequest(itemCode: String, orderPartId: String, sellerId: String) {
        if (view.isNetworkAvailable()) {
            val returnCall = repository.getReturnReason(itemCode, orderPartId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSubscribe { setRequestState(LoadState.LOADING) }
                .doOnError { setRequestState(LoadState.ERROR) }
                .doOnSuccess { setRequestState(LoadState.COMPLETE) }
                .subscribe({
                    // A non-null result chains into the second request, which adds the
                    // return-window values.
                    if (it != null) {
                        loadReplaceReasons(it, sellerId)
                    } else {
                        view.setHeaderText(ResourceIds.ProblemTryAgain)
                    }
                }, {
                    view.setHeaderText(ResourceIds.ProblemTryAgain)
                })
            addDisposables(returnCall)
        } else {
            view.setHeaderText(ResourceIds.DeviceIsOffline)
        }

    }


    /**
     * Wraps the state in a one-item Observable so that loadStateConsumer receives it on the main
     * thread, and any error is only logged.
     */
    fun setRequestState(requestState: LoadState) {
        addDisposables(
            Observable.just(requestState)
                .observeOn(schedulers.mainThread()) // the observeOn is what specifies that the rest of the chain is on mainThread()
                .subscribe(
                    loadStateConsumer,
                    { t -> Timber.d(t) })
        )
    }

    fun loadReasonsForCategory(nopCategory: String) {
        if (view.isNetworkAvailable()) {
            val disposable = repository.getAppSettingsByCategory(nopCategory)
                .map {
                    // Parses with the view's Gson into an array of ReturnReason.
                    view.provideGson().fromJson(it, Array<ReturnReason>::class.java)
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // A null or empty array is handled the same way as a failure.
                    if (it == null || it.isEmpty()) {
                        view.setHeaderText(ResourceIds.ProblemTryAgain)
                    } else {
                        loadReturnPolicy(it)
                    }
                }, {
                    view.setHeaderText(ResourceIds.ProblemTryAgain)
                })
            addDisposables(disposable)

        } else {
            view.setHeaderText(ResourceIds.DeviceIsOffline)
        }
    }

}
