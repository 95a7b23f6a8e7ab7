// Stand-in for the Datadog Android SDK's batch storage (under the app's renamed package
// persistence): Datadog is not served here. A batch is read, then resolved: accept(true) deletes
// it, accept(false) keeps it for a later run.
package persistence

import java.util.function.Consumer

interface BatchStorage {
    fun readNextBatch(noBatchCallback: () -> Unit, batchCallback: (BatchId, BatchReader) -> Unit)

    fun resolveBatch(batchId: BatchId, callback: (Consumer<Boolean>) -> Unit)
}

data class BatchId(val id: String)

interface BatchReader {
    fun read(): List<String>

    fun readBytes(): ByteArray
}
