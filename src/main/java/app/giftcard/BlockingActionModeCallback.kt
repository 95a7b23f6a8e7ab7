package app.giftcard

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Selection action mode for the gift card fields: the mode starts only when [allowed] says so, so
 * the copy/paste bar stays away while it answers false.
 */
class BlockingActionModeCallback(private val allowed: () -> Boolean) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = allowed()

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
