/*
 * Logs a WCMS parse failure at error level. When no pincode was given, it still starts loading
 * personalised recommendations on the presenter.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

internal class WcmsErrorLogger(
    private val pincode: String?,
    private val presenter: ProductDetailsPresenter,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (pincode == null) {
            presenter.loadPersoRecommendations()
        }
        Timber.e(e, "Please check wcms for wrong gson")
    }
}
