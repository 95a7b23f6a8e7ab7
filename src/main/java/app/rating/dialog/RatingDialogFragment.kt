/*
 * Shows a rating dialog that cannot be cancelled, with a rating layout and submit and cancel
 * buttons, and passes the user's choice to a listener set through setDialogClickListener.
 * onCreateDialog builds the dialog and keeps the binding until onDestroyView clears it, so the
 * submit handler reads the rating bar only while the view exists. If no listener has been set when
 * a button is pressed, the dialog just dismisses.
 */
package app.rating.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.res.ResourceIds2
import app.ui.binding.ReviewRatingBinding

class RatingDialogFragment : DialogFragment() {

    private var listener: DialogClickListener? = null
    private var binding: ReviewRatingBinding? = null

    private fun submitRating(dialog: DialogInterface, which: Int) {
        // The float rating is truncated toward zero, so 3.5 stars becomes 3. A missing binding
        // yields 0.
        listener?.onPositiveClick(binding?.ratingBar?.rating?.toInt() ?: 0)
        dialog.dismiss()
    }

    private fun cancelRating(dialog: DialogInterface?, which: Int) {
        listener?.onNegativeClick()
        dialog?.dismiss()
    }

    fun setDialogClickListener(dialogClickListener: DialogClickListener) {
        listener = dialogClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(ResourceIds2.RateAndReviewTitle))
        binding = ReviewRatingBinding.inflate(layoutInflater)
        builder.setView(binding?.root)
        // Both the builder flag and the fragment's isCancelable are cleared, so back presses and
        // touches outside the dialog cannot dismiss it; only a button can.
        builder.setCancelable(false)
        isCancelable = false
        builder.setPositiveButton(
            getString(ResourceIds2.RateAndReviewSubmit)
        ) { dialog: DialogInterface, which: Int -> submitRating(dialog, which) }
        builder.setNegativeButton(
            getString(ResourceIds2.RateCancel)
        ) { dialog: DialogInterface?, which: Int -> cancelRating(dialog, which) }
        return builder.create()
    }

    interface DialogClickListener {

        fun onPositiveClick(rating: Int)

        fun onNegativeClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The simple class name, usable as a tag when showing the fragment.
         */
        val TAG: String = RatingDialogFragment::class.java.simpleName
    }
}
