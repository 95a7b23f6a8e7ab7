// Stand-in for the Datadog Android SDK's DataUploader and its upload status (under the app's
// renamed package uploader): Datadog is not served here.
package uploader

import context.DatadogContext

interface DataUploader {
    fun upload(context: DatadogContext, events: List<String>, batchMeta: ByteArray): UploadStatus
}

interface UploadStatus {
    fun shouldRetry(): Boolean
}
