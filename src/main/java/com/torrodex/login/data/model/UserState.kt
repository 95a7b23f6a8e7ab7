/*
 * Models a user's sign-in state as three Parcelable variants, so a state can be written to a
 * Parcel and read back, for example through Intents or Bundles. Each variant defines its own
 * equals, hashCode, toString and Parcel layout. Its companion CREATOR hands reading to a nested
 * creator class, which must read fields in exactly the order writeToParcel wrote them. Adding or
 * changing a field therefore means editing writeToParcel, the creator, equals and hashCode
 * together, or round trips and comparisons will disagree.
 */
package com.torrodex.login.data.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.error.AuthError

sealed class UserState : Parcelable {
    /**
     * Decided purely by variant type: Connected and Authorized count as signed in, and every
     * Anonymous returns false whether or not it carries a cause.
     */
    fun isSignedIn(): Boolean {
        return this is Connected || this is Authorized
    }

    /**
     * The cause is optional; two Anonymous states are equal when their causes are equal, and two
     * null causes count as equal.
     */
    class Anonymous(val anonymousCause: AuthError? = null) : UserState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Anonymous) return false

            if (anonymousCause != other.anonymousCause) return false

            return true
        }

        override fun hashCode(): Int {
            return anonymousCause?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Anonymous(anonymousCause=$anonymousCause)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null cause is written as a null marker and read back as null, which is why the
            // creator casts to a nullable AuthError.
            parcel.writeSerializable(anonymousCause)
        }

        class AnonymousCreator : Parcelable.Creator<Anonymous> {
            override fun createFromParcel(parcel: Parcel): Anonymous {
                val anonymousCause = parcel.readSerializable() as AuthError?
                return Anonymous(anonymousCause)
            }

            override fun newArray(size: Int): Array<Anonymous?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Android finds the static CREATOR field by name when unparcelling, so this companion must
         * keep that name. Each call builds a new AnonymousCreator, which holds no state.
         */
        companion object CREATOR : Parcelable.Creator<Anonymous> {
            override fun createFromParcel(parcel: Parcel): Anonymous {
                return AnonymousCreator().createFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<Anonymous?> {
                return AnonymousCreator().newArray(size)
            }
        }


    }

    /**
     * Unlike Connected, this variant carries no refresh token or identity, only the two tokens and
     * an optional provider list.
     */
    class Authorized(
        val token: String,
        val idToken: String,
        val socialProviders: List<Parcelable?>? = null
    ) : UserState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Authorized) return false

            if (token != other.token) return false
            if (idToken != other.idToken) return false
            // List equality compares elements in order, so the same providers in a different order
            // make two states unequal.
            if (socialProviders != other.socialProviders) return false

            return true
        }

        override fun hashCode(): Int {
            var result = token.hashCode()
            // Standard 31-based combination: with a null provider list the last step adds 0, so
            // the hash depends only on the two tokens.
            result = 31 * result + idToken.hashCode()
            result = 31 * result + (socialProviders?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Authorized(token=$token, idToken=$idToken, socialProviders=$socialProviders)"
        }

        /**
         * Layout: token, idToken, then a presence int (0 for null, 1 for a list), then the size
         * and each element. Two providers write 1, 2 and two parcelables; an empty list writes 1,
         * 0, so it stays distinct from null after a round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            parcel.writeString(idToken)
            if (socialProviders == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(socialProviders.size)
                socialProviders.forEach { parcel.writeParcelable(it, flags) }
            }
        }


        class AuthorizedCreator : Parcelable.Creator<Authorized> {
            override fun createFromParcel(parcel: Parcel): Authorized {
                val token = parcel.readString()
                val idToken = parcel.readString()
                var socialProviders: MutableList<Parcelable?>? = null
                // Any nonzero flag means a list follows, so the size int must come next.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    socialProviders = ArrayList(size)
                    for (i in 0 until size) {
                        // Elements are resolved with Authorized's class loader. A null element
                        // written by writeParcelable comes back as null, which the list type
                        // allows.
                        socialProviders.add(parcel.readParcelable(Authorized::class.java.classLoader))
                    }
                }
                // readString can return null, but the constructor needs non-null tokens; !! throws
                // NullPointerException if either is missing.
                return Authorized(token!!, idToken!!, socialProviders)
            }

            override fun newArray(size: Int): Array<Authorized?> {
                return arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<Authorized> {
            override fun createFromParcel(parcel: Parcel): Authorized {
                return AuthorizedCreator().createFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<Authorized?> {
                return AuthorizedCreator().newArray(size)
            }
        }

    }

    /**
     * token and socialProviders are var and can be replaced after construction. Both feed equals
     * and hashCode, so changing them alters the hash of an instance already kept in a hashed
     * collection.
     */
    class Connected(
        var token: String,
        val refreshToken: String,
        val idToken: String,
        val needToCompleteProfile: Boolean,
        val identityResponse: IdentityResponse,
        var socialProviders: List<Parcelable?>? = null
    ) : UserState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Connected) return false

            if (token != other.token) return false
            if (refreshToken != other.refreshToken) return false
            if (idToken != other.idToken) return false
            if (needToCompleteProfile != other.needToCompleteProfile) return false
            if (identityResponse != other.identityResponse) return false
            if (socialProviders != other.socialProviders) return false

            return true
        }

        override fun hashCode(): Int {
            var result = token.hashCode()
            result = 31 * result + refreshToken.hashCode()
            result = 31 * result + idToken.hashCode()
            result = 31 * result + needToCompleteProfile.hashCode()
            result = 31 * result + identityResponse.hashCode()
            result = 31 * result + (socialProviders?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Connected(token=$token, refreshToken=$refreshToken, idToken=$idToken, needToCompleteProfile=$needToCompleteProfile," +
                " identityResponse=$identityResponse, socialProviders=$socialProviders)"
        }

        /**
         * Layout: three strings, the flag as an int, identityResponse written inline with no class
         * name, then the same presence flag, size and elements as Authorized. The reader must call
         * IdentityResponse.CREATOR at exactly this position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            parcel.writeString(refreshToken)
            parcel.writeString(idToken)
            parcel.writeInt(if (needToCompleteProfile) 1 else 0)
            identityResponse.writeToParcel(parcel, flags)
            if (socialProviders == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // socialProviders is a mutable property, so Kotlin cannot smart-cast it after the
                // null check; hence !! and ?. here.
                parcel.writeInt(socialProviders!!.size)
                socialProviders?.forEach { parcel.writeParcelable(it, flags) }
            }

        }

        class ConnectedCreator : Parcelable.Creator<Connected> {
            override fun createFromParcel(parcel: Parcel): Connected {
                val token = parcel.readString()
                val refreshToken = parcel.readString()
                val idToken = parcel.readString()
                val needToCompleteProfile = parcel.readInt() != 0
                // Reads the inline block written at the same position by
                // identityResponse.writeToParcel.
                val identityResponse = IdentityResponse.CREATOR.createFromParcel(parcel)
                var socialProviders: MutableList<Parcelable?>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    socialProviders = ArrayList(size)
                    for (i in 0 until size) {
                        socialProviders.add(parcel.readParcelable(Connected::class.java.classLoader))
                    }
                }
                // As in Authorized, a null string read from the parcel throws here instead of
                // building a state with missing tokens.
                return Connected(token!!, refreshToken!!, idToken!!, needToCompleteProfile, identityResponse, socialProviders)
            }

            override fun newArray(size: Int): Array<Connected?> {
                return arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<Connected> {
            override fun createFromParcel(parcel: Parcel): Connected {
                return ConnectedCreator().createFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<Connected?> {
                return ConnectedCreator().newArray(size)
            }
        }


    }
}
