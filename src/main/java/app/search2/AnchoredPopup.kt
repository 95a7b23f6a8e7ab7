/*
 * Shows an inflated image-and-text row in a full-width popup placed just below an anchor view,
 * then applies margins once the row has been laid out. The window is built once per instance, so
 * showAnchored and dismiss act on the same popup.
 */
package app.search2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageTextRowBinding3

class AnchoredPopup(private val context: Context) {
    val binding: ImageTextRowBinding3 = ImageTextRowBinding3.inflate(LayoutInflater.from(context))

    /**
     * Match-parent width with wrap-content height makes the row span the screen and only as tall
     * as its content.
     */
    private val popupWindow: PopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = true
        // A transparent background is set alongside outside touchability, so the row keeps its own
        // look.
        setBackgroundDrawable( ColorDrawable(Color.TRANSPARENT))
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun showAnchored(anchor: View?, constraintRightMargin: Int, frameLeftMargin: Int, frameRightMargin: Int) {
        // With a null anchor nothing is shown and no listeners are added.
        if (anchor != null){
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val x = location[0]
            // The popup's top sits at the anchor's bottom edge on screen; for example, an anchor
            // at y 300 with height 48 gives y 348.
            val y = location[1] + anchor.height

            var param = binding.firstImage.layoutParams as ConstraintLayout.LayoutParams
            param.topToBottom = anchor.id
            binding.firstImage.layoutParams = param

            // Margins are applied in one-shot layout listeners that remove themselves first, so
            // each runs only after the next layout pass and only once per call.
            binding.firstImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.firstImage.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    param =  binding.firstImage.layoutParams as ConstraintLayout.LayoutParams
                    param.rightMargin = constraintRightMargin
                    binding.firstImage.layoutParams = param
                }
            })
            binding.rowLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.rowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val param =  binding.rowLayout.layoutParams as FrameLayout.LayoutParams
                    param.leftMargin = frameLeftMargin
                    param.rightMargin = frameRightMargin
                    binding.rowLayout.layoutParams = param
                }
            })
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }
}
