/*
 * On each progress report, saves the position as the current item's time, then passes position and
 * duration to the seek controller.
 */
package peltedor.player

internal class SeekProgressListener(private val player: StoryPlayer) : (Long, Long) -> Unit {

    override fun invoke(position: Long, duration: Long) {
        player.currentItem?.currentTime = position
        player.seekController().onProgress(position, duration)
    }

}
