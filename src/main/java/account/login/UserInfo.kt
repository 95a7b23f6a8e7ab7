/*
 * Mutable holder for a user's first and second name, email, phone and an in-store flag, compared
 * by value across all five fields.
 */
package account.login

class UserInfo (
    var fName: String = "",
    var sName: String = "",
    var email: String = "",
    var phone: String = "",
    var insideStore: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (fName != other.fName) return false
        if (sName != other.sName) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (insideStore != other.insideStore) return false

        return true
    }

    /**
     * Folds the five field hashes together with the multiplier 31, so instances that equals treats
     * as equal also get equal hashes. Because every field is a var, changing one after the object
     * is stored in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = fName.hashCode()
        result = 31 * result + sName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + insideStore.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserInfo(fName=$fName, sName=$sName, email=$email, phone=$phone, insideStore=$insideStore)"
    }

}
