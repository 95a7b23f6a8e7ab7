/*
 * Shows an OK/Cancel dialog around a single text field. When OK is pressed, it reads the typed
 * text and passes it to the listener given through setListener.
 */
package com.zalrador.evacustomer.home.account

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.res.ResourceIds2
import app.ui.binding.TextInputFieldBinding

class EditTextDialogFragment : DialogFragment() {
    private var binding: TextInputFieldBinding? = null
    private var listener: TrapDoorDialogClickListener? = null

    fun setListener(trapDoorDialogClickListener: TrapDoorDialogClickListener) {
        this.listener = trapDoorDialogClickListener
    }

    companion object {
        private val TAG: String = EditTextDialogFragment::class.java.simpleName
        fun newInstance() = EditTextDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated each time the dialog is created and cleared in onDestroyView, so it is only
        // valid while the dialog exists.
        binding = TextInputFieldBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireActivity())
            .setView(binding?.root)
            .setPositiveButton(getString(ResourceIds2.ok)) { dialog, _ ->
                val text = binding?.inputEditText?.text?.toString() ?: ""
                // Missing text becomes an empty string. If no listener was set, the text is
                // dropped and the dialog still closes.
                listener?.onTextConfirmed(text)
                dialog.dismiss()
            }
            .setNegativeButton(getString(ResourceIds2.cancel)) { dialog, _ ->
                dialog?.dismiss()
            }
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface TrapDoorDialogClickListener {
        fun onTextConfirmed(text: String)
    }
}
