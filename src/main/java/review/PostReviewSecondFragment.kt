/*
 * Runs the second review step, which collects contact details, an age choice from a spinner, a
 * gender radio choice and a terms checkbox. After subscribing to the shared EventBus it posts
 * "NEED_DATA" with its form bundle, and any "EXTRA_DATA" reply pre-fills the three text fields. On
 * "ACTION_SUBMIT_REVIEW" it validates the form and, only on success, posts
 * "ACTION_SECOND_PAGE_VALIDATED" with the filled bundle. The subscription is disposed in
 * onDestroyView.
 */
package review

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import databinding.FormBinding
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import res.R
import address.pincode.EventBus
import address.pincode.EventBus.Event
import app.analytics.util.AppUtils

/**
 * Second step of the form
 */
class PostReviewSecondFragment : Fragment() {

    companion object {

        fun newInstance(): PostReviewSecondFragment {
            return PostReviewSecondFragment()
        }
    }

    lateinit var binding: FormBinding
    private var disposable: Disposable? = null

    /**
     * A single Bundle for the fragment's lifetime. It is sent with NEED_DATA, and validateForm
     * later fills it before it is posted again.
     */
    private val formData = Bundle()
    private var userAge: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeEvents()

        // Opens the terms page through the AppUtils custom-tab helper.
        binding.labelSix.setOnClickListener {
            AppUtils.openInCustomTab(context, "https://reviews.example/en_IN/review/terms/shop/1")
        }

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The cast expects string items. userAge stays empty until a selection callback
                // fires.
                userAge = parent.getItemAtPosition(position) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Posted only after subscribeEvents, so an EXTRA_DATA reply sent straight back can already
        // reach handleReviewEvent.
        val intent = Event("NEED_DATA", formData)
        EventBus.getInstance().post(intent)
    }

    private fun subscribeEvents() {
        // trampoline runs the subscription at once on the calling thread, so it is in place before
        // the NEED_DATA post in onViewCreated.
        disposable = EventBus.getInstance().events()
            .subscribeOn(Schedulers.trampoline())
            .subscribe({ handleReviewEvent(it) }, SecondFragmentErrorLogger)
    }

    private fun handleReviewEvent(reviewEvents: Event) {
        when (reviewEvents.event) {
            "ACTION_SUBMIT_REVIEW" -> {
                if (validateForm()) {
                    EventBus.getInstance().post(Event("ACTION_SECOND_PAGE_VALIDATED", formData))
                }
            }
            "EXTRA_DATA" -> {
                // Extras use the same keys that validateForm writes: "firstName" fills phoneInput,
                // "extra_last_name" fills emailInput and "extra_email" fills nameInput. A missing
                // or blank value leaves that field as it is, and a null bundle changes nothing.
                val bundle = reviewEvents.extras
                if (bundle != null) {
                    val phone = bundle.getString("firstName")
                    if (!phone.isNullOrBlank()) {
                        binding.phoneInput.setText(phone)
                        binding.phoneInput.clearFocus()
                    }

                    val lastName = bundle.getString("extra_last_name")
                    if (!lastName.isNullOrBlank()) {
                        binding.emailInput.setText(lastName)
                        binding.emailInput.clearFocus()
                    }

                    val name = bundle.getString("extra_email")
                    if (!name.isNullOrBlank()) {
                        binding.nameInput.setText(name)
                        binding.nameInput.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * Returns 1 only when the male button is checked. Any other button, or no checked button (id
     * -1), gives 2.
     */
    private fun getGender(): Int {
        if (binding.radioGroup.checkedRadioButtonId == R.id.male) {
            return 1
        }
        return 2
    }

    /**
     * Logs the throwable under this fragment's tag. The bus subscription has ended by the time it
     * runs.
     */
    private object SecondFragmentErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.tag("PostReviewSecondFrag").e(e, "L:60")
        }
    }

    /**
     * Stops at the first failing check, in this order. nameInput must be non-blank and pass
     * AppUtils.isValidEmail. emailInput and then phoneInput must be non-blank and not flagged by
     * AppUtils.isInvalidName. The terms checkbox must be checked, or a centred toast is shown.
     * Only after every check passes are the trimmed texts, the gender code and userAge written
     * into formData. For example, phoneInput "  abc " is stored as firstName "abc".
     */
    private fun validateForm(): Boolean {

        val name = binding.nameInput.text
        if (name.isNullOrBlank() || !AppUtils.isValidEmail(name.toString())) {
            binding.nameInput.error = getString(R.string.name_invalid_msg)
            return false
        }
        val lastName = binding.emailInput.text
        if (lastName.toString().isBlank()) {
            binding.emailInput.error = getString(R.string.last_name_required)
            return false
        }
        if (AppUtils.isInvalidName(lastName.toString())) {
            binding.emailInput.error = getString(R.string.last_name_invalid)
            return false
        }

        val firstName = binding.phoneInput.text
        if (firstName.toString().isBlank()) {
            binding.phoneInput.error = getString(R.string.first_name_required)
            return false
        }
        if (AppUtils.isInvalidName(firstName.toString())) {
            binding.phoneInput.error = getString(R.string.first_name_invalid)
            return false
        }

        if (!binding.nameCheckBox.isChecked) {
            with(Toast.makeText(context, R.string.terms_required, Toast.LENGTH_SHORT)) {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            return false
        }

        formData.putString("firstName", firstName.toString().trim())
        formData.putString("extra_last_name", lastName.toString().trim())
        formData.putString("extra_email", name.toString().trim())
        formData.putInt("extra_gender", getGender())
        formData.putString("extra_age", userAge)

        return true
    }
}
