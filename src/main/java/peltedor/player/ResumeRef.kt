package peltedor.player

/**
 * Resumes the player on every call, with no state check.
 */
internal class ResumeRef(private val player: StoryPlayer) : Function0<Unit> {
    override fun invoke() {
        player.resume()
    }
}
