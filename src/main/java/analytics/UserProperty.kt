/*
 * Base user property with a mutable key and a read-only value.
 */
package analytics

abstract class UserProperty(var key: String, val value: Any?)
