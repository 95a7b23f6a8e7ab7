// Stand-in for CleverTap push templates (com.clevertap.android:push-templates, not served here):
// the handler the app registers; pushes are left to the SDK's default rendering.
package com.clevertap.android.pushtemplates

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.interfaces.NotificationHandler

class PushTemplateNotificationHandler : NotificationHandler {
    override fun onMessageReceived(applicationContext: Context, message: Bundle, pushType: String): Boolean = false

    override fun onNewToken(applicationContext: Context, token: String, pushType: String): Boolean = false
}
