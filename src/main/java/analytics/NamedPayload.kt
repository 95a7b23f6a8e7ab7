/*
 * Base type pairing a name with an optional untyped map payload.
 */
package analytics

abstract class NamedPayload(val name: String, val payload: Map<*, *>?)
