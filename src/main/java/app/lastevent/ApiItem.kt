/*
 * Immutable record of one captured HTTP exchange: request method, URL, body and side strings,
 * response status, outcome, bodies and a curl string.
 */
package app.lastevent

data class ApiItem(
    val date: String,
    val requestMethod: String,
    val requestUrl: String,
    val requestBody: String?,
    val requestLeft: String,
    val requestRight: String,

    val responseCodeTime: String,
    val responseSuccess: Boolean,
    val responseBody: String?,
    val responseFullBody: String?,
    val responseLeft: String,
    val responseRight: String,
    val curl: String,
)
