/*
 * Coordinates four one-character input boxes. Each instance is built for the box passed as view
 * and also holds all four boxes in order. After every change it finds the box before and after
 * view by id, and checks whether the other three boxes hold one character each. It then moves
 * focus back on deletion and forward on entry, splits extra input into the next box, and calls the
 * listener when all four boxes are filled.
 */
package otp

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.res.ResourceIds

class OtpFourDigitWatcher(
    private val view: AppCompatEditText,
    private val otpEdit1: AppCompatEditText,
    private val otpEdit2: AppCompatEditText,
    private val otpEdit3: AppCompatEditText,
    private val otpEdit4: AppCompatEditText
) : TextWatcher {

    interface OnOtpFilledListener {
        fun onOtpFilled()
    }

    /**
     * Null until setOnOtpFilledListener runs; completion is still detected, but no one is told.
     */
    private var filledListener: OnOtpFilledListener? = null

    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setOnOtpFilledListener(onOTPFilledListener: OnOtpFilledListener): OtpFourDigitWatcher {
        this.filledListener = onOTPFilledListener
        return this
    }

    override fun afterTextChanged(s: Editable) {
        var nextEdit: AppCompatEditText? = null
        var prearrangedNextEdit: AppCompatEditText? = null
        var arrayFilled = false

        // The first box has no previous box and the fourth has no next box, so those stay null. An
        // id outside the four leaves both null and arrayFilled false.
        when (view.id) {
            ResourceIds.fourEditFirst -> {
                nextEdit = otpEdit2
                arrayFilled = otpEdit2.text?.length == 1 && otpEdit3.text?.length == 1 && otpEdit4.text?.length == 1
            }
            ResourceIds.fourEditSecond -> {
                nextEdit = otpEdit3
                prearrangedNextEdit = otpEdit1
                arrayFilled = otpEdit1.text?.length == 1 && otpEdit3.text?.length == 1 && otpEdit4.text?.length == 1
            }
            ResourceIds.fourEditThird -> {
                nextEdit = otpEdit4
                prearrangedNextEdit = otpEdit2
                arrayFilled = otpEdit1.text?.length == 1 && otpEdit2.text?.length == 1 && otpEdit4.text?.length == 1
            }
            ResourceIds.fourEditFourth -> {
                prearrangedNextEdit = otpEdit3
                arrayFilled = otpEdit1.text?.length == 1 && otpEdit2.text?.length == 1 && otpEdit3.text?.length == 1
            }
        }

        // Deleting the only character moves focus to the previous box, with its cursor at the end;
        // the first box has no previous box, so nothing moves.
        if (s.isEmpty()) {
            prearrangedNextEdit?.also { previous ->
                previous.text?.let { previous.setSelection(it.length) }
                previous.requestFocus()
            }
        }

        if (s.length > 1) {
            if (!arrayFilled) {
                // Move the extra character into the next field if it is still empty, else drop it
                nextEdit?.also {
                    if (it.text?.length == 0) {
                        // Example: "47" puts "7" in the empty next box and leaves "4" here; from
                        // "478" the "8" is lost.
                        it.setText(view.text.toString().substring(1, 2))
                        it.requestFocus()
                        it.text?.let { text -> it.setSelection(text.length) }
                        view.setText(view.text.toString().substring(0, 1))
                    } else {
                        view.setText(view.text.toString().substring(0, 1))
                        view.text?.let { text -> view.setSelection(text.length) }
                    }
                }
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
            // All four boxes are now filled; focus still advances, which does nothing on the
            // fourth box because nextEdit is null.
            if (arrayFilled) {
                filledListener?.onOtpFilled()
            }
            nextEdit?.requestFocus()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
