/*
 * Wraps an optional AddressChooser for the address chooser screen, with null as the default.
 */
package address

import com.zalrador.evacustomer.common.data.dto.address.AddressChooser

public data class AddressChooserUiState(
    val addressChooserData: AddressChooser? = null
) {
    override fun toString(): String {
        return "AddressChooserUiState(addressChooserData=$addressChooserData)"
    }

}
