/*
 * Sets up the application process: on creation it registers tracing and lifecycle hooks, builds
 * the Dagger graph and injects its own fields, then hands analytics, crash reporting, push and
 * slice permissions to a single background thread. Injected fields feed both the background setup
 * and WorkManager, so injection must finish before either runs. The companion exposes the app, its
 * context and the Amplitude client as process-wide statics, and the login SDK is configured last
 * on the main thread.
 */
package com.zalrador.evacustomer

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di4.DaggerAppComponent
import app.analytics.util.CrashlyticsTree
import login.LoginSdk
import options.Environment
import options.VitaminTheme
import app.preferences.GeneralPreferences
import app.res.StartupObserver
import rx.FirebaseRxPlugin
import startup.StartupInitializer
import tracing.ClickTracer
import app.analytics2.CleverTapSink
import app.analytics2.FirebaseSink
import app.work.MapWorkerFactory
import java.util.concurrent.Executors
import javax.inject.Inject

class App : Application(), dagger.android.HasAndroidInjector, Configuration.Provider {

    @Inject
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appPreferences: GeneralPreferences

    @Inject
    lateinit var workFactory: MapWorkerFactory

    /**
     * Returns the injected dispatcher, so framework components created later are injected from the
     * same Dagger graph.
     */
    override fun androidInjector() = androidInjector

    @Inject
    lateinit var appLifecycleObserver: StartupObserver

    /**
     * A new Configuration is built on every read, and it uses the injected workFactory, so
     * WorkManager must not initialise before onCreate has run the injection.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder()
        .setWorkerFactory(workFactory)
        .setMinimumLoggingLevel(Log.DEBUG)
        .build()

    /**
     * A single thread, so the service setup runs off the main thread and in the order written.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onCreate() {
        ClickTracer.init(this)
        ActivityLifecycleCallback.register(this)
        StartupInitializer.init(this)

        super.onCreate()
        context = applicationContext
        instance = this

        // Fills every @Inject field; the background setup and the lifecycle observer below both
        // read these fields, so this call must come first.
        DaggerAppComponent.builder().app(this).build().inject(this)

        initInBackground()

        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        val config = LoginSdk.createConfiguration(
            "YOUR_APP_ID",
            "sample-mobile-app",
            "auth",
            "auth",
            "YOUR_API_KEY"
        )
        LoginSdk().initialize(this, Environment.PROD, VitaminTheme.WONDER, false, tw.LocaleChoice.locale(), config)
    }

    private fun initInBackground() {
        executor.execute { initServices(this) }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun initServices(app: App) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Assigned on the executor thread, so reading App.amplitude before this line runs throws
        // because the lateinit is still unset. Events are sent every 50000 ms (50 s) or as soon as
        // 20 are queued.
        amplitude = com.amplitude.android.Amplitude(
            com.amplitude.android.Configuration(
                apiKey = app.appPreferences.keyManager.getAmplitudeKey(),
                context = app.applicationContext,
                flushIntervalMillis = 50000,
                flushQueueSize = 20,
                serverZone = com.amplitude.core.ServerZone.EU,
                useAppSetIdForDeviceId = true,
                defaultTracking = com.amplitude.android.DefaultTrackingOptions.ALL
            )
        )
        timber.log.Timber.plant(CrashlyticsTree())

        CleverTapSink(app)

        // Let CleverTap render its push templates.
        CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())

        FirebaseSink(app)
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(FirebaseRxPlugin())

        // Allow the Google search apps to show the sports slice.
        try {
            val trustedApp = Uri.parse("content://com.zalrador.evacustomer/sports")
            val helper = (androidx.slice.SliceManager.getInstance(app.applicationContext))
            // Each of the two packages gets access to the sports slice URI; any exception is
            // swallowed so the rest of startup carries on.
            helper.grantSlicePermission("com.google.android.googlequicksearchbox", trustedApp)
            helper.grantSlicePermission("com.google.android.gms", trustedApp)
        } catch (e: Exception) {
            // Nothing to do here.
        }

    }

    internal object VisibilityState {
        var visible = false
        var active = false
    }

    object Toggle {
        var enabled = false
    }

    /** The signed-in member's card number, handed over by HomeActivity. */
    private var cardNum: String = ""

    fun setCardNum(cardNum: String) {
        this.cardNum = cardNum
    }

    companion object {

        private lateinit var instance: App

        fun getInstance(): App = instance

        lateinit var context: Context
        lateinit var amplitude: com.amplitude.android.Amplitude
    }
}
