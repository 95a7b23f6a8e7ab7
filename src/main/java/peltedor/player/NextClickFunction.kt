/*
 * Passes a next click, with its tapToNext flag, to player.onNextClick.
 */
package peltedor.player

internal class NextClickFunction(private val player: StoryPlayer) : (Boolean) -> Unit {

    override fun invoke(tapToNext: Boolean) {
        player.onNextClick(tapToNext)
    }

}
