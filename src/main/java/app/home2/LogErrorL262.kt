package app.home2

import v00.a_2

object LogErrorL262 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Tagged error log; null throwables are not filtered.
        a_2.a.u(HomePresenter.Companion.tag()).e(e, "L:262")
    }
}
