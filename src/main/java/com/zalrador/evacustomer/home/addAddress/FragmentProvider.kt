/*
 * Wraps an already-held fragment as a function that always returns that same instance.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.fragment.app.Fragment

public class FragmentProvider(private val fragment: Fragment) : kotlin.Function0<Fragment> {
    public override fun invoke(): Fragment = fragment
}
