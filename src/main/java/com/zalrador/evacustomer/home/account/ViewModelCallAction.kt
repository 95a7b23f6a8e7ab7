/*
 * Action that passes a click on to the presenter's onAboutItemClicked.
 */
package com.zalrador.evacustomer.home.account

class ViewModelCallAction(private val fragment: HomeUserAccountFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.presenter.onAboutItemClicked()
    }
}
