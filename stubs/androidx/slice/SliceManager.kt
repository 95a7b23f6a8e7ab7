// Stand-in for androidx.slice's SliceManager (androidx.slice:slice-core, not served here): keeps
// the slice permissions granted to other packages.
package androidx.slice

import android.content.Context
import android.net.Uri

class SliceManager private constructor() {
    private val granted = HashMap<String, MutableSet<Uri>>()

    fun grantSlicePermission(toPackage: String, uri: Uri) {
        synchronized(granted) { granted.getOrPut(toPackage) { HashSet() }.add(uri) }
    }

    companion object {
        private val instance = SliceManager()

        @JvmStatic
        fun getInstance(context: Context): SliceManager = instance
    }
}
