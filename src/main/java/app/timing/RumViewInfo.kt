/*
 * Immutable snapshot of a view's key reference, name, attributes and active flag.
 */
package app.timing

import java.lang.ref.Reference

internal data class RumViewInfo(
    val keyRef: Reference<*>,
    val name: String,
    val attributes: Map<String, Any?>,
    val isActive: Boolean
)
