/*
 * Shows a bottom sheet with a number picker for changing a cart line's quantity, or an exchange
 * quantity, and reports the change as an event. The factory methods put the picker's upper limit
 * and starting quantity into the arguments bundle. onViewCreated reads that bundle to set up the
 * picker and the button handler. The handler compares the picked value with the starting quantity
 * through getQuantityDelta and posts an exchange, scan or cart event. Both the handler and
 * getQuantityDelta read the same arguments, so the keys written by the factories must match the
 * ones read here.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.AnalyticsTracker
import app.exchange.ExchangeAnalytics
import app.res.ThemeIds
import app.ui.binding.NumberPickerBinding
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents

class CartQuantityDialog: BottomSheetDialogFragment() {

    companion object {
        /**
         * products must not be null, because its fields are read with !!. Its availableQuantity
         * becomes the picker's upper limit and its quantity becomes the starting value. The whole
         * item is also stored so that listeners of the update event get it through the arguments.
         */
        fun newInstance(products: CartItem.CartProducts?, screenName: String): CartQuantityDialog {

            val bundle = Bundle().apply {
                putInt("EXTRA_CART_QUANTITY", products!!.availableQuantity)
                putInt("AVAILABLE_QUANTITY", products.quantity)
                putParcelable("EXTRA_CART_PRODUCT_ITEM", products)
                putString("Screenname", screenName)
            }

            return CartQuantityDialog().apply {
                arguments = bundle
            }

        }

        /**
         * Exchange mode always starts the picker at 1, and cartQuantity only sets the upper limit;
         * with no item or screen name, screenName stays empty.
         */
        fun newExchangeInstance(cartQuantity: Int, isExchange: Boolean): CartQuantityDialog {
            val bundle = Bundle().apply {
                putBoolean("EXTRA_EXCHANGE", isExchange)
                putInt("EXTRA_CART_QUANTITY", cartQuantity)
                putInt("AVAILABLE_QUANTITY", 1)
            }

            return CartQuantityDialog().apply {
                arguments = bundle
            }

        }
    }

    private var binding: NumberPickerBinding? = null
    /**
     * Stays null unless the bundle carries the exchange key, so only an explicit true turns on
     * exchange events.
     */
    private var exchange:Boolean? = null

    /**
     * A missing key is read as the text "null" by toString(), which never equals "Home_Scan_v2"
     * and so leads to the cart event.
     */
    private var screenName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NumberPickerBinding.inflate(inflater,container,false)
        return binding?.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.BottomSheetDialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val avlbQuantity = it.getInt("EXTRA_CART_QUANTITY")
            val cartQuantity = it.getInt("AVAILABLE_QUANTITY")

            screenName = it.getString("Screenname").toString()

            // The value is applied again after the range below is set, because NumberPicker clamps
            // its value to min..max.
            binding?.numberPicker?.value = cartQuantity
            //if quantity of item from cart is greater than 20 so limit the counter to 20
            //else as per quantity from the cart
            if(avlbQuantity > 20){
                // For example, 35 available items limit the picker to 20, while 5 available items
                // limit it to 5.
                binding?.numberPicker?.maxValue = 20
            }else{
                binding?.numberPicker?.maxValue = avlbQuantity
            }
            binding?.numberPicker?.minValue = 1
            binding?.numberPicker?.wrapSelectorWheel = true
            binding?.numberPicker?.value = cartQuantity
            binding?.numberPicker?.wrapSelectorWheel = false
            //only set the exchange flag when the bundle carries it
            if(it.containsKey("EXTRA_EXCHANGE"))
                exchange = it.getBoolean("EXTRA_EXCHANGE")
        }
        binding?.button?.setOnClickListener { _ ->

            val delta = getQuantityDelta()
            // When the quantity changes, one event is sent, chosen in this order: exchange, then
            // scan screen, then cart update.
            if(delta != 0){

                //if "exchange" then sending "Update exchange quantity" event.
                if(exchange == true){
                    sendExchangeQuantity()
                }
                else{
                    //Quantity has changed, so we will update the cart
                    if(screenName == "Home_Scan_v2"){
                        // The event carries the full arguments bundle and a signed delta, for
                        // example -1 when going from 3 to 2.
                        AnalyticsTracker.getInstance().post(
                            AnalyticsTracker.ScanEvent(
                                event = "ACTION_UPDATE_SCAN_GO_MINI_QUANTITY",
                                args = arguments,
                                value = getQuantityDelta()
                            )
                        )
                    }else{
                     CartEvents.getInstance().post(
                        CartEvents.Event(
                            event = "ACTION_UPDATE_QUANTITY",
                            args = arguments,
                            value = getQuantityDelta()
                        ))
                    }
                }

                dismissAllowingStateLoss()

            }else{
                // Even when the quantity is unchanged, exchange mode still posts the picked
                // quantity.
                dismissAllowingStateLoss()
                //if "exchange" then sending "Update exchange quantity" event.
                if(exchange == true){
                    sendExchangeQuantity()
                }
            }
        }



        binding?.imageView?.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        // This runs on every view teardown, whichever way the sheet was closed, so the cart icon
        // is always asked to refresh.
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    /**
     * Returns the picked value minus the starting quantity, for example 5 − 2 = 3. It returns 0
     * when the values are equal or the view is gone.
     */
    private fun getQuantityDelta(): Int {
        // Get the new and old quantities from the number picker & bundle value
        val newQuantity = binding?.numberPicker?.value
        val oldQuantity = arguments?.getInt("AVAILABLE_QUANTITY", 0)

        // Check that the picker value is present and differs from the stored one
        return if (newQuantity != null && newQuantity != oldQuantity) {
            newQuantity - oldQuantity!!
        } else {
            0
        }
    }

    //posts the picked quantity as an exchange quantity event
    private fun sendExchangeQuantity(){
        val bundle = Bundle().apply {
            putInt("EXTRA_EXCHANGE_QUANTITY", binding?.numberPicker?.value ?: 0)
        }
        ExchangeAnalytics.obtain().post(ExchangeAnalytics.ExchangeEvent(
            event = "ACTION_EXCHANGE_QUANTITY",
            data = bundle
        ))
    }

}
