/*
 * Runs a screen that verifies a phone number or an email address with a six-digit one-time code.
 * The address comes from the intent extras written by createIntent, and the phone number takes
 * precedence wherever both are present. onCreate wires six single-character fields and asks the
 * presenter for a code; the presenter later calls startResendCountdown and finishWithSuccess back
 * through the view interface. While the screen is in the foreground with a phone number, an SMS
 * Retriever receiver fills the fields and submits them. Once the countdown ends, showContactHint
 * reveals the resend trigger.
 */
package com.zalrador.evacustomer.verifyContact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.RepositoryHolder
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.SlantBannerBinding
import timber.log.Timber
import otp.OtpSixDigitWatcher
import app.verifycontact.presenter.VerifyContactView
import app.verifycontact.presenter.VerifyContactPresenter
import app.res.ResourceIds
import resources.StringIds
import sms.receiver.SmsRetrieverReceiver
import app.analytics.util.AppUtils
import app.analytics.util.CountdownTimer
import java.util.concurrent.TimeUnit

/**
 * Serves as its own click, OTP-filled and SMS listener, so typed codes, resend taps and SMS
 * autofill all end in onClick or the presenter.
 */
class VerifyContactActivity : BaseActivity(), VerifyContactView, View.OnClickListener,
    OtpSixDigitWatcher.OnOtpFilledListener, SmsRetrieverReceiver.SmsListener {

    companion object {
        private val TAG = VerifyContactActivity::class.java.simpleName
        /**
         * A code taken from an SMS is used only if it has exactly this many characters, one per
         * field.
         */
        private const val OTP_DIGITS = 6

        /**
         * Either value may be null. Every method reads these two extra keys literally, so renaming
         * a key here means changing every getStringExtra call too.
         */
        fun createIntent(context: Context, phone: String?, email: String?): Intent {
            val intent = Intent(context, VerifyContactActivity::class.java)
            intent.putExtra("extra_phone_number", phone)
            intent.putExtra("extra_email", email)
            return intent
        }
    }

    /**
     * Null before onCreate inflates it and after onDestroy. Because every access is null-safe, a
     * late timer tick or SMS callback does nothing after destruction.
     */
    var binding: SlantBannerBinding? = null
        private set
    /**
     * Non-null only between onResume with a phone number and the next onPause or onDestroy. It is
     * reset to null after unregistering so the receiver is never unregistered twice.
     */
    private var smsReceiver: SmsRetrieverReceiver? = null

    private val viewModel by viewModels<RepositoryHolder> { viewModelFactory }

    /**
     * Assigned in onCreate. startResendCountdown and onDestroy read it without checking, so both
     * rely on onCreate having run first.
     */
    private lateinit var countDownTimer: CountdownTimer

    /**
     * Runs when the countdown finishes. It reveals detailText for a phone number or subtitleText
     * for an email, and onClick maps those to the matching requestOtp call. If both extras are
     * set, only the phone option appears; if neither is set, only countText is hidden.
     */
    private fun showContactHint() {
        // The timer can finish while the activity is already closing; the UI is left untouched in
        // that case.
        if (isFinishing)
            return

        binding?.countText?.visibility = View.GONE
        val phone = intent?.getStringExtra("extra_phone_number")
        if (!phone.isNullOrBlank()) {
            binding?.priceText?.setText(getString(StringIds.phoneHint))
            binding?.detailText?.visibility = View.VISIBLE
            return
        }

        val email = intent?.getStringExtra("extra_email")
        if (!email.isNullOrBlank()) {
            binding?.priceText?.setText(getString(StringIds.emailResendHint))
            binding?.subtitleText?.visibility = View.VISIBLE
            return
        }
    }

    /**
     * Called by the watchers once every field holds a digit. It only hides the keyboard;
     * submitting still needs a tap on ratingText or the SMS path.
     */
    override fun onOtpFilled() {
        AppUtils.hideKeyboard(this@VerifyContactActivity, binding?.header?.fieldOne)
    }

    /**
     * The caller receives RESULT_OK with no data intent.
     */
    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Hides both resend triggers so no new code can be requested during the 30 seconds.
     * showContactHint shows the right one again when the timer ends.
     */
    override fun startResendCountdown() {
        if (isFinishing)
            return

        binding?.detailText?.visibility = View.GONE
        binding?.subtitleText?.visibility = View.GONE

        binding?.priceText?.setText(getString(StringIds.countdownHint))
        countDownTimer.start()
    }

    /**
     * Uses whatever AppUtils.extractFirstNumber returns only when its length is exactly
     * OTP_DIGITS. For example, "48291" has length 5 and leaves the fields untouched. Any exception
     * is swallowed, so an unexpected message cannot crash the screen.
     */
    override fun onSmsReceived(otpMessage: String) {
        try {
            if (otpMessage.isBlank()) return

            val code = AppUtils.extractFirstNumber(otpMessage)
            if (!code.isNullOrBlank() && code.length == OTP_DIGITS) {
                // One character per field, in order, so "482913" puts '4' in fieldOne and '3' in
                // fieldSix.
                binding?.header?.fieldOne?.setText(code[0].toString())
                binding?.header?.fieldTwo?.setText(code[1].toString())
                binding?.header?.fieldThree?.setText(code[2].toString())
                binding?.header?.fieldFour?.setText(code[3].toString())
                binding?.header?.fieldFive?.setText(code[4].toString())
                binding?.header?.fieldSix?.setText(code[5].toString())
                // Submit the code as soon as it has been filled in from the SMS
                onClick(binding?.ratingText)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or an unmatched id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Joins the six fields in order, so "4","8","2","9","1","3" becomes "482913". An empty
            // field yields a shorter string, which is passed on as is.
            ResourceIds.bannerRatingText -> (presenter as VerifyContactContract)
                .verifyOtp(
                    phone = intent.getStringExtra("extra_phone_number"),
                    otp = binding?.header?.fieldOne?.text?.toString() + binding?.header?.fieldTwo?.text + binding?.header?.fieldThree?.text + binding?.header?.fieldFour?.text + binding?.header?.fieldFive?.text + binding?.header?.fieldSix?.text,
                    email = intent.getStringExtra("extra_email")
                )
            // A missing phone extra is sent as an empty string.
            ResourceIds.bannerDetailText -> (presenter as VerifyContactContract)
                .requestOtp(intent.getStringExtra("extra_phone_number") ?: "")
            // The named argument sends the email as the email, with the phone number left to the
            // presenter's default.
            ResourceIds.bannerSubtitleText -> (presenter as VerifyContactContract)
                .requestOtp(email = intent.getStringExtra("extra_email") ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (presenter as VerifyContactPresenter).start()

        // The binding must exist before any listener below is attached; every later step reads
        // views through it.
        binding = SlantBannerBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Each field gets its own watcher that holds all six fields, and the view argument tells
        // the watcher which field it is watching.
        binding?.header?.let { header ->

            header.fieldOne.addTextChangedListener(
                OtpSixDigitWatcher(
                    view = header.fieldOne,
                    otpEdit1 = header.fieldOne,
                    otpEdit2 = header.fieldTwo,
                    otpEdit3 = header.fieldThree,
                    otpEdit4 = header.fieldFour,
                    otpEdit5 = header.fieldFive,
                    otpEdit6 = header.fieldSix
                ).setOnOtpFilledListener(this@VerifyContactActivity)
            )

            header.fieldTwo.addTextChangedListener(
                OtpSixDigitWatcher(
                    view = header.fieldTwo,
                    otpEdit1 = header.fieldOne,
                    otpEdit2 = header.fieldTwo,
                    otpEdit3 = header.fieldThree,
                    otpEdit4 = header.fieldFour,
                    otpEdit5 = header.fieldFive,
                    otpEdit6 = header.fieldSix
                ).setOnOtpFilledListener(this@VerifyContactActivity)
            )

            header.fieldThree.addTextChangedListener(
                OtpSixDigitWatcher(
                    view = header.fieldThree,
                    otpEdit1 = header.fieldOne,
                    otpEdit2 = header.fieldTwo,
                    otpEdit3 = header.fieldThree,
                    otpEdit4 = header.fieldFour,
                    otpEdit5 = header.fieldFive,
                    otpEdit6 = header.fieldSix
                ).setOnOtpFilledListener(this@VerifyContactActivity)
            )

            header.fieldFour.addTextChangedListener(
                OtpSixDigitWatcher(
                    view = header.fieldFour,
                    otpEdit1 = header.fieldOne,
                    otpEdit2 = header.fieldTwo,
                    otpEdit3 = header.fieldThree,
                    otpEdit4 = header.fieldFour,
                    otpEdit5 = header.fieldFive,
                    otpEdit6 = header.fieldSix
                ).setOnOtpFilledListener(this@VerifyContactActivity)
            )

            header.fieldFive.addTextChangedListener(
                OtpSixDigitWatcher(
                    view = header.fieldFive,
                    otpEdit1 = header.fieldOne,
                    otpEdit2 = header.fieldTwo,
                    otpEdit3 = header.fieldThree,
                    otpEdit4 = header.fieldFour,
                    otpEdit5 = header.fieldFive,
                    otpEdit6 = header.fieldSix
                ).setOnOtpFilledListener(this@VerifyContactActivity)
            )

            header.fieldSix.addTextChangedListener(
                OtpSixDigitWatcher(
                    view = header.fieldSix,
                    otpEdit1 = header.fieldOne,
                    otpEdit2 = header.fieldTwo,
                    otpEdit3 = header.fieldThree,
                    otpEdit4 = header.fieldFour,
                    otpEdit5 = header.fieldFive,
                    otpEdit6 = header.fieldSix
                ).setOnOtpFilledListener(this@VerifyContactActivity)
            )
        }

        // These three views are the only ones routed into onClick.
        binding?.ratingText?.setOnClickListener(this@VerifyContactActivity)
        binding?.detailText?.setOnClickListener(this@VerifyContactActivity)
        binding?.subtitleText?.setOnClickListener(this@VerifyContactActivity)

        // Delete on an empty field moves the focus back to the previous field
        binding?.header?.fieldTwo?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // The event is consumed only when the field is already blank. Otherwise false lets
                // the field delete its own character first, and a second delete then moves the
                // focus back. fieldOne has no such listener because no field precedes it.
                if (binding?.header?.fieldTwo?.text.toString().isBlank()) {
                    binding?.header?.fieldOne?.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding?.header?.fieldThree?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding?.header?.fieldThree?.text.toString().isBlank()) {
                    binding?.header?.fieldTwo?.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding?.header?.fieldFour?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding?.header?.fieldFour?.text.toString().isBlank()) {
                    binding?.header?.fieldThree?.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding?.header?.fieldFive?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding?.header?.fieldFive?.text.toString().isBlank()) {
                    binding?.header?.fieldFour?.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        binding?.header?.fieldSix?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding?.header?.fieldSix?.text.toString().isBlank()) {
                    binding?.header?.fieldFive?.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        // The timer is created once per instance and must exist before the code requested at the
        // end of onCreate starts the resend countdown.
        if (!::countDownTimer.isInitialized)
            // Counts 30 one-second ticks; onTick shows the remaining seconds and onFinish hands
            // over to showContactHint.
            countDownTimer = object : CountdownTimer(TimeUnit.SECONDS, 30) {
                override fun onFinish() {
                    showContactHint()
                }

                // Makes countText visible on the first tick; showContactHint hides it again at the
                // end.
                override fun onTick(second: Long) {
                    if (!isFinishing) {
                        binding?.countText?.text = "$second"
                        if (binding?.countText?.visibility != View.VISIBLE)
                            binding?.countText?.visibility = View.VISIBLE
                    }
                }
            }

        // The screen asks for its code as it opens; the presenter starts the countdown once sent.
        (presenter as VerifyContactContract).requestOtp(intent.getStringExtra("extra_phone_number"), intent.getStringExtra("extra_email"))
    }

    /**
     * Cancelling stops onTick and onFinish from running after destruction. The receiver is usually
     * gone already from onPause; here it is unregistered only if still held, and failures are
     * logged rather than thrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        binding = null

        smsReceiver?.let {
            try {
                unregisterReceiver(it)
                smsReceiver = null
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Unregistering on every pause limits SMS listening to the foreground; onResume builds a fresh
     * receiver each time.
     */
    override fun onPause() {
        super.onPause()

        smsReceiver?.let {
            try {
                unregisterReceiver(it)
                smsReceiver = null
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * With a phone number, it registers a receiver for SMS_RETRIEVED_ACTION. Only senders holding
     * SmsRetriever.SEND_PERMISSION can reach it, and it is exported so Play services can deliver
     * the broadcast. It then starts the retriever. With only an email, it sets the instructions
     * and registers no receiver.
     */
    override fun onResume() {
        super.onResume()

        val phone = intent?.getStringExtra("extra_phone_number")
        if (!phone.isNullOrBlank()) {
            binding?.footerText?.setText(getString(StringIds.phoneInstructions))
            smsReceiver = SmsRetrieverReceiver().also {
                it.setListener(this)
            }.also {
                val intentFilter = IntentFilter()
                intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
                ContextCompat.registerReceiver(this, it, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
            }
            SmsRetriever.getClient(this@VerifyContactActivity).startSmsRetriever()
            // Returning here means the phone number wins and the email instructions are never
            // shown when both extras are set.
            return
        }

        val email = intent?.getStringExtra("extra_email")
        if (!email.isNullOrBlank()) {
            binding?.footerText?.setText(getString(StringIds.emailInstructions))
        }
    }
}
