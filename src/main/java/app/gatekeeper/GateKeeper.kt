/*
 * An immutable named boolean; GateKeeperStore keys these entries by name.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
