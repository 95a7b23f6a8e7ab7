/*
 * Keeps one lazily created CartInstanceHolder per process; getOrCreateInstance is synchronized, so
 * concurrent first calls build a single instance that later calls return.
 */
package com.zalrador.evacustomer.home.scan.revamp.cart

import analytics.BaseAnalytics

class CartInstanceHolder private constructor() : BaseAnalytics<CartInstanceHolder.Listener>() {
    companion object {
        private var INSTANCE: CartInstanceHolder? = null

        @Synchronized
        fun getOrCreateInstance(): CartInstanceHolder {
            return INSTANCE ?: CartInstanceHolder().also {
                INSTANCE = it
            }
        }
    }

    abstract class Listener

}
