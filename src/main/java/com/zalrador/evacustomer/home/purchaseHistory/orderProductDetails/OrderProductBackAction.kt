/*
 * Publishes an "ACTION_BACK" HomeAnalytics event with no bundle; the object is private to this
 * file.
 */
package com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails

import com.zalrador.evacustomer.home.HomeAnalytics

private object OrderProductBackAction {
    fun sendBack() {
        HomeAnalytics.getInstance()
            .publish(HomeAnalytics.HomeEvent("ACTION_BACK", null))
    }
}
