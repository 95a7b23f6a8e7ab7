/*
 * Zero-argument action that calls HomeUserAccountFragment.openTermsAndConditionsFor on the stored
 * fragment, with nothing else.
 */
package com.zalrador.evacustomer.home.account

class OpenTermsAndConditionsAction(private val fragment: HomeUserAccountFragment) : () -> Unit {
    override operator fun invoke() {
        HomeUserAccountFragment.openTermsAndConditionsFor(fragment)
    }
}
