/*
 * Wraps player.onToggleControls as a function that takes no arguments.
 */
package peltedor.player

internal class ToggleControlsFunction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        player.onToggleControls()
    }

}
