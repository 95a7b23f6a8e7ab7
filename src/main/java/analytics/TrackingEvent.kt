/*
 * Base event holding a name, optional parameter map, and Bundle extras readable only inside the
 * class.
 */
package analytics

import android.os.Bundle

abstract class TrackingEvent(val name: String, val params: HashMap<*, *>? = null, private val extras: Bundle? = null)
