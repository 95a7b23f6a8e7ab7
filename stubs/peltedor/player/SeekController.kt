// Stand-in for the stories SDK's seek controller (the SDK's player package, renamed to
// peltedor.player in this tree; no file holds it): keeps the playing story's position and duration
// in milliseconds; it draws no seek bar.
package peltedor.player

internal class SeekController {
    var position = 0L
        private set

    var duration = 0L
        private set

    fun onProgress(position: Long, duration: Long) {
        this.position = position
        this.duration = duration
    }
}
