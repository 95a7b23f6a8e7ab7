/*
 * Adapter that runs the optional Callback on invoke; null means no action.
 */
package com.zalrador.evacustomer.home.addAddress

import app.factory2.Callback

internal class NullableCallbackRunner6(
    private val callback: Callback?
) : () -> Unit {

    override fun invoke() {
        callback?.run()
    }
}
