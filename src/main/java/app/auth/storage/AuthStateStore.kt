/*
 * Stores an AppAuth AuthState as a JSON string in encrypted SharedPreferences, and uses plain
 * private preferences when the encrypted store cannot be created. The constructor first picks the
 * store and then moves any state left in the plain file into the encrypted one. The getter
 * rebuilds the state from JSON on every read. The update methods read that state, apply a response
 * to it and save it through saveAuthState, which also drops the stored pid/tid pair. Reads, saves
 * and updates of the state synchronize on this instance, so one update's read-modify-write cannot
 * interleave with another's.
 */
package app.auth.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import timber.log.Timber
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import org.json.JSONException

class AuthStateStore(private val context: Context) {
    /**
     * Null only until init assigns it; every access below still uses ?., so a null store turns
     * reads into defaults and writes into no-ops.
     */
    private var prefs: SharedPreferences? = null
    /**
     * True when prefs is the plain file itself; migration then returns at once, since the source
     * and the target would be the same file.
     */
    private var fallbackActive = false

    companion object StoreFactory {
        private const val STATE_KEY = "state"
        private const val PREF_STORE_NAME = "AuthState"
        private const val PREF_STORE_SECURE_NAME = "SecureAuthState"
        private const val PID_KEY = "pid"
        private const val TID_KEY = "tid"
    }

    init {
        try {
            prefs = EncryptedSharedPreferences.create(
                context,
                PREF_STORE_SECURE_NAME,
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            fallbackActive = true
            prefs = context.getSharedPreferences(PREF_STORE_NAME, Context.MODE_PRIVATE)
            Timber.e(e, "Failed to create encrypted shared pref")
        }
        // Runs after prefs and fallbackActive are set, because migration depends on which store is
        // active.
        migrateLegacyPrefs()
    }

    // Copies a state left in the plain preferences into the encrypted store once, then clears the plain ones.
    private fun migrateLegacyPrefs() {
        if (fallbackActive) return
        try {
            val legacyPrefs =
                context.getSharedPreferences(PREF_STORE_NAME, Context.MODE_PRIVATE)

            val legacyS = legacyPrefs.getString(STATE_KEY, null)
            val migratedS = prefs?.getString(STATE_KEY, null)

            // Copies only when the encrypted store has no state yet, so an existing encrypted
            // state is never overwritten; if both stores hold one, the plain copy stays.
            if (legacyS != null && migratedS == null) {
                prefs?.edit()?.putString(STATE_KEY, legacyS)?.apply()
                // Clears every key in the plain file, not only STATE_KEY.
                legacyPrefs.edit()?.clear()?.apply()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to move to encrypted shared prefs")
        }

    }

    val authState: AuthState
        /**
         * Deserializes on every read, so each caller gets its own object, and changes to it last
         * only once they are passed to saveAuthState.
         */
        @Synchronized get() {
            val lastStateJson = prefs?.getString(STATE_KEY, null)

            // A missing key and malformed JSON both give an empty AuthState instead of an error.
            return try {
                lastStateJson?.let { AuthState.jsonDeserialize(it) } ?: AuthState()
            } catch (e: JSONException) {
                AuthState()
            }
        }

    val pidTid: Pair<Int?, Int?>
        get() {
            // An absent key reads as -1; the pair holds nulls only when prefs is null.
            val pID = prefs?.getInt(PID_KEY, -1)
            val tID = prefs?.getInt(TID_KEY, -1)
            return Pair(pID, tID)
        }

    @Synchronized
    fun saveAuthState(state: AuthState): AuthState {
        // Any saved pid/tid pair is dropped on every state save, so it lasts only until the next
        // save.
        clearPidInfo()
        writeAuthState(state)
        return state
    }

    fun savePidTid(pID: Int, tID: Int) {
        try {
            val edit = prefs?.edit()
            edit?.putInt(PID_KEY, pID)
            edit?.putInt(TID_KEY, tID)
            edit?.apply()
        } catch (ex: Exception) {
            Timber.e(ex, "An error occurs while saving PID information")
        }
    }

    private fun clearPidInfo() {
        try {
            val edit = prefs?.edit()
            edit?.remove(PID_KEY)
            edit?.remove(TID_KEY)
            edit?.apply()
        } catch (ex: Exception) {
            Timber.e(ex, "An error occurs while removing PID information")
        }
    }

    @Synchronized
    fun updateAfterAuthorization(
        response: AuthorizationResponse?,
        authException: AuthorizationException?
    ): AuthState {
        // Reading, updating and saving happen under one lock on this instance, so concurrent
        // updates are applied one after another.
        val current = authState
        current.update(response, authException)
        return saveAuthState(current)
    }

    @Synchronized
    fun updateAfterTokenResponse(
        response: TokenResponse?,
        authException: AuthorizationException?
    ): AuthState {
        val current = authState
        current.update(response, authException)
        return saveAuthState(current)
    }

    @Synchronized
    private fun writeAuthState(state: AuthState?) {
        try {
            val editor = prefs?.edit()
            // A null state removes the key, and authState then reads it back as an empty
            // AuthState.
            if (state == null) {
                editor?.remove(STATE_KEY)
            } else {
                editor?.putString(STATE_KEY, state.jsonSerializeString())
            }
            // commit writes synchronously, unlike the apply used for pid/tid, so the state is
            // already written when saveAuthState returns.
            editor?.commit()
        } catch (ex: Exception) {
            Timber.e(ex, "An error occurs while saving Auth State")
        }
    }
}
