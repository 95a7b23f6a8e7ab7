// Stand-in for the stories SDK's public story (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): what a listener is handed for one story; only the members the
// app reads and the fields PeltedorItem.toStory fills.
package com.fentavio.peltedor

class Story(
    val id: Int,
    val title: String,
    val name: String?,
    val index: Int,
    val seen: Boolean,
    val media: StoryMedia
)
