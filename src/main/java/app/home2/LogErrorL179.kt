/*
 * Logs a non-null throwable as an error under the presenter's tag; null is ignored.
 */
package app.home2

import timber.log.Timber

object LogErrorL179 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e == null) return
        Timber.tag(HomePresenter.Companion.tag()).e(e, "L:179")
    }
}
