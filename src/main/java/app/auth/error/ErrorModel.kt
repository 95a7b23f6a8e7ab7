/*
 * Holds a decoded JSON error body; the mapper reads only legacyErrorCode, which defaults to
 * UNKNOWN (-1) when the key is absent.
 */
package app.auth.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorModel(
    @SerialName("error")
    val error: String?,
    @SerialName("error_description")
    val errorDescription: String?,
    @SerialName("legacy_error_code")
    val legacyErrorCode: Int? = ErrorCode.UNKNOWN
) {
    object ErrorCode {
        const val UNKNOWN = -1
    }
}
