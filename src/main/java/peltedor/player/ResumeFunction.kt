/*
 * Wraps player.resume as a function that takes no arguments.
 */
package peltedor.player

internal class ResumeFunction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        player.resume()
    }
}
