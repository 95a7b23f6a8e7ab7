package app.home2

import v00.a_2

object LogErrorDebug : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Debug-level log under the presenter tag; null throwables are not filtered here.
        a_2.a.u(HomePresenter.Companion.tag()).d(e)
    }
}
