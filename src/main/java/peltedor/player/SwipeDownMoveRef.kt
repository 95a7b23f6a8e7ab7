package peltedor.player

internal class SwipeDownMoveRef(private val receiver: StoryPlayer): Function1<Float, Unit> {
    override operator fun invoke(p0: Float): Unit {
        // The player is prepared before the drag offset is forwarded and then applied as its y
        // position.
        receiver.prepareSwipeDownMove()
        receiver.onSwipeDown.invoke(p0)
        receiver.y = p0
    }    

}
