/*
 * Checks what ShippingSelectionPresenter.buildSplitShipment makes of one group of fulfilment
 * entries, with the view as a proxy that ignores every call. A second test checks that
 * transformSplitHomeDeliveryToViewModel gives each home delivery entry its own section with its
 * own fee. No scheduler handlers are set, so teardown only has to stop Koin.
 */
package presentation

import app.checkout.CartRepository
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.OrderSummary
import com.zalrador.evacustomer.common.data.dto.cart.SplitFulfilmentItem
import com.zalrador.evacustomer.common.data.dto.splitOrder.FulfillmentCenterViewModel
import com.zalrador.evacustomer.common.data.dto.splitOrder.OrderPart
import com.zalrador.evacustomer.common.data.dto.splitOrder.ShippingOptions
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentOptionsResponse.SplitFulfilmentOptions.SplitHomeDelivery
import com.zalrador.evacustomer.common.data.dto.splitOrder.transformSplitHomeDeliveryToViewModel
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart

/** The chosen shipping option sends the cart only the fulfilments it can take: DRP as it is, any other with its item ids; each home delivery entry is a section of its own. */
@RunWith(RobolectricTestRunner::class)
class ShippingSelectionPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun chosenOptionSendsDrpAndOptionsWithItemsOnly() {
        val start = RepositoryStart(session = true)
        val repository = start.repository(::CartRepository)
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShippingSelectionView::class.java)) { _, _, _ -> null }
            as ShippingSelectionView
        val presenter = ShippingSelectionPresenter(view, SchedulerProvider(), repository)

        // Three entries: HD has one real item id and one blank one, DRP has no order parts, and SP
        // has only an empty item id. Expected: HD keeps only "I1", DRP stays with an empty list,
        // and SP is dropped.
        val options = arrayListOf(ShippingOptions(arrayListOf(
            FulfillmentCenterViewModel(orderPart = arrayListOf(OrderPart(itemId = "I1"), OrderPart(itemId = " ")),
                fulfilmentOptionId = "HD", shippingType = "Home Delivery", leadTimePreText = "By ", leadTime = "Tomorrow",
                fulfilmentOptionName = "Standard"),
            FulfillmentCenterViewModel(fulfilmentOptionId = "DRP", shippingType = "Home Delivery",
                leadTimePreText = "By ", leadTime = "Tomorrow", fulfilmentOptionName = "Drop"),
            FulfillmentCenterViewModel(orderPart = arrayListOf(OrderPart(itemId = "")), fulfilmentOptionId = "SP")
        )))

        // Index 0 picks the first, and only, ShippingOptions in the list.
        val selection = presenter.buildSplitShipment(options, 0)

        assertEquals(listOf(SplitFulfilmentItem("HD", listOf("I1")), SplitFulfilmentItem("DRP", emptyList())),
            selection.fulfilmentItems)
        // HD and DRP both carry "Home Delivery" and "By " + "Tomorrow", yet each expected string
        // holds the value once. The names are joined in entry order with " | ".
        assertEquals("Home Delivery", selection.shippingTypes)
        assertEquals("By Tomorrow", selection.leadTimes)
        assertEquals("Standard | Drop", selection.fulfilmentNames)
    }

    @Test
    fun eachHomeDeliveryEntryOffersOnlyItsOwnCardAndFee() {
        val sections = transformSplitHomeDeliveryToViewModel(
            arrayListOf(SplitHomeDelivery(shippingCost = 10.0), SplitHomeDelivery(shippingCost = 20.0)), null,
            sortPriority = 0, header = "Standard", orderSummary = OrderSummary(), userAddress = null,
            deliveryType = "Standard Home Delivery")

        // Two entries give two sections, each with one option of two fulfilment options. The last
        // option's totalShipping is that entry's own cost: 10.0, then 20.0.
        assertEquals(listOf(listOf(2 to 10.0), listOf(2 to 20.0)), sections.map { section ->
            section.options!!.map { it.fullfillmentOptions!!.size to it.fullfillmentOptions!!.last().orderSummary!!.totalShipping }
        })
    }
}
