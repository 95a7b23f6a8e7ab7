/*
 * Turns a swipe-down drag offset into player calls: prepare the move, pass the offset to
 * onSwipeDown, then set y to it.
 */
package peltedor.player

internal class SwipeDownMoveRef(private val receiver: StoryPlayer): Function1<Float, Unit> {
    override operator fun invoke(offset: Float): Unit {
        receiver.prepareSwipeDownMove()
        receiver.onSwipeDown.invoke(offset)
        receiver.y = offset
    }    

}
