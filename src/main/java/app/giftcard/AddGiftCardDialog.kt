/*
 * Runs a bottom-sheet dialog where the user types a 16-digit gift card number and a 4-character
 * code split over four single-character boxes, then sends both to the presenter. The card field
 * reformats itself into space-separated groups of four. Text watchers on every field recompute
 * whether submit is enabled and which fields show error backgrounds, and they share the card
 * field's length through cardNumberLength. The presenter answers through the contract methods: it
 * can toggle a loading view, show errors, report a new balance (broadcast through WalletEventHub)
 * or report an add result that may vibrate the device, and both of those last two close the sheet.
 * Views are bound in onCreateView and wired in onViewCreated, which calls attachTextWatchers last.
 * onDestroyView clears the binding, so later null-safe callbacks do nothing.
 */
package app.giftcard

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.LoginFormBinding
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import otp.OtpFourDigitWatcher
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.resources2.BottomSheetIds
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.setThrottledClickListener as setDebouncedClick
import app.wallet.WalletEventHub

/**
 * Gets its presenter type from BaseBottomSheetFragment. It receives presenter callbacks through
 * AddGiftCardContract and code-completion callbacks through
 * OtpFourDigitWatcher.OnOtpFilledListener.
 */
class AddGiftCardDialog : BaseBottomSheetFragment<GiftCardPresenter>(),
    AddGiftCardContract,
    OtpFourDigitWatcher.OnOtpFilledListener {

    /**
     * Looked up once in onAttach. It stays null when that lookup throws, and then vibrateDevice
     * does nothing.
     */
    private var vibrator: Vibrator? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks reach views through safe
     * calls on it, so events that arrive after the view is gone have no effect.
     */
    private var binding: LoginFormBinding? = null
    /**
     * Length of the card field text, spaces included. The card watcher writes it and all four box
     * watchers read it. The value 19 means 16 digits plus 3 separators, and it is the only length
     * that can enable submit.
     */
    private var cardNumberLength = 0
    /**
     * Lambda that always returns false, shared by the five BlockingActionModeCallback instances
     * created in onViewCreated.
     */
    private val selectionBlocker: () -> Boolean = { false }

    /**
     * Adds a second set of watchers on the card field and the four boxes. onViewCreated calls this
     * after adding the OtpFourDigitWatcher instances, so these run after those on each box change.
     * Does nothing if the binding is already null.
     */
    private fun attachTextWatchers() {
        binding?.apply {
            // The card number watcher has two jobs. onTextChanged updates the shared length, the
            // submit state and the helper text. afterTextChanged rewrites the text into four-digit
            // groups.
            inputField.addTextChangedListener(object : TextWatcher {

                // The inserted character
                private val space = ' '

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Stored before the gate below reads it, because the box watchers gate submit
                    // on this same value whenever a box changes.
                    cardNumberLength = s.length
                    binding?.let {
                        val inputOtp1 = it.cardSection.firstEdit.text
                        val inputOtp2 = it.cardSection.secondEdit.text
                        val inputOtp3 = it.cardSection.thirdEdit.text
                        val inputOtp4 = it.cardSection.fourthEdit.text

                        // Submit is allowed only when all four boxes hold text and the card field
                        // has exactly 19 characters. Otherwise the button background is dimmed to
                        // alpha 128 of 255 and the button is disabled. Box error marks and
                        // errorText are also reset, so typing in the card field clears box
                        // highlights.
                        if (inputOtp1.isNullOrEmpty() || inputOtp2.isNullOrEmpty() || inputOtp3.isNullOrEmpty() || inputOtp4.isNullOrEmpty() || cardNumberLength != 19) {
                            it.submitButton.background.alpha = 128
                            it.submitButton.isEnabled = false
                            it.submitButton.isCheckable = false
                            it.errorText.isVisible = false
                            it.cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            it.cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            it.cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            it.cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            it.submitButton.isEnabled = true
                            it.submitButton.isCheckable = true
                            it.submitButton.background.alpha = 0
                            it.submitButton.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    ColorIds.colorAccent
                                )
                            )
                        }
                    }
                    // Shows the helper error for a partly typed number. For example, 18 characters
                    // ("1234 5678 1234 567") show invalid_field, while an empty field (0) or a
                    // full one (19) hides it.
                    if (cardNumberLength in 1..18) {
                        helperText.isVisible = true
                        helperText.text = getString(ResourceIds2.invalid_field)
                        inputField.setBackgroundResource(DrawableIds.et_bg_error)
                    } else {
                        helperText.isVisible = false
                        inputField.setBackgroundResource(DrawableIds.et_bg)
                    }
                }

                // Works in two passes. The first pass removes every space that is not at index 4,
                // 9, 14 and so on, or that is the last character. The second pass inserts a space
                // at index 4, 9, 14 and so on wherever a digit stands there. For example, typed
                // "1234567812345678" becomes "1234 5678 1234 5678", which is 19 characters.
                override fun afterTextChanged(s: Editable) {
                    var i = 0
                    while (i < s.length) {
                        if (space == s[i]) {
                            // (i + 1) % 5 == 0 holds only for indices 4, 9, 14 and so on, the
                            // slots where a separator may stay. After a delete, i is not advanced
                            // because the next character has shifted into position i.
                            if ((i + 1) % 5 != 0 || i + 1 == s.length) {
                                s.delete(i, i + 1)
                            } else {
                                i++
                            }
                        } else {
                            i++
                        }
                    }
                    // Each insert shifts the rest right by one, so stepping by 5 lands on the slot
                    // after the next group of four. Editing the Editable here fires the watchers
                    // again, so onTextChanged ends up seeing the final formatted length.
                    var j = 4
                    while (j < s.length) {
                        // Only a digit at a slot triggers an insert; a non-digit there is left as
                        // it is.
                        if ("0123456789".indexOf(s[j]) >= 0) {
                            s.insert(j, space.toString() + "")
                        }
                        j += 5
                    }
                }

            })
            // Each box watcher follows the same pattern. It first recomputes the submit gate, then
            // either shows incomplete_field with error backgrounds on other boxes, or clears them
            // once all four are filled.
            cardSection.firstEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding?.let {
                        val inputOtp1 = it.cardSection.firstEdit.text
                        val inputOtp2 = it.cardSection.secondEdit.text
                        val inputOtp3 = it.cardSection.thirdEdit.text
                        val inputOtp4 = it.cardSection.fourthEdit.text

                        // Same gate as in the card watcher, but errorText and the box backgrounds
                        // are left to the block below.
                        if (inputOtp1.isNullOrEmpty() || inputOtp2.isNullOrEmpty() || inputOtp3.isNullOrEmpty() || inputOtp4.isNullOrEmpty() || cardNumberLength != 19) {
                            it.submitButton.background.alpha = 128
                            it.submitButton.isEnabled = false
                            it.submitButton.isCheckable = false
                        } else {
                            it.submitButton.isEnabled = true
                            it.submitButton.isCheckable = true
                            it.submitButton.background.alpha = 0
                            it.submitButton.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    ColorIds.colorAccent
                                )
                            )
                        }
                    }
                    // A single character in this box means only the other three need checking. For
                    // example, filling box one while box three is empty marks boxes two, three and
                    // four and leaves box one normal.
                    if (s.length == 1) {
                        if (!cardSection.secondEdit.text.isNullOrEmpty() && !cardSection.thirdEdit.text.isNullOrEmpty() && !cardSection.fourthEdit.text.isNullOrEmpty()) {
                            errorText.isVisible = false
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            errorText.isVisible = true
                            errorText.text = getString(ResourceIds2.incomplete_field)

                            // The box being edited keeps the normal background and the other three
                            // are marked, whichever of them is actually empty.
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg_error)
                        }
                    } else {
                        // This branch handles a box that was just emptied. All four boxes are
                        // checked before clearing the error.
                        if (!cardSection.firstEdit.text.isNullOrEmpty() && !cardSection.secondEdit.text.isNullOrEmpty() && !cardSection.thirdEdit.text.isNullOrEmpty() && !cardSection.fourthEdit.text.isNullOrEmpty()) {
                            errorText.isVisible = false
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            errorText.isVisible = true
                            errorText.text = getString(ResourceIds2.incomplete_field)

                            // Also reached when this box has just been cleared; it still keeps the
                            // normal background while the other three are marked.
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg_error)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }

            })
            // Second box watcher, with the same structure as the first; the second box is the one
            // left unmarked in its error branches.
            cardSection.secondEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding?.let {
                        val inputOtp1 = it.cardSection.firstEdit.text
                        val inputOtp2 = it.cardSection.secondEdit.text
                        val inputOtp3 = it.cardSection.thirdEdit.text
                        val inputOtp4 = it.cardSection.fourthEdit.text

                        if (inputOtp1.isNullOrEmpty() || inputOtp2.isNullOrEmpty() || inputOtp3.isNullOrEmpty() || inputOtp4.isNullOrEmpty() || cardNumberLength != 19) {
                            it.submitButton.background.alpha = 128
                            it.submitButton.isEnabled = false
                            it.submitButton.isCheckable = false
                        } else {
                            it.submitButton.isEnabled = true
                            it.submitButton.isCheckable = true
                            it.submitButton.background.alpha = 0
                            it.submitButton.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    ColorIds.colorAccent
                                )
                            )
                        }
                    }
                    if (s.length == 1) {
                        // Its own length being 1 already shows the second box is filled, so only
                        // boxes one, three and four are checked.
                        if (!cardSection.firstEdit.text.isNullOrEmpty() && !cardSection.thirdEdit.text.isNullOrEmpty() && !cardSection.fourthEdit.text.isNullOrEmpty()) {
                            errorText.isVisible = false
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            errorText.isVisible = true
                            errorText.text = getString(ResourceIds2.incomplete_field)

                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg_error)
                        }
                    } else {
                        if (!cardSection.firstEdit.text.isNullOrEmpty() && !cardSection.secondEdit.text.isNullOrEmpty() && !cardSection.thirdEdit.text.isNullOrEmpty() && !cardSection.fourthEdit.text.isNullOrEmpty()) {
                            errorText.isVisible = false
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            errorText.isVisible = true
                            errorText.text = getString(ResourceIds2.incomplete_field)

                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg_error)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

            // Third box watcher; in its error branches the third box keeps the normal background
            // and the other three are marked.
            cardSection.thirdEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding?.let {
                        val inputOtp1 = it.cardSection.firstEdit.text
                        val inputOtp2 = it.cardSection.secondEdit.text
                        val inputOtp3 = it.cardSection.thirdEdit.text
                        val inputOtp4 = it.cardSection.fourthEdit.text

                        if (inputOtp1.isNullOrEmpty() || inputOtp2.isNullOrEmpty() || inputOtp3.isNullOrEmpty() || inputOtp4.isNullOrEmpty() || cardNumberLength != 19) {
                            it.submitButton.background.alpha = 128
                            it.submitButton.isEnabled = false
                            it.submitButton.isCheckable = false
                        } else {
                            it.submitButton.isEnabled = true
                            it.submitButton.isCheckable = true
                            it.submitButton.background.alpha = 0
                            it.submitButton.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    ColorIds.colorAccent
                                )
                            )
                        }
                    }
                    if (s.length == 1) {
                        // Checks boxes one, two and four, since a length of 1 here shows the third
                        // is filled.
                        if (!cardSection.firstEdit.text.isNullOrEmpty() && !cardSection.secondEdit.text.isNullOrEmpty() && !cardSection.fourthEdit.text.isNullOrEmpty()) {
                            errorText.isVisible = false
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            errorText.isVisible = true
                            errorText.text = getString(ResourceIds2.incomplete_field)

                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg_error)
                        }
                    } else {
                        if (!cardSection.firstEdit.text.isNullOrEmpty() && !cardSection.secondEdit.text.isNullOrEmpty() && !cardSection.thirdEdit.text.isNullOrEmpty() && !cardSection.fourthEdit.text.isNullOrEmpty()) {
                            errorText.isVisible = false
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            errorText.isVisible = true
                            errorText.text = getString(ResourceIds2.incomplete_field)

                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg_error)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
            // Fourth box watcher. Its single-character check also reads the fourth box itself, and
            // its error branches leave the fourth box normal.
            cardSection.fourthEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding?.let {
                        val inputOtp1 = it.cardSection.firstEdit.text
                        val inputOtp2 = it.cardSection.secondEdit.text
                        val inputOtp3 = it.cardSection.thirdEdit.text
                        val inputOtp4 = it.cardSection.fourthEdit.text

                        if (inputOtp1.isNullOrEmpty() || inputOtp2.isNullOrEmpty() || inputOtp3.isNullOrEmpty() || inputOtp4.isNullOrEmpty() || cardNumberLength != 19) {
                            it.submitButton.background.alpha = 128
                            it.submitButton.isEnabled = false
                            it.submitButton.isCheckable = false
                        } else {
                            it.submitButton.isEnabled = true
                            it.submitButton.isCheckable = true
                            it.submitButton.background.alpha = 0
                            it.submitButton.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    ColorIds.colorAccent
                                )
                            )
                        }
                    }
                    if (s.length == 1) {
                        if (!cardSection.firstEdit.text.isNullOrEmpty() && !cardSection.secondEdit.text.isNullOrEmpty() && !cardSection.thirdEdit.text.isNullOrEmpty() && !cardSection.fourthEdit.text.isNullOrEmpty()) {
                            errorText.isVisible = false
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            errorText.isVisible = true
                            errorText.text = getString(ResourceIds2.incomplete_field)

                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        }
                    } else {
                        if (!cardSection.firstEdit.text.isNullOrEmpty() && !cardSection.secondEdit.text.isNullOrEmpty() && !cardSection.thirdEdit.text.isNullOrEmpty() && !cardSection.fourthEdit.text.isNullOrEmpty()) {
                            errorText.isVisible = false
                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        } else {
                            errorText.isVisible = true
                            errorText.text = getString(ResourceIds2.incomplete_field)

                            cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg_error)
                            cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    // region Interface

    override fun onCardAddResult(msg: String?, isProductAdded: Boolean) {
        // Vibration only confirms a successful add; the sheet closes in both cases.
        if (isProductAdded) {
            vibrateDevice()
        }
        // dismissAllowingStateLoss lets the close go through even after the host has saved its
        // state, a point where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    // endregion

    companion object {

        /**
         * Creates the dialog with the analytics object, which may be null, stored in the fragment
         * arguments under "EXTRA_ST_ANALYTICS" so it survives fragment recreation.
         */
        fun newInstance(analytics: Analytics?): AddGiftCardDialog {
            return AddGiftCardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_ST_ANALYTICS", analytics)
                }
            }
        }
    }

    /**
     * Looks the vibrator up only while the field is still null. Any exception is swallowed and
     * leaves the field null.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Initialize Vibrator
        try {
            if (vibrator == null) {
                vibrator = context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as Vibrator
            }
        } catch (_: Exception) { /* Ignore */ }
    }

    /**
     * Wraps the close action between ClickTracer enter and exit calls. The finally block records
     * the exit even if handleClose throws.
     */
    private fun onCloseClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            handleClose(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun handleClose(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    /**
     * Backspace in an empty second box moves focus to the section's root view and consumes the
     * key. Any other key, or a box that still has text, returns false so normal editing continues.
     */
    private fun onOtp2BackspaceKey(@Suppress("UNUSED_PARAMETER") view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && binding?.cardSection?.secondEdit?.text.isNullOrBlank()) {
            binding?.cardSection?.root?.requestFocus()
            return true
        }
        return false
    }

    /**
     * Backspace in an empty third box moves focus back to the second box and consumes the key.
     */
    private fun onOtp3BackspaceKey(@Suppress("UNUSED_PARAMETER") view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && binding?.cardSection?.thirdEdit?.text.isNullOrBlank()) {
            binding?.cardSection?.secondEdit?.requestFocus()
            return true
        }
        return false
    }

    /**
     * Backspace in an empty fourth box moves focus back to the third box and consumes the key.
     */
    private fun onOtp4BackspaceKey(@Suppress("UNUSED_PARAMETER") view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && binding?.cardSection?.fourthEdit?.text.isNullOrBlank()) {
            binding?.cardSection?.thirdEdit?.requestFocus()
            return true
        }
        return false
    }

    /**
     * Plays one short buzz. In the pattern, the first value is the wait before vibrating and the
     * second is the vibration length, both in milliseconds, and -1 means no repeat. API 26 and
     * later use VibrationEffect; older versions take the raw pattern.
     */
    private fun vibrateDevice() {
        if (vibrator != null && vibrator!!.hasVibrator()) {
            val pattern = longArrayOf(100, 100)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                vibrator?.vibrate(pattern, -1)
            }
        }
    }


    /**
     * Cancelling, for example with back or a tap outside, also dismisses the sheet explicitly
     * after the base handling.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

   // region AddGiftCardContract

    override fun onOtpFilled() {
        // Called by the OtpFourDigitWatcher instances that onViewCreated registers this dialog on.
        // Hides the soft keyboard using the first box as the anchor view, and does nothing once
        // context is null.
        context?.let { AppUtils.hideKeyboard(it, binding?.cardSection?.firstEdit) }
    }

    /**
     * Publishes the new total through the WalletEventHub singleton as an "ACTION_NOTIFY_BALANCE"
     * event with the amount under "totalAmount", then closes the sheet.
     */
    override fun onBalanceUpdated(amount: String) {
        val walletBalanceExtras = Bundle()
        walletBalanceExtras.putString("totalAmount", amount)
        WalletEventHub.getInstance().send(
            WalletEventHub.WalletEvents(
                "ACTION_NOTIFY_BALANCE",
                walletBalanceExtras
            )
        )
        dismiss()
    }

    /**
     * With showAll, the card field and all four boxes get error backgrounds and the helper text is
     * hidden, so errorText alone carries the message. Without it, only the message is shown and
     * backgrounds stay as they were.
     */
    override fun showError(message: String, showAll: Boolean) {
        if (showAll) {
            binding?.apply {
                helperText?.isVisible = false
                inputField.setBackgroundResource(DrawableIds.et_bg_error)
                errorText.isVisible = true
                errorText.text = message
                cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg_error)
                cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg_error)
                cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg_error)
                cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg_error)
            }
        } else  binding?.apply {
            errorText.isVisible = true
            errorText.text = message
        }
    }

    /**
     * Toggles the loading animation view. GONE, rather than INVISIBLE, means it takes no layout
     * space while hidden.
     */
    override fun setLoading(show: Boolean) {
        binding?.let {
            it.animation?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    // endregion

// region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, ThemeIds.Theme_BottomSheet)
        val ctx = requireContext()
        // The presenter comes from the base class and receives the context here, before onStart
        // calls presenter.start.
        presenter.setContext(ctx)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the fragment adds the returned root itself.
        binding = LoginFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views past their lifetime; callbacks that still fire
        // then find null and skip their work.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The cast requires the dialog and its design_bottom_sheet view to exist; it throws if
        // either is missing.
        val bottomSheet = dialog?.findViewById<FrameLayout>(BottomSheetIds.design_bottom_sheet) as FrameLayout
        val displayMetrics = requireActivity().resources.displayMetrics
        val height = displayMetrics.heightPixels
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        // A peek height equal to the full screen height makes even the collapsed state show the
        // whole sheet. For example, a 2340 px tall display gives a peek of 2340 px.
        behaviour.peekHeight = height
        // Runs on every onStart, so the presenter is started again each time the sheet becomes
        // visible.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Starts dimmed because every field is empty; from here the text watchers manage the
            // alpha.
            it.submitButton.background.alpha = 128
            // The safe call skips the close handler when the binding has no icon view.
            it.icon?.setOnClickListener { v: View -> onCloseClick(v) }

            // Each box gets an OtpFourDigitWatcher that is given all four boxes plus the box it
            // watches. Each watcher reports completion back to this dialog through onOtpFilled.
            it.cardSection.firstEdit.addTextChangedListener(OtpFourDigitWatcher(
                view = it.cardSection.firstEdit,
                otpEdit1 = it.cardSection.firstEdit,
                otpEdit2 = it.cardSection.secondEdit,
                otpEdit3 = it.cardSection.thirdEdit,
                otpEdit4 = it.cardSection.fourthEdit
            ).setOnOtpFilledListener(this@AddGiftCardDialog))

            it.cardSection.secondEdit.addTextChangedListener(OtpFourDigitWatcher(
                view = it.cardSection.secondEdit,
                otpEdit1 = it.cardSection.firstEdit,
                otpEdit2 = it.cardSection.secondEdit,
                otpEdit3 = it.cardSection.thirdEdit,
                otpEdit4 = it.cardSection.fourthEdit
            ).setOnOtpFilledListener(this@AddGiftCardDialog))

            it.cardSection.thirdEdit.addTextChangedListener(OtpFourDigitWatcher(
                view = it.cardSection.thirdEdit,
                otpEdit1 = it.cardSection.firstEdit,
                otpEdit2 = it.cardSection.secondEdit,
                otpEdit3 = it.cardSection.thirdEdit,
                otpEdit4 = it.cardSection.fourthEdit
            ).setOnOtpFilledListener(this@AddGiftCardDialog))

            it.cardSection.fourthEdit.addTextChangedListener(OtpFourDigitWatcher(
                view = it.cardSection.fourthEdit,
                otpEdit1 = it.cardSection.firstEdit,
                otpEdit2 = it.cardSection.secondEdit,
                otpEdit3 = it.cardSection.thirdEdit,
                otpEdit4 = it.cardSection.fourthEdit
            ).setOnOtpFilledListener(this@AddGiftCardDialog))

            // Backward focus on delete; the first box gets no key listener because no box comes
            // before it.
            binding!!.cardSection.secondEdit.setOnKeyListener { v, keyCode, event -> onOtp2BackspaceKey(v, keyCode, event) }
            binding!!.cardSection.thirdEdit.setOnKeyListener { v, keyCode, event -> onOtp3BackspaceKey(v, keyCode, event) }
            binding!!.cardSection.fourthEdit.setOnKeyListener { v, keyCode, event -> onOtp4BackspaceKey(v, keyCode, event) }

            // Uses a throttled click handler. Without a network, only a toast is shown and nothing
            // is validated.
            binding?.submitButton?.setDebouncedClick {
                if (!isNetworkAvailable) {
                    showToastRes(ResourceIds2.no_internet)
                } else binding?.let { bindingOtp ->
                    bindingOtp.cardSection.firstEdit.setBackgroundResource(DrawableIds.et_bg)
                    bindingOtp.cardSection.secondEdit.setBackgroundResource(DrawableIds.et_bg)
                    bindingOtp.cardSection.thirdEdit.setBackgroundResource(DrawableIds.et_bg)
                    bindingOtp.cardSection.fourthEdit.setBackgroundResource(DrawableIds.et_bg)

                    // Every error mark is reset before validating, including the box backgrounds
                    // set just above, so a new presenter error starts from a clean form.
                    bindingOtp.inputField.setBackgroundResource(DrawableIds.et_bg)
                    bindingOtp.helperText.isVisible = false
                    bindingOtp.errorText.isVisible = false
                    // Spaces are stripped, so the formatted "1234 5678 1234 5678" is sent as the
                    // 16-character "1234567812345678".
                    val code = bindingOtp.inputField.text.toString().replace(" ", "")
                    val otp1 = bindingOtp.cardSection.firstEdit.text
                    val otp2 = bindingOtp.cardSection.secondEdit.text
                    val otp3 = bindingOtp.cardSection.thirdEdit.text
                    val otp4 = bindingOtp.cardSection.fourthEdit.text
                    // Joins the four boxes; one character in each gives the required length of 4.
                    val otp = "$otp1$otp2$otp3$otp4"
                    // When either length check fails, no request is made and no message is shown.
                    if (code.isNotEmpty() && code.length == 16 && otp.isNotEmpty() && otp.length == 4) {
                        presenter.submitGiftCard(code, otp)
                    }
                }
            }
            // Selection action mode callbacks for the card number and OTP fields
            it.inputField.customSelectionActionModeCallback = BlockingActionModeCallback(selectionBlocker)
            it.cardSection.firstEdit.customSelectionActionModeCallback = BlockingActionModeCallback(selectionBlocker)
            it.cardSection.secondEdit.customSelectionActionModeCallback = BlockingActionModeCallback(selectionBlocker)
            it.cardSection.thirdEdit.customSelectionActionModeCallback = BlockingActionModeCallback(selectionBlocker)
            it.cardSection.fourthEdit.customSelectionActionModeCallback = BlockingActionModeCallback(selectionBlocker)
        }

        // Runs after the OtpFourDigitWatcher instances are added, so those are called first on
        // each box change.
        attachTextWatchers()
    }

    // endregion
}
