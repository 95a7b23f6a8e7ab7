/*
 * A bottom sheet lists FAQ entries passed in its arguments under "EXTRA_FAQ" and closes on the
 * close icon or on cancel. onAttach gets the vibrator and a new empty FaqAdapter, and
 * onViewCreated fills that adapter and attaches it. onStart opens the sheet at full screen height
 * and starts the presenter. Every close path goes through onProductAdded, which vibrates only when
 * a product was added and then dismisses.
 */
package app.obdera

import android.annotation.SuppressLint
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

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.ui.binding.ListSectionBinding2
import app.resources2.BottomSheetIds
import app.res.ResourceIds2
import app.res.ThemeIds
import tracing.ClickTracer
import app.wallet.adapter.FaqAdapter
import com.zalrador.evacustomer.home.wallet.dataclass.model.Faqs

class ObdeRaFragment : BaseBottomSheetFragment<ObdeRaPresenter>(), FaqWalletContract {
    private var binding: ListSectionBinding2? = null
    /**
     * Stays null if the service lookup fails, and vibrate then does nothing.
     */
    private var vibrator: Vibrator? = null
    private lateinit var walletFaqsAdapter: FaqAdapter

    @SuppressLint("MissingPermission")
    private fun vibrate() {
        vibrator?.let { vib ->
            if (vib.hasVibrator()) {
                // Waveform timings alternate off and on, starting with off, so this waits 100 ms
                // and then vibrates for 100 ms; -1 means no repeat.
                val pattern = longArrayOf(100, 100)

                // VibrationEffect exists from API 26; older devices use the long-array overload
                // with the same pattern.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vib.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    vib.vibrate(pattern, -1)
                }
            }
        }
    }

    override fun onProductAdded(msg: String?, isProductAdded: Boolean) {
        if (isProductAdded) {
            vibrate()
        }
        // State loss is allowed, so dismissing does not throw when it happens after the state has
        // been saved.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Keeps an existing vibrator across re-attachment; any exception from the lookup is
            // swallowed.
            if (vibrator == null) {
                vibrator = context.getSystemService(
                    Context.VIBRATOR_SERVICE
                ) as Vibrator
            }
        } catch (e: Exception) {
        }
        // Created here so that it exists before onViewCreated fills it.
        walletFaqsAdapter = FaqAdapter(arrayListOf())
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Passing false closes the sheet without vibrating.
        onProductAdded(null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetDialogTheme)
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
        // The binding is cleared so the destroyed view is not held; every later access uses safe
        // calls.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<FrameLayout>(BottomSheetIds.bottomSheet) as FrameLayout
        val display = requireActivity().resources.displayMetrics
        val height = display.heightPixels
        // A peek height equal to the screen height makes even the collapsed sheet show at full
        // height.
        BottomSheetBehavior.from(bottomSheet).peekHeight = height
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.image?.setOnClickListener { clicked ->
            // The tracer brackets the handler, also when it throws
            ClickTracer.onClickEnter(clicked)
            try {
                onCloseClick(clicked)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding?.emptyText?.text = getString(ResourceIds2.obdeRaTitle)
        binding?.separator?.visibility = View.VISIBLE

        // With no arguments, or with an empty or missing list, the recycler gets no layout manager
        // or adapter and stays empty.
        val bundle = arguments
        bundle?.let {
            val resultList = it.getParcelableArrayList<Faqs>("EXTRA_FAQ")

            if (!resultList.isNullOrEmpty()) {
                binding?.recycler?.setHasFixedSize(true)
                binding?.recycler?.setItemViewCacheSize(10)

                val layoutManager = binding?.recycler?.layoutManager
                // The layout manager and the adapter are set only when absent, so existing ones
                // are never replaced.
                if (layoutManager == null) {
                    binding?.recycler?.layoutManager = LinearLayoutManager(binding?.recycler?.context, LinearLayoutManager.VERTICAL, false)
                }
                walletFaqsAdapter.setFaqs(resultList)

                if (binding?.recycler?.adapter == null) {
                    binding?.recycler?.adapter = walletFaqsAdapter
                }
            }
        }
    }

    private fun onCloseClick(view: View?) {
        onProductAdded(null, false)
    }

    companion object
}
