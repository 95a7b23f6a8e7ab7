/*
 * Hosts a prebuilt BaseView as both the dialog and its content, setting the dialog layout on the
 * BaseView when the view is created and again when it is destroyed. On dismissal it clears any
 * child fragments, closes the dialog if it is still showing, and then runs the optional dismiss
 * callback.
 */
package peltedor.player

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import res.ids.IntegerIds

/**
 * Shows an existing BaseView as its dialog, so peltedorDialog must be assigned before the fragment
 * is created.
 */
internal class PeltedorDialogFragment : DialogFragment() {
    var onDismissCallback: (() -> Unit)? = null
    lateinit var peltedorDialog: BaseView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an assigned peltedorDialog the fragment cannot build its dialog, so it dismisses
        // itself right away.
        if (!::peltedorDialog.isInitialized) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return peltedorDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        peltedorDialog.setContentView(IntegerIds.dialogLayout)
        return peltedorDialog.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        peltedorDialog.setContentView(IntegerIds.dialogLayout)
    }

    fun removeChildFragments() {
        if (isAdded.not()) {
            return
        }

        if (childFragmentManager.fragments.isEmpty()) {
            return
        }

        // All child fragments are removed in a single transaction before the dialog is closed.
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.fragments.forEach { remove(it) }
        }.commit()

        if (peltedorDialog.isShowing) {
            peltedorDialog.closeDialog()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Children are cleared before the superclass handles dismissal, and the callback runs
        // last.
        removeChildFragments()

        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
