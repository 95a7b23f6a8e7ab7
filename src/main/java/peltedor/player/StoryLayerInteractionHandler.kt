/*
 * Records a layer interaction as an analytics event against the player's current group and item.
 * It then forwards the interaction to the player, but only when both the group and the item can be
 * converted and a component is given.
 */
package peltedor.player

import analytics.StoryEventType
import app.schema.ComponentSchema
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class StoryLayerInteractionHandler(private val player: StoryPlayer) :
    Function4<StoryEventType, PeltedorLayerItem?, StoryComponent?, ComponentSchema?, Unit> {
    override fun invoke(
        analyticsEvent: StoryEventType,
        layerItem: PeltedorLayerItem?,
        component: StoryComponent?,
        componentSchema: ComponentSchema?
    ) {
        player.storyEventTracker.track(
            analyticsEventName = analyticsEvent,
            peltedorGroupItem = player.peltedorGroupItem,
            peltedorItem = player.currentItem,
            peltedorLayerItem = layerItem,
            storyComponent = component,
            componentSchema = componentSchema
        )

        val storyGroup = player.peltedorGroupItem?.toStoryGroup()
        val story = player.currentItem?.toStory()
        // The event above is tracked even when this check fails, so analytics still receives
        // interactions that have a null component or no current item.
        if (
            storyGroup != null &&
            story != null &&
            component != null
        ) {
            player.onStoryLayerInteraction(storyGroup, story, component)
        }
    }
}
