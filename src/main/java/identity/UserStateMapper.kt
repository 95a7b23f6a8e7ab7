package identity

import com.torrodex.login.data.model.Identity
import com.torrodex.login.data.model.IdentityResponse
import com.torrodex.login.data.model.UserState

/**
 * Maps identity data to user states.
 */
object UserStateMapper {

    // Checks if the profile is incomplete using the Identity object
    private fun isProfileIncomplete(identity: Identity): Boolean =
        identity.firstname.isEmpty() ||
                identity.lastname.isEmpty() ||
                identity.gender == Identity.Gender.NOT_KNOWN ||
                identity.gender == Identity.Gender.UNSPECIFIED ||
                identity.gender == Identity.Gender.NOT_APPLICABLE ||
                identity.language.isEmpty()

    /**
     * Converts identity data to a Connected state, checking for profile completeness.
     */
    fun toConnectedState(identity: IdentityResponse, token: String, refreshToken: String, idToken: String): UserState.Connected {
        // The boolean flags an incomplete profile: an empty name, locale, or an unknown,
        // unspecified or not-applicable gender.
        return if (isProfileIncomplete(identity.identity)) {
            UserState.Connected(token, refreshToken, idToken, true, identity)
        } else {
            UserState.Connected(token, refreshToken, idToken, false, identity)
        }
    }

    /**
     * Treats a token as expired one minute early, so it is refreshed before it runs out; null
     * means it never expires.
     */
    fun isExpired(expiresAt: Long?): Boolean =
        expiresAt != null && expiresAt <= System.currentTimeMillis() + 60_000
}
