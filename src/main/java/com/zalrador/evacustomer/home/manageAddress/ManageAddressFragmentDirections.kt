/*
 * Builds the navigation action from the manage-address screen to the add/update-address screen,
 * carrying an optional address chooser and a source string. Callers get it through
 * actionToAddUpdateAddress, and the private action class packs both values into a new Bundle each
 * time arguments is read.
 */
package com.zalrador.evacustomer.home.manageAddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalrador.evacustomer.common.data.dto.address.AddressChooser
import java.io.Serializable
import app.res.ResourceIds

abstract class ManageAddressFragmentDirections {

    companion object {

        fun actionToAddUpdateAddress(addressChooser: AddressChooser?, source: String?) : NavDirections = ActionToAddUpdateAddressFragment(addressChooser, source)

        private class ActionToAddUpdateAddressFragment(
            private val addressChooser: AddressChooser?,
            private val source: String?,
        ) : NavDirections {

            override val actionId: Int = ResourceIds.action_manageAddressFragment_to_addUpdateAddressFragment

            override val arguments: Bundle
                get() {
                    return Bundle().also { args ->
                        if (Parcelable::class.java.isAssignableFrom(AddressChooser::class.java)) {
                            args.putParcelable("addressChooser", addressChooser)
                        } else if (Serializable::class.java.isAssignableFrom(AddressChooser::class.java)) {
                            args.putSerializable("addressChooser", addressChooser as Serializable?)
                        }
                        args.putString("source", source)
                    }
                }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ActionToAddUpdateAddressFragment) return false

                if (addressChooser != other.addressChooser) return false
                if (source != other.source) return false

                return true
            }

            // A null field counts as 0, so two actions whose chooser and source are both null each
            // hash to 0, matching equals.
            override fun hashCode(): Int {
                var result = addressChooser?.hashCode() ?: 0
                result = 31 * result + (source?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String =
                "ActionManageAddressFragmentToAddUpdateAddressFragment(addressChooser=$addressChooser, source=$source)"
        }
    }
}
