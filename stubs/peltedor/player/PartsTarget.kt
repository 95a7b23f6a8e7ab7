// Stand-in for the stories SDK's parts target (the SDK's player package, renamed to peltedor.player
// in this tree; no file holds it): hands a story's changed part list to its listener, if one is set.
package peltedor.player

internal class PartsTarget {
    fun interface Listener {
        fun onPartsChanged(parts: List<*>)
    }

    var listener: Listener? = null
}
