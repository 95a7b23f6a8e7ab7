/*
 * Base fragment that wires a presenter's event streams to snackbars, toasts and analytics, and
 * re-checks the session on each resume. Dependencies arrive by injection in onAttach, and the
 * session manager is resolved from Koin when the fragment is constructed. onViewCreated starts
 * collectors bound to the view lifecycle, and each event kind is routed to one of the display or
 * tracking helpers below. The retainSession flag decides whether the presenter's disposables are
 * cleared at onDestroyView or only later at onDetach.
 */
package com.zalrador.evacustomer

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import analytics.AnalyticsBus
import analytics.TrackingEvent
import analytics.NamedPayload
import app.analytics.util.AppUtils
import app.res.ColorIds
import app.res.ResourceIds2
import app.resources2.BottomSheetIds
import app.user.profile.UserProfileUpdate
import java.util.Date
import kotlinx.coroutines.launch
import com.torrodex.login.data.model.UserState
import login.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

abstract class BaseFragment2 : Fragment() {

    @javax.inject.Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @javax.inject.Inject protected lateinit var analytics: AnalyticsBus
    protected abstract val presenter: com.zalrador.evacustomer.BaseViewModel
    private var toast: Toast? = null
    private var retainSession = false
    /**
     * Holder().instance is read during construction, so the lazy resolution runs right away, once
     * for each fragment instance.
     */
    private val authViewModel: SessionManager = Holder().instance


    @CallSuper
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are already set when
        // subclass code runs after this call.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // This restores touch input to the activity window once the view is gone, and clearing a
        // flag that is not set has no effect.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Only one of the two clearing points acts: with retainSession false the disposables go
        // with the view, otherwise they are kept until onDetach.
        if (!retainSession) {
            presenter.clearDisposables()
        }
    }

    @CallSuper
    override fun onDetach() {
        super.onDetach()
        if (retainSession) {
            presenter.clearDisposables()
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        checkSessionExpiry()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is tied to the view's lifecycleScope, so the collectors end at onDestroyView
        // and a recreated view starts a single fresh set.
        collectFlows()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun collectFlows() {
        // All nine collectors are children of one launched job, so a failure in any of them
        // cancels the others as well.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                presenter.userProfileUpdates().collect {
                    updateProperty(it)
                }
            }
            launch {
                presenter.userProperties().collect {
                    analytics.postPropertyUpdate(it)
                }
            }
            launch {
                presenter.analyticsEvents().collect {
                    trackAnalytics(it)
                }
            }
            launch {
                presenter.loggedEvents().collect {
                    logAnalytics(it)
                }
            }
            launch {
                presenter.intEvents.collect {
                    showErrorSnackbarRes(it)
                }
            }
            launch {
                presenter.errorEvents.collect {
                    showErrorSnackbar(it)
                }
            }
            launch {
                presenter.messageEvents.collect {
                    // messageEvents carries string resource ids that are resolved here and then
                    // pass through the blank-message fallback in showMessage.
                    showMessage(getString(it))
                }
            }
            launch {
                presenter.stringEvents.collect {
                    showToast(it)
                }
            }
            launch {
                presenter.pageEvents().collect {
                    analytics.postAuxEvent(it)
                }
            }
        }
    }

    /**
     * Set this before the view is destroyed, because onDestroyView reads it to choose when the
     * presenter's disposables are cleared.
     */
    fun setRetainSession(value: Boolean) {
        retainSession = value
    }

    /**
     * The view argument is not used, and the call only dismisses the receiver snackbar.
     */
    private fun Snackbar.dismissSnackbar(view: View) {
        dismiss()
    }

    fun showSnackbarRes(stringRes: Int,
                        actionButtonText: Int,
                        onClickListener: View.OnClickListener) {
        // When the fragment is detached, both strings become empty, and showSnackbarWithAction
        // then returns without showing anything.
        showSnackbarWithAction(
                if (isAdded) getString(stringRes) else "",
                if (isAdded) getString(actionButtonText) else "",
                onClickListener
        )
    }

    private fun showSnackbarWithAction(message: String, actionText: String, onClickListener: View.OnClickListener) {
        if (!isAdded || isRemoving || context == null) return
        activity?.findViewById<View>(android.R.id.content)?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).apply {
                setActionTextColor(ContextCompat.getColor(requireContext(), ColorIds.snackbarAction))
                setAction(actionText, onClickListener)
                show()
            }
        }
    }

    /**
     * Show snackbar with given message, or a fallback message if it is blank.
     * If the fragment is not added or is being removed don't show anything
     * If context is null don't show anything
     */
    fun showMessage(message: String) {
        if (!isAdded || isRemoving || context == null) return
        // A blank message such as "  " is replaced by the fallback resource string, so the
        // snackbar never appears empty.
        if (message.isNotBlank()) {
            showSnackbar(message)
        } else {
            showSnackbar(getString(ResourceIds2.fallbackMessage))
        }
    }

    fun trackEvent(event: NamedPayload) {
        // Payload keys are converted to strings before tracking, and a null payload is passed on
        // as null.
        App.amplitude.track(event.name,  event.payload?.mapKeys { it.key.toString() })
    }

    /**
     * Show snackbar with given message.
     * If the fragment is not added or is being removed don't show anything
     * If context is null don't show anything
     */
    fun showMessageRes(
            @StringRes
            message: Int
    ) {
        if (!isAdded || isRemoving || context == null) return
        showMessage(getString(message))
    }

    private fun showSnackbar(msg: String) {
        if (!isAdded || isRemoving || context == null) return
        activity?.findViewById<View>(android.R.id.content)?.let { view ->
            Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE).apply {
                setActionTextColor(ContextCompat.getColor(requireContext(), ColorIds.snackbarAction))
                // The dismiss action is the only way this indefinite snackbar is closed from here.
                setAction(getString(ResourceIds2.dismiss)) {
                    dismissSnackbar(it)
                }
                show()
            }
        }
    }

    fun trackAnalytics(event: TrackingEvent) {
        analytics.postAuxEvent(event)
    }

    fun showToast(@StringRes textRes: Int) {
        showToast(getString(textRes))
    }

    fun showErrorSnackbarRes(@StringRes messageRes: Int) {
        showErrorSnackbar((getString(messageRes)))
    }

    fun logAnalytics(event: TrackingEvent) {
        analytics.postEvent(event)
    }

    fun showToast(message: String?) {
        // The previous toast is cancelled first, so rapid calls replace one another instead of
        // queueing, and this happens even when no new toast can be made.
        toast?.cancel()
        context?.let { ctx ->
            toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT).also {
                it.setGravity(Gravity.CENTER, 0, 0)
                it.show()
            }
        }
    }

    fun showErrorSnackbar(message: String) {
        if (!isAdded || isRemoving || context == null) return
        activity?.findViewById<View>(android.R.id.content)?.let { view ->
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).apply {
                setActionTextColor(ContextCompat.getColor(requireContext(), ColorIds.snackbarAction))
                // The error snackbar has no action and a short duration, and its text view, found
                // by BottomSheetIds.snackbarText, is coloured white.
                this.view.findViewById<TextView>(BottomSheetIds.snackbarText)!!.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
                show()
            }
        }
    }

    private fun observeAuthorizedState() {
        authViewModel.refreshSession(true) { state, _ ->
            presenter.saveAuthorization(state as? UserState.Authorized)
        }
    }

    // Resolves the AuthViewModel from Koin with a null parameter
    private class Holder : KoinComponent {
        val instance: SessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get { parametersOf(null) }
        }
    }

    private fun checkSessionExpiry() {
        // The value from getUserId is read as epoch milliseconds, and a null value skips the check
        // entirely.
        val expiry = authViewModel.getUserId()
        if (expiry != null) {
            val sessionExpiry = Date(expiry.toLong())
            val currentDate = Date()

            // For example, a value of 1000 gives a date in 1970, which is before now, so the
            // session refresh is triggered.
            if (sessionExpiry < currentDate) {
                observeAuthorizedState()
            }
        }
    }

    fun logFirebaseEvent(pair: Pair<String, Bundle?>) {
        // Events with a blank name, or logged while no context is attached, are dropped.
        if (context != null && pair.first.isNotBlank()) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent(pair.first, pair.second)
        }
    }

    fun updateProperty(property: UserProfileUpdate?) {
        // A null update is ignored, and only non-null values reach the analytics bus.
        property?.also {
            analytics.postPropertyChange(it)
        }
    }

    fun isBrowserSupported() : Boolean {
        // The method returns false whenever the fragment is not attached, and otherwise returns
        // the network-connectivity result from AppUtils.
        if (!isAdded || isRemoving || context == null) return false
        return context?.let { AppUtils.isNetworkConnected(it) } ?: false
    }
}
