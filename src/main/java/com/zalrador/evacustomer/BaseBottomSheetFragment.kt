package com.zalrador.evacustomer

import analytics.AnalyticsBus
import analytics.NamedBundle
import analytics.NamedPayload
import analytics.TrackingEvent
import analytics.UserProperty
import analytics2.AnalyticsEvent2
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.analytics.util.AppUtils
import app.session.BasePresenter
import app.session.BaseView
import app.user.profile.UserProfileUpdate
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import res.R
import javax.inject.Inject

/**
 * Base for bottom sheets backed by a presenter of their own type; the presenter and the analytics
 * bus are injected in onAttach, so neither may be read before attachment. It answers the screen
 * contract (BaseView) its sheets declare, as BaseFragment and BaseActivity do.
 */
abstract class BaseBottomSheetFragment<P : BasePresenter<*, *>> : BottomSheetDialogFragment(), BaseView {

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var analytics: AnalyticsBus

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter and analytics exist before any
        // attach work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Firebase events go on the bus's aux stream, where FirebaseSink logs them; every other event
     * goes on the main stream, where CleverTapSink takes its own.
     */
    fun reportEvent(event: TrackingEvent) {
        if (event is AnalyticsEvent2) analytics.postAuxEvent(event) else analytics.postEvent(event)
    }

    /**
     * Logs a (name, parameters) pair straight to Firebase; a blank name, or a sheet no longer
     * attached, logs nothing.
     */
    override fun logFirebaseEvent(pair: Pair<String, Bundle?>) {
        val context = context ?: return
        if (pair.first.isNotBlank()) FirebaseAnalytics.getInstance(context).logEvent(pair.first, pair.second)
    }

    private var toast: Toast? = null
    private var loadingView: View? = null

    // When set, the presenter outlives the sheet's view and its subscriptions end when it detaches
    private var retainPresenter = false

    fun setRetainPresenter(retain: Boolean) {
        retainPresenter = retain
    }

    override fun onDestroyView() {
        if (!retainPresenter) presenter.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        if (retainPresenter) presenter.clear()
        super.onDetach()
    }

    override fun onError(resId: Int) {
        showToastMessage(getString(resId))
    }

    override fun onError(text: String) {
        showToastMessage(text)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The loading view is looked up on each show and kept so the hide path can reach it.
        if (visible) loadingView = view?.findViewById(R.id.model)
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showSnackbarRes(resId: Int) {
        showSnackbar(getString(resId))
    }

    override fun showSnackbar(text: String) {
        val root = view ?: return
        Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show()
    }

    override fun isNetworkAvailable(): Boolean = AppUtils.isNetworkConnected(context)

    override fun showToastRes(resId: Int) {
        showToastMessage(getString(resId))
    }

    override fun showToastMessage(text: String?) {
        // The previous toast is cancelled so toasts replace each other instead of queueing.
        toast?.cancel()
        val context = context ?: return
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    override fun sendEvent(event: TrackingEvent) {
        analytics.postAuxEvent(event)
    }

    override fun sendTrackedEvent(event: TrackingEvent) {
        analytics.postEvent(event)
    }

    override fun showPair(message: Pair<*, *>) {
        showSnackbar(message.second.toString())
    }

    override fun showErrorDialogWithOkWithListener(icon: Int?, message: String, title: Int, listener: Function0<*>?) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .apply { icon?.let { setIcon(it) } }
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.title_ok) { dialog, _ ->
                dialog.dismiss()
                listener?.invoke()
            }
            .show()
    }

    override fun showErrorRes(resId: Int) {
        val root = view ?: return
        // An indefinite snackbar the user clears with OK.
        val snackbar = Snackbar.make(root, getString(resId), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(getString(R.string.title_ok)) { snackbar.dismiss() }.show()
    }

    override fun getResString(resId: Int): String = getString(resId)

    override fun showSheet(update: UserProfileUpdate) {
        analytics.postPropertyChange(update)
    }

    override fun showPrompt(property: UserProperty) {
        analytics.postPropertyUpdate(property)
    }

    override fun trackEvent(event: NamedPayload) {
        val context = context ?: return
        val params = event.payload?.entries?.map { it.key.toString() to it.value }?.toTypedArray() ?: emptyArray()
        FirebaseAnalytics.getInstance(context).logEvent(event.name, bundleOf(*params))
    }

    override fun onOpenLink(event: NamedBundle) {
        val context = context ?: return
        AppEventsLogger.newLogger(context).logEvent(event.name, event.extras)
    }

    /** As BaseFragment's: the given visibility on each view that is there. */
    open fun setViewsVisibility(visibility: Int, vararg views: View?) {
        views.filterNotNull().forEach { it.visibility = visibility }
    }

    override fun onRetry() {
        // no-op
    }
}
