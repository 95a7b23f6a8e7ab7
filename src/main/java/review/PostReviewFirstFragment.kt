/*
 * Runs the first review step. It collects a star rating, two text fields, a spinner choice and a
 * yes/no radio choice, and packs them into one Bundle. The fragment never advances itself. It
 * listens on the shared EventBus, and when "ACTION_NEXT" arrives it validates the form and, only
 * if that passes, posts "ACTION_FIRST_PAGE_VALIDATED" carrying the filled bundle. The bus
 * subscription is opened in onViewCreated and disposed in onDestroyView, so events are handled
 * only while the binding exists.
 */
package review

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import analytics.AnalyticsEvent
import com.zalrador.evacustomer.BaseFragment
import databinding.FormScreenBinding
import io.reactivex.disposables.Disposable
import timber.log.Timber
import app.postreview.PostReviewPresenter
import app.postreview.PostReviewView
import res.R
import address.pincode.EventBus
import address.pincode.EventBus.Event
import rx.SchedulerProvider
import app.analytics.util.AppUtils

/**
 * First step of post review UI flow
 */
class PostReviewFirstFragment : BaseFragment<PostReviewPresenter>(), PostReviewView {

    companion object {

        /**
         * Shared by every instance; each fragment reads its own id from its arguments.
         */
        private var productId: String? = null

        /**
         * Writes gameId to the companion field and also to the new fragment's arguments under
         * "extra_product_id". The rating listener reads the id back from arguments, which the
         * framework keeps when it recreates the fragment.
         */
        fun newInstance(gameId: String?): PostReviewFirstFragment {
            val fragment = PostReviewFirstFragment()
            productId = gameId
            fragment.arguments = Bundle().apply { putString("extra_product_id", gameId) }

            return fragment
        }
    }

    lateinit var binding: FormScreenBinding

    private var disposable: Disposable? = null
    /**
     * Reused across validations. Each successful validateForm overwrites the same five keys in
     * this one instance before it is posted.
     */
    private val bundle = Bundle()
    /**
     * Last string chosen in countrySpinner. It stays empty until a selection callback fires and is
     * copied into the bundle as "extra_user_since".
     */
    private var userSince = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops bus events from reaching validateForm, which reads binding, once the view is gone.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeEvents()

        binding.helperText.setOnClickListener {
            InfoBottomSheet.newInstance().show(childFragmentManager, InfoBottomSheet.tag)
        }

        // The hint label is computed from the raw float. Analytics gets the truncated value, so
        // 3.5 stars is reported as "3".
        binding.ratingBar.setOnRatingBarChangeListener { _, ratings, _ ->
            binding.hintText.setText(AppUtils.getRatingLabel(ratings, context))
            sendEvent(
                AnalyticsEvent.factory.createRatingEvent(ratings.toInt().toString(), arguments?.getString("extra_product_id"), "PostReviewFirstFragment")
            )
        }

        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The cast expects the adapter to hold strings.
                userSince = parent.getItemAtPosition(position) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Every event on the bus arrives here, including this fragment's own
     * "ACTION_FIRST_PAGE_VALIDATED" post. Only "ACTION_NEXT" is acted on; any other name falls
     * through the when.
     */
    private fun handleReviewEvent(reviewEvents: Event) {
        when (reviewEvents.event) {
            "ACTION_NEXT" -> {
                if (validateForm()) {
                    EventBus.getInstance().post(Event("ACTION_FIRST_PAGE_VALIDATED", bundle))
                }
            }
        }
    }

    private fun subscribeEvents() {
        // The error logger is supplied as onError, so a failure in the stream, including one
        // thrown while handling an event, ends the subscription with a log entry.
        disposable = EventBus.getInstance().events()
            .subscribeOn(SchedulerProvider.io())
            .subscribe({ handleReviewEvent(it) }, FirstFragmentErrorLogger)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one message shows per
     * call. A zero rating gives a toast, and a blank emailInput or nameInput gets an inline error.
     * Only when all checks pass are the values written. For example, 4.5 stars with title "  Great
     * " becomes extra_rating 4 and extra_review_title "Great".
     */
    private fun validateForm(): Boolean {
        if (binding.ratingBar.rating == 0f) {
            showToastMessage(getString(R.string.rating_required))
            return false
        }
        if (binding.emailInput.text.toString().isBlank()) {
            binding.emailInput.error = getString(R.string.product_name_required)
            return false
        }
        if (binding.nameInput.text.toString().isBlank()) {
            binding.nameInput.error = getString(R.string.product_description_required)
            return false
        }

        //fill up the bundle data
        bundle.putInt("extra_rating", binding.ratingBar.rating.toInt())
        bundle.putString("extra_review_title", binding.emailInput.text.toString().trim())
        bundle.putString("extra_review_comment", binding.nameInput.text.toString().trim())
        bundle.putString("extra_user_since", userSince)
        bundle.putBoolean("extra_is_recommended", isRecommended())
        return true
    }

    /**
     * True only when the button with id yes is checked.
     */
    private fun isRecommended(): Boolean {
        return binding.genderGroup.checkedRadioButtonId == R.id.yes
    }

    override fun showToastMessage(message: String?) {
        // Calls that arrive while the fragment is detached, has no context, or has a null or blank
        // message are dropped instead of building a Toast.
        if (isAdded && (context != null) && !message.isNullOrBlank()) {
            with(Toast.makeText(context, message, Toast.LENGTH_SHORT)) {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
    }

    override fun onFinishRequested() {
        TODO("Not yet implemented")
    }

    override fun getModelCode(): String {
        TODO("Not yet implemented")
    }

    override fun getUserAgeKey(userAge: String): String {
        TODO("Not yet implemented")
    }

    override fun getUsedSinceKey(usedSince: String): String {
        TODO("Not yet implemented")
    }

    override fun onExtraData(args: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun getProductName(): String {
        TODO("Not yet implemented")
    }

    override fun showSubmitState() {
        TODO("Not yet implemented")
    }

    override fun getCategoryName(): String {
        TODO("Not yet implemented")
    }

    /**
     * Logs the throwable under this fragment's tag. By the time it runs, the bus subscription has
     * already ended.
     */
    private object FirstFragmentErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            Timber.tag("PostReviewFirstFragment").e(e, "L:65")
        }
    }
}
