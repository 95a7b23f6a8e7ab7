/*
 * Logs the throwable as an error under the presenter's tag.
 */
package app.home2

import timber.log.Timber

object LogErrorL158 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Timber.tag(HomePresenter.Companion.tag()).e(e, "L:158")
    }
}
