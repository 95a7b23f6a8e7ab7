/*
 * UI state for a product card. Only quantitySelection is var, and copy() shares the same
 * productCardDataList instance.
 */
package app.cart.state

import com.zalrador.evacustomer.common.data.dto.product.PdVm

data class ProductCardUIState(
val productCardDataList : ArrayList<PdVm> = ArrayList(),
val isError : Boolean = false,
val sizeErrorMessage : String = "",
val sizeSelection : Int = -1,
var quantitySelection : Long = 1, // 1 is initial quantity
val quantitySelectionLimit : Long = 20, // 20 is maximum available limit
val isIndianBrandSize : Boolean = true
)
