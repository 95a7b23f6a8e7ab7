/*
 * Rewrites android.resource URIs of the form package/type/name into package/numeric-id form by
 * looking the name up in that package's resources. URIs of any other shape give null.
 */
package app.fetch

import android.annotation.SuppressLint
import android.net.Uri
import coil.request.Options as MapContext

internal class AndroidResourceUriMapper : AddressAdapter {
    private fun isAndroidResourceUri(uri: Uri): Boolean {
        if (uri.scheme != "android.resource") return false
        val packageName = uri.authority
        if (packageName.isNullOrBlank()) return false
        // Requires exactly two segments, type then name, so a URI already in id form has one
        // segment and is rejected.
        return uri.pathSegments.count() == 2
    }

    override fun map(value: Any, mapContext: MapContext): Any? {
        // A value that is not a Uri throws ClassCastException here.
        return toResourceUri(value as Uri, mapContext)
    }

    fun toResourceUri(uri: Uri, mapContext: MapContext): Uri? {
        if (!isAndroidResourceUri(uri)) return null
        val packageName = uri.authority.orEmpty()
        val packageResources = mapContext.context.packageManager.getResourcesForApplication(packageName)
        val segmentType = uri.pathSegments[0]
        val segmentName = uri.pathSegments[1]

        @SuppressLint("DiscouragedApi")
        val resourceId = packageResources.getIdentifier(segmentName, segmentType, packageName)
        // getIdentifier returns 0 when no resource matches, so an unknown type or name throws
        // IllegalStateException instead of returning null.
        if (resourceId == 0) {
            error("Invalid android.resource URI: $uri")
        }
        return Uri.parse("android.resource://$packageName/$resourceId")
    }
}
