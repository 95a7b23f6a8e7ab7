package login

import com.torrodex.login.data.model.UserState
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend Fun to get the user's current authorized status
 *
 * @param forceRefresh whether to force a refresh of the state
 */
suspend fun suspenderAuthorizedState(forceRefresh: Boolean = false): UserState.Authorized =
    suspendCancellableCoroutine { cont ->
        val sessionManager = getKoinInstance<SessionManager>()

        // The coroutine resumes once, with the state when one is given, else with the error when
        // one is given; cancelling the caller does not stop the observation.
        sessionManager.refreshSession(forceRefresh) { userState, error ->
            if (!cont.isActive) return@refreshSession
            if (userState != null) cont.resume(userState as UserState.Authorized)
            else if (error != null) cont.resumeWithException(error)
        }
    }

/**
 * Suspend Fun to get the user's current connected status
 */
suspend fun suspenderConnectedState(): UserState.Connected =
    suspendCancellableCoroutine { cont ->
        val sessionManager = getKoinInstance<SessionManager>()

        // Resumes with the connected state or with the error, following the same pattern as the
        // authorized check.
        sessionManager.clearSession { userState, error ->
            if (!cont.isActive) return@clearSession
            if (userState != null) cont.resume(userState as UserState.Connected)
            else if (error != null) cont.resumeWithException(error)
        }
    }
