/*
 * Shows a list of tracking history items in a bottom sheet dialog. newInstance stores the list in
 * the arguments. onCreateView makes the sheet open fully expanded and inflates the layout. onStart
 * sizes the window. onViewCreated reads the list back, attaches a TrackingHistoryAdapter and wires
 * the image as a close button. The binding lives in the companion object, so every instance of the
 * sheet shares it, and onDestroyView only clears it when it still belongs to this instance's view.
 */
package com.zalrador.evacustomer.purchaseflow.phOrderTrack

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.util.AppUtils
import app.res.DimenIds
import app.res.ThemeIds
import app.resources2.BottomSheetIds
import app.ui.binding.CardRecyclerBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tracking.TrackingHistoryAdapter
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.TrackingHistoryItem
import tracing.ClickTracer

class OrderSubTrackBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Each onCreateView overwrites this with the newest instance's binding. Every use goes
         * through safe calls, so once it is cleared those calls do nothing.
         */
        private var binding: CardRecyclerBinding2? = null
        val tag: String = "OrderSubTrackBottomSheet"
        fun newInstance(
            subTrackItems: ArrayList<TrackingHistoryItem>
        ) = OrderSubTrackBottomSheet().apply {
            val bundle = Bundle()
            bundle.putParcelableArrayList("EXTRA_SUB_TRACK_LIST", subTrackItems)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the theme applies to it.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The dialog already exists when onCreateView runs, so the listener can be attached here.
        // Forcing STATE_EXPANDED on show stops the sheet from stopping at its peek height.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = (dialogInterface as BottomSheetDialog)
            bottomSheetDialog.findViewById<View>(BottomSheetIds.bottomSheet)
                ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        binding = CardRecyclerBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width minus twice the horizontal margin, which getDimension already
        // gives in pixels. For example, a 1080 px screen and a 48 px margin give 1080 - 96 = 984.
        dialog?.window?.let { window ->
            context?.let { ctx ->
                val dialogWidth =
                    (AppUtils.getScreenWidth(ctx) -
                        ctx.resources.getDimension(DimenIds.horizontalMargin) * 2).toInt()
                // The height fills the window. The transparent window background leaves only the
                // inflated layout's own background visible.
                dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // If the list is missing, no adapter is attached and the sheet shows an empty list.
            val data = it.getParcelableArrayList<TrackingHistoryItem>("EXTRA_SUB_TRACK_LIST")
            if (data != null) {
                val adapter = TrackingHistoryAdapter(view.context, data)
                binding?.recyclerView?.layoutManager =
                    LinearLayoutManager(binding?.recyclerView?.context)
                binding?.recyclerView?.adapter = adapter
            }
        }
        binding?.imageView?.setOnClickListener {
            ClickTracer.onClickStart(it)
            try {
                dismissSheet(it)
            } finally {
                ClickTracer.onClickEnd()
            }
        }
    }

    override fun onDestroyView() {
        // Checks that the shared binding belongs to this fragment's view, so another instance's
        // binding is not cleared.
        if (binding?.root === view) {
            binding = null
        }
        super.onDestroyView()
    }

    private fun dismissSheet(view: View) {
        // Unlike dismiss(), this also works after the host's state has been saved, when dismiss()
        // would throw.
        dismissAllowingStateLoss()
    }
}
