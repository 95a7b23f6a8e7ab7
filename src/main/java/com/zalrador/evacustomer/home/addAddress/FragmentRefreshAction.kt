/*
 * Callback that, when invoked, passes its fragment to AddUpdateAddressFragment.finishFromEdit.
 */
package com.zalrador.evacustomer.home.addAddress

internal class FragmentRefreshAction(
    private val fragment: AddUpdateAddressFragment
) : () -> Unit {

    override fun invoke() {
        AddUpdateAddressFragment.finishFromEdit(fragment)
    }
}
