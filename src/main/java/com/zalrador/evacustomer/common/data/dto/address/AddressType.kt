/*
 * Tells shipping addresses from billing ones; AddressChooser parcels these constant names.
 */
package com.zalrador.evacustomer.common.data.dto.address

import androidx.annotation.Keep

@Keep
enum class AddressType {
    SHIPPING,
    BILLING
}
