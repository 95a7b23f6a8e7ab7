// Stand-in for the Razorpay checkout SDK's Checkout (com.razorpay:checkout needs standard-core,
// which no registry here serves): only what the app calls. It keeps no user data to clear.
package com.razorpay

import android.content.Context

class Checkout {
    companion object {
        @JvmStatic
        fun clearUserData(context: Context) {
        }
    }
}
