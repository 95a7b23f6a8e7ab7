package peltedor.loader

import analytics.StoryEventTracker
import androidx.test.core.app.ApplicationProvider
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.data.ImageComponent
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorLayerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Template data fills a templated story group: each entry gives one story, its templated image
 * taken from that entry.
 */
@RunWith(RobolectricTestRunner::class)
class StoryDataLoaderTest {

    @Test
    fun eachTemplateEntryGivesItsOwnStory() {
        val loader = StoryDataLoader(ApplicationProvider.getApplicationContext(), PeltedorInit("p1"), StoryEventTracker(), {}, { _, _ -> })
        val story = """{"story_id":1,"duration":5,"title":"t","order":0,"type":"Ad","media":{"layers":[]}}"""
        assertTrue(loader.parseData("""{"groups":[{"id":7,"title":"g","config":{"max_story_count":5},"items":[$story]}]}"""))
        // The stand-in serializer has no module for the layer components, so the templated image
        // layer is put on the parsed pending story here.
        @Suppress("UNCHECKED_CAST")
        val pending = StoryDataLoader::class.java.getDeclaredField("pendingGroups").apply { isAccessible = true }.get(loader) as List<PeltedorGroupItem>
        pending.single().items.single().media.layers = listOf(PeltedorLayerItem("l1", ImageComponent("img"), isTemplated = true))

        var groups: List<PeltedorGroupItem>? = null
        loader.onGroupsChanged = { groups = it }
        loader.peltedorUserTemplateData = listOf(mapOf("img" to "a.png"), mapOf("img" to "b.png"))

        val items = groups!!.single { it.id == 7 }.items
        assertEquals(listOf("a.png", "b.png"), items.map { (it.media.layers!!.single()!!.storyBase as ImageComponent).url })
    }
}
