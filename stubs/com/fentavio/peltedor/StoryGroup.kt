// Stand-in for the stories SDK's public story group (the SDK is renamed to com.fentavio.peltedor,
// so no served artifact can satisfy it): what a listener is handed for one group; only its id and
// title are read.
package com.fentavio.peltedor

class StoryGroup(
    val id: Int,
    val title: String
)
