/*
 * Wraps a fragment as a function returning it on every call.
 */
package com.zalrador.evacustomer.wishlist

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
