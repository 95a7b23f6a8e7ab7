/*
 * Builds the navigation action from the shipping screen to the add/update address screen. The
 * action carries an optional address chooser and a source tag. The factory returns it only through
 * the navigation interface. The nested data class supplies the destination id and packs both
 * values into a new Bundle each time its arguments are read.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.os.Bundle
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.address.AddressChooser
import java.io.Serializable
import androidx.navigation.NavDirections as NavigationAction
import res.NavigationIds

abstract class ShippingFragmentDirections private constructor() {
    companion object {
        fun actionToAddUpdateAddress(addressChooser: AddressChooser?, source: String?): NavigationAction {
            return ActionShippingFragmentToAddUpdateAddressFragment(addressChooser, source)
        }
    }

    private data class ActionShippingFragmentToAddUpdateAddressFragment(
        val addressChooser: AddressChooser?,
        val source: String?
    ) : NavigationAction {
        override val actionId: Int
            get() {
                return NavigationIds.action_shippingFragment_to_addUpdateAddressFragment
            }

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // The test is made on the declared class, not on the value, so a null chooser is
                // still stored under "addressChooser" as null. If the class were neither
                // Parcelable nor Serializable, the key would be left out and only "source" would
                // be sent.
                if (Parcelable::class.java.isAssignableFrom(AddressChooser::class.java)) {
                    result.putParcelable("addressChooser", addressChooser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AddressChooser::class.java)) {
                    result.putSerializable("addressChooser", addressChooser as Serializable?)
                }
                result.putString("source", this.source)
                return result
            }
    }
}
