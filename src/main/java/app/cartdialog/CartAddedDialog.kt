/*
 * Shows a bottom sheet confirming a cart addition, with a label, a close icon and a tappable inner
 * area. Callers build it through newInstance, whose arguments supply the state code and message
 * read in onViewCreated. onStart sizes the sheet and starts the presenter. Every exit path (close
 * tap, inner-area tap, cancel, or the view callback onProductAdded) ends in
 * dismissAllowingStateLoss, and only isProductAdded true vibrates first, using the Vibrator
 * fetched in onAttach.
 */
package app.cartdialog

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.res.ResourceIds2
import app.res.ThemeIds
import app.resources2.BottomSheetIds
import tracing.ClickTracer
import app.ui.binding.CompatLayoutBinding
import app.wallet.WalletEventHub
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CartAddedDialog : BaseBottomSheetFragment<CartAddedPresenter>(), CartAddedView {

    /**
     * Set in onCreateView and cleared in onDestroyView; later uses go through safe calls.
     */
    private var binding: CompatLayoutBinding? = null
    /**
     * Looked up once in onAttach and stays null if the lookup throws, which vibrate() tolerates.
     */
    private var vibrator: Vibrator? = null

    companion object Factory {
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_ST_ANALYTICS = "EXTRA_ST_ANALYTICS"
        private const val EXTRA_STATE_CODE = "extra_code"

        /**
         * Values go into the fragment arguments, not fields, so they survive the system recreating
         * the fragment.
         */
        fun newInstance(
            analytics: Analytics?,
            message: String?,
            stateCode: String?
        ): CartAddedDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ST_ANALYTICS, analytics)
            bundle.putString(EXTRA_MESSAGE, message)
            bundle.putString(EXTRA_STATE_CODE, stateCode)
            val fragment = CartAddedDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val compatLayoutBinding = CompatLayoutBinding.inflate(inflater, container, false)
        binding = compatLayoutBinding
        return compatLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the default cart message is shown; with arguments but another state
        // code the label keeps its inflated text.
        val arguments = arguments
        if (arguments != null) {
            // Only this state code shows the message passed in by the caller
            val stateCode = arguments.getString(EXTRA_STATE_CODE)
            if (stateCode == "WA325") {
                binding?.labelPrimary?.text = arguments.getString(EXTRA_MESSAGE)
            }
        } else {
            binding?.labelPrimary?.text = resources.getString(ResourceIds2.defaultCartMessage)
        }
        binding?.let { dialogBinding ->
            dialogBinding.iconEnd.setOnClickListener { onDismissClick(it) }
            dialogBinding.innerLayout.setOnClickListener { onRefreshClick(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // A peek height equal to the display height lets the collapsed sheet be as tall as the
        // screen allows.
        val bottomSheet = dialog?.findViewById<FrameLayout>(BottomSheetIds.bottomSheet) as FrameLayout
        val displayMetrics = requireActivity().resources.displayMetrics
        val heightPixels = displayMetrics.heightPixels
        BottomSheetBehavior.from(bottomSheet).peekHeight = heightPixels
        presenter.start()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or outside touch takes the same non-vibrating dismissal as the
        // buttons.
        onProductAdded(null, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (vibrator == null) {
                val systemService = context.getSystemService(Context.VIBRATOR_SERVICE)
                vibrator = systemService as Vibrator
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Allowing state loss keeps a call after the host saved its state from throwing.
     */
    override fun onProductAdded(msg: String?, isProductAdded: Boolean) {
        if (isProductAdded) {
            vibrate()
        }
        dismissAllowingStateLoss()
    }

    private fun dismissDialog(view: View) {
        onProductAdded(null, false)
    }

    /**
     * end() sits in finally so each begin() is paired even if dismissal throws.
     */
    private fun onDismissClick(view: View) {
        ClickTracer.begin(view)
        try {
            dismissDialog(view)
        } finally {
            ClickTracer.end()
        }
    }

    private fun onRefreshClick(view: View) {
        ClickTracer.begin(view)
        try {
            refreshBalanceAndDismiss(view)
        } finally {
            ClickTracer.end()
        }
    }

    private fun refreshBalanceAndDismiss(view: View) {
        WalletEventHub.getInstance().post(WalletEventHub.WalletEvents("ACTION_REFRESH_BALANCE", null))
        onProductAdded(null, false)
    }

    private fun vibrate() {
        val vibe = vibrator
        if (vibe != null && vibe.hasVibrator()) {
            // Timings alternate off and on: wait 100 ms, then vibrate 100 ms; -1 plays the pattern
            // once.
            val pattern = longArrayOf(100, 100)
            // VibrationEffect exists from API 26; older devices use the pattern overload with the
            // same timings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                vibe.vibrate(pattern, -1)
            }
        }
    }
}
