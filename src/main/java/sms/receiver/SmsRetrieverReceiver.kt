/*
 * Handles the SMS Retriever broadcast and, only when its status reports success, passes the
 * message text to the listener set through setListener. Other actions, missing extras or status,
 * and non-success codes are ignored, and with no listener set the message is dropped.
 */
package sms.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverReceiver : BroadcastReceiver() {

    private var listener: SmsListener? = null

    fun setListener(listener: SmsListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            val status: Status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = intent.extras!!.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // The whole message body is passed as the code argument.
                    listener?.onSmsReceived(message)
                }
            }
        }
    }

    interface SmsListener {
        fun onSmsReceived(code: String)

    }
}
