/*
 * Zero-argument action that calls HomeUserAccountFragment.openSupportFor on the stored fragment.
 */
package com.zalrador.evacustomer.home.account

class OpenSupportAction(private val fragment: HomeUserAccountFragment) : () -> Unit {
    override operator fun invoke() {
        HomeUserAccountFragment.openSupportFor(fragment)
    }
}
