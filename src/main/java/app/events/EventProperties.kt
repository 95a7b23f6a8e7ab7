package app.events

sealed class EventProperties(val ids: List<String>?) {

    /**
     * IDs Event Properties
     * @property iDs Object IDs
     */
    data class IDs(private val iDs: List<String>?) : EventProperties(iDs) {
        /**
         * IDs("a", "b") holds the list ["a", "b"].
         */
        constructor(vararg attributes: String) : this(attributes.toList())
    }
}
