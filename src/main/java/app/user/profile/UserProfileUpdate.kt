/*
 * Supplies factories that fill a "user_profile" analytics property, either for a single field
 * (phone, email, name, address, messaging opt-in) or for a fuller contact update. Every factory
 * writes into one companion-held map and hands that same map to the result, so each property
 * carries all values set by earlier calls, not only the changed field. Single-field factories use
 * profileType 1, and the full and contact-status updates use 2.
 */
package app.user.profile

import analytics.UserProperty
import com.torrodex.login.data.model.Identity
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel

class UserProfileUpdate constructor(
    key: String,
    attr: HashMap<String, Any?>?,
    profileType: Int
) : UserProperty(key, attr) {

    /**
     * These factories only ever pass 1 or 2.
     */
    val profileType: Int = profileType

    companion object ProfileUpdateFactory {
        private val defaultValues = HashMap<String, Any?>().also {
            it["Name"]  = ""
            it["Identity"]  = ""
            it["Email"] = ""
            it["Phone"]  = ""
            it["Address"] = ""
            it["City"]  = ""
            it["State"] = ""
            it["Country"] = ""
            it["Pincode"]  = ""
            // Push stays true, since no factory here changes MSG-push.
            it["MSG-push"] = true
            it["MSG-email"] = false
            it["MSG-sms"] = false
            it["Location"] = ""
        }

        /**
         * Event for updating user's contact phone number
         */
        fun phoneUpdate(phone: String): UserProfileUpdate {
            defaultValues["Phone"] = phone
            return UserProfileUpdate( "user_profile", defaultValues, 1)
        }

        /**
         * Event for updating user's contact email address
         */
        fun emailUpdate(email: String): UserProfileUpdate {
            defaultValues["Email"] = email
            return UserProfileUpdate("user_profile", defaultValues, 1)
        }

        /**
         * Event for updating user's name
         */
        fun nameUpdate(identity: Identity): UserProfileUpdate {
            identity.run {
                defaultValues["Name"] = "$lastname $firstname"
            }
            return UserProfileUpdate("user_profile", defaultValues, 1)
        }

        /**
         * Add address of the user
         */
        fun addressUpdate(addressViewModelDTO: CommonAddressViewModel): UserProfileUpdate {
            addressViewModelDTO.run {
                defaultValues["Address"] = "${addressLane}${streetName}"
                defaultValues["City"] = city
                defaultValues["State"] = state
                defaultValues["Country"] = "India"
                defaultValues["Pincode"] = pinCode
                // Location repeats the city and state, e.g. "Pune, Maharashtra, India".
                defaultValues["Location"] = "$city, $state, India"
            }
            return UserProfileUpdate("user_profile", defaultValues, 1)
        }

        /**
         * Messaging opt in
         */
        fun messagingOptIn(optIn: Boolean): UserProfileUpdate {
            // Email and SMS opt-in are set together, and push is left as it is.
            defaultValues["MSG-email"] = optIn
            defaultValues["MSG-sms"] = optIn
            return UserProfileUpdate("user_profile", defaultValues, 1)
        }

        fun fullProfileUpdate(email: String, firstName: String, msgOpt: Boolean, phone: String?, surname: String, contactPreference: String?, deliveryOtp: String?, identity: String?): UserProfileUpdate {
            // First name comes before surname, the reverse of nameUpdate's order.
            defaultValues["Name"] = firstName + surname
            defaultValues["Identity"] = identity
            defaultValues["Email"] = email
            defaultValues["Phone"]  = phone
            defaultValues["MSG-email"] = msgOpt
            defaultValues["MSG-sms"] = msgOpt
            // status is not among the defaults, so the key appears only after this factory or
            // contactStatusUpdate has run once, and it then stays in the shared map.
            defaultValues["status"] = contactPreference
            defaultValues["Pincode"]  = deliveryOtp
            return UserProfileUpdate("user_profile", defaultValues, 2)
        }

        fun contactStatusUpdate(email: String?, phone: String?, status: String): UserProfileUpdate {
            // A null email or phone is stored as null, replacing any earlier value in the shared
            // map.
            defaultValues["Email"] = email
            defaultValues["Phone"]  = phone
            defaultValues["status"] = status
            return UserProfileUpdate("user_profile", defaultValues, 2)
        }
    }
}
