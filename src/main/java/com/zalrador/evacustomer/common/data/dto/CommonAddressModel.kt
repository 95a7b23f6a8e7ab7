/*
 * Holds one address record for Gson, with each snake_case JSON key bound by SerializedName to a
 * property. Several property names differ from their keys: address_line_1 becomes addressLane,
 * last_name becomes surName and is_default becomes defaultAddress. The hand-written equals and
 * hashCode walk all sixteen properties in declaration order, so any new property must be added to
 * both.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it,
 * which leaves an absent "is_default" key as false rather than unset.
 */
data class CommonAddressModel(
    @SerializedName("address_id")
    var addressId: String? = null,
    @SerializedName("address_name")
    var addressName: String? = null,
    @SerializedName("address_line_1")
    var addressLane: String? = null,
    @SerializedName("address_line_2")
    var addressLane2: String? = null,
    @SerializedName("locality_area_street")
    var streetName: String? = null,
    @SerializedName("landmark")
    var landmark: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("territory")
    var territory: String? = null,
    @SerializedName("pincode")
    var pinCode: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("is_default")
    var defaultAddress: Boolean = false,
    @SerializedName("last_name")
    var surName: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("channel_type")
    var channelType: String? = null,
    @SerializedName("app_version")
    var appVersion: String? = null
) {
    /**
     * Two records are equal only when every field matches, so the same addressId with a different
     * mobile counts as a different address.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonAddressModel) return false

        if (addressId != other.addressId) return false
        if (addressName != other.addressName) return false
        if (addressLane != other.addressLane) return false
        if (addressLane2 != other.addressLane2) return false
        if (streetName != other.streetName) return false
        if (landmark != other.landmark) return false
        if (city != other.city) return false
        if (territory != other.territory) return false
        if (pinCode != other.pinCode) return false
        if (country != other.country) return false
        if (defaultAddress != other.defaultAddress) return false
        if (surName != other.surName) return false
        if (firstName != other.firstName) return false
        if (mobile != other.mobile) return false
        if (channelType != other.channelType) return false
        if (appVersion != other.appVersion) return false

        return true
    }

    /**
     * The hash starts from the addressId hash, or 0 when it is null, and each later field adds its
     * own hash after the running total is multiplied by 31. For a record whose fields are all null
     * except defaultAddress = false, the total stays 0 through country. It becomes 1237 at
     * defaultAddress, is then multiplied by 31 six more times, and wraps to fit an Int.
     */
    override fun hashCode(): Int {
        var result = addressId?.hashCode() ?: 0
        result = 31 * result + (addressName?.hashCode() ?: 0)
        result = 31 * result + (addressLane?.hashCode() ?: 0)
        result = 31 * result + (addressLane2?.hashCode() ?: 0)
        result = 31 * result + (streetName?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (territory?.hashCode() ?: 0)
        result = 31 * result + (pinCode?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so this step changes the result
        // even when every other field is null.
        result = 31 * result + defaultAddress.hashCode()
        result = 31 * result + (surName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (channelType?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        return result
    }
}
