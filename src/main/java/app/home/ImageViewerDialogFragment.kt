/*
 * Shows a full-screen pager of product images taken from the arguments bundle, with a page
 * indicator, and opens it at a chosen start index. onAttach creates the image request builder and
 * onCreateView inflates the binding. onViewCreated runs the entrance animation, and
 * onActivityCreated then builds the pager adapter from both. Tapping the image view posts an
 * UPDATE_CART_ICON event and dismisses the dialog. The binding is cleared in onDestroy.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import animation.AnimationHelper
import animation.AnimationType
import com.zalrador.evacustomer.home.HomeAnalytics
import app.ui.binding.ZoomPagerBinding
import com.zalrador.evacustomer.common.data.dto.product.PdImageVm
import app.imaging.GlideRequests
import app.imaging.ImageLoader
import app.res.ThemeIds
import tracing.ClickTracer

class ImageViewerDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy, so every access goes through a null-safe call.
     */
    private var binding: ZoomPagerBinding? = null
    /**
     * Assigned in onAttach, which runs before onActivityCreated passes it to the pager adapter;
     * reading it earlier would throw.
     */
    private lateinit var glideRequest: GlideRequests
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val metrics = resources.displayMetrics
        val height = metrics.heightPixels
        // The translation runs between height / 8 and 0, e.g. 300 and 0 on a screen 2400 pixels
        // tall. It runs alongside an alpha change between 0 and 1, and both start with no delay.
        val translateAnimation = AnimationHelper(AnimationType.TRANSLATEY, 15.0, 5.0, (height / 8).toFloat(), 0.0f)
        val fadeAnimation = AnimationHelper(AnimationType.ALPHA, 10.0, 5.0, 0.0f, 1.0f)
        fadeAnimation.setStartDelay(0)
        translateAnimation.setStartDelay(0)
        fadeAnimation.start(view)
        translateAnimation.start(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.imageView?.setOnClickListener { v: View ->
            onCloseClick(this, v)
        }
        // The pager stays empty when arguments or context are missing, or when the image list is
        // null or empty.
        if (arguments != null && context != null) {
            val items: ArrayList<PdImageVm>? = arguments?.getParcelableArrayList("extra_original_image_urls")
            if (items != null && !items.isEmpty()) {
                val pagerAdapter = ImagePagerAdapter(context, glideRequest, items)
                if (binding != null) {
                    binding?.pager?.adapter = pagerAdapter
                    binding?.indicator?.setViewPager(binding?.pager)
                    // getInt yields 0 when extra_position is absent, so the pager then opens on
                    // the first image.
                    binding?.pager?.currentItem = arguments?.getInt("extra_position") ?: 0
                }
            }
        }
    }

    /**
     * Adds the dialog with state loss allowed, so showing it after the host saved its state does
     * not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // ignored: the dialog is simply not shown
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        glideRequest = ImageLoader.with(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ZoomPagerBinding.inflate(inflater, container, false)

        return binding?.root;
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /**
         * Posts the event on the shared HomeAnalytics instance before dismissing; the view
         * argument is not read.
         */
        private fun notifyCartAndDismiss(fragment: ImageViewerDialogFragment, v: View) {
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
            fragment.dismiss()
        }

        /**
         * The finally block makes sure ClickTracer's exit call runs even if posting the event or
         * dismissing throws.
         */
        private fun onCloseClick(fragment: ImageViewerDialogFragment, v: View) {
            ClickTracer.onClickEnter(v)
            try {
                notifyCartAndDismiss(fragment, v)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        /**
         * The bundle is expected to carry extra_original_image_urls as a parcelable PdImageVm list
         * and extra_position as an int. The style is set here, before the dialog is created, so
         * the theme applies to its window.
         */
        fun newInstance(bundle: Bundle?): ImageViewerDialogFragment {
            val fSheetFragment = ImageViewerDialogFragment()
            fSheetFragment.arguments = bundle
            fSheetFragment.setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.dialogTheme)
            return fSheetFragment
        }
    }
}
