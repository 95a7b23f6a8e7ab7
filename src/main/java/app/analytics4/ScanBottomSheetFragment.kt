/*
 * Bottom-sheet dialog that shows a pager of nine named images with a page indicator, plus three
 * clickable views that each dismiss the sheet. The title click also logs a search event carrying
 * the source argument set by newInstance, and the image click logs a camera-resume scan event. The
 * view binding exists only between onCreateView and onDestroyView, and every view access goes
 * through it with null-safe calls.
 */
package app.analytics4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.util.AppUtils
import app.imageslider.ImageSliderAdapter
import app.res.ThemeIds
import app.resources2.BottomSheetIds
import tracing.ClickTracer
import app.ui.binding.PagerBannerBinding
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ScanBottomSheetFragment : BottomSheetDialogFragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The style is set in onCreate, before the dialog is built, so the bottom-sheet theme
            // applies to it.
            setStyle(STYLE_NORMAL, ThemeIds.bottom_sheet_dialog_theme)
        }

        /**
         * This is non-null only between onCreateView and onDestroyView. It is cleared afterwards
         * so the fragment does not keep the destroyed views.
         */
        private var binding_: PagerBannerBinding? = null

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding_ = PagerBannerBinding.inflate(inflater, container, false)
            return binding_?.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding_ = null
        }

        override fun onStart() {
            super.onStart()

            // Runs in onStart, once the dialog's views exist. The cast throws if the sheet view is
            // not found. Setting the peek height to the full screen height makes the sheet open at
            // full height instead of partly collapsed.
            val bottomSheet = dialog?.findViewById<View>(BottomSheetIds.design_bottom_sheet) as FrameLayout
            val screenHeight = requireActivity().resources.displayMetrics.heightPixels
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setPeekHeight(screenHeight)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

            // Each handler brackets its work with ClickTracer enter and exit. The finally block
            // ensures exit runs even if dismissing or tracking throws.
            binding_?.button?.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    dismissAllowingStateLoss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            binding_?.titleView?.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    val bundle = Bundle()
                    // Copies the "source" value that newInstance stored. It is null if the
                    // fragment was created without those arguments.
                    bundle.putString("source", arguments?.getString("source"))
                    HomeAnalytics.getInstance().track(HomeAnalytics.HomeEvent("ACTION_SEARCH_CLICK", bundle))
                    dismissAllowingStateLoss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            binding_?.imageView?.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    AnalyticsTracker.getInstance().track(
                        AnalyticsTracker.ScanEvent(
                            "ACTION_RESUME_CAMERA_FROM_MINI_PRODUCT_DETAILS",
                            null
                        )
                    )
                    dismissAllowingStateLoss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            val paramss = binding_?.pager?.layoutParams
            // The pager height is 1.12 times the screen width. For example, a 1080 px width gives
            // 1209.6, which toInt truncates to 1209.
            paramss?.height =
                (AppUtils.getScreenWidth(context!!) * 1.12).toInt()

            // Nine image names handed to ImageSliderAdapter in display order.
            val urls: ArrayList<String> = java.util.ArrayList<String>()
            urls.add("scan_image_one")
            urls.add("scan_image_two")
            urls.add("scan_image_three")
            urls.add("scan_image_four")
            urls.add("scan_image_five")
            urls.add("scan_image_six")
            urls.add("scan_image_seven")
            urls.add("scan_image_eight")
            urls.add("scan_image_nine")
            val size = urls.size

            val adapter = ImageSliderAdapter(urls, context)
            binding_?.pager?.adapter = adapter
            binding_?.pager?.let { binding_?.indicator?.attachToPager(it) }
            // A limit of size - 1 (here 8) keeps every page alive once created, so swiping back
            // and forth does not rebuild pages.
            binding_?.pager?.offscreenPageLimit = size - 1
        }

        companion object {
            /**
             * Stores source under the "source" key, which the title click handler reads back.
             */
            fun newInstance(source: String): ScanBottomSheetFragment {
                val fragment = ScanBottomSheetFragment()
                val bundle = Bundle()
                bundle.putString("source", source)
                fragment.arguments = bundle
                return fragment
            }
        }
    }
