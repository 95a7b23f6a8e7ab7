// Stand-in for the stories SDK's player state (the SDK's player package, renamed to peltedor.player
// in this tree; no file holds it): a story is buffering, loaded, or started.
package peltedor.player

internal enum class PlayerState {
    Buffering, Loaded, Started
}
