/*
 * Handles Firebase Cloud Messaging events for the app. A new push token goes to CleverTap and the
 * cache, and for a logged-in user the cached OMS token decides whether the OMS user is registered
 * or updated. An update that fails with a 409 falls back to registration. Messages with a
 * notification payload become a local notification that opens SplashActivity with the deep link.
 * Data-only messages go to CleverTap's handler.
 */
package com.zalrador.evacustomer.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.preferences.GeneralPreferences
import app.checkout.AccountRepository
import retrofit2.HttpException
import timber.log.Timber
import app.analytics.util.AppUtils

class FCMService : FirebaseMessagingService() {

    @Inject
    lateinit var repository: AccountRepository
    @Inject
    lateinit var appPreferences: GeneralPreferences

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit repository and appPreferences; any callback that ran without this
        // would throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this)
        cleverTapDefaultInstance?.pushFcmRegistrationId(token, true)

        // The FCM token is cached before the login check, so it is stored even for a logged-out
        // user.
        repository.cache.put(UserCache("pref_fcm_token", token))

        // A getLoggedIn() value of zero or less counts as logged out, and no OMS call is made.
        if (appPreferences.getLoggedIn() <= 0) {
            return
        }

        // This shadows the parameter: from here token is the cached OMS token, not the FCM token.
        // Blank means no OMS registration is stored yet.
        val token = repository.cache.getString("pref_oms_token")
        if (token.isBlank()) {
            registerOmsUser()
        } else {
            updateOmsToken(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        try {
            if (message.notification != null) {
                val deepLink = message.data["deeplink"]
                val title = message.notification!!.title
                val messageBody = message.notification!!.body
                // A notification that lacks a title, body or deep link is dropped without being
                // shown.
                if (title.isNullOrBlank() || messageBody.isNullOrBlank() || deepLink.isNullOrBlank()) {
                    return
                }
                showNotification(title, messageBody, deepLink)
            } else {
                // Messages without a notification payload are handed to CleverTap, which builds
                // its own notification.
                CTFcmMessageHandler().createNotification(applicationContext, message)
            }
        } catch (throwable: Throwable) {
            // Any throwable is logged here, so one malformed message cannot crash the service.
            Timber.tag("Error parsing FCM").e(throwable)
        }
    }

    private fun showNotification(title: String, message: String, deepLink: String) {
        val intent = Intent(this, SplashActivity::class.java)
        val uri = deepLink.toUri()
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setColor(ContextCompat.getColor(applicationContext, R.color.primary_base))
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id also serves as its visible name. Creating a channel that already
            // exists does not change its settings.
            val channel = NotificationChannel(
                channelId, channelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Notification id: last four digits of the number found in the deep link, "1234" otherwise
        val number = AppUtils.extractFirstNumber(deepLink)
        // For example, if extractFirstNumber returns "98765", the id is 8765. A result such as
        // "12" gives 1234. Posting with the same id replaces the earlier notification.
        val uniqueId = if (number.isNullOrBlank() || number.length < 4) "1234" else number.substring(number.length - 4)

        try {
            // If the suffix is not a valid Int, toInt throws and the notification is posted with
            // id 0 instead.
            notificationManager.notify(uniqueId.toInt(), notificationBuilder.build())
        } catch (e: Exception) {
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    private fun registerOmsUser() {
        repository.registerOmsUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // A null registrationId is stored as an empty string, which the next onNewToken treats
            // as blank and registers again.
            repository.cache.put(UserCache("pref_oms_token", it.registrationId ?: ""))
        }, {
            Timber.tag("OMS registration").e(it)
        })
    }

    private fun updateOmsToken(omsRegistrationToken: String) {
        // Success needs no action, because the cached OMS token stays unchanged.
        repository.updateOmsUser(omsRegistrationToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({

        }, {
            // On a 409 conflict the OMS user is registered again
            if (it is HttpException && it.code() == 409) {
                registerOmsUser()
            } else {
                Timber.tag("OMS token update").e(it)
            }
        })
    }

}
