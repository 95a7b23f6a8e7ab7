/*
 * Stores cache entries through a Journal, addressing each by a transformed form of the caller's
 * key. Each entry has two files: index 0 is the metadata and index 1 the data. Snapshot and editor
 * handles wrap the journal's objects and can convert into each other.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString
import okio.Path
import okio.FileSystem

// Disk cache whose entries are stored under hashed keys.
class DiskCache(
  val maxAge: Long,
  val directory: Path,
  override val fileSystem: FileSystem,
  taskRunner: CoroutineDispatcher
): Cache {
  private val journal = Journal(
    fileSystem = fileSystem,
    directory = directory,
    taskRunner = taskRunner,
    maxAge = maxAge,
    1,
    2
  )

  /**
   * The key passes through the ByteString call chain, so the journal never receives the raw key
   * string.
   */
  private fun hashKey(key: String) = ByteString.d.c(key).y().k()

  /**
   * Returns null when the journal gives no editor for the key.
   */
  override fun edit(key: String): Cache.Editor? = journal.edit(hashKey(key))?.let(::EditorHandle)
  /**
   * Returns null when the journal has no snapshot for the key.
   */
  override fun openSnapshot(key: String): Cache.Snapshot? = journal.get(hashKey(key))?.let(::SnapshotHandle)

  companion object
  private class SnapshotHandle(private val snapshot: Journal.Snapshot): Cache.Snapshot {
    override val metadata  get() = snapshot.file(0)
    override val data      get() = snapshot.file(1)
    /**
     * Null when the journal refuses an editor for this snapshot.
     */
    override val editor    get() = snapshot.edit()?.let(::EditorHandle)
    override fun close()   = snapshot.close()
  }

  private class EditorHandle(private val editor: Journal.Editor): Cache.Editor {
    override val snapshot  get() = editor.snapshot()?.let(::SnapshotHandle)
    override val metadata  get() = editor.file(0)
    override val data      get() = editor.file(1)
    override fun abort()   = editor.abort()
  }
}
