/*
 * Holds one lazily created CartEventBus for the whole process, typed over Event. getInstance is
 * synchronized so concurrent first calls still create only one.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import android.os.Bundle
import analytics.BaseAnalytics

class CartEventBus private constructor() : BaseAnalytics<CartEventBus.Event>() {

    data class Event(val event:String, val args: Bundle? = null, val value:Int = 0)



    companion object {


        private lateinit var INSTANCE: CartEventBus


        @Synchronized
        fun getInstance(): CartEventBus {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = CartEventBus()
            }
            return INSTANCE
        }

    }




}
