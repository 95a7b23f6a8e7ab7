/*
 * Pairs an optional event map with an integer code as one immutable value.
 */
package app.events

data class EventResponse(
    val event: Map<String, Any?>?,
    val code: Int,
)
