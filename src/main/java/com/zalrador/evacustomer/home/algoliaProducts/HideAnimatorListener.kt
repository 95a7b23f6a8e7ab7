/*
 * When the hide animation ends, sets the ribbon view to GONE and clears the fragment's
 * ribbon-visible state, which keeps the two in step.
 */
package com.zalrador.evacustomer.home.algoliaProducts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

public class HideAnimatorListener internal constructor(private val fragment: AlgoliaProductsFragment) : AnimatorListenerAdapter() {
    public override fun onAnimationEnd(animation: Animator) {
        fragment.getBinding()?.ribbon?.visibility = View.GONE
        fragment.setRibbonVisible(false)
    }
}
