/*
 * Shows wallet terms and conditions in a bottom sheet, reading the list from the fragment
 * arguments. `onAttach` looks up the vibrator and creates an empty adapter; `onViewCreated` fills
 * that adapter and attaches it; `onStart` sets the peek height to the full screen height and then
 * starts the presenter. The close image, cancelling the dialog and the `WalletTermsView` callback
 * all end in `onProductAdded`, which vibrates only when a product was added and always dismisses.
 */
package app.wallet.terms

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds2
import app.res.ThemeIds
import app.resources2.BottomSheetIds
import app.ui.binding.ListSectionBinding2
import app.wallet.adapter.TermsAdapter
import com.zalrador.evacustomer.home.wallet.dataclass.model.TermsCondition
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class WalletTermsDialog : BaseBottomSheetFragment<WalletTermsPresenter>(), WalletTermsView {
    /**
     * Created in `onAttach`, which the fragment lifecycle runs before `onViewCreated` uses it.
     */
    private lateinit var walletTermsConditionAdapter: TermsAdapter
    /**
     * Valid only between `onCreateView` and `onDestroyView`, so every use goes through a safe
     * call.
     */
    private var binding: ListSectionBinding2? = null
    private var vibrator: Vibrator? = null

    /**
     * `createWaveform` treats the first timing as a delay, so the pattern waits 100 ms and then
     * vibrates for 100 ms. A repeat index of -1 plays it once. Devices below API 26 use the older
     * array overload with the same pattern.
     */
    private fun vibrate() {
        vibrator?.let {
            if (it.hasVibrator()) {
                val pattern = longArrayOf(100L, 100L) // Vibration pattern
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Check for API 26 or higher
                    val vibrationEffect: VibrationEffect =
                        VibrationEffect.createWaveform(pattern, -1)
                    it.vibrate(vibrationEffect)
                } else {
                    it.vibrate(pattern, -1)
                }
            }
        }
    }

    /**
     * `dismissAllowingStateLoss` lets the dismiss go ahead even when the callback arrives after
     * the fragment state has been saved.
     */
    override fun onProductAdded(msg: String?, isProductAdded: Boolean) {
        if (isProductAdded)
            vibrate()
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The service is looked up only once. Any exception is swallowed and leaves `vibrator`
            // null, and `vibrate` then does nothing.
            if (vibrator == null) {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        } catch (
            ignore: java.lang.Exception
        ) {
        }
        walletTermsConditionAdapter = TermsAdapter(arrayListOf())
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling counts as "no product added", so it dismisses without vibrating.
        onProductAdded(null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListSectionBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet: FrameLayout =
            dialog?.findViewById<View>(BottomSheetIds.bottomSheetContainer) as FrameLayout
        val displayMetrics = requireActivity().resources.displayMetrics
        // A peek height equal to the screen height in pixels makes the sheet open fully expanded
        // instead of partly collapsed.
        BottomSheetBehavior.from(bottomSheet).peekHeight = displayMetrics.heightPixels
        // The presenter starts only after the sheet behaviour is configured.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.image?.setOnClickListener { onProductAdded(null, false) }
        binding?.emptyText?.text = getString(ResourceIds2.TT_TERMS_TITLE)
        // If the list is missing or empty, the recycler gets no layout manager and no adapter and
        // stays blank.
        arguments?.getParcelableArrayList<TermsCondition>("EXTRA_TERMS_CONDITION")?.let {
            if (it.isNotEmpty()) {
                binding?.recycler?.apply {
                    setHasFixedSize(true)
                    setItemViewCacheSize(10)
                    // The null checks here and for the adapter keep an existing layout manager and
                    // adapter when the view is recreated.
                    if (layoutManager == null) {
                        layoutManager =
                            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    }
                }
                // The terms are loaded into the adapter before it is attached, so the first layout
                // already has the items.
                walletTermsConditionAdapter.setTerms(it)
                binding?.recycler?.apply {
                    if (adapter == null) {
                        adapter = walletTermsConditionAdapter
                    }
                }
            }
        }
    }

    companion object
}
