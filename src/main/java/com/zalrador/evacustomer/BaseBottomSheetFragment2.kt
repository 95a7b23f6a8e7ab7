/*
 * A base for bottom-sheet dialogs that injects an analytics bus and a view-model factory, then,
 * once a view exists, collects the subclass's view-model flows and sends each to one output:
 * analytics posts, the App.amplitude tracker, Firebase, a snackbar, centered toasts, home-screen
 * cart events or dismissal. Injection runs in onAttach and collection starts in onViewCreated, so
 * viewModel must be usable by then. The toast field is shared by both toast collectors and
 * showToast, so each new toast cancels the previous one.
 */
package com.zalrador.evacustomer

import analytics.AnalyticsBus
import analytics.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import databinding.ItemBadgeBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.res.ColorIds
import app.resources2.BottomSheetIds
import app.analytics.util.AppUtils

/**
 * Deprecation warnings are suppressed for the whole class, which covers the Toast view and
 * setGravity calls below.
 */
@Suppress("DEPRECATION")
abstract class BaseBottomSheetFragment2 : BottomSheetDialogFragment() {

    @Inject
    protected lateinit var analytics: AnalyticsBus

    /**
     * Read first in onViewCreated when collection starts, so a subclass must have it ready by
     * then, for example built with viewModelFactory.
     */
    protected abstract val viewModel: BaseViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var toast: Toast? = null

    /**
     * While false, the view model's disposables are cleared at onDestroyView; while true, clearing
     * waits until onDetach.
     */
    private var detaching = false

    private fun logEvent(event: AnalyticsEvent) {
        // Keys are converted with toString to get string keys; null params are passed through as
        // null.
        App.amplitude.track(
            event.name,
            event.params?.mapKeys { it.key.toString() }
        )
    }

    private fun logFirebaseEvent(event: Pair<String, Bundle?>) {
        // Blank event names are dropped, and nothing is logged once the fragment has no context.
        if (event.first.isBlank()) return
        context?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent(event.first, event.second)
        }
    }

    private fun observeViewModel() {
        // Each flow gets its own child coroutine so one suspended collector cannot stall the
        // others; all of them are cancelled together with the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            //handle View model flow common events
            launch {
                viewModel.userProperties().collect { analytics.postPropertyUpdate(it) }
            }
            launch {
                // Null profile updates are skipped rather than posted.
                viewModel.userProfileUpdates().collect { it?.let { analytics.postPropertyChange(it) } }
            }
            launch {
                viewModel.loggedEvents().collect { analytics.postEvent(it) }
            }
            launch {
                viewModel.pageEvents().collect { analytics.postAuxEvent(it) }
            }
            launch {
                viewModel.postEvents().collect { analytics.postEvent(it) }
            }

            launch {
                viewModel.secondarySendEvents().collect { analytics.postAuxEvent(it) }
            }
            launch {
                viewModel.intEvents.collect { message ->
                    if (!isAdded || isRemoving || context == null) {
                        return@collect
                    }

                    // The snackbar is anchored to the activity's content view, so it appears on
                    // the host screen rather than inside the sheet.
                    val rootView = activity?.findViewById<View>(android.R.id.content) ?: return@collect
                    val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT)

                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.snackbarBackground
                        )
                    )

                    val snackbarLayout = snackbar.view
                    val messageView =
                        snackbarLayout.findViewById<TextView>(BottomSheetIds.snackbarText)!!
                    messageView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                    snackbar.show()
                }
            }
            launch {
                viewModel.stringEvents.collect { message ->
                    toast?.cancel()
                    context?.let {
                        toast = Toast.makeText(it, message, Toast.LENGTH_SHORT)
                        toast?.setGravity(Gravity.CENTER, 0, 0)
                        toast?.show()
                    }
                }
            }
            launch {
                viewModel.errorEvents.collect { message ->
                    toast?.cancel()
                    context?.let {
                        toast = Toast.makeText(it, message, Toast.LENGTH_SHORT)
                        toast?.setGravity(Gravity.CENTER, 0, 0)
                        toast?.show()
                    }
                }
            }
            launch {
                viewModel.firebaseEvents().collect {
                    logFirebaseEvent(it)
                }
            }
            launch {
                viewModel.analyticsEvents().collect {
                    // Only AnalyticsEvent instances are logged; any other emitted value is
                    // ignored.
                    if (it is AnalyticsEvent) logEvent(it)
                }
            }
            launch {
                viewModel.cartCount().collect {
                    // refresh the cart icon and badge count on the home screen
                    val bundle = Bundle().apply {
                        // A count of 3 yields a bundle holding cart_count = 3, sent with the
                        // second event after the plain icon refresh.
                        putInt("cart_count", it)
                    }
                    HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
                    HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_CART_COUNT", bundle))
                }
            }
            launch {
                viewModel.dismissEvents().collect {
                    // The state-loss variant keeps a dismissal that arrives after state is saved
                    // from throwing.
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    /**
     * imageView is a drawable resource id; with imageShow false the image is GONE, so it takes no
     * layout space, and the toast sits 200 pixels above the bottom.
     */
    fun showToast(message: String, imageView: Int, imageShow:Boolean) {


        toast?.cancel()


        val binding = ItemBadgeBinding.inflate(layoutInflater)
        binding.label.text = message
        binding.imvToastImage.setImageResource(imageView)
        binding.imvToastImage.visibility = if (imageShow) View.VISIBLE else View.GONE


        toast = Toast(context)

        toast?.duration = Toast.LENGTH_LONG
        toast?.setGravity(Gravity.BOTTOM, 0, 200)
        toast?.view = binding.root
        toast?.show()
    }

    fun isFragmentReady(): Boolean {
        // True only when the fragment is attached, not being removed, has a context and the device
        // reports a network connection.
        return isAdded && !isRemoving && context != null && AppUtils.isNetworkConnected(context)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // let the host window receive touches again
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (!detaching) {
            viewModel.clearDisposables()
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (detaching) {
            viewModel.clearDisposables()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation starts once per created view; the collectors run in the view's
        // lifecycleScope, so they end at onDestroyView and a recreated view starts a single set.
        observeViewModel()
        super.onViewCreated(view, savedInstanceState)
    }
}
