/*
 * Runs contact verification by one-time code against an AccountRepository, doing work on the io
 * scheduler and handling results on the main one. requestOtp first fetches a client access token,
 * then asks the repository to send a code to the phone or else the email, while the loading flag
 * drops repeat requests. verifyOtp checks the code and the network before validating, and on
 * success saveUserContact caches the contact, sends analytics, shows a profile sheet and finishes
 * the view. Progress goes out through emitState, and every subscription is kept with
 * addDisposables.
 */
package app.verifycontact.presenter

import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.checkout.AccountRepository
import app.res.ResourceIds2
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import app.user.profile.UserProfileUpdate
import com.zalrador.evacustomer.common.data.dto.loginUser.DktErrorResponse
import com.zalrador.evacustomer.common.data.dto.loginUser.IdentityOtpRequest
import com.zalrador.evacustomer.common.data.dto.loginUser.IdentityValidateOtpRequest
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.verifyContact.VerifyContactContract
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.HttpException
import rx.SchedulerProvider
import timber.log.Timber

class VerifyContactPresenter(
    view: VerifyContactView, private val schedulers: SchedulerProvider, repository: AccountRepository
) : BasePresenter<VerifyContactView, AccountRepository>(
    view, repository
), VerifyContactContract {

    // Set while an OTP is being sent, so a second request is ignored
    private var loading: Boolean = false


    /**
     * Wraps one state in Observable.just and delivers it on the main scheduler, so
     * loadStateConsumer always runs there whichever callback calls emitState. Each call adds
     * another disposable, and a consumer error is only logged.
     */
    private fun emitState(state: LoadState){
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.main()).subscribe(loadStateConsumer, { Timber.d(it) }))
    }

    private fun saveUserContact(phone: String?, email: String?) {
        if(!phone.isNullOrBlank()) {
            repository.cache.put(UserCache("UserMobile", phone))
            view.sendEvent(AnalyticsEvent2.loginVerify("Phone", phone))
            view.sendEvent(AnalyticsEvent2.verifyMobile(phone))
            view.showSheet(UserProfileUpdate.phoneUpdate(phone))
        } else if(!email.isNullOrBlank())  {
            repository.cache.put(UserCache("UserEmail", email))
            view.sendEvent(AnalyticsEvent2.loginVerify("Email", email))
            view.sendEvent(AnalyticsEvent2.verifyEmail(email))
            view.showSheet(UserProfileUpdate.emailUpdate(email))
        }
        view.finishWithSuccess()
    }

    override fun requestOtp(phone: String?, email: String?) {
        // An offline request stops here with a toast, and the no-internet event is sent only for a
        // logged-in member.
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.no_internet)
            if (isLoggedIn) {
                view.sendEvent(AnalyticsEvent2.noInternetStore(memberName, null))
            }
        } else if (!loading) {
            // Set before the token call is subscribed and cleared in all three end callbacks (send
            // success, send failure, token failure), so a tap while any of them is pending does
            // nothing.
            loading = true
            addDisposables(
                repository.getClientAccessToken()
                    .subscribeOn(schedulers.io()).observeOn(schedulers.main())
                    .doOnSubscribe { _ -> emitState(LoadState.LOADING) }
                    .doOnError { _ -> emitState(LoadState.ERROR) }
                    .subscribe({ resp ->
                        // The flag is set before the access request starts, so a second tap made
                        // before then is ignored.
                        repository.run {
                            // A null token response passes a null client access token on. With
                            // both contacts blank, the Completable finishes at once, so the
                            // success branch still shows otp_send_success and starts the
                            // countdown, with no analytics sent.
                            val completable = when {
                                // Phone takes precedence over email when both are given, the
                                // same order used by verifyOtp and saveUserContact.
                                !phone.isNullOrBlank() -> requestIdentityOtp(
                                    IdentityOtpRequest(phone),
                                    "phone",
                                    resp?.clientAccessToken
                                )
                                !email.isNullOrBlank() -> requestIdentityOtp(
                                    IdentityOtpRequest(email),
                                    "email",
                                    resp?.clientAccessToken
                                )
                                else -> Completable.complete()
                            }
                            // The send chain is subscribed inside the token callback and added to
                            // the same disposables. Only this chain emits COMPLETE, since the
                            // token chain emits just LOADING and ERROR.
                            addDisposables(
                                completable
                                    .subscribeOn(schedulers.io())
                                    .observeOn(schedulers.main())
                                    .doOnError { _ -> emitState(LoadState.ERROR) }
                                    .doOnComplete { emitState(LoadState.COMPLETE) }
                                    .subscribe({
                                        loading = false
                                        // Picks the resend events by the same phone-first order
                                        // used to choose the request.
                                        when {
                                            !phone.isNullOrBlank() -> {
                                                view.sendEvent(AnalyticsEvent2.resendLogin("Phone", phone,"SMS"))
                                                view.sendTrackedEvent(TrackingEvent.resendOtp("SMS"))
                                            }
                                            !email.isNullOrBlank() -> {
                                                view.sendEvent(AnalyticsEvent2.resendLogin("Email", email, "Mail") )
                                                view.sendTrackedEvent(TrackingEvent.resendOtp("Email"))
                                            }
                                        }
                                        view.showToastRes(ResourceIds2.otp_send_success)
                                        view.startResendCountdown()
                                    }, {
                                        loading = false
                                        view.showToastRes(ResourceIds2.network_error)
                                        Timber.tag(tag).d(it)
                                    })
                            )
                        }
                    }, {
                        // On token failure, ERROR was already emitted by doOnError, and clearing
                        // the flag lets the user try again.
                        loading = false
                        view.showToastRes(ResourceIds2.network_error)
                        Timber.tag(tag).d(it)
                    })
            )
        }
    }

    /**
     * Unlike requestOtp, this is not guarded by the loading flag, so each call that passes the
     * checks starts its own validation.
     */
    override fun verifyOtp(phone: String?, otp: String?, emailPhone: String?, email: String?) {
        // The checks run in order, so a code such as "12345" gets the verify_otp toast even when
        // offline, and no request is made.
        when {
            // OTP codes are six characters long
            otp.isNullOrBlank() || otp.length != 6 -> view.showToastRes(ResourceIds2.verify_otp)
            !view.isNetworkAvailable() -> {
                view.showToastRes(ResourceIds2.no_internet)
                if (isLoggedIn) {
                    view.sendEvent(AnalyticsEvent2.noInternetStore(memberName, null))
                }
            }
            else -> {
                repository.run {
                    // With both contacts blank, the Completable finishes at once and
                    // saveUserContact ends the screen with success without caching anything.
                    val completable = when {
                        !phone.isNullOrBlank() -> validateIdentityOtp(IdentityValidateOtpRequest(otp, phone), "phone")
                        !email.isNullOrBlank() -> validateIdentityOtp(IdentityValidateOtpRequest(otp, email), "email")
                        else ->  Completable.complete()
                    }
                    // Only LOADING and ERROR are emitted here; a successful validation finishes
                    // the view instead of emitting COMPLETE.
                    addDisposables(
                        completable
                            .subscribeOn(schedulers.io()).observeOn(schedulers.main())
                            .doOnSubscribe { _ -> emitState(LoadState.LOADING) }
                            .doOnError { _ -> emitState(LoadState.ERROR) }
                            .subscribe({
                                saveUserContact(phone, email)
                            }, {
                                Timber.tag(tag).d(it)
                                // Only an HTTP 400 has its body read for a server message; any
                                // other failure goes straight to the otp_not_verified toast.
                                if (it is HttpException && it.code() == 400) {
                                    val errorReceive = it.response()?.errorBody()?.string() ?: ""
                                    if (errorReceive.isNotBlank()) {
                                        // Malformed JSON yields null, so the generic toast is
                                        // shown.
                                        val errorResponse = try {
                                            Gson().fromJson(
                                                errorReceive, DktErrorResponse::class.java
                                            )
                                        } catch (e: JsonSyntaxException) {
                                            null
                                        }
                                        // A parsed body without a usable errorDesc also falls
                                        // through to the generic toast.
                                        if (!errorResponse?.errorDesc.isNullOrBlank()) {
                                            view.showToastMessage(errorResponse?.errorDesc ?: "")
                                            // Returning from the error lambda skips the generic
                                            // toast below.
                                            return@subscribe
                                        }
                                    }
                                }
                                view.showToastRes(ResourceIds2.otp_not_verified)
                            })
                    )
                }
            }
        }
    }


    /**
     * TAG holds the simple class name, and tag exposes it for the Timber logging above.
     */
    companion object {
        private val TAG = VerifyContactPresenter::class.java.simpleName
        val tag: String
            get() = TAG
    }
}
