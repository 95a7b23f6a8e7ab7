/*
 * Logs a floor error at debug level under the adapter's tag and swallows it.
 */
package app.home3

import timber.log.Timber

object FloorErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag(HomePageAdapter.TAG).d(throwable)
    }
}
