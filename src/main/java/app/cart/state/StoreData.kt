/*
 * Holds the loaded store, an error flag and a mutable popup flag; all three take part in equals
 * and toString.
 */
package app.cart.state

import com.zalrador.evacustomer.common.data.entity.Store

data class StoreData(
        val storeListing: Store? = null,
        val isError: Boolean = false,
        var showPopup: Boolean = false

){
    override fun toString(): String {
        return "StoreData(storeListing=$storeListing, isError=$isError, showPopup=$showPopup)"
    }
}
