// Stand-in for the stories SDK's story dialog (the SDK's player package, renamed to peltedor.player
// in this tree; no file holds it): the dialog the dialog fragment shows. Its content view is
// inflated from a layout and held as its binding's root; closeDialog dismisses it.
package peltedor.player

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

internal class BaseView(context: Context) : Dialog(context) {

    lateinit var binding: ViewBinding

    override fun setContentView(layoutResID: Int) {
        val root: View = layoutInflater.inflate(layoutResID, null)
        binding = ViewBinding { root }
        super.setContentView(root)
    }

    fun closeDialog() {
        dismiss()
    }
}
