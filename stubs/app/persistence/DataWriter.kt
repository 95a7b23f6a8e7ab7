// Stand-in for the Datadog Android SDK's DataWriter (under the app's renamed package
// app.persistence): Datadog is not served here.
package app.persistence

import app.network.EventBatchWriter

interface DataWriter<T> {
    fun encode(writer: EventBatchWriter, element: T): Boolean
}
