// Stand-in for androidx.slice's Slice (androidx.slice:slice-core, not served here): the content a
// SliceProvider builds for a URI, as a list of items.
package androidx.slice

import android.net.Uri

class Slice(val uri: Uri, val items: List<Any>)
