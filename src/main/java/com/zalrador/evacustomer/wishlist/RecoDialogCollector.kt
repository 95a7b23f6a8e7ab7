/*
 * On a true recoDialog value, sets the flag back to false before showing anything. It then opens a
 * ZalteRixFragment with the presenter's current recommendation title and data in the fragment's
 * child manager.
 */
package com.zalrador.evacustomer.wishlist

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.wishlist.presenter.ZalteRixFragment

internal class RecoDialogCollector(
        private val fragment: NewWishListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.presenter.recoDialog.value = false
            // A null currentReco gives null for both the title and the data.
            val dialog = ZalteRixFragment.newInstance(fragment.presenter.currentReco?.title, "WishlistFragment", fragment.presenter.currentReco?.recoData as ArrayList<Parcelable>?)
            dialog.show(fragment.childFragmentManager, dialog.tag)
        }
    }
}
