/*
 * Logs the throwable at debug level under the presenter's tag.
 */
package app.home2

import timber.log.Timber

object LogErrorDebug : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.tag(HomePresenter.Companion.tag()).d(e)
    }
}
