// Stand-in for androidx.slice's SliceProvider (androidx.slice:slice-core, not served here): a
// ContentProvider whose subclasses build slices; onCreate hands over to onCreateSliceProvider.
package androidx.slice

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri

abstract class SliceProvider : ContentProvider() {
    abstract fun onCreateSliceProvider(): Boolean

    abstract fun onBindSlice(sliceUri: Uri): Slice?

    open fun onMapIntentToUri(intent: Intent?): Uri = throw UnsupportedOperationException()

    open fun onSlicePinned(sliceUri: Uri) {}

    open fun onSliceUnpinned(sliceUri: Uri) {}

    /**
     * androidx's SliceProvider also serves bind and pin requests through call(). This stub only
     * forwards onCreate, so nothing here invokes onBindSlice or the pin callbacks.
     */
    final override fun onCreate(): Boolean = onCreateSliceProvider()

    final override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    final override fun getType(uri: Uri): String = "vnd.android.slice"

    final override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    final override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
