package app.fetch

import android.net.Uri
import java.io.File
import coil.request.Options as MapContext
import util.getFileName
import util.isNetworkUri

internal class FileUriMapper : AddressAdapter {
    private fun isValidFileUri(uri: Uri): Boolean = when {
        // Accepts only non-network URIs whose scheme is absent or "file", with an absolute path
        // and a file name.
        !uri.isNetworkUri && (uri.scheme == null || uri.scheme == "file") -> {
            uri.path.orEmpty().startsWith('/') && uri.getFileName() != null
        }
        else -> false
    }

    override fun map(value: Any, mapContext: MapContext): Any? {
        return toFile(value as Uri, mapContext)
    }

    fun toFile(uri: Uri, mapContext: MapContext): File? {
        if (!isValidFileUri(uri)) return null
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        // With no scheme, the whole URI string is used as the path.
        return File(uri.toString())
    }
}
