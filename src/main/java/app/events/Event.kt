package app.events

/**
 * Analytics Event
 */
sealed class Event {
    /**
     * Click Event
     * @property eventName Event Name
     * @property userToken User Token
     * @property timestamp Timestamp of the event
     * @property eventObjects Event Objects
     * @property queryId Query ID
     * @property positions Positions of the event objects
     */
    data class Click(
        val eventName: String?,
        val userToken: String?,
        val timestamp: Long,
        val eventObjects: EventProperties?,
        val queryId: String?,
        val positions: List<Int>?,
    ) : Event()

    /**
     * Conversion Event
     * @property eventName Event Name
     * @property userToken User Token
     * @property timestamp Timestamp of the event
     * @property eventObjects Event Objects
     * @property queryId Query ID
     */
    data class Conversion(
        val eventName: String?,
        val userToken: String?,
        val timestamp: Long,
        val eventObjects: EventProperties?,
        val queryId: String?,
    ) : Event()
}
