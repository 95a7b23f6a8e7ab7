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
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.util.AppUtils
import app.session.BasePresenter
import app.user.profile.UserProfileUpdate
import dagger.android.AndroidInjection
import databinding.ItemBadgeBinding
import res.R
import javax.inject.Inject

/**
 * Base for activities backed by a presenter. Dagger sets the presenter, the analytics bus and the
 * view-model factory (see AdapterBinder) when onCreate injects, before the activity's own setup;
 * subclasses cast the presenter to their own type. It answers the screen contract (BaseView) its
 * activities declare, as BaseFragment does for fragments.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var presenter: BasePresenter<*, *>

    @Inject
    lateinit var analytics: AnalyticsBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var toast: Toast? = null
    private var loadingView: View? = null

    // Set before super.onCreate by activities whose presenter subscriptions end with them
    private var lifecycleManaged = false

    fun setLifecycleManaged(managed: Boolean) {
        lifecycleManaged = managed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields exist for any fragment the
        // activity restores.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // A managed presenter drops its subscriptions with the activity.
        if (lifecycleManaged) presenter.clear()
        super.onDestroy()
    }

    fun onError(resId: Int) {
        showToastMessage(getString(resId))
    }

    fun onError(text: String) {
        showToastMessage(text)
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            // The loading view is looked up on each show and kept so the hide path can reach it.
            loadingView = findViewById(R.id.model)
            loadingView?.visibility = View.VISIBLE
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            loadingView?.visibility = View.GONE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun showSnackbarRes(resId: Int) {
        showSnackbar(getString(resId))
    }

    open fun showSnackbar(text: String?) {
        if (isFinishing) return
        Snackbar.make(requireViewById<View>(android.R.id.content), text ?: "", Snackbar.LENGTH_SHORT).show()
    }

    /**
     * An indefinite snackbar with one action, as BaseFragment shows it; it stays until the action
     * is taken.
     */
    fun showSnackbarWithAction(messageRes: Int, actionRes: Int, onClickListener: View.OnClickListener) {
        if (isFinishing) return
        Snackbar.make(requireViewById<View>(android.R.id.content), getString(messageRes), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(actionRes), onClickListener)
            .show()
    }

    fun isNetworkAvailable(): Boolean = AppUtils.isNetworkConnected(this)

    fun showToastRes(resId: Int) {
        showToastMessage(getString(resId))
    }

    fun showToastMessage(text: String) {
        // The previous toast is cancelled so toasts replace each other instead of queueing.
        toast?.cancel()
        toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    /**
     * The badge toast the sheets show (BaseBottomSheetFragment2.showToast): long, raised 200 pixels
     * above the bottom, with the success icon for a true status and the error icon otherwise.
     */
    fun showToastAboveBottom(message: String?, status: Boolean) {
        showToastInContext(message, true, this, if (status) R.drawable.ic_success else R.drawable.ic_error)
    }

    /**
     * The same badge toast built in the given context; the icon shows only when imageShow is true.
     */
    fun showToastInContext(message: String?, imageShow: Boolean, context: Context, imageRes: Int = 0) {
        toast?.cancel()
        val binding = ItemBadgeBinding.inflate(LayoutInflater.from(context))
        binding.label.text = message
        if (imageRes != 0) binding.imvToastImage.setImageResource(imageRes)
        binding.imvToastImage.visibility = if (imageShow) View.VISIBLE else View.GONE
        toast = Toast(context)
        toast?.duration = Toast.LENGTH_LONG
        toast?.setGravity(Gravity.BOTTOM, 0, 200)
        toast?.view = binding.root
        toast?.show()
    }

    /**
     * A message dialog with an optional icon, an OK button that closes it and, unless turned off,
     * a Cancel button that closes it too.
     */
    fun showMessageDialog(iconRes: Int? = null, message: String? = null, showSecondaryAction: Boolean = true) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .apply { iconRes?.let { setIcon(it) } }
            .setMessage(message)
            .setPositiveButton(R.string.title_ok) { dialog, _ -> dialog.dismiss() }
            .apply { if (showSecondaryAction) setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() } }
            .show()
    }

    fun sendEvent(event: TrackingEvent) {
        analytics.postAuxEvent(event)
    }

    fun sendTrackedEvent(event: TrackingEvent) {
        analytics.postEvent(event)
    }

    fun showPair(message: Pair<*, *>) {
        showSnackbar(message.second.toString())
    }

    fun showErrorDialogWithOkWithListener(icon: Int?, message: String, title: Int, listener: Function0<*>?) {
        if (isFinishing) return
        AlertDialog.Builder(this)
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

    fun showErrorRes(resId: Int) {
        if (isFinishing) return
        // An indefinite snackbar the user clears with OK.
        val snackbar = Snackbar.make(requireViewById<View>(android.R.id.content), getString(resId), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(getString(R.string.title_ok)) { snackbar.dismiss() }.show()
    }

    fun getResString(resId: Int): String = getString(resId)

    fun showSheet(update: UserProfileUpdate) {
        analytics.postPropertyChange(update)
    }

    fun showPrompt(property: UserProperty) {
        analytics.postPropertyUpdate(property)
    }

    fun trackEvent(event: NamedPayload) {
        val params = event.payload?.entries?.map { it.key.toString() to it.value }?.toTypedArray() ?: emptyArray()
        FirebaseAnalytics.getInstance(this).logEvent(event.name, bundleOf(*params))
    }

    fun onOpenLink(event: NamedBundle) {
        FirebaseAnalytics.getInstance(this).logEvent(event.name, event.extras)
    }

    fun onRetry() {
        // no-op
    }

    /**
     * Firebase events go on the bus's aux stream, where FirebaseSink logs them; every other event
     * goes on the main stream, where CleverTapSink takes its own.
     */
    fun reportEvent(event: TrackingEvent) {
        if (event is AnalyticsEvent2) analytics.postAuxEvent(event) else analytics.postEvent(event)
    }

    /**
     * Logs a (name, parameters) pair straight to Firebase; a blank name is dropped.
     */
    fun logFirebaseEvent(pair: Pair<String, Bundle?>) {
        if (pair.first.isNotBlank()) FirebaseAnalytics.getInstance(this).logEvent(pair.first, pair.second)
    }
}
