/*
 * Shows a dialog built from the button panel layout whose action button closes it. The binding
 * lives only from onCreateView to onDestroyView, onViewCreated wires the button, and each click
 * runs through the click tracer before dismissing.
 */
package app.analytics4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ButtonPanelBinding
import tracing.ClickTracer

class DismissDialogFragment : DialogFragment() {
	private var binding: ButtonPanelBinding? = null

	// Runs the click handler between the click tracer's enter and exit calls.
	private fun dismissOnClick(view: View?) {
		ClickTracer.onClickEnter(view)
		try {
			dismissDialog(view)
		} finally {
			ClickTracer.onClickExit()
		}
	}

    private fun dismissDialog(view: View?) {
        // Dismisses without throwing if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val root =
			ButtonPanelBinding.inflate(inflater, container, false).also { binding = it }.root
		return root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding here stops the fragment from holding the destroyed view tree.
		binding = null
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so the dialog window is set again to full width and content
		// height.
		val layoutParams = dialog?.window?.attributes
		layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
		layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
		dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.actionButton?.setOnClickListener { view1 -> this.dismissOnClick(view1) }
	}

    companion object {
        fun newInstance(): DismissDialogFragment = DismissDialogFragment()
    }
}
