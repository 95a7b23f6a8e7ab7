/*
 * Function object that returns the Fragment it was built with on every call.
 */
package com.zalrador.evacustomer.home.account

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
