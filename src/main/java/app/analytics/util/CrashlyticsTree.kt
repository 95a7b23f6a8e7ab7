/*
 * Forwards Timber logs to Crashlytics, skipping verbose, debug, info and warn entries. Each
 * remaining entry sets the priority, tag and message custom keys and may add a Crashlytics log
 * line. It never calls recordException, so nothing here creates a non-fatal report.
 */
package app.analytics.util

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

import timber.log.Timber

/**
 * Crashlytics specific implementation of various logging levels.
 */
class CrashlyticsTree() : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Only error, assert or nonstandard priority values get past this check.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO || priority == Log.WARN
        ) {
            return
        }

        // The keys are set before the throwable is checked, so even entries that write no log line
        // replace the previous values of these three keys.
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey(KEY_PRIORITY, priority)
            setCustomKey(KEY_TAG, tag.orEmpty())
            setCustomKey(KEY_MESSAGE, message)

            if (throwable == null) {
                log(message)
            } else if (throwable is ConnectException || throwable is UnknownHostException || throwable is SocketTimeoutException) {
                /* do nothing */
            } else {
                if (throwable is HttpException) {
                    // A 401 HttpException writes no log line; any other code logs the exception's
                    // message().
                    if (throwable.code() != 401) {
                        log(throwable.message())
                    }
                } else {
                    log(throwable.message.orEmpty())
                }
            }
        }
    }

    companion object {
        const val KEY_TAG = "tag"
        const val KEY_MESSAGE = "message"
        const val KEY_PRIORITY = "priority"
    }
}
