// Stand-in for the sign-in SDK's analytics serializer (the maker's SDK, not served here): nothing
// is serialised or sent.
package analytics

class EventSerializer private constructor() {
    class Builder {
        fun build(): EventSerializer = EventSerializer()
    }
}
