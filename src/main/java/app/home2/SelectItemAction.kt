/*
 * Click action that stores its index as the shared selection before passing the same index to
 * onSelect, so the callback runs after the state has been updated.
 */
package app.home2

import androidx.compose.runtime.MutableIntState

class SelectItemAction(
    private val selectedIndex: MutableIntState,
    private val index: Int,
    private val onSelect: (Int) -> Unit,
) : () -> Unit {
    private fun selectAndNotify() {
        selectedIndex.intValue = index
        onSelect(index)
    }

    override fun invoke() {
        selectAndNotify()
    }
}
