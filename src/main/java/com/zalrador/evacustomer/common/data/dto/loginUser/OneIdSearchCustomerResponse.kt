/*
 * Models a customer-search reply as nested Gson-mapped classes: an outer response holding a
 * signature and a list of customers, each customer optionally holding one address object. Gson
 * fills them from JSON by matching each field to its SerializedName key, going from the response
 * into the customer list and then into each customer's address. Every constructor parameter has a
 * default, so each class gets a no-argument constructor, and any key missing from the JSON keeps
 * its default value. The classes share no state and need no call order; they only carry decoded
 * values.
 */
package com.zalrador.evacustomer.common.data.dto.loginUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OneIdSearchCustomerResponse(
    @field:Expose
    @field:SerializedName("signature")
    var signature: String? = null,
    @field:Expose
    @field:SerializedName("customers")
    var customers: List<OneIdCustomer>? = null
) {


    /**
     * When their keys are missing, idPerson, memberType and personType stay 0, so a 0 cannot be
     * told apart from an absent value. hasPassword is a String, and Gson's string adapter turns a
     * JSON true into "true" and a JSON number into its text. The nested address is read from the
     * key retourAdresseFacturationApiDTO. addressDTO can be renamed only while that SerializedName
     * stays unchanged. Data class equality and hashCode cover every field here, including the
     * nested address, which is compared structurally.
     */
    data class OneIdCustomer(
        @field:Expose
        @field:SerializedName("signature")
        var signature: String? = null,
        @field:Expose
        @field:SerializedName("gender")
        var gender: String? = null,
        @field:Expose
        @field:SerializedName("mobile")
        var mobile: String? = null,
        @field:Expose
        @field:SerializedName("mobile_country_code")
        var mobileCountryCode: String? = null,
        @field:Expose
        @field:SerializedName("landline")
        var landline: String? = null,
        @field:Expose
        @field:SerializedName("landline_country_code")
        var landlineCountryCode: String? = null,
        @field:Expose
        @field:SerializedName("email")
        var email: String? = null,
        @field:Expose
        @field:SerializedName("birthdate")
        var birthdate: String? = null,
        @field:Expose
        @field:SerializedName("has_password")
        var hasPassword: String? = null,
        @field:Expose
        @field:SerializedName("company_name")
        var companyName: String? = null,
        @field:Expose
        @field:SerializedName("id_person")
        var idPerson: Long = 0,
        @field:Expose
        @field:SerializedName("national_id")
        var nationalId: String? = null,
        @field:Expose
        @field:SerializedName("member_type")
        var memberType: Int = 0,
        @field:Expose
        @field:SerializedName("person_type")
        var personType: Int = 0,


        @field:Expose
        @field:SerializedName("card_number")
        var cardNumber: String? = null,
        @field:Expose
        @field:SerializedName("shared_id")
        var sharedId: String? = null,
        @field:Expose
        @field:SerializedName("name")
        var name: String? = null,
        @field:Expose
        @field:SerializedName("surname")
        var surname: String? = null,
        @field:Expose
        @field:SerializedName("middle_name")
        var middleName: String? = null,
        @field:Expose
        @field:SerializedName("nickname")
        var nickname: String? = null,
        @field:Expose
        @field:SerializedName("last_updated")
        var lastUpdated: String? = null,
        @field:Expose
        @field:SerializedName("retourAdresseFacturationApiDTO")
        var addressDTO: OneIdCustomerAddress? = null
    ) {

        // When their keys are missing, addressType and idAddress default to 0 and addressOk
        // defaults to false, while every text field stays null. Each key string, such as
        // additionnal_data, must match the JSON exactly. The Kotlin property names can change
        // freely, but the annotation values cannot change without breaking the mapping for that
        // field.
        data class OneIdCustomerAddress(
            @field:Expose
            @field:SerializedName("signature")
            var signature: String? = null,
            @field:Expose
            @field:SerializedName("address_type")
            var addressType: Int = 0,
            @field:Expose
            @field:SerializedName("address_ok")
            var addressOk: Boolean = false,
            @field:Expose
            @field:SerializedName("line1")
            var line1: String? = null,
            @field:Expose
            @field:SerializedName("line2")
            var line2: String? = null,
            @field:Expose
            @field:SerializedName("postal_code")
            var postalCode: String? = null,
            @field:Expose
            @field:SerializedName("city")
            var city: String? = null,
            @field:Expose
            @field:SerializedName("province")
            var province: String? = null,
            @field:Expose
            @field:SerializedName("country_code")
            var countryCode: String? = null,
            @field:Expose
            @field:SerializedName("additionnal_data")
            var additionnalData: String? = null,
            @field:Expose
            @field:SerializedName("province_code")
            var provinceCode: String? = null,
            @field:Expose
            @field:SerializedName("postal_code_geo_id")
            var postalCodeGeoId: String? = null,
            @field:Expose
            @field:SerializedName("additional_postal_code")
            var additionalPostalCode: String? = null,
            @field:Expose
            @field:SerializedName("city_geo_id")
            var cityGeoId: String? = null,
            @field:Expose
            @field:SerializedName("country_code_geo_id")
            var countryCodeGeoId: String? = null,
            @field:Expose
            @field:SerializedName("province_geo_id")
            var provinceGeoId: String? = null,
            @field:Expose
            @field:SerializedName("district")
            var district: String? = null,
            @field:Expose
            @field:SerializedName("district_geo_id")
            var districtGeoId: String? = null,
            @field:Expose
            @field:SerializedName("street_name")
            var streetName: String? = null,
            @field:Expose
            @field:SerializedName("street_number")
            var streetNumber: String? = null,
            @field:Expose
            @field:SerializedName("additional_number")
            var additionalNumber: String? = null,
            @field:Expose
            @field:SerializedName("house")
            var house: String? = null,
            @field:Expose
            @field:SerializedName("block")
            var block: String? = null,
            @field:Expose
            @field:SerializedName("building")
            var building: String? = null,
            @field:Expose
            @field:SerializedName("flat")
            var flat: String? = null,
            @field:Expose
            @field:SerializedName("id_address")
            var idAddress: Long = 0
        )
    }
}
