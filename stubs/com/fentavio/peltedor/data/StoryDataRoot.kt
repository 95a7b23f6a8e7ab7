// Stand-in for the stories SDK's data root (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): the story groups a stories response holds.
package com.fentavio.peltedor.data

import kotlinx.serialization.Serializable

@Serializable
internal class StoryDataRoot(
    val groups: List<PeltedorGroupItem>? = null
)
