package app.home2

import timber.log.Timber

/**
 * Logs errors under the HomePresenter tag.
 */
internal object ErrorLogHandler : Function1<Throwable, Unit> {
    /**
     * Logs at error level under the presenter's tag with a fixed message.
     */
    override fun invoke(e: Throwable) {
        Timber.tag(HomePresenter.tag()).e(e, "L:277")
    }
}
