// Stand-in for the stories SDK's story group type (the SDK is renamed to com.fentavio.peltedor, so
// no served artifact can satisfy it): a plain group, an ad group, or a video-on-demand group.
package com.fentavio.peltedor

enum class StoryGroupType {
    Default, Ad, Vod
}
