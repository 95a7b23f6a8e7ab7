package app.analytics.util

import timber.log.Timber

/**
 * The app's debug log for presenters and repositories; a warning goes to Timber.
 */
object DebugLog {

    fun w(message: String?) = Timber.w(message)
}
