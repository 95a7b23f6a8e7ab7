/*
 * Defines a closed family of authentication failures, each wrapping a cause throwable and a fixed
 * retry flag that callers read through isRetryable. Most subclasses wrap an exception that was
 * caught, while the validation-style ones build their own Throwable with a fixed message and so
 * take no argument. toString reports the text of the wrapped cause rather than the exception
 * class.
 */
package app.auth.error

/**
 * The constructor is private, so only the classes nested here can extend AuthError;
 * originalThrowable is also passed to Exception as its cause, so stack traces chain to it.
 */
abstract class AuthError private constructor(
    val originalThrowable: Throwable?,
    val isRetryable: Boolean
) : Exception(originalThrowable) {

    class UnexpectedError(error: Throwable) : AuthError(error, false)
    /**
     * UnknownError is the only subclass whose retry flag the caller chooses; it defaults to false,
     * which is how the mapper creates it.
     */
    class UnknownError(error: Throwable, retryable: Boolean = false) : AuthError(error, retryable)
    class CancellationError(error: Throwable) : AuthError(error, false)
    class NoSuchElementError(error: Throwable) : AuthError(error, false)
    class TokenError(error: Throwable) : AuthError(error, true) {}
    class AccountLockedError(error: Throwable) : AuthError(error, true) {}
    class CancelledError(error: Throwable) : AuthError(error, false) {}
    class ClientError(error: Throwable) : AuthError(error, false) {}
    class ConflictError(error: Throwable) : AuthError(error, false) {}
    class CustomTabsFailureError(error: Throwable) : AuthError(error, true) {}
    /**
     * No cause is supplied, so a new Throwable carries the message; unlike the other no-argument
     * errors, this one is retryable.
     */
    class CustomTabsUnavailableError : AuthError(Throwable("Browser with custom tab " +
            "support not found on the device"), true) {}
    class ExpiredTokenError(error: Throwable) : AuthError(error, true) {}
    class ForbiddenAccessError(error: Throwable) : AuthError(error, false) {}
    class GenericError(error: Throwable) : AuthError(error, false) {}
    class InvalidCredentialsError(error: Throwable) : AuthError(error, true) {}
    class InvalidRequestError(error: Throwable) : AuthError(error, false) {}
    class NetworkError(error: Throwable) : AuthError(error, false) {}
    class ProtocolError(error: Throwable) : AuthError(error, false) {}
    class ReauthenticationError(error: Throwable) :
        AuthError(error, true) {}
    class SecurityError(error: Throwable) : AuthError(error, false) {}
    class ServerError(error: Throwable) : AuthError(error, true) {}
    class ServiceError(error: Throwable) : AuthError(error, false) {}
    class ServiceUnavailableError(error: Throwable) :
        AuthError(error, false) {}
    class SessionExpiredError(error: Throwable) : AuthError(error, true) {}
    class SessionRevokedError(error: Throwable) :
        AuthError(error, true) {}
    class TokenRefreshError(error: Throwable) : AuthError(error, true) {}
    class TooManyRequestsError(error: Throwable) :
        AuthError(error, false) {}
    class UnauthorizedError(error: Throwable) : AuthError(error, true) {}
    class InvalidStateError(error: Throwable) : AuthError(error, false) {}
    class ValidationError(error: Throwable) : AuthError(error, false) {}
    class NotFoundError(error: Throwable) : AuthError(error, false) {}
    class NotAllowedError(error: Throwable) : AuthError(error, false) {}
    /**
     * None of the age, gender and name errors below is retryable, and the mapper creates each of
     * them from a legacy code in a 400 response body.
     */
    class UnderAgeError : AuthError(Throwable("Under age error"), false) {}
    class AboveAgeError : AuthError(Throwable("Above age error"), false) {}
    class MinimalAgeNotMetError :
        AuthError(
            Throwable("Required minimal age not satisfied"), false
        ) {}
    class AgeRequiredError : AuthError(Throwable("Age is required"), false) {}
    class GenderRequiredError : AuthError(Throwable("Gender is required"), false) {}
    class UnsupportedGenderError : AuthError(Throwable("Unsupported gender"), false) {}
    class FamilyNameRequiredError : AuthError(Throwable("Family name required"), false) {}
    class FamilyNameTooLongError : AuthError(Throwable("Family name too long"), false) {}
    class FamilyNameFormatError : AuthError(Throwable("Family name invalid format"), false) {}
    class FirstNameTooLongError : AuthError(Throwable("First name too long"), false) {}
    /**
     * Its message matches FirstNameTooLongError's, so compare the type, not toString, to tell the
     * two apart.
     */
    class FirstNameLengthError : AuthError(Throwable("First name too long"), false) {}
    class FirstNameFormatError : AuthError(Throwable("First name invalid format"), false) {}

    /**
     * Returns the first non-null value among the cause's localized message, message and stack
     * trace. Since stackTraceToString never returns null, the literal fallback is reached only
     * when originalThrowable is null. For example, a cause built as Throwable() with no message
     * prints its stack trace.
     */
    override fun toString(): String {
        return this.originalThrowable?.localizedMessage
            ?: this.originalThrowable?.message
            ?: this.originalThrowable?.stackTraceToString()
            ?: "Generic exception"
    }
}
