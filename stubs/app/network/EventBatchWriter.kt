// Stand-in for the Datadog Android SDK's EventBatchWriter (under the app's renamed package
// app.network): Datadog is not served here. The writer a feature's write context hands out.
package app.network

interface EventBatchWriter {
    fun write(event: ByteArray, batchMetadata: ByteArray?): Boolean

    fun writeEvent(event: ByteArray, batchMetadata: ByteArray?): Boolean = write(event, batchMetadata)
}
