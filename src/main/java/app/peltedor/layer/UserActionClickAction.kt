/*
 * Binds one user action, so that invoking it passes that action to the ad layer's click callback.
 */
package app.peltedor.layer

import com.fentavio.peltedor.data.PeltedorLayerItem as LayerItem

internal class UserActionClickAction(
    private val adView: AdLayerView,
    private val userAction: LayerItem
) : () -> Unit {

    override fun invoke() {
        adView.onUserActionClick(userAction)
    }
}
