/*
 * Pairs a token string with an execute flag; copyWith replaces both in a new instance.
 */
package app.dialog.state

data class PushFcmTokenData(
    var execute: Boolean = false,
    var token: String = "",
) {
    fun copyWith(
        execute: Boolean,
        token: String,
    ): PushFcmTokenData = copy(execute = execute, token = token)
}
