/*
 * Drives a row of six single-character boxes from the text changes of one box. Each instance is
 * written for the box passed as view and holds references to all six boxes in order.
 * afterTextChanged first maps view.id to the box after and the box before it, and records whether
 * the other five boxes each hold exactly one character. The new length of view's text then decides
 * the action. Empty text steps focus back and one character steps focus forward. Longer text is
 * cut to its first character, with the second character carried into an empty next box. When every
 * box is filled, the registered listener is called.
 */
package otp

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import timber.log.Timber
import app.res.ResourceIds

class OtpSixDigitWatcher(
    private val view: AppCompatEditText,
    private val otpEdit1: AppCompatEditText,
    private val otpEdit2: AppCompatEditText,
    private val otpEdit3: AppCompatEditText,
    private val otpEdit4: AppCompatEditText,
    private val otpEdit5: AppCompatEditText,
    private val otpEdit6: AppCompatEditText
) : TextWatcher {

    /**
     * Carries no arguments, so the entered characters stay in the six boxes.
     */
    interface OnOtpFilledListener {
        fun onOtpFilled()
    }

    /**
     * Stays null until setOnOtpFilledListener runs; each call goes through ?., so a missing
     * listener only skips notification.
     */
    private var filledListener: OnOtpFilledListener? = null

    /**
     * A later call replaces the earlier listener; returning this lets the call be chained.
     */
    fun setOnOtpFilledListener(onOTPFilledListener: OnOtpFilledListener): OtpSixDigitWatcher {
        this.filledListener = onOTPFilledListener
        return this
    }

    override fun afterTextChanged(s: Editable) {
        var nextEdit: AppCompatEditText? = null
        var prearrangedNextEdit: AppCompatEditText? = null
        var arrayFilled = false

        // Each branch pairs the box with its neighbours: formFieldOne has no previous box and
        // formFieldSix has no next box. An id outside the six leaves all three locals at their
        // defaults.
        when (view.id) {
            ResourceIds.formFieldOne -> {
                nextEdit = otpEdit2
                // View's own box is left out because its new text is s, which is tested by length
                // below; a null text counts as not filled.
                arrayFilled = otpEdit2.text?.length == 1
                        && otpEdit3.text?.length == 1
                        && otpEdit4.text?.length == 1
                        && otpEdit5.text?.length == 1
                        && otpEdit6.text?.length == 1
            }
            ResourceIds.formFieldTwo -> {
                nextEdit = otpEdit3
                prearrangedNextEdit = otpEdit1
                arrayFilled = otpEdit1.text?.length == 1
                        && otpEdit3.text?.length == 1
                        && otpEdit4.text?.length == 1
                        && otpEdit5.text?.length == 1
                        && otpEdit6.text?.length == 1
            }
            ResourceIds.formFieldThree -> {
                nextEdit = otpEdit4
                prearrangedNextEdit = otpEdit2
                arrayFilled = otpEdit1.text?.length == 1
                        && otpEdit2.text?.length == 1
                        && otpEdit4.text?.length == 1
                        && otpEdit5.text?.length == 1
                        && otpEdit6.text?.length == 1
            }
            ResourceIds.formFieldFour -> {
                nextEdit = otpEdit5
                prearrangedNextEdit = otpEdit3
                arrayFilled = otpEdit1.text?.length == 1
                        && otpEdit2.text?.length == 1
                        && otpEdit3.text?.length == 1
                        && otpEdit5.text?.length == 1
                        && otpEdit6.text?.length == 1
            }
            ResourceIds.formFieldFive -> {
                nextEdit = otpEdit6
                prearrangedNextEdit = otpEdit4
                arrayFilled = otpEdit1.text?.length == 1
                        && otpEdit2.text?.length == 1
                        && otpEdit3.text?.length == 1
                        && otpEdit4.text?.length == 1
                        && otpEdit6.text?.length == 1
            }
            ResourceIds.formFieldSix -> {
                prearrangedNextEdit = otpEdit5
                arrayFilled = otpEdit1.text?.length == 1
                        && otpEdit2.text?.length == 1
                        && otpEdit3.text?.length == 1
                        && otpEdit4.text?.length == 1
                        && otpEdit5.text?.length == 1
            }
        }

        if (s.isEmpty()) {
            prearrangedNextEdit?.also { previous ->
                previous.text?.let { previous.setSelection(it.length) }
                previous.requestFocus()
            }
        }

        // Longer text arises when a box that already held a character receives another one.
        if (s.length > 1) {
            if (!arrayFilled) {
                // Move the extra character into the next field if it is still empty, else drop it
                nextEdit?.also {
                    if (it.text?.length == 0) {
                        // Example: view holds "52" and the next box is empty, so the next box gets
                        // "2" and focus, and view is cut back to "5"; from "529" the "9" is lost.
                        it.setText(view.text.toString().substring(1, 2))
                        it.requestFocus()
                        it.text?.let { text -> it.setSelection(text.length) }
                        view.setText(view.text.toString().substring(0, 1))
                    } else {
                        // The next box already has a character, so the extra input is discarded
                        // rather than written over it.
                        view.setText(view.text.toString().substring(0, 1))
                        view.text?.let { text -> view.setSelection(text.length) }
                    }
                }
                // Only formFieldSix, or an unknown id, reaches here with no next box.
                if (nextEdit == null) {
                    view.setText(view.text.toString().substring(0, 1))
                    view.text?.let { text -> view.setSelection(text.length) }
                }
            } else {
                // The field is trimmed to one character before the listener fires.
                view.setText(s.toString().substring(0, 1))
                filledListener?.onOtpFilled()
            }
        } else if (s.length == 1) {
            // A single character plus five filled neighbours completes the row. Focus still moves
            // on afterwards, which does nothing on formFieldSix.
            if (arrayFilled) {
                filledListener?.onOtpFilled()
                Timber.d("All Filled")
            }
            nextEdit?.requestFocus()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only logs; all handling happens in afterTextChanged.
        Timber.d("onTextChanged")
    }
}
