/*
 * Zero-argument action that calls HomeUserAccountFragment.showLogoutDialogFor on the stored
 * fragment.
 */
package com.zalrador.evacustomer.home.account

class ShowLogoutDialogAction(private val fragment: HomeUserAccountFragment) : () -> Unit {
    override operator fun invoke() {
        HomeUserAccountFragment.showLogoutDialogFor(fragment)
    }
}
