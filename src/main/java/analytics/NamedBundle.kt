/*
 * Base type pairing a name with optional Bundle extras.
 */
package analytics

import android.os.Bundle

abstract class NamedBundle(val name: String, val extras: Bundle?)
