/*
 * When the show animation starts, decides whether the ribbon actually appears and keeps the
 * fragment's visibility flag matching the view.
 */
package com.zalrador.evacustomer.home.algoliaProducts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.analytics.util.AppUtils

public class ShowAnimatorListener internal constructor(private val fragment: AlgoliaProductsFragment) : AnimatorListenerAdapter() {
    public override fun onAnimationStart(animation: Animator) {
        val ribbonList = fragment.getRibbonList()
        // The ribbon shows only when the ribbon list is non-empty and the debug flag is off; a
        // null list counts as empty.
        if (ribbonList?.isNotEmpty() == true && !AppUtils.getDebugEnabled()) {
            fragment.setRibbonVisible(true)
            fragment.getBinding()?.ribbon?.visibility = View.VISIBLE
        }else {
            fragment.getBinding()?.ribbon?.visibility = View.GONE
            fragment.setRibbonVisible(false)
        }
    }
}
