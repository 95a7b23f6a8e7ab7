/*
 * Starts the fragment's three child jobs as separate coroutines in the given scope, so they run
 * concurrently and one suspending does not hold up the others.
 */
package com.zalrador.evacustomer.home.addAddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@kotlin.jvm.JvmInline()
internal value class LaunchChildrenBlock(private val fragment: AddUpdateAddressFragment) {
    public fun launchChildren(scope: CoroutineScope) {
        scope.launch { AddressLoggedInCoroutine(fragment).invoke(this) }
        scope.launch { CartCheckoutCoroutine(fragment).invoke(this) }
        scope.launch { ObserveAddressesBlock(fragment).invoke() }
    }
}
