/*
 * Adapts a StoryPlayer into a no-argument function that calls its resume method.
 */
package peltedor.player

internal class ResumeRef2(private val receiver: StoryPlayer): Function0<Unit> {
    override fun invoke(): Unit {
        receiver.resume()
    }    

}
