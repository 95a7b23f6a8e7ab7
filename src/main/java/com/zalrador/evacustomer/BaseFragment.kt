/*
 * Implements the BaseView callbacks a presenter calls, turning them into toasts, snackbars, alert
 * dialogs, a loading overlay and analytics calls. Injection runs in onAttach before
 * super.onAttach, and nothing here assigns the lateinit presenter and analytics, so both must be
 * set before onResume or any analytics callback runs. The presenter is cleared exactly once, in
 * onDestroyView or onDetach depending on presenterReleasedOnDetach, and is asked to check token
 * validity on every resume. Most UI helpers first check isAdded, isRemoving and context and return
 * silently when the fragment is leaving. The toast field is shared by most toast helpers, so a new
 * toast cancels the one still showing, while showCustomFloatingToast bypasses it.
 */
package com.zalrador.evacustomer

import analytics.AnalyticsBus
import analytics.NamedBundle
import analytics.NamedPayload
import analytics.TrackingEvent
import analytics.UserProperty
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FloatingToastBinding
import app.ui.binding.ItemBadgeBinding2
import app.ui.binding.LinearRowBinding
import design.DesignIds
import com.facebook.appevents.AppEventsLogger
import dagger.android.support.AndroidSupportInjection
import res.R
import app.session.BasePresenter
import app.session.BaseView
import app.analytics.util.AppUtils
import app.user.profile.UserProfileUpdate

abstract class BaseFragment<P : BasePresenter<*, *>> : Fragment(), BaseView {
    /**
     * Each helper that uses this field cancels the stored toast before storing a new one, so only
     * the latest of them stays on screen.
     */
    private var toast: Toast? = null
    protected lateinit var presenter: P
    /**
     * Set only when the overlay is shown; hiding uses this cached reference, so hiding without an
     * earlier show leaves the view untouched.
     */
    private var loadingView: View? = null
    // When true, the presenter is released in onDetach instead of onDestroyView
    var presenterReleasedOnDetach = false
    protected lateinit var analytics: AnalyticsBus

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the members it sets are ready for every
        // later lifecycle call.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the not-touchable flag that setLoadingVisible(true) may have left on the
        // activity window, so the screen does not stay blocked after the view is destroyed
        // mid-load.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // With the default false the presenter is cleared here; setting the flag moves clearing to
        // onDetach, so exactly one of the two paths runs it.
        if (!presenterReleasedOnDetach) presenter.clear()
    }

    override fun onDetach() {
        super.onDetach()
        if (presenterReleasedOnDetach) presenter.clear()
    }

    override fun onError(msg: String) {
        showToastMessage(msg)
    }

    override fun onError(resourceId: Int) {
        showToastMessage(getString(resourceId))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not just the first display.
        presenter.checkTokenValidity()
    }

    open fun showGenericError() {
        showErrorRes(R.string.error_default)
    }

    override fun onRetry() {
        // no-op
    }

    override fun logFirebaseEvent(pair: Pair<String, Bundle?>) {
        // Skips the call when the fragment has no context or the event name is blank; the bundle
        // may be null.
        if (context != null && !pair.first.isBlank()) {
            FirebaseAnalytics.getInstance(this.requireContext()).logEvent(pair.first, pair.second)
        }
    }

    override fun trackEvent(event: NamedPayload) {
        // Payload keys are converted to strings; a null payload is passed on as null.
        App.amplitude.track(event.name, event.payload?.mapKeys { it.key.toString() })
    }

    override fun showPair(message: Pair<*, *>) {
        // Only the second element is shown, through toString, so a null second element appears as
        // the text "null".
        showSnackbar(message.second.toString())
    }

    override fun showSheet(update: UserProfileUpdate) {
        analytics.postPropertyChange(update)
    }

    override fun showPrompt(property: UserProperty) {
        analytics.postPropertyUpdate(property)
    }

    open fun showSnackbarWithResAction(
        @StringRes stringRes: Int,
        @StringRes actionButtonText: Int,
        onClickListener: View.OnClickListener
    ) {
        // When the fragment is not added, empty strings are passed, and showSnackbarWithAction
        // then returns early on its own isAdded check.
        showSnackbarWithAction(
            if (isAdded) getString(stringRes) else "",
            if (isAdded) getString(actionButtonText) else "", onClickListener
        )
    }

    private fun showSnackbarWithAction(
        message: String,
        actionButtonText: String,
        onClickListener: View.OnClickListener
    ) {
        if (!isAdded || isRemoving || context == null) return
        activity?.findViewById<View>(android.R.id.content)?.also {
            // Indefinite duration keeps the snackbar up until it is dismissed, for example through
            // its action.
            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_INDEFINITE)
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.material_color_white))
            snackbar.setAction(actionButtonText, onClickListener).show()
        }
    }

    private fun showToastView(msg: LinearLayoutCompat, context: Context?) {
        val toast = Toast(context)
        Toast(context)
        toast.apply {
            duration = Toast.LENGTH_SHORT
            // Anchored at the bottom and raised by 300 on the y axis.
            setGravity(Gravity.BOTTOM, 0, 300)
            view = msg
            show()
        }
    }

    /**
     * Does not check isAdded, so it is also true for a fragment that has not been attached yet.
     */
    fun isViewAttached() = isRemoving.not() && isDetached.not()

    override fun sendTrackedEvent(event: TrackingEvent) {
        analytics.postEvent(event)
    }

    override fun sendEvent(event: TrackingEvent) {
        analytics.postAuxEvent(event)
    }

    fun openExternalUrl(url: String) {
        // The url is silently ignored when the fragment is being removed or is detached.
        if (isViewAttached())
            AppUtils.openInCustomTab(requireContext(), url)
    }

    override fun onOpenLink(event: NamedBundle) {
        AppEventsLogger.newLogger(requireContext()).logEvent(event.name, event.extras)
    }

    open fun setViewsVisibility(visibility: Int, vararg views: View?) {
        // Null entries are skipped, so callers can pass views that may not exist.
        views.filterNotNull().forEach { it.visibility = visibility }
    }

    private fun showSnackbarWithOk(msg: String) {
        if (!isAdded || isRemoving || context == null) return
        activity?.findViewById<View>(android.R.id.content)?.also {
            // Stays up until the OK action below dismisses it explicitly.
            val snackbar = Snackbar.make(it, msg, Snackbar.LENGTH_INDEFINITE)
            snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.material_color_white))
            snackbar.setAction(getString(R.string.title_ok)) {
                snackbar.dismiss()
            }.show()
        }
    }

    override fun showSnackbar(message: String) {
        if (isAdded && !isRemoving && context != null && activity != null) {
            activity?.findViewById<View>(android.R.id.content)
                ?.also {
                    val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_SHORT)
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.material_color_white
                        )
                    )
                    // The text colour goes on the snackbar's inner text view found by id; if that
                    // lookup returns null the default colour stays.
                    @Suppress("DEPRECATION")
                    snackbar.view.findViewById<TextView>(DesignIds.snackbar_text)
                        ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_color_grey_chat))
                    snackbar.show()
                }
        }
    }

    fun showCustomFloatingToast(message: String?) {
        // A null message shows nothing.
        message?.let {
            FloatingToastBinding.inflate(layoutInflater, null, false).apply {
                messageText.text = it
            }.apply {
                // Uses the application context, which is null when the fragment has no context.
                showToastView(root, context?.applicationContext)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun customToastCancellation(message: String, isImageAvailable: Boolean = true, imageId: Int) {
        toast?.cancel()
        val binding = LinearRowBinding.inflate(layoutInflater)
        binding.textView.text = message
        // The image resource is still set when hidden, so imageId must be a valid drawable either
        // way.
        binding.imageView.visibility = if (isImageAvailable) View.VISIBLE else View.GONE
        binding.imageView.setImageResource(imageId)
        toast = Toast(activity)
        toast?.apply {
            duration = Toast.LENGTH_LONG
            setGravity(Gravity.BOTTOM, 0, 0)
            view = binding.root
            show()
        }
    }

    @Suppress("DEPRECATION")
    fun showBoldToast(message: String, isImageAvailable: Boolean, toastOffset: Int) {
        toast?.cancel()
        val binding = ItemBadgeBinding2.inflate(layoutInflater)
        // Differs from customWishlistAddedToastMessageWithImage only by bold white text and a
        // short duration.
        binding.label.typeface = Typeface.DEFAULT_BOLD
        binding.label.setTextColor(Color.WHITE)
        binding.label.text = message
        binding.imvToastImage.visibility = if (isImageAvailable) View.VISIBLE else View.GONE
        toast = Toast(activity)
        toast?.apply {
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.BOTTOM, 0, toastOffset)
            view = binding.root
            show()
        }
    }

    @Suppress("DEPRECATION")
    fun customWishlistAddedToastMessageWithImage(message: String, isImageAvailable: Boolean, toastOffset: Int = 0) {
        toast?.cancel()
        val binding = ItemBadgeBinding2.inflate(layoutInflater)
        binding.label.text = message
        binding.imvToastImage.visibility = if (isImageAvailable) View.VISIBLE else View.GONE
        toast = Toast(activity)
        toast?.apply {
            duration = Toast.LENGTH_LONG
            setGravity(Gravity.BOTTOM, 0, toastOffset)
            view = binding.root
            show()
        }
    }

    override fun showErrorDialogWithOkWithListener(
        @StringRes title: Int?,
        message: String,
        @StringRes positiveButtonText: Int,
        onPositiveButtonClicked: Function0<*>?
    ) {
        // Returns without a dialog when the fragment is leaving, so onPositiveButtonClicked is
        // never called in that case.
        if (!isAdded || isRemoving || context == null) return
        context?.also {
            val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
                title?.let { setTitle(it) }
                setMessage(message)
                setCancelable(false)
                // A click while the fragment is being removed does nothing: the dialog is not
                // dismissed and the callback does not run.
                setPositiveButton(positiveButtonText) { dialogInterface, _ ->
                    if (!this@BaseFragment.isRemoving) {
                        dialogInterface.dismiss()
                        onPositiveButtonClicked?.invoke()
                    }
                }
            }
            dialogBuilder.create()
            dialogBuilder.show()
        }
    }

    open fun showAlertDialog(@StringRes title: Int, @StringRes message: Int, @StringRes positiveButtonText: Int) {
        // The message is resolved with getString before showAlertDialogWithTitle checks isAdded,
        // so this must be called while the fragment is attached.
        showAlertDialogWithTitle(title, getString(message), positiveButtonText)
    }

    open fun showAlertDialogWithTitle(@StringRes title: Int, message: String, @StringRes positiveButtonText: Int) {
        if (!isAdded || isRemoving || context == null) return
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                if (!this.isRemoving) dialog.dismiss()
            }.create().show()
    }

    override fun showToastMessage(msg: String?) {
        toast?.cancel()
        if (context != null) {
            // A short toast centred on screen; it is dropped when there is no context, after the
            // previous one is already cancelled.
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.show()
        }
    }

    override fun showSnackbarRes(@StringRes stringRes: Int) {
        // getString needs an attached fragment and throws otherwise.
        showSnackbar(getString(stringRes))
    }

    override fun showToastRes(@StringRes stringRes: Int) {
        showToastMessage(getString(stringRes))
    }

    /**
     * requireContext throws when the fragment is not attached.
     */
    override fun getResString(strResource: Int): String? = requireContext().getString(strResource)

    override fun isNetworkAvailable(): Boolean {
        if (isAdded && !isRemoving && context != null) {
            // Returns false whenever the fragment is not attached or is being removed, whatever
            // the real network state.
            return AppUtils.isNetworkConnected(context)
        }
        return false
    }

    override fun showErrorRes(@StringRes stringRes: Int) {
        if (!isAdded || isRemoving || context == null) return
        // Also returns early when detached, so getString below runs only with a context.
        showErrorMessage(getString(stringRes))
    }

    override fun setLoadingVisible(visible: Boolean) {
        when {
            visible -> {
                // Looks up R.id.model in this fragment's view; if it is missing, loadingView stays
                // null and only the window flag changes.
                loadingView = view?.findViewById(R.id.model)
                loadingView?.visibility = View.VISIBLE
                // FLAG_NOT_TOUCHABLE blocks touches on the whole activity window until the overlay
                // is hidden or the view is destroyed.
                activity?.window
                    ?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            else -> {
                loadingView?.visibility = View.GONE
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    open fun showErrorMessage(msg: String) {
        if (isAdded && isRemoving.not() && context != null) {
            // A blank message such as "  " is replaced by the error_fallback string, so the
            // snackbar never appears empty.
            if (msg.isNotBlank()) {
                showSnackbarWithOk(msg)
            } else {
                showSnackbarWithOk(getString(R.string.error_fallback))
            }
        }
    }
}
