/*
 * Stores a fetched app setting on the presenter, shows it in the view, and may start loading
 * personalised recommendations.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse

internal class AppSettingApplier(
    private val pincode: String?,
    private val presenter: ProductDetailsPresenter,
    private val loadSimilar: Boolean,
) : (GenericAppSettingResponse?) -> Unit {
    override fun invoke(setting: GenericAppSettingResponse?) {
        if (setting != null) {
            presenter.appSettings = setting

            presenter.view.showAppSettings(setting)
            if (loadSimilar) {
                presenter.loadPersoRecommendations()
            }
        }
        // This runs even when the setting is null, so a missing pincode always triggers
        // recommendations, a second time if loadSimilar already triggered them.
        if (pincode == null) {
            presenter.loadPersoRecommendations()
        }
    }
}
