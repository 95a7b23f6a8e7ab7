// Stand-in for the stories SDK's event tracker (its analytics package, shrunk to analytics in this
// tree; no file holds it). Plain: nothing is sent.
package analytics

import app.schema.ComponentSchema
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.PeltedorLayerItem
import kotlinx.serialization.json.JsonObject

internal class StoryEventTracker {
    fun track(
        analyticsEventName: StoryEventType,
        peltedorGroupItem: PeltedorGroupItem?,
        peltedorItem: PeltedorItem?,
        peltedorLayerItem: PeltedorLayerItem? = null,
        storyComponent: StoryComponent? = null,
        componentSchema: ComponentSchema? = null,
        optionalData: JsonObject? = null
    ) {
    }
}
