// Stand-in for the stories SDK's story group data (the SDK is renamed to com.fentavio.peltedor, so
// no served artifact can satisfy it): a group's id, title, type and stories, the base path and URL
// its stories' files are under, and what the loader reads and sets: order, end date, the template
// config with its name and id keys, whether it is placed, pending or seen, and its sort index.
// The thirteenth constructor value (the ad group passes null) is read by no file. toStoryGroup gives
// the public group a listener is handed.
package com.fentavio.peltedor.data

import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupType
import kotlinx.serialization.Serializable
import v7.EventSerializer

@Serializable
internal data class PeltedorGroupItem(
    val id: Int,
    var title: String,
    var idKey: String = "",
    val iconUrl: String = "",
    val order: Int = 0,
    var items: List<PeltedorItem> = emptyList(),
    val endDate: String? = null,
    val type: StoryGroupType = StoryGroupType.Default,
    val config: PeltedorTemplateItem? = null,
    val basePath: String? = null,
    val isNameTemplated: Boolean = false,
    val baseUrl: String? = null,
    val startDate: String? = null,
    val isIdTemplated: Boolean = false,
    var isPending: Boolean = false
) {
    var isPlaced = false

    var sortIndex = 0

    var hasSeen = false

    // A templated group's name key; the name filled from the template data replaces it as the title.
    var nameKey: String
        get() = title
        set(value) {
            title = value
        }

    // End date in epoch milliseconds, null when there is no end date
    val endTime: Long?
        get() = endDate?.let { EventSerializer.dateFormat().parse(it)?.time }

    // A group is seen once every story in it is.
    fun refreshSeenState() {
        hasSeen = items.all { it.hasSeen }
    }

    fun toStoryGroup(): StoryGroup = StoryGroup(id, title)
}
