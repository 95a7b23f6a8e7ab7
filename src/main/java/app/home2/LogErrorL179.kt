package app.home2

import v00.a_2

object LogErrorL179 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Null throwables are skipped, so nothing is logged without an exception.
        if (e == null) return
        a_2.a.u(HomePresenter.Companion.tag()).e(e, "L:179")
    }
}
