package model

import com.zalrador.evacustomer.common.data.dto.cart.SplitFulfilmentItem

/**
 * The chosen shipping option as ShippingSelectionPresenter.buildSplitShipment gathers it: the
 * fulfilments to send to the cart and, for the screen, the option's shipping types, lead times and
 * fulfilment names, each joined with " | ".
 */
data class ShippingSelection(
    val fulfilmentItems: ArrayList<SplitFulfilmentItem>,
    val shippingTypes: String,
    val leadTimes: String,
    val fulfilmentNames: String
)
