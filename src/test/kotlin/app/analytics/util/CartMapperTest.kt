/*
 * Builds a SplitCartResponse by hand and checks what CartMapper.toCartViewModel derives from it,
 * with the other three arguments null. The checks cover the quantity and selection counts, the
 * delivery address, the order total and the row order of the cart list.
 */
package app.analytics.util

import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse.SplitCartLinesItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart screen shows its delivery and take-away groups from the counts and rows the mapper gives, its delivery row the shipping address. */
@RunWith(RobolectricTestRunner::class)
class CartMapperTest {

    /**
     * A greyed line is also marked out of stock, since isStockAvailable is set to the opposite of
     * greyed.
     */
    private fun line(id: String, type: String, qty: Int, selected: Boolean, greyed: Boolean = false) = SplitCartLinesItem(
        cartLineId = id, lineType = type, quantity = qty, customerSelection = selected,
        isProductGreyedOut = greyed, isStockAvailable = !greyed, timeSlot = null, sellerDetail = null
    )

    @Test
    fun splitCartGivesGroupCountsAndRows() {
        val response = SplitCartResponse(
            cartId = "C1", cartTotal = 1500.0, shippingCost = 99.0, addresses = arrayListOf(
                SplitCartResponse.SplitCartAddress("BILLING", "B1"), SplitCartResponse.SplitCartAddress("SHIPPING", "A1", CommonAddressModel(addressName = "Home"))),
            cartLines = arrayListOf(
                line("d1", "DELIVERY", 2, true),
                line("d2", "DELIVERY", 1, false, greyed = true),
                line("t1", "TAKEAWAY", 1, true)
            )
        )

        val model = CartMapper.toCartViewModel(response, null, null, null)

        assertEquals("C1", model.cartId)
        // Delivery quantity adds both delivery lines, 2 + 1 = 3, with the greyed d2 included. The
        // item count and the selected count below take only d1.
        assertEquals(3, model.deliveryQty)
        assertEquals(1, model.takeawayQty)
        assertEquals(1, model.totalDeliveryItemCount)
        assertEquals(1, model.customerSelectedCountDelivery)
        assertEquals("d1", model.itemCartDataHomeDelivery?.cartLineId)
        assertEquals(false, model.isAllItemsOutOfStockForDelivery)
        assertEquals("Home", model.cartDeliveryAddressOptions!!.deliveryAddress!!.addressInfo!!.addressName)
        // The total including shipping is the cart total plus shipping: 1500.0 + 99.0 = 1599.0.
        assertEquals(1599.0, model.cartList!!.first { it.viewType == 64 }.orderSummary!!.totalIncludingShipping, 0.0)
        // Rows without a cartLineId are named by their viewType number. The expected list
        // therefore mixes these numbers with the line ids d1, d2 and t1 in display order.
        val rows = model.cartList!!.first { it.viewType == 51 }.cartLines!!.map { it.cartLineId ?: it.viewType.toString() }
        assertEquals(listOf("134", "144", "d1", "d2", "145", "136", "256", "135", "t1", "146"), rows)
    }

    @Test
    fun cartWithoutLinesHasNoList() {
        assertNull(CartMapper.toCartViewModel(SplitCartResponse(cartId = "C2"), null, null, null).cartList)
    }
}
