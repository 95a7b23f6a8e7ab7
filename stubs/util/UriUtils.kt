// Stand-in for the image loader's internal Uri helpers (Coil keeps them internal, so no served
// artifact exposes them), as the app's fetch mappers call them.
package util

import android.net.Uri

/** True for an http or https Uri. */
val Uri.isNetworkUri: Boolean
    get() = scheme == "http" || scheme == "https"

/** The Uri's last path segment, null when it has none or it is blank. */
fun Uri.getFileName(): String? = lastPathSegment?.takeIf { it.isNotBlank() }
