// Stand-in for the Datadog Android SDK's DataWriter (under the app's renamed package storage):
// Datadog is not served here.
package storage

import app.network.EventBatchWriter

interface DataWriter {
    fun write(writer: EventBatchWriter, element: Any?): Boolean
}
