package app.home2

import v00.a_2

object LogErrorL221 : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e == null) return
        a_2.a.u(HomePresenter.Companion.tag()).e(e, "L:221")
    }
}
