/*
 * Holds the styling settings for a story group list and tells registered listeners when they
 * change. Most colour and typeface properties are observable delegates that call onStyleChanged on
 * every listener after each assignment, even if the value is the same. Progress bar colours and
 * text styling notify only on a real change. The typeface, icon styling, header styling and list
 * styling properties notify nobody.
 */
package app.peltedor

import android.graphics.Typeface
import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.external.PeltedorLoadingView
import com.fentavio.peltedor.styling.StoryGroupIconStyling
import com.fentavio.peltedor.styling.StoryGroupListStyling
import com.fentavio.peltedor.styling.StoryGroupTextStyling
import com.fentavio.peltedor.styling.StoryGroupViewFactory
import com.fentavio.peltedor.styling.StoryHeaderStyling
import kotlin.properties.Delegates
import util.dp

class StoryGroupSettings {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var storyGroupViewFactory: StoryGroupViewFactory
    var loadingView: PeltedorLoadingView? = null

    /**
     * Callbacks run in insertion order, inside the assigning call.
     */
    val listeners: MutableList<StoryGroupSettingsListener> = ArrayList()

    // Adjusts the list spacing to the chosen group size; listeners are not notified.
    var storyGroupSize: StoryGroupSize by Delegates.observable(StoryGroupSize.Large) { property, oldValue, newValue ->
        when (newValue) {
            // The observer runs only on assignment and not for the initial Large value, so the
            // default list styling below must match this branch.
            StoryGroupSize.Large -> {
                storyGroupListStyling = StoryGroupListStyling(4.dp, 4.dp)
            }
            StoryGroupSize.Custom -> {
                storyGroupListStyling = StoryGroupListStyling(4.dp, 4.dp)
            }
            // Small doubles the second spacing to 8dp. Other sizes keep the previous styling.
            StoryGroupSize.Small -> {
                storyGroupListStyling = StoryGroupListStyling(4.dp, 8.dp)
            }
            else -> {}
        }
    }

    /**
     * Assigning any array notifies, but changing an element in place notifies nobody because the
     * delegate sees no assignment.
     */
    var storyGroupIconBorderColorSeen: Array<Int> by Delegates.observable(emptyArray()) { property, oldValue, newValue ->
        listeners.forEach {
            it.onStyleChanged()
        }
    }
    var storyGroupIconBorderColorNotSeen: Array<Int> by Delegates.observable(emptyArray()) { property, oldValue, newValue ->
        listeners.forEach {
            it.onStyleChanged()
        }
    }

    var storyGroupIconBackgroundColor: Int by Delegates.observable(0) { property, oldValue, newValue ->
        listeners.forEach {
            it.onStyleChanged()
        }
    }

    var storyItemIconBorderColor: Array<Int> by Delegates.observable(emptyArray()) { property, oldValue, newValue ->
        listeners.forEach {
            it.onStyleChanged()
        }
    }

    var storyItemTextColor: Int by Delegates.observable(0) { property, oldValue, newValue ->
        listeners.forEach {
            it.onStyleChanged()
        }
    }


    var storyItemTextTypeface: Typeface by Delegates.observable(Typeface.DEFAULT) { property, oldValue, newValue ->
        listeners.forEach {
            it.onStyleChanged()
        }
    }

    var storyGroupPinIconColor: Int by Delegates.observable(0) { property, oldValue, newValue ->
        listeners.forEach {
            it.onStyleChanged()
        }
    }

    var storyGroupIVodIconColor: Int by Delegates.observable(0) { property, oldValue, newValue ->
        listeners.forEach {
            it.onStyleChanged()
        }
    }

    var peltedorItemProgressBarColor: Array<Int> by Delegates.observable(arrayOf()) { property, oldValue, newValue ->
        if (!newValue.contentEquals(oldValue)) {
            listeners.forEach {
                it.onProgressBarColorChanged()
            }
        }
    }

    var typeface: Typeface = Typeface.DEFAULT

    var storyGroupIconStyling: StoryGroupIconStyling =
        StoryGroupIconStyling()

    var storyGroupTextStyling: StoryGroupTextStyling by Delegates.observable(
        StoryGroupTextStyling()
    ) { property, oldValue, newValue ->
        if (oldValue != newValue) {
            listeners.forEach {
                it.onStyleChanged()
            }
        }
    }

    var storyHeaderStyling = StoryHeaderStyling()

    /**
     * Setting storyGroupSize to Large, Custom or Small overwrites this and discards any styling
     * assigned earlier.
     */
    var storyGroupListStyling: StoryGroupListStyling =
        StoryGroupListStyling(4.dp, 4.dp)
}
