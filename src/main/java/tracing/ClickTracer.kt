package tracing

import android.content.Context
import android.view.MenuItem
import android.view.View
import timber.log.Timber

/**
 * Click tracing. Every handler brackets its body with an enter call (onClickEnter, begin, start
 * ...) and an exit call (onClickExit, end, stop ...) in a finally block, so each trace that is
 * opened is closed again, also when the handler throws. Nothing is traced before init.
 */
object ClickTracer {

    private var enabled = false

    private val open = ArrayDeque<Pair<String, Long>>()

    fun init(context: Context) {
        enabled = true
    }

    private fun enter(target: String) {
        if (enabled) open.addLast(target to System.currentTimeMillis())
    }

    private fun exitTrace() {
        val (target, start) = open.removeLastOrNull() ?: return
        Timber.tag("ClickTracer").v("%s handled in %d ms", target, System.currentTimeMillis() - start)
    }

    private fun name(view: View?): String = "click on view ${view?.id ?: View.NO_ID}"

    fun onClickEnter(view: View?) = enter(name(view))
    fun onClickStart(view: View?) = enter(name(view))
    fun onClick(view: View?) = enter(name(view))
    fun onClick_enter(view: View?) = enter(name(view))
    fun enterClick(view: View?) = enter(name(view))
    fun begin(view: View?) = enter(name(view))
    fun enter(view: View?) = enter(name(view))
    fun start(view: View?) = enter(name(view))
    fun startTracing(view: View?) = enter(name(view))
    fun onMenuItemClickEnter(item: MenuItem?) = enter("click on menu item ${item?.itemId}")
    fun onPageSelectedEnter(position: Int) = enter("page $position selected")

    fun onClickExit() = exitTrace()
    fun onClickEnd() = exitTrace()
    fun onClick_exit() = exitTrace()
    fun exitClick() = exitTrace()
    fun end() = exitTrace()
    fun exit() = exitTrace()
    fun stopTracing() = exitTrace()
    fun onMenuItemClickExit() = exitTrace()
    fun onPageSelectedExit() = exitTrace()
}
