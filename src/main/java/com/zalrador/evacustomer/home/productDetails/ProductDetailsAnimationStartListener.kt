/*
 * When the ribbon animation starts, either shows the fragment's ribbon and sets the shared flag
 * true, or hides it and sets the flag false.
 */
package com.zalrador.evacustomer.home.productDetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.analytics.util.AppUtils
import kotlin.jvm.internal.Ref

class ProductDetailsAnimationStartListener(
    private val fragment: ProductDetailsFragment,
    private val ref: Ref.BooleanRef
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {

        // The ribbon is hidden only if the list is non-null and empty, or if debug is on; a null
        // ribbonList with debug off shows the ribbon.
        if (fragment.ribbonList?.isEmpty() == true || AppUtils.debugEnabled() ) {
            fragment.binding()?.ribbonView?.visibility = View.GONE
            ref.element = false
        } else {
            ref.element = true
            fragment.binding()?.ribbonView?.visibility = View.VISIBLE

        }
    }
}
