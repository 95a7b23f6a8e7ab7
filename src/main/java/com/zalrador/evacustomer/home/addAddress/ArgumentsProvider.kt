/*
 * Supplies a fragment's arguments Bundle on demand, and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.zalrador.evacustomer.home.addAddress

import android.os.Bundle
import androidx.fragment.app.Fragment

public class ArgumentsProvider(private val fragment: Fragment) : kotlin.Function0<Bundle> {
    public override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )
}
