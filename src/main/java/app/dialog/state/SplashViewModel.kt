/*
 * Runs the splash screen's startup sequence: loadAppSettings starts a chain of Contentful queries
 * for app settings, promise sections, search bar animation, footer and sticky ribbon. Each stage
 * starts the next one from both its success and its error handler, so one failed request never
 * stops the chain. Parsed settings collect in the shared appSettings list, which checkForceUpdate
 * reads at the end to pick between a maintenance dialog, a forced-update ribbon and the plain
 * go-ahead flag. The final stage also stores the FCM token and the Remote Config experiment flags.
 * Results reach the screen only through the exposed StateFlows, and setAnalytics and gsn must be
 * set before loadAppSettings runs.
 */
package app.dialog.state

import app.home2.parseAppSettings
import app.home2.parseChatBotDetail
import app.home2.parsePromiseSections
import app.home2.parseRibbonResponseJson
import analytics2.AnalyticsEvent2
import app.checkout.AccountRepository
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.MandatoryPincodeAppSettings
import com.zalrador.evacustomer.common.data.entity.AppSettings
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.reactivex.Observable
import rx.SchedulerProvider
import app.res.AppConfig
import app.res.AppDispatchers
import app.res.XmlIds
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class SplashViewModel(private val repository: AccountRepository,
                               private val schedulers: SchedulerProvider,
                               private val dispatcher: AppDispatchers) : BaseViewModel() {
    /**
     * Set through setAnalytics; it is read inside the appSettings and searchBarAnimation chains,
     * so calling loadAppSettings first throws an uninitialized-property error on the IO thread,
     * which sends that stage to its error handler.
     */
    private lateinit var googleAnalytics: GoogleAnalytics
    private val eventFlow = MutableSharedFlow<AnalyticsEvent2>()
    private val nextActionFlow = MutableSharedFlow<String>()
    /**
     * Shared accumulator for both the appSettings and searchBarAnimation queries; lookups use
     * find, so the first entry added for a key wins when the same key appears twice.
     */
    private val appSettings = ArrayList<AppSettings>()
    private val mutablePushTokenState = MutableStateFlow(PushFcmTokenData())
    private val mutableChoosePopupState = MutableStateFlow(MaintenanceDialog())
    private val mutableLoadingState = MutableStateFlow(false)
    private val mutableRibbonState = MutableStateFlow(ForcedVersionDialog())
    /**
     * Turns true only after resetSession finishes its repository calls; since it is a StateFlow, a
     * second true emission does not notify collectors again.
     */
    private val dialogState = MutableStateFlow(false)
    private val mutableForceUpdateState = MutableStateFlow(false)
    /**
     * Null until routeUser or navigateToLogin picks a destination; repeating the same destination
     * is conflated by the StateFlow and not re-delivered.
     */
    private val mutableSideEffectState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Used by checkForceUpdate and showSngDeliveryMessage; with Gson, a null JSON string yields
     * null instead of an exception, so missing settings surface later as null dereferences.
     */
    lateinit var gsn: Gson
    /**
     * Both loadAppSettings and loadSearchBarAnimation call trackSplashScreen, and this flag keeps
     * the screen event to one per view model.
     */
    private var splashTracked = false

    override fun getRepository(): AccountRepository {
        return repository
    }

    companion object

    /**
     * Callable object so it can be passed directly to map; it builds a fresh Gson per call instead
     * of using gsn, so it also works before gsn is assigned.
     */
    object GenericSettingParser : (String) -> GenericAppSettingResponse {
        override fun invoke(json: String): GenericAppSettingResponse {
            return Gson().fromJson(json, GenericAppSettingResponse::class.java)
        }
    }

    /**
     * Wrapping the parse in fromCallable turns a parse exception into an onError signal, which the
     * caller's error handler treats like success and continues the chain.
     */
    object ProductListMapper : (CDAArray) -> Observable<ArrayList<PromiseSection>> {
        override fun invoke(entries: CDAArray): Observable<ArrayList<PromiseSection>> {
            return Observable.fromCallable {
                parsePromiseSections(entries)
            }
        }
    }

    object ChatBotDetailMapper : (CDAArray) -> Observable<ChatBotDetail> {
        override fun invoke(entries: CDAArray): Observable<ChatBotDetail> {
            return Observable.fromCallable {
                parseChatBotDetail(entries)
            }
        }
    }

    /**
     * Remote Config returns an empty string for an unknown key without a default, so an empty
     * value falls back to "Vertical"; for example "" gives "Vertical" and "Horizontal" passes
     * through unchanged.
     */
    private fun getAddressSelectionVariant(remoteConfig: FirebaseRemoteConfig): kotlin.String {
        val addressSelectionVariant = remoteConfig.getString("exp2_address_selection")
        if (addressSelectionVariant.isNullOrEmpty()) {
            return "Vertical" //Default value
        } else {
            return addressSelectionVariant
        }
    }

    private fun showSngDeliveryMessage() {
        var settings = appSettings.find {
            it.appKey == "sng_delivery_msg"
        }
        // If no "sng_delivery_msg" entry exists, settings is null and Gson returns null, so the
        // let block below is skipped.
        val res = gsn.fromJson(settings?.value, GenericAppSettingResponse::class.java)
        res?.let {
            if (it.description != null && it.shouldShow)
                // Saved only when the setting is marked shouldShow and carries a description;
                // otherwise any previously saved text is left untouched.
                repository.saveValPriceMayDiffer(it.description!!)
        }
    }

    private fun loadPromiseSections() {
        // Second stage of the chain: only promise sections whose slug is ourPromise or
        // ourProductPromise are fetched, replacing the stored sections before the search bar
        // animation stage starts.
        val subscription = repository.cdaClient.observe(CDAEntry::class.java).where("content_type", "promiseSection")
                .where("fields.promiseSlug[in]", "ourPromise,ourProductPromise")
                .include(10)
                .all().let { Observable.fromPublisher(it) }.flatMap(ProductListMapper)
                .flatMap {
                    Observable.fromCallable { repository.replacePromiseSections(it) }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).subscribe({
                    // The next stage runs on success and on error alike, so a Contentful failure
                    // here only skips updating promise sections.
                    loadSearchBarAnimation()
                }, {
                    loadSearchBarAnimation()
                })
        addDisposables(subscription)
    }

    private fun trackSplashScreen(clientId: String?) {
        // Runs on the IO thread inside the Rx chain; the flag is set before emitting so a later
        // caller returns early.
        if (splashTracked) return
        splashTracked = true
        if (isLoggedIn())
            runBlock {
                analyticsEvents().emit(AnalyticsEvent2.factory.screenEvent("Splash_Screen", userId = getMemberId(), page = getSessionInfo(), clientId = clientId))
            }
        else
            runBlock {
                analyticsEvents().emit(AnalyticsEvent2.factory.screenEvent("Splash_Screen", clientId = clientId))
            }
    }

    /**
     * Last stage of the chain: evaluates the force-update settings synchronously, then starts the
     * FCM token and Remote Config requests, which finish later through Task listeners.
     */
    private fun checkRemoteConfig() {
        checkForceUpdate()
        runBlock {
            fetchFcmToken()
            val settings = FirebaseRemoteConfigSettings
                    .Builder()
                    .build()
            // Passed to fetch as the minimum fetch interval in seconds, so values fetched less
            // than 721 seconds ago are served from cache instead of the network.
            val FIREBASE_CONFIG_FETCH_TIME = 721L
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            mFirebaseRemoteConfig.setConfigSettingsAsync(settings)
            // Defaults are set before fetching so getString and getBoolean have in-app values when
            // the key is missing remotely.
            mFirebaseRemoteConfig.setDefaultsAsync(XmlIds.REMOTE_CONFIG_DEFAULTS)
            val fetchTask = mFirebaseRemoteConfig.fetch(FIREBASE_CONFIG_FETCH_TIME)
            // A failed fetch leaves the three experiment preferences unchanged, and nothing is
            // reported.
            fetchTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Values are read only after activate completes, because fetched values are
                    // not visible to getters until activated.
                    mFirebaseRemoteConfig.activate().addOnCompleteListener {
                    try {
                        //Address selection experiment
                        val addressSelectionVariant = getAddressSelectionVariant(mFirebaseRemoteConfig)
                        repository.appPreferences.setAddressSelection(addressSelectionVariant)
                        //Location strip show
                        val locationStripShown = mFirebaseRemoteConfig.getBoolean("exp3_locationStrip_shown")
                        repository.appPreferences.setExpeLocationStrip(locationStripShown)
                        //Pincode popup
                        val popupAddressVariant = mFirebaseRemoteConfig.getBoolean("exp5_popup_pincode")
                        repository.appPreferences.setExp5PopupPincode(popupAddressVariant)
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                    }
                }
            }
        }
    }

    /**
     * Order matters: maintenance mode is checked first and returns early, so while it is shown
     * neither the ribbon nor the go-ahead flag is set.
     */
    private fun checkForceUpdate() {

        try {
            var settings = appSettings.find {
                it.appKey == "maintenance_mode_android"
            }
            val maintenanceSetting = gsn.fromJson(settings?.value, GenericAppSettingResponse::class.java)
            settings = appSettings.find {
                it.appKey == "android_force_update_version"
            }
            val forceUpdateSetting = gsn.fromJson(settings?.value, GenericAppSettingResponse::class.java)
            settings = appSettings.find {
                it.appKey == "force_update_msg"
            }
            val forceUpdateMessage = gsn.fromJson(settings?.value, GenericAppSettingResponse::class.java)

            // A blank description means no forced version (0); non-numeric text throws
            // NumberFormatException, and a missing setting throws on the null response, and both
            // lead to the catch block.
            val forceUpdateVersion = if (forceUpdateSetting.description.isNotBlank()) forceUpdateSetting.description.toInt() else 0
            // Called here, after the settings lists are complete, because it reads the same
            // appSettings list.
            showSngDeliveryMessage()
            settings = appSettings.find {
                it.appKey == "mandatory_pincode"
            }
            val mandatoryPincodeSettings =  gsn.fromJson(settings?.value, MandatoryPincodeAppSettings::class.java)
            // A missing "mandatory_pincode" setting makes this dereference throw, which skips
            // maintenance and ribbon handling and emits the go-ahead flag instead.
            repository.saveSessionValue(mandatoryPincodeSettings.value)
            maintenanceSetting?.let {
                if (it.shouldShow) {
                    //Maintenance Mode

                    mutableChoosePopupState.value = MaintenanceDialog().copyWith(true, it.title, it.description)
                    return
                }
            }
            // Example: a description of "180" gives 180, above 176, so the ribbon dialog is shown
            // with the force_update_msg text; "176" or blank gives the go-ahead flag.
            if (forceUpdateVersion > 176) {
                mutableRibbonState.value = ForcedVersionDialog().copyWith(true, true, forceUpdateMessage.description)
            } else {
                runBlock {
                    mutableForceUpdateState.emit(true)
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            runBlock {
                mutableForceUpdateState.emit(true)
            }
        }
    }

    /**
     * Fifth stage: stores the chatbot detail parsed from footer entries, then loads the sticky
     * ribbon regardless of outcome.
     */
    private fun loadFooter() {
        val subscription = repository.cdaClient.observe(CDAEntry::class.java).where("content_type", "footer")
                .include(10)
                .all().let { Observable.fromPublisher(it) }.flatMap(ChatBotDetailMapper)
                .flatMap {
                    Observable.fromCallable { repository.setChatBotDetail(it) }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).subscribe({
                    loadStickyRibbon()
                }, {
                    loadStickyRibbon()
                })
        addDisposables(subscription)
    }

    private fun fetchFcmToken() {

        // Only a successful non-null token is cached and published; on failure, splashState keeps
        // its initial value.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->
            if (newToken != null) {
                repository.cache.put(UserCache("pref_fcm_token", newToken))
                // execute = true marks a fresh token for splashState collectors; the same token is
                // also cached under pref_fcm_token.
                mutablePushTokenState.value = PushFcmTokenData().copyWith(execute = true, token = newToken)
            }
        }
    }

    private fun loadStickyRibbon() {
        val subscription = repository.cdaClient.observe(CDAEntry::class.java).where("content_type", "stickyRibbonBanner")
                .include(10)
                .all().let { Observable.fromPublisher(it) }.map {
                    val appSetting = parseRibbonResponseJson(it)
                    if (appSetting != null && appSetting.length != 0)
                        repository.insertAppSetting(AppSettings("sticky_ribbon", appSetting))
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).subscribe({
                    // Remote Config and the force-update check run whether or not the ribbon
                    // loaded.
                    checkRemoteConfig()
                }, {
                    checkRemoteConfig()
                })
        addDisposables(subscription)
    }

    /**
     * Third stage: mirrors loadAppSettings but for searchBarAnimation entries, appending them to
     * the same appSettings list and inserting the whole list again.
     */
    private fun loadSearchBarAnimation() {
        val subscription = repository.cdaClient.observe(CDAEntry::class.java).where("content_type", "searchBarAnimation")
                .include(10)
                .all().let { Observable.fromPublisher(it) }.flatMap {
                    // The debug build and the release build use different tracker ids; the
                    // tracker's "&cid" field supplies the client id for the screen event.
                    val tracker = googleAnalytics.newTracker(if (AppConfig.DEBUG_BUILD) "UA-XXXXXXXX-7" else "UA-XXXXXXXX-1")
                    trackSplashScreen(tracker.get("&cid"))
                    appSettings.addAll(parseAppSettings(it))
                    repository.insertAppSettings(appSettings).toObservable()
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).subscribe({
                    loadSplashConfig()
                }, {
                    loadSplashConfig()
                })
        addDisposables(subscription)
    }

    private fun loadSplashConfig() {
        // Only success or failure of this request affects the flow: success sets the loading state
        // to true, and both paths continue to loadFooter; the parsed response is discarded.
        val subscription = repository.getDynatraceEnabled().map { GenericSettingParser(it as String) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).subscribe({
                    runBlock {
                        mutableLoadingState.emit(true)
                    }
                    loadFooter()
                }, {
                    Timber.d(it)
                    loadFooter()
                })
        addDisposables(subscription)
    }

    fun resetSession() {
        // Clears the store marker, cart count and session in that order; if any step throws, the
        // error is logged and dialogState stays false.
        runWithDispatchers(dispatcher) {
            try {
                repository.cache.put(UserCache("insideStore", "-1"))
                repository.setCartItemCount(0)
                repository.clearSession()
                dialogState.emit(true)
            } catch (e: java.lang.Exception) {
                Timber.tag("SplashViewModel").d(e)

            }

        }
    }

    fun routeUser() {
        // Users who are neither guests nor logged in go to login; everyone else has the
        // skipped-login preference set before home is chosen.
        if (!isGuestUser() && !isLoggedIn()) {
            runBlock {
                mutableSideEffectState.emit("LoginActivity")
            }
        } else {
            repository.appPreferences.setSkippedLogin()
            runBlock {
                mutableSideEffectState.emit("HomeActivity")
            }
        }
    }

    fun setAnalytics(analytics: GoogleAnalytics) {
        this.googleAnalytics = analytics
    }

    /**
     * Resets the same insideStore marker as resetSession and also blanks catchmentType, without
     * touching the session or cart.
     */
    fun clearUserCache() {
        repository.cache.put(UserCache("insideStore", "-1"))
        repository.cache.put(UserCache("catchmentType", ""))
    }

    /**
     * Entry point of the startup chain; each stage calls the next from both callbacks, so the
     * order is appSettings, promise sections, search bar animation, splash config, footer, sticky
     * ribbon, then Remote Config.
     */
    fun loadAppSettings() {
        val subscription = repository.cdaClient.observe(CDAEntry::class.java).where("content_type", "appSettings")
                .include(10)
                .all().let { Observable.fromPublisher(it) }.flatMap {
                    val tracker = googleAnalytics.newTracker(if (AppConfig.DEBUG_BUILD) "UA-XXXXXXXX-7" else "UA-XXXXXXXX-1")
                    trackSplashScreen(tracker.get("&cid"))
                    appSettings.addAll(parseAppSettings(it))
                    repository.insertAppSettings(appSettings).toObservable()
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread()).subscribe({
                    loadPromiseSections()
                }, {
                    loadPromiseSections()
                })
        addDisposables(subscription)
    }

    val splashState: StateFlow<PushFcmTokenData>
        get() = mutablePushTokenState

    fun getDialogState(): StateFlow<Boolean> {
        return dialogState
    }

    fun getLoadingState(): StateFlow<Boolean> {
        return mutableLoadingState
    }

    fun getForcedRibbonState(): StateFlow<ForcedVersionDialog> {
        return mutableRibbonState
    }

    fun getChooseDialogState(): StateFlow<MaintenanceDialog> {
        return mutableChoosePopupState
    }

    /**
     * Exposes the go-ahead flag from checkForceUpdate, which is emitted when no forced update is
     * required or when reading the settings fails.
     */
    fun getUserState(): StateFlow<Boolean> {
        return mutableForceUpdateState
    }

    fun navigateToLogin() {
        runBlock {
            mutableSideEffectState.emit("LoginActivity")
        }
    }

    fun getSideEffectState(): StateFlow<String?> {
        return mutableSideEffectState
    }
}
