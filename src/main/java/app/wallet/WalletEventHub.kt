/*
 * Provides one shared hub typed by WalletEvents, each an event name plus an optional Bundle,
 * created lazily by the first getInstance call inside a lock on the companion object.
 */
package app.wallet

import android.os.Bundle
import analytics.BaseAnalytics

class WalletEventHub private constructor() : BaseAnalytics<WalletEventHub.WalletEvents>() {

    data class WalletEvents(
        val event: String,
        val args: Bundle?
    )

    companion object {

        private var INSTANCE: WalletEventHub? = null

        fun getInstance(): WalletEventHub {

            synchronized(this) {

                if (INSTANCE == null) {
                    INSTANCE = WalletEventHub()
                }

                return INSTANCE!!
            }
        }
    }
}
