/*
 * When the ribbon animation ends, hides the fragment's ribbon view and sets the shared flag to
 * false, undoing what the start listener may have set.
 */
package com.zalrador.evacustomer.home.productDetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlin.jvm.internal.Ref

class ProductDetailsAnimationEndListener(
    private val fragment: ProductDetailsFragment,
    private val ref: Ref.BooleanRef
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding()?.ribbonView?.visibility = View.GONE
        ref.element = false
    }
}
