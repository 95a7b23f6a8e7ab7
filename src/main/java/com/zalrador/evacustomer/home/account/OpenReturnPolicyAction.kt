/*
 * Zero-argument action that calls HomeUserAccountFragment.openReturnPolicyFor on the stored
 * fragment.
 */
package com.zalrador.evacustomer.home.account

class OpenReturnPolicyAction(private val fragment: HomeUserAccountFragment) : () -> Unit {
    override operator fun invoke() {
        HomeUserAccountFragment.openReturnPolicyFor(fragment)
    }
}
