/*
 * Shows the login notice screen and reports its user actions as analytics events. When the view is
 * created it binds the layout, posts a request for the login notice, hides the subtitle unless the
 * arguments mark the screen as opened from the splash screen, and wires title and subtitle clicks
 * to analytics events. It then listens on the same event stream for the notice response and either
 * shows the notice or adjusts the subtitle margin. The binding and the stream subscription live
 * only between onViewCreated and onDestroyView.
 */
package com.zalrador.evacustomer.login.ui

import tracing.ClickTracer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import app.ui.binding.NoticeLayoutBinding
import events.LoginEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.analytics.util.ViewUtils

class LoginDktFragment : Fragment(R.layout.login_dkt_layout) {

    companion object {
        private fun sendSkipLoginEvent(view: View?) {
            LoginEvents.analytics().post(
                LoginEvents.Event("ACTION_SKIP_LOGIN", null)
            )
        }

        private fun sendStartDktLoginEvent(view: View?) {
            LoginEvents.analytics().post(
                LoginEvents.Event("START_DKT_LOGIN", null)
            )
        }

        private fun onSkipLoginClick(view: View?) {
            ClickTracer.begin(view)
            // The try/finally runs ClickTracer.end even if posting throws, so every begin is
            // paired with an end.
            try {
                sendSkipLoginEvent(view)
            } finally {
                ClickTracer.end()
            }
        }

        private fun onDktLoginClick(view: View?) {
            // Same begin/end pairing as the skip click, around the DKT login event.
            ClickTracer.begin(view)
            try {
                sendStartDktLoginEvent(view)
            } finally {
                ClickTracer.end()
            }
        }
    }

    private var binding: NoticeLayoutBinding? = null
    private var disposable: Disposable? = null

    private fun showNotice(settingResponse: GenericAppSettingResponse) {
        binding?.notice?.showNotice(settingResponse, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = NoticeLayoutBinding.bind(view)

        // The reply comes back on the same event stream and is matched by name in the subscription
        // below.
        LoginEvents.analytics().post(LoginEvents.Event("REQUEST_FOR_APP_LOGIN_NOTICE", null))

        arguments?.let { args ->
            val isFromSplash = args.getBoolean("extra_is_from_splash", false)
            if (!isFromSplash) binding?.subtitle?.visibility = View.GONE
        }

        binding?.subtitle?.setOnClickListener { LoginDktFragment.onSkipLoginClick(it) }
        binding?.title?.setOnClickListener { LoginDktFragment.onDktLoginClick(it) }

        disposable = LoginEvents.analytics().events()
            .observeOn(AndroidSchedulers.mainThread()) // Switch to main thread
            .subscribe {
                // Every other event on the stream is ignored.
                if (it.name == "APP_LOGIN_NOTICE_RESPONSE") {

                    val settingResponse: GenericAppSettingResponse? =
                        it.extras?.getParcelable<GenericAppSettingResponse>("extra_genericAppSetting_response")

                    if (settingResponse != null) {
                        showNotice(settingResponse)
                    } else {
                        // If the response carries no settings, no notice is shown and the subtitle
                        // gets a bottom margin of 16 instead.
                        binding?.subtitle?.let { subtitle -> ViewUtils.setMargins(subtitle, bottom = 16) }
                    }
                }
            }
    }

    override fun onDestroyView() {
        // Disposing before clearing the binding stops late events from reaching a released view.
        disposable?.dispose()
        disposable = null
        binding = null
        super.onDestroyView()
    }
}
