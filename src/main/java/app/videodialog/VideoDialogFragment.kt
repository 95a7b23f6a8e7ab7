/*
 * Shows a packaged video with playback controls in a bottom sheet dialog, which closes when the
 * image view or the second container is tapped. The view binding lives from onCreateView to
 * onDestroyView, and every use goes through safe calls. onStart starts the presenter and sets the
 * sheet's peek height to the screen height, so the collapsed sheet already fills the screen.
 */
package app.videodialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController

import androidx.fragment.app.DialogFragment

import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.res.ThemeIds
import app.res.TransitionIds

import app.ui.binding.VideoBinding

import app.resources2.BottomSheetIds

import tracing.ClickTracer

class VideoDialogFragment : BaseBottomSheetFragment<VideoDialogPresenter>(),
    VideoDialogView {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismisses explicitly after a cancel, allowing state loss so it does not throw once state
        // has been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because setStyle must run before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VideoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no destroyed views.
        binding = null
    }

    private fun setupVideo() {
        // Builds an android.resource URI from the app package name and the resource id.
        binding?.videoView?.setVideoURI(
            Uri.parse(
                "android.resource://" + context?.packageName + "/" + TransitionIds.dialogVideo
            )
        )
        // The controller is anchored to the same VideoView it drives, giving play, pause and seek
        // controls over it.
        val mediaController = MediaController(context)
        mediaController.setAnchorView(binding?.videoView)
        mediaController.setMediaPlayer(binding?.videoView)
        binding?.videoView?.setMediaController(mediaController)
        binding?.videoView?.start()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
        val dialog = dialog
        val bottomSheet = dialog?.findViewById<FrameLayout>(BottomSheetIds.bottomSheet) as FrameLayout

        val metrics = requireActivity().resources.displayMetrics
        val dialogHeight = metrics.heightPixels

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.peekHeight = dialogHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVideo()
        binding?.imageView?.setOnClickListener { view : View? ->
            val fragment = this
            // The try/finally pairs every enter with an exit, even if dismissal throws.
            ClickTracer.onClickEnter(view)
            try {
                dismissFromClose(fragment, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        binding?.containerTwo?.setOnClickListener { view: View? ->
            val fragment = this
            ClickTracer.onClickEnter(view)
            try {
                dismissFromClose(fragment, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

    }

    companion object {

        private fun dismissFromClose(
            navigationClick: VideoDialogFragment, view: View?
        ) {
            navigationClick.dismissAllowingStateLoss()
        }

        /**
         * Stores the source under the "source" key, where it survives fragment recreation.
         */
        fun newInstance(source: String): VideoDialogFragment {

            val fragment = VideoDialogFragment()
            val arguments = Bundle()
            arguments.putString("source", source)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var binding: VideoBinding? = null
}
