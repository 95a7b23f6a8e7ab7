/*
 * Stores GateKeeper entries for each app id in concurrent maps keyed by name; replaceGateKeepers
 * swaps in a whole new map, which findGateKeepers reads.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun findGateKeepers(appId: String): List<GateKeeper>? {
        // Returns null for an unknown app id and an empty list for an app stored with none;
        // results come in map order.
        return gateKeepersByApp[appId]?.map { it.value }
    }

    fun replaceGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val normalizedGateKeepers = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            // If names repeat, the later entry in the list wins.
            normalizedGateKeepers[gateKeeper.name] = gateKeeper
        }

        // The inner map is complete before it is stored, so a reader gets either the old set or
        // the new one.
        gateKeepersByApp[appId] = normalizedGateKeepers
    }
}
