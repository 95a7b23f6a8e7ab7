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
 * Second step of nav_login, reached after sign-in when the account lacks a name (LoginPresenter's
 * navigateWithArguments): the user's first name, last name and pincode are submitted with
 * SUBMIT_USER_CONTACT_DETAILS, and EVENT_BAD_PINCODE shows the error text. Back from here asks
 * LoginActivity for the exit confirmation.
 */
class OTPDktFragment : Fragment(R.layout.contact_details) {

    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val firstName = ViewCompat.requireViewById<EditText>(view, R.id.first_name)
        val surName = ViewCompat.requireViewById<EditText>(view, R.id.last_name)
        val pincode = ViewCompat.requireViewById<EditText>(view, R.id.input_field)
        val error = ViewCompat.requireViewById<TextView>(view, R.id.error_text)
        // a name the account already has is shown, so that only what is missing needs typing
        firstName.setText(arguments?.getString("FirstName"))
        surName.setText(arguments?.getString("SurName"))

        ViewCompat.requireViewById<View>(view, R.id.submit_button).setOnClickListener {
            error.visibility = View.GONE
            val details = Bundle().apply {
                putString("FirstName", firstName.text.toString().trim())
                putString("SurName", surName.text.toString().trim())
                putString("catchmentPincode", pincode.text.toString())
            }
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
