// Stand-in for the sign-in SDK's analytics (the maker's SDK, not served here): it keeps the
// registered serializer and the properties put to it; nothing is sent.
package analytics

object Analytics2 {
    private val properties = mutableMapOf<String, Any?>()
    private val serializers = mutableListOf<EventSerializer>()

    fun register(serializer: EventSerializer) {
        serializers += serializer
    }

    fun put(key: String, value: Any?) {
        properties[key] = value
    }
}
