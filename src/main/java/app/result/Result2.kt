/*
 * Represents an outcome as Success or Error, each with a nullable payload.
 */
package app.result

/**
 * The base parameters are not properties, so data and message are read only after narrowing to a
 * subtype.
 */
sealed class Result2(data: Any?, message: String){
    data class Success(val data: Any?, val message: String): Result2(data, message)
    data class Error(val data: Any?, val message: String): Result2(data, message)
}
