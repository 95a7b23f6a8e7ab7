package com.zalrador.evacustomer.login.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.zalrador.evacustomer.R
import events.LoginEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Second step of nav_login, reached after sign-in (LoginPresenter's navigateWithArguments): the
 * user's pincode is submitted with SUBMIT_USER_CONTACT_DETAILS, and EVENT_BAD_PINCODE shows the
 * error text. Back from here asks LoginActivity for the exit confirmation.
 */
class OTPDktFragment : Fragment(R.layout.login_form) {

    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pincode = ViewCompat.requireViewById<EditText>(view, R.id.input_field)
        val error = ViewCompat.requireViewById<TextView>(view, R.id.error_text)
        // login_form is the gift-card form's too: this step gives its own words and hides the card's close and PIN boxes
        ViewCompat.requireViewById<TextView>(view, R.id.login_title).setText(R.string.login_pincode_title)
        ViewCompat.requireViewById<TextView>(view, R.id.login_subtitle).setText(R.string.pincode_alert_message)
        ViewCompat.requireViewById<TextView>(view, R.id.login_hint).setText(R.string.hint_pincode)
        error.setText(R.string.error_pincode_invalid)
        error.visibility = View.GONE
        ViewCompat.requireViewById<View>(view, R.id.login_icon).visibility = View.GONE
        ViewCompat.requireViewById<View>(view, R.id.card_section).visibility = View.GONE

        ViewCompat.requireViewById<View>(view, R.id.submit_button).setOnClickListener {
            error.visibility = View.GONE
            val details = Bundle().apply { putString("catchmentPincode", pincode.text.toString()) }
            LoginEvents.analytics().post(LoginEvents.Event("SUBMIT_USER_CONTACT_DETAILS", details))
        }

        disposable = LoginEvents.analytics().events()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.name == "EVENT_BAD_PINCODE") error.visibility = View.VISIBLE
            }
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }
}
