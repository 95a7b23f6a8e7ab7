/*
 * Adapts a StoryPlayer into a callback that takes a swipe's start point and passes both to
 * StoryPlayer.onSwipeUp.
 */
package peltedor.player

import kotlin.Pair

internal class SwipeUpRef(private val receiver: StoryPlayer): Function1<Pair<Float, Float>, Unit> {
    override operator fun invoke(startPoint: Pair<Float, Float>): Unit {
        StoryPlayer.onSwipeUp(receiver, startPoint)
    }    

}
