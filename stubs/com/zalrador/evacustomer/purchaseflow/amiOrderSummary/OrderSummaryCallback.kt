// Stand-in for the sticky-headers interface of the sticky-headers layout manager library (renamed
// into the order summary's package, so no served artifact fits; no registry serves the library):
// the adapter tells which positions are headers and adjusts a header's view while it sticks.
package com.zalrador.evacustomer.purchaseflow.amiOrderSummary

import android.view.View

interface OrderSummaryCallback {
    fun isSellerHeaderType(position: Int): Boolean

    interface ItemTouchCallback {
        fun onItemSelected(view: View?)

        fun onItemCleared(view: View?)
    }
}
