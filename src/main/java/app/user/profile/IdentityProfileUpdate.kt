/*
 * Builds a "user_profile" analytics property from an address or from a login identity. Both
 * factories write into one map held by the companion and pass that same map to the new property.
 * Fields set by one call therefore stay set in later calls, starting from empty strings and fixed
 * messaging flags.
 */
package app.user.profile

import analytics.UserProperty
import com.torrodex.login.data.model.Identity
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel

class IdentityProfileUpdate(key: String, attr: HashMap<String, Any?>?, profileType: Int) : UserProperty(key, attr) {

    private val profileType: Int = profileType

    companion object IdentityProfileFactory {
        /**
         * Keys use underscores, such as MSG_email, unlike the hyphenated keys in
         * UserProfileUpdate.
         */
        private val defaultValues = HashMap<String, Any?>().also {
            it["Name"] = ""
            it["Identity"] = ""
            it["Email"] = ""
            it["Phone"] = ""
            it["AddressLine1"] = ""
            it["StreetName"] = ""
            it["City"] = ""
            it["State"] = ""
            it["Country"] = ""
            it["Pincode"] = ""
            it["MSG_email"] = false
            it["MSG_push"] = true
            it["MSG_sms"] = false
        }

        fun addressUpdate(addressViewModelDTO: CommonAddressViewModel): UserProperty {
            addressViewModelDTO.run {
                defaultValues["AddressLine1"] = addressLane
                defaultValues["StreetName"] = streetName
                defaultValues["City"] = city
                defaultValues["State"] = state
                // Country is set to India whatever the address holds.
                defaultValues["Country"] = "India"
                defaultValues["Pincode"] = pinCode
            }
            return IdentityProfileUpdate("user_profile", defaultValues, 1)
        }

        fun identityUpdate(identity: Identity): IdentityProfileUpdate? {
            // Returns null, leaving the map untouched, when both email and phone are null or
            // blank.
            if (identity.email.isNullOrBlank() && identity.phoneNumber.isNullOrBlank()) return null
            identity.run {
                // Name puts the last name first, separated by one space.
                defaultValues["Name"] = "$lastname $firstname"
                defaultValues["Identity"] = phoneNumber
                defaultValues["Email"] = email ?: ""
                try {
                    // Tags the email address with the phone number as a plus suffix.
                    val parts = (email ?: "").split("@")
                    defaultValues["Email"] = "${parts[0]}+${phoneNumber}@${parts[1]}"
                }catch (e:Exception){

                }
                defaultValues["Phone"] = phoneNumber
            }
            return IdentityProfileUpdate("user_profile", defaultValues, 2)
        }
    }
}
