// Stand-in for the stories SDK's story group data (the SDK is renamed to com.fentavio.peltedor, so
// no served artifact can satisfy it): a group's id, title, type and stories, and the base path its
// stories' files are under; toStoryGroup gives the public group a listener is handed.
package com.fentavio.peltedor.data

import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupType

internal class PeltedorGroupItem(
    val id: Int,
    val title: String,
    val type: StoryGroupType,
    var items: List<PeltedorItem>,
    val basePath: String? = null
) {
    fun toStoryGroup(): StoryGroup = StoryGroup(id, title)
}
