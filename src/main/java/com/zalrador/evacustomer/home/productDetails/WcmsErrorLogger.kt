package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * On failure, still loads similar products when no pincode was given, then logs.
 */
private class WcmsErrorLogger(
    private val pincode: String?,
    private val presenter: ProductDetailsPresenter,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (pincode == null) {
            presenter.loadSimilarProducts()
        }
        a_2.a.e(e, "Please check wcms for wrong gson")
    }
}
