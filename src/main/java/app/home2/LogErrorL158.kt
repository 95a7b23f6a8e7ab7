package app.home2

import v00.a_2

object LogErrorL158 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Tagged error log; a null throwable is passed on, not filtered.
        a_2.a.u(HomePresenter.Companion.tag()).e(e, "L:158")
    }
}
