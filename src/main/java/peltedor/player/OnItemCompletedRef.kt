/*
 * Adapts a StoryPlayer into a no-argument function that forwards to StoryPlayer.onItemCompleted.
 */
package peltedor.player

internal class OnItemCompletedRef(private val receiver: StoryPlayer): Function0<Unit> {
    override fun invoke(): Unit {
        StoryPlayer.onItemCompleted(receiver)
    }    

}
