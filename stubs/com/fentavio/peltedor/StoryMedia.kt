// Stand-in for the stories SDK's story media (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): the story's type, the URLs of its layers, its action URL and
// preview, in the order PeltedorItem.toStory passes them.
package com.fentavio.peltedor

class StoryMedia(
    val type: StoryType,
    val actionUrlList: List<String>?,
    val actionUrl: String?,
    val previewUrl: String?
)
