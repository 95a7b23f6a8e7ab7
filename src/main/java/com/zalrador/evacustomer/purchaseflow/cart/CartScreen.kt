package com.zalrador.evacustomer.purchaseflow.cart

/**
 * The cart page's screen name, as the analytics name it (AppUtils maps "cart" to it).
 */
object CartScreen {
    const val screenName = "Shopping_Cart_View"
}
