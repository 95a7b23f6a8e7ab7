package rx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.functions.Consumer

/**
 * RxJava's global error handler (App sets it through RxJavaPlugins.setErrorHandler): an error that
 * no subscriber could take, such as one raised after a chain was disposed, is recorded in
 * Crashlytics as a non-fatal instead of crashing the app.
 */
class FirebaseRxPlugin : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
