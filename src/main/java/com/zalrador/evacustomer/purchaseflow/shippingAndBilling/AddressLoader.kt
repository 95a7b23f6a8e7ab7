package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

/**
 * The first load of the address step's saved addresses, which AddressChoiceFragment asks of its
 * presenter once no result is pending.
 */
interface AddressLoader {
    fun loadInitialAddresses()
}
