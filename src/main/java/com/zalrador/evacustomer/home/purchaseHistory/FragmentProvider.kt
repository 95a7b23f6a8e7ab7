/*
 * A zero-argument function that always returns the fragment it was constructed with.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
