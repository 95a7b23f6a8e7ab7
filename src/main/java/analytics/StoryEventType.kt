package analytics

/**
 * The story events the player and the loader report.
 */
enum class StoryEventType {
    InteractiveImpression,
    Closed,
    Complete,
    LinkShared,
    LoadFailed,
    IVodReplayButtonClicked,
    ApiLoadFailed,
    CDNLoadFailed,
    ParseFailed
}
