/*
 * Zero-argument action that calls HomeUserAccountFragment.openPrivacyPolicyFor on the stored
 * fragment.
 */
package com.zalrador.evacustomer.home.account

class OpenPrivacyPolicyAction(private val fragment: HomeUserAccountFragment) : () -> Unit {
    override operator fun invoke() {
        HomeUserAccountFragment.openPrivacyPolicyFor(fragment)
    }
}
