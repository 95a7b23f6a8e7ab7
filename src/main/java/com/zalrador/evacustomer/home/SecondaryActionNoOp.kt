/*
 * Empty action used as the default secondary callback of NotificationDialogFragment.
 */
package com.zalrador.evacustomer.home

internal object SecondaryActionNoOp : () -> Unit {
    override fun invoke() {}
}
