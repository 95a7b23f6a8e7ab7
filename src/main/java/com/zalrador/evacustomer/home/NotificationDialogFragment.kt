/*
 * Shows the CustomPushPrimer composable in a dialog that fills the screen, forwarding two
 * callbacks the caller supplies.
 */
package com.zalrador.evacustomer.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.ui2.CustomPushPrimer

class NotificationDialogFragment : DialogFragment() {
    /**
     * Both actions default to no-ops and are plain fields, so a fragment recreated by the system
     * comes back with no-ops unless the caller assigns them again.
     */
    var primaryAction: () -> Unit = PrimaryActionNoOp
    var secondaryAction: () -> Unit = SecondaryActionNoOp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The composable reads both action fields when it composes; changing a field later does
        // not make it compose again.
        composeView.setContent {
            // Argument order: the secondary action is passed first, then the primary.
            CustomPushPrimer(secondaryAction,primaryAction)
        }
        return composeView

    }

    override fun onStart() {
        super.onStart()
        // Set here because the dialog window exists by onStart; the null checks skip sizing when
        // no dialog or window is present.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        private const val TAG = "NotificationDialogFragment"
        /**
         * Tag for callers to use when showing or looking up this fragment.
         */
        val fragmentTag: String get() = TAG
    }
}
