/*
 * Submits a notify-me request for an article and reports the outcome through state flows and
 * analytics events. submitNotify stores the article and postal code, builds a NotifyMeRequest and
 * hands it to the repository. The repository result is turned into a single Result2 value, Success
 * on completion or Error on failure, and delivered to NotifyMeCollector. The collector sets
 * successData and loadState and, on success only, emits two analytics events built from the stored
 * fields. setSize and setEmail only update held values and trigger no request.
 */
package app.data

import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.analytics.util.Result2
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.res.AppDispatchers
import app.res.UserCacheManager
import rx.SchedulerProvider
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.common.data.dto.omsNotification.NotifyMeRequest
import com.zalrador.evacustomer.common.netio.ApiService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.reactive.asFlow

class NotifyMeViewModel(
    private val repository: CustomerRepository,
    private val schedulers: SchedulerProvider,
    private var appPreferences: GeneralPreferences,
    private var cache: UserCacheManager,
    private var apiService: ApiService,
    private var cdaClient: CDAClient,
    private val dispatcher: AppDispatchers
) : BaseViewModel() {

    /**
     * Hold the values from the most recent submitNotify and setSize calls; a later submit
     * overwrites them before its own result arrives.
     */
    private var postalCode = ""
    private var size = ""
    private var articleId = ""

    /**
     * Compose mutable state; emailState is a read-only view of the same object, so writes made
     * through setEmail show up there.
     */
    private val email = mutableStateOf("")
    val emailState: State<String> = email

    /**
     * Waiting is the initial value; within this class, loadState is only ever set to Error or
     * Completed.
     */
    enum class FetchState { Waiting, Loading, Error, Completed }

    private val loadState = MutableStateFlow(FetchState.Waiting)
    /**
     * noticfyMeStateEmitter and uploadFlow both return the same loadState instance, and
     * uploadFlow's mutable type lets holders of it write the state too.
     */
    val noticfyMeStateEmitter: StateFlow<FetchState>
        get() = loadState

    val uploadFlow: MutableStateFlow<FetchState>
        get() = loadState

    // true once the notify request succeeded
    val successData = MutableStateFlow(false)

    fun submitNotify(
        articleId: String,
        userEmail: String,
        userPostalCode: String,
        userName: String
    ) {
        // These are stored as fields because the success handler reads the fields rather than the
        // request.
        this.articleId = articleId
        this.postalCode = userPostalCode
        runWithDispatchers(dispatcher) {
            val request = NotifyMeRequest(articleId, "ANDROID", userEmail, userPostalCode, "3.30.3",userName)
            // The repository call completes without a value; toSingleDefault maps completion to
            // Success(null, ""), and onErrorReturn maps any error to Error with its message, or ""
            // when the message is null. The collector therefore receives exactly one value.
            repository
                .notifyMe(request)
                .toSingleDefault<Result2>(Result2.Success(null, ""))
                .onErrorReturn { Result2.Error(null, it.message ?: "") }
                .toFlowable()
                .asFlow()
                .collect(
                    NotifyMeCollector()
                )
        }
    }

    /**
     * Inner class so that emit can write the outer view model's flows and read its stored fields.
     */
    private inner class NotifyMeCollector : FlowCollector<Result2> {
        override suspend fun emit(value: Result2) {
            when (value) {
                is Result2.Error -> {
                    successData.value = false
                    loadState.value = FetchState.Error
                }

                is Result2.Success -> {
                    successData.value = true
                    loadState.value = FetchState.Completed

                    // The event reads the postalCode, size and articleId fields, not the submit
                    // arguments; submitNotify sets articleId and postalCode, and setSize sets size.
                    analyticsEvents().emit(
                        TrackingEvent.factory.notifyMeRequested(articleNumber = articleId, postalCode = postalCode, size = size, price = "")
                    )
                    // Second event carries only the postal code.
                    analyticsEvents().emit(
                        AnalyticsEvent2.factory.outOfStockNotify(
                            postcode = postalCode
                        )
                    )
                }
            }
        }
    }
    fun setEmail(emailValue: String) {
        runBlock { this.email.value = emailValue }
    }


    /**
     * Plain field write with no state emission; it affects only success events collected after
     * this call, and size stays "" if it is never called.
     */
    fun setSize(sizeValue: String) {
        this.size = sizeValue
    }

    // null when no surname is stored
    fun getSurName() = getRepository().cache.getString("SurName").let { if (it.isBlank()) null else it }
    override fun getRepository() = repository
}
