/*
 * Converts any throwable into an AuthError. fromThrowable is the entry point: it passes AuthErrors
 * through unchanged, sends AppAuth AuthorizationExceptions to a code table and Retrofit
 * HttpExceptions to a status table, and maps socket and host lookup failures to NetworkError. A
 * 400 response also has its body decoded as ErrorModel and mapped by legacy code to a specific
 * validation error. Anything unmatched becomes an UnknownError or ClientError instead of being
 * rethrown.
 */
package app.auth.error

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import net.openid.appauth.AuthorizationException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

object AuthErrorMapper {
    /**
     * Unknown keys are ignored so that extra fields in a server error body do not make decoding
     * fail.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    // Maps AppAuth error codes to their AuthError counterparts.
    private fun mapAuthorizationError(exception: AuthorizationException): AuthError {
        // Branches match on the numeric code alone, and several codes can share one result; for
        // example, 4 and 1005 both give UnexpectedError. Codes not listed fall through to the text
        // check below.
        return when (exception.code) {
            0 -> AuthError.CancelledError(exception)
            1 -> AuthError.CancellationError(exception)
            2 -> AuthError.ValidationError(exception)
            3 -> AuthError.NetworkError(exception)
            4, 1005 -> AuthError.UnexpectedError(exception)
            5 -> AuthError.SecurityError(exception)
            6 -> AuthError.ReauthenticationError(exception)
            7 -> AuthError.ExpiredTokenError(exception)
            8 -> AuthError.SessionRevokedError(exception)
            9 -> AuthError.ServerError(exception)
            1000 -> AuthError.InvalidRequestError(exception)
            1001,
            2003 -> AuthError.UnauthorizedError(exception)
            1002 -> AuthError.GenericError(exception)
            1003 -> AuthError.TokenRefreshError(exception)
            1004, 2005 -> AuthError.ProtocolError(exception)
            1006 -> AuthError.ServiceUnavailableError(exception)
            1007,
            2006,
            4003 ->
                AuthError.CustomTabsFailureError(exception)

            2000 -> AuthError.InvalidCredentialsError(exception)
            2001 -> AuthError.SessionExpiredError(exception)
            2002 -> AuthError.TokenError(exception)
            2004 -> AuthError.InvalidStateError(exception)
            4000 -> AuthError.AccountLockedError(exception)
            4001 -> AuthError.ConflictError(exception)
            4002 -> AuthError.ServiceError(exception)
            else -> {
                // The whole exception is rendered as JSON and searched for a fixed phrase. A match
                // yields the retryable UnauthorizedError; otherwise the result is UnknownError
                // with its default non-retryable flag.
                val fallbackDetails = exception.toJsonString()
                if (fallbackDetails.contains("Invalid refresh token (expired)")) {
                    AuthError.UnauthorizedError(exception)
                } else {
                    AuthError.UnknownError(exception)
                }
            }
        }
    }

    private fun mapHttpError(e: HttpException): AuthError {
        // Exact codes are tried before the ranges, so 404 gives NotFoundError, 418 gives
        // ClientError and 503 gives ServiceUnavailableError. A status outside 400 to 599, such as
        // 302, gives UnknownError.
        return when (e.code()) {
            401 -> AuthError.UnauthorizedError(e)
            403 -> AuthError.ForbiddenAccessError(e)
            402 -> AuthError.ClientError(e)
            404 -> AuthError.NotFoundError(e)
            429 -> AuthError.TooManyRequestsError(e)
            400 -> {
                // Reading the body with string() consumes it, so it cannot be read again from this
                // response. A missing response or body gives null, which parseErrorBody turns into
                // a ClientError.
                val errorBody = e.response()?.errorBody()?.string()
                parseErrorBody(errorBody)
            }
            in 405 until 500 ->
                AuthError.ClientError(e)

            in 500 until 600 ->
                AuthError.ServiceUnavailableError(e)

            else -> AuthError.UnknownError(e)
        }
    }

    fun fromThrowable(error: Throwable): AuthError {
        // AuthError is checked first so that an error already mapped is returned as is instead of
        // being wrapped again.
        return when (error) {
            is AuthError -> error
            is AuthorizationException -> mapAuthorizationError(error)
            is HttpException -> mapHttpError(error)
            is NoSuchElementException -> AuthError.NoSuchElementError(error)
            is SocketTimeoutException,
            is ConnectException,
            is SocketException,
            is UnknownHostException -> AuthError.NetworkError(error)
            is CancellationException -> AuthError.CancellationError(error)
            else -> AuthError.UnknownError(error)
        }
    }

    /**
     * Decodes a JSON error body and chooses an error by its legacy code. A null body skips
     * decoding and yields a ClientError whose message shows the body as null. Malformed JSON
     * throws SerializationException, which is caught here and also yields ClientError.
     */
    fun parseErrorBody(errorBody: String?): AuthError {
        try {
            val deserializedErrorModel: ErrorModel? = errorBody?.let {
                json.decodeFromString<ErrorModel>(it)
            }
            return deserializedErrorModel?.let {
                // A body without legacy_error_code decodes to the default -1, which falls to the
                // else branch. For example,
                // {"error":null,"error_description":null,"legacy_error_code":11804} gives
                // UnderAgeError.
                when (it.legacyErrorCode) {
                    // Name
                    11001 -> AuthError.FamilyNameRequiredError()
                    11301 -> AuthError.FirstNameTooLongError()
                    11002 -> AuthError.FamilyNameTooLongError()
                    11302 -> AuthError.FirstNameLengthError()
                    11003 -> AuthError.FamilyNameFormatError()
                    11303 -> AuthError.FirstNameFormatError()

                    // Age
                    11804 -> AuthError.UnderAgeError()
                    11805 -> AuthError.AboveAgeError()
                    11806 -> AuthError.MinimalAgeNotMetError()
                    11801 -> AuthError.AgeRequiredError()

                    // Gender
                    11510 -> AuthError.UnsupportedGenderError()
                    11501 -> AuthError.GenderRequiredError()
                    else -> AuthError.ClientError(
                        Throwable("Unknown legacy code: ${it.legacyErrorCode}"))
                }
            } ?: AuthError.ClientError(
                Throwable("Unable to parse ErrorModel from HttpException, error body: $errorBody"))
        } catch (e: SerializationException) {
            return AuthError.ClientError(
                Throwable("Unable to parse ErrorModel from HttpException, error: $e"))
        }
    }
}
