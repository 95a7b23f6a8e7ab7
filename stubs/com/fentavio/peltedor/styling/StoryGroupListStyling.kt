// Stand-in for the stories SDK's group list styling (the SDK is renamed to com.fentavio.peltedor,
// so no served artifact can satisfy it): the two spacings of the group list, in pixels.
package com.fentavio.peltedor.styling

data class StoryGroupListStyling(
    val edgePadding: Float,
    val paddingBetweenItems: Float
)
