/*
 * Collects a family name, given name, birth date and gender, pre-fills them from the view model's
 * Success event, checks them and sends them as an IdentityPatchModel through
 * viewModel.saveProfile. On success the activity returns RESULT_OK with the patch as an extra. The
 * birth date lives in the shared DateUtils object: the picker opens on its calendar fields, the
 * picker listener hands the chosen values back to it, the field text is formatted from it, and
 * submit reads DateUtils.calendar.time. Events from viewModel.uiEvents() switch loading, filling,
 * inline errors and finishing. Analytics screen start and stop are sent from onResume and onPause
 * only when SdkBuilder().isEnabled().
 */
package com.torrodex.login.ui

import analytics.analyticsTracker
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.error.AuthError
import com.torrodex.login.R
import com.torrodex.login.data.model.Identity
import com.torrodex.login.data.model.Identity.Gender
import com.torrodex.login.data.model.IdentityPatchModel
import app.ui.binding2.FormLayoutBinding
import identity.DateUtils
import tracing.ClickTracer
import kotlinx.coroutines.launch
import login.setViewVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.ProfileEvent
import profile.ProfileViewModel
import options.VitaminTheme
import sdk.core.SdkBuilder
import settings.LoginConfig
import java.util.Calendar

internal class SDKCompleteProfileActivity : AppCompatActivity() {

    /**
     * Supplied by Koin; its uiEvents stream drives the screen and saveProfile performs the submit.
     */
    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Assigned in onCreate before any listener is set, so every method and watcher depends on
     * onCreate having inflated it.
     */
    private lateinit var binding: FormLayoutBinding

    /**
     * Null until onCreate loads the string resource; it is then used as the error text for each
     * required field.
     */
    private var requiredFieldMessage: String? = null

    /**
     * Set as helper text when a name or birth date error clears, and as the gender title text when
     * a radio changes.
     */
    private val helperText: String = ""

    /**
     * DatePickerDialog reports a zero-based month, which is passed to DateUtils unchanged; the
     * field is then redrawn from DateUtils rather than from these arguments.
     */
    private var dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        DateUtils.setYearMonthDay(year, monthOfYear, dayOfMonth)
        updateBirthDateDisplay()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Need to setup the default color only for legacy mode
        val submitButtonBackgroundColor: Int = if (LoginConfig.theme() == VitaminTheme.LEGACY) {
            ContextCompat.getColor(this, com.torrodex.login.R.color.service_orange_color)
        } else {
            "#3643ba".toColorInt()
        }

        // Uses the same theme check as the button color, so legacy mode gets the old icon and
        // every other theme gets the new one.
        val appIcon: Int = if (LoginConfig.theme() == VitaminTheme.LEGACY) {
            com.torrodex.login.R.drawable.ic_login
        } else com.torrodex.login.R.drawable.ic_login_new

        // Despite the name, this is only used as the tint for the unchecked gender radio.
        val errorColor = "#687787".toColorInt()

        binding = FormLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requiredFieldMessage = getString(com.torrodex.login.R.string.complete_profile_required_field)

        binding.iconImage.setImageResource(appIcon)
        binding.submitButton.setBackgroundColor(submitButtonBackgroundColor)

        // repeatOnLifecycle(CREATED) keeps collecting from creation until destroy, so events are
        // handled while the activity is stopped too.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiEvents().collect { event ->
                    when (event) {
                        is ProfileEvent.Loading -> setLoading(true)
                        is ProfileEvent.Success -> {
                            setLoading(false)
                            populateFields(event.identity)
                        }
                        is ProfileEvent.Failure -> {
                            setLoading(false)
                            showLoginError(event.error)
                        }
                        is ProfileEvent.Finish -> {
                            // Finishing is handed to the view model, which receives finish as its
                            // callback.
                            viewModel.navigateBack { finish() }
                        }
                    }
                }
            }
        }

        // The birth date field is clicked rather than typed into; each click opens the date picker
        // inside ClickTracer enter and exit calls.
        binding.emailInput.setOnClickListener { v ->
            trackedDateClick(binding, this@SDKCompleteProfileActivity, v)
        }

        // codeInput is the field that submitProfile sends as familyName, and passwordInput is sent
        // as givenName.
        binding.codeInput.addTextChangedListener(FirstNameWatcher(binding, this))
        binding.passwordInput.addTextChangedListener(LastNameWatcher(binding, this))

        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            onGenderChanged(binding, this, submitButtonBackgroundColor, errorColor, group, checkedId)
        }

        binding.submitButton.setOnClickListener { v ->
            trackedSubmitClick(this@SDKCompleteProfileActivity, v)
        }
    }

    /**
     * The finally block makes sure onClickExit runs even if opening the picker throws, so enter
     * and exit calls stay paired.
     */
    private fun trackedDateClick(binding: FormLayoutBinding, activity: SDKCompleteProfileActivity, v: View) {
        ClickTracer.onClickEnter(v)
        try {
            showDatePicker(binding, activity, v)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun trackedSubmitClick(activity: SDKCompleteProfileActivity, v: View) {
        ClickTracer.onClickEnter(v)
        try {
            onSubmitClick(activity, v)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Clears any birth date error first, then opens the picker on the year, month and day
     * currently held by DateUtils.calendar.
     */
    private fun showDatePicker(binding: FormLayoutBinding, activity: SDKCompleteProfileActivity, v: View) {
        binding.emailLayout.isErrorEnabled = false
        DatePickerDialog(
            this@SDKCompleteProfileActivity,
            R.style.DatePickerDialogTheme,
            dateSetListener,
            DateUtils.calendar[Calendar.YEAR],
            DateUtils.calendar[Calendar.MONTH],
            DateUtils.calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * The text comes from DateUtils.formatLocaleDate, so it shows whatever date DateUtils holds at
     * that moment.
     */
    private fun updateBirthDateDisplay() {
        binding.emailLayout.helperText = helperText
        binding.emailInput.text = DateUtils.formatLocaleDate(baseContext)
    }

    /**
     * Every check runs with no early return, so all missing fields show errors together; for
     * example, an empty codeInput and no radio selected mark codeLayout and titleText, and the
     * method returns false.
     */
    private fun validateInputs(): Boolean {
        var isValid = true

        if (binding.codeInput.text.isNullOrEmpty()) {
            showFirstNameError(requiredFieldMessage)
            isValid = false
        }

        if (binding.passwordInput.text.isNullOrEmpty()) {
            showLastNameError(requiredFieldMessage)
            isValid = false
        }

        if (binding.emailInput.text.isNullOrEmpty()) {
            showBirthDateError(requiredFieldMessage)
            isValid = false
        }

        // The gender error goes into titleText rather than a layout error; onGenderChanged resets
        // that text.
        if (!binding.firstRadio.isChecked && !binding.secondRadio.isChecked) {
            binding.titleText.text = requiredFieldMessage
            isValid = false
        }

        return isValid
    }

    // The checked radio gets the brand color, the other one the neutral color.
    private fun onGenderChanged(
        binding: FormLayoutBinding,
        activity: SDKCompleteProfileActivity,
        submitButtonBackgroundColor: Int,
        errorColor: Int,
        group: RadioGroup,
        checkedId: Int
    ) {
        binding.titleText.text = helperText

        // Any other checkedId, such as -1 after the check is cleared, leaves both tints unchanged.
        if (checkedId == com.torrodex.login.R.id.secondRadio) {
            binding.secondRadio.buttonTintList = ColorStateList.valueOf(submitButtonBackgroundColor)
            binding.firstRadio.buttonTintList = ColorStateList.valueOf(errorColor)
        } else if (checkedId == com.torrodex.login.R.id.firstRadio) {
            binding.firstRadio.buttonTintList = ColorStateList.valueOf(submitButtonBackgroundColor)
            binding.secondRadio.buttonTintList = ColorStateList.valueOf(errorColor)
        }
    }

    private fun onSubmitClick(activity: SDKCompleteProfileActivity, view: View) {
        activity.submitProfile()
    }

    /**
     * Nothing is sent unless validation passes, so the UNSPECIFIED gender branch cannot reach the
     * patch from here.
     */
    private fun submitProfile() {
        if (!validateInputs()) return
        val lastName = binding.codeInput.text.toString()
        val firstName = binding.passwordInput.text.toString()
        val birthDate = DateUtils.calendar.time
        val gender = selectedGender()

        val patchIdentity = IdentityPatchModel(
            birthdate = birthDate,
            gender = gender,
            givenName = firstName,
            familyName = lastName
        )

        // The lambda sets RESULT_OK with the patch under the key COMPLETE_PROFILE_UPDATED_VALUES
        // and closes the screen; the view model decides when it runs.
        viewModel.saveProfile(patchIdentity) {
            setResult(Activity.RESULT_OK, Intent().putExtra("COMPLETE_PROFILE_UPDATED_VALUES", patchIdentity))
            finish()
        }
    }

    /**
     * setText fires the name watchers, but they act only on a focused field, so filling the fields
     * here raises no errors.
     */
    private fun populateFields(identity: Identity) {
        binding.passwordInput.setText(identity.givenName)
        binding.codeInput.setText(identity.familyName)

        // An empty birthdate skips parsing, so the field stays blank and validation will require a
        // date.
        if (identity.birthdate.isNotEmpty()) {
            // An unparsable birthdate leaves DateUtils.date and the display as they were.
            DateUtils.parseDate(identity.birthdate)?.let {
                DateUtils.date = it
                updateBirthDateDisplay()
            }
        }

        // Checking a radio fires onGenderChanged and applies the tints; any other gender leaves
        // both radios unchecked, so the user must choose one.
        when (identity.gender) {
            Gender.MALE -> binding.secondRadio.isChecked = true
            Gender.FEMALE -> binding.firstRadio.isChecked = true
            else -> Unit
        }
    }

    /**
     * firstRadio is tested first, so it wins if both radios report checked.
     */
    private fun selectedGender(): Gender = when {
        binding.firstRadio.isChecked -> Gender.FEMALE
        binding.secondRadio.isChecked -> Gender.MALE
        else -> Gender.UNSPECIFIED
    }

    /**
     * Three errors are shown inline: FamilyNameTooLongError on codeLayout, FirstNameLengthError on
     * passwordLayout and MinimalAgeNotMetError on the birth date. Any other error opens a dialog
     * that cannot be cancelled and only closes through retry or cancel.
     */
    private fun showLoginError(error: AuthError) {
        when (error) {
            is AuthError.FamilyNameTooLongError -> showFirstNameError(getString(R.string.login_family_name_too_long_error))
            is AuthError.FirstNameLengthError -> showLastNameError(getString(R.string.login_first_name_length_error))
            is AuthError.MinimalAgeNotMetError -> showBirthDateError(getString(R.string.login_minimal_age_not_met_error))
            else -> {
                AlertDialog.Builder(this@SDKCompleteProfileActivity)
                    .setTitle(getString(R.string.login_error_title))
                    .setMessage(getString(R.string.login_undefined_error))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.retry)) { dialog, which ->
                        onRetryClick(this@SDKCompleteProfileActivity, dialog, which)
                    }.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                        onCancelClick(this@SDKCompleteProfileActivity, dialog, which)
                    }.show()
            }
        }
    }

    /**
     * Retry runs validation and the save again with the current field contents, then dismisses the
     * dialog.
     */
    private fun onRetryClick(activity: SDKCompleteProfileActivity, dialog: DialogInterface, which: Int) {
        activity.submitProfile()
        dialog.dismiss()
    }

    /**
     * finish is called without setResult, so the caller receives the activity's default
     * RESULT_CANCELED.
     */
    private fun onCancelClick(activity: SDKCompleteProfileActivity, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }

    /**
     * The form and the progress bar always take opposite visibility.
     */
    private fun setLoading(state: Boolean) {
        binding.profileContainer.setViewVisible(!state)
        binding.progressBar.setViewVisible(state)
    }

    /**
     * Left public so the nested watchers and showLoginError can call it; it turns on error display
     * before setting the text.
     */
    fun showFirstNameError(error: String?) {
        binding.codeLayout.isErrorEnabled = true
        binding.codeLayout.error = error
    }

    fun showLastNameError(error: String?) {
        binding.passwordLayout.isErrorEnabled = true
        binding.passwordLayout.error = error
    }

    private fun showBirthDateError(error: String?) {
        binding.emailLayout.isErrorEnabled = true
        binding.emailLayout.error = error
    }

    /**
     * A nested class that still reaches the activity's private helperText and requiredFieldMessage
     * through the instance passed in.
     */
    class FirstNameWatcher(
        private val binding: FormLayoutBinding,
        private val activity: SDKCompleteProfileActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Reacts only while codeInput has focus: a non-empty text clears the error, and erasing
         * everything shows the required-field error again.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (binding.codeInput.hasFocus() && s != null && s.isNotEmpty()) {
                binding.codeLayout.isErrorEnabled = false
                binding.codeLayout.helperText = activity.helperText
            } else if (binding.codeInput.hasFocus()) {
                activity.showFirstNameError(activity.requiredFieldMessage)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    class LastNameWatcher(
        private val binding: FormLayoutBinding,
        private val activity: SDKCompleteProfileActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        /**
         * Same focus-gated logic as FirstNameWatcher, applied to passwordInput and passwordLayout.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (binding.passwordInput.hasFocus() && s != null && s.isNotEmpty()) {
                binding.passwordLayout.isErrorEnabled = false
                binding.passwordLayout.helperText = activity.helperText
            } else if (binding.passwordInput.hasFocus()) {
                activity.showLastNameError(activity.requiredFieldMessage)
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * A new SdkBuilder is built on each resume to check whether tracking is on; the screen name is
     * passed as both arguments.
     */
    override fun onResume() {
        super.onResume()
        if (SdkBuilder().isEnabled()) {
            analyticsTracker().trackScreenStart("COMPLETE_PROFILE", "COMPLETE_PROFILE")
        }
    }
    /**
     * Sends the stop that matches the start in onResume, under the same condition.
     */
    override fun onPause() {
        super.onPause()
        if (SdkBuilder().isEnabled()) {
            analyticsTracker().trackScreenStop("COMPLETE_PROFILE")
        }
    }

    companion object
}
