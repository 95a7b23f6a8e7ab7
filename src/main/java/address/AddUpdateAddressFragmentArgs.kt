/*
 * Rebuilds the arguments for the add/update address screen from a navigation Bundle. fromBundle
 * reads the optional "addressChooser" and "source" keys and gives null for any key that is absent.
 * Before it casts the chooser, it checks that AddressChooser is Parcelable or Serializable.
 */
package address

import android.os.Bundle
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.address.AddressChooser
import java.io.Serializable
import androidx.navigation.NavArgs

data class AddUpdateAddressFragmentArgs(
    val addressChooser: AddressChooser?,
    val source : String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddUpdateAddressFragmentArgs {
            // The bundle must use this class's loader, or a Parcelable AddressChooser stored in it
            // could fail to unmarshal when it is read.
            bundle.classLoader = AddUpdateAddressFragmentArgs::class.java.classLoader

            val addressChooser = if (bundle.containsKey("addressChooser")) {
                when {
                    // This checks the class, not the stored value, so the branch is chosen the
                    // same way on every call. If AddressChooser implements neither interface, an
                    // UnsupportedOperationException is thrown even when the stored value is null.
                    Parcelable::class.java.isAssignableFrom(AddressChooser::class.java) ||
                            Serializable::class.java.isAssignableFrom(AddressChooser::class.java) ->
                        bundle["addressChooser"] as AddressChooser?

                    else -> throw UnsupportedOperationException(
                        "${AddressChooser::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
            } else {
                 null
            }
            // A key that is present but holds a non-String value also comes back as null from
            // getString.
            val source =  if(bundle.containsKey("source")) bundle.getString("source") else null

            return AddUpdateAddressFragmentArgs(addressChooser,source)
        }
    }
}
