/*
 * Empty action used as the default primary callback of NotificationDialogFragment.
 */
package com.zalrador.evacustomer.home

internal object PrimaryActionNoOp : () -> Unit {
    override fun invoke() {}
}
