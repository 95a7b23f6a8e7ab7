/*
 * Wraps one fixed Fragment as a function returning it on each call.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
