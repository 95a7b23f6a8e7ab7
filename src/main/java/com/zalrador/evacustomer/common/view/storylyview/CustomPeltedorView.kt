/*
 * A vertical layout holding a full-width heading TextView above a full-width PeltedorView. The
 * heading is set by setHeadingAndInit and overwritten by setData with the story heading, so
 * whichever runs last decides the text. A load failure reported by PeltedorView is passed on to
 * the StoryActionListener set through setOnStoryActionListener. Page type, story data and floors
 * are kept in fields set by their setters.
 */
package com.zalrador.evacustomer.common.view.storylyview

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * The stories row of a page: a heading over the stories view. What happens in the stories is
 * reported through the StoryActionListener.
 */
class CustomPeltedorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface StoryActionListener {
        fun onActionClicked(
            cartData: Pair<String, String?>,
            story: Story?,
            storyGroup: StoryGroup?,
            isBannerClick: Boolean
        )

        fun onLoadFailed()

        fun onStoryFirstSeen(story: Story?, storyGroup: StoryGroup?)

        fun onStoryShown(story: Story?, storyGroup: StoryGroup?)

        fun onStoryUnseen(story: Story?, storyGroup: StoryGroup?)
    }

    private val headingView = TextView(context)
    private val peltedorView = PeltedorView(context)
    private var storyActionListener: StoryActionListener? = null
    private var pageType = 0
    private var storyData: StoryData? = null
    private var externalData: List<HomePageResponse.Floor> = emptyList()

    init {
        orientation = VERTICAL
        addView(headingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(peltedorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The listener reads storyActionListener each time a failure arrives, so a listener set
        // after construction still gets the failure. A failure that arrives before any listener is
        // set is dropped by the safe call.
        peltedorView.peltedorListener = object : PeltedorListener {
            override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
                storyActionListener?.onLoadFailed()
            }
        }
    }

    /**
     * Sets the heading text and stores the page type. A later setData replaces this heading.
     */
    fun setHeadingAndInit(heading: String, pageType: Int) {
        headingView.text = heading
        this.pageType = pageType
    }

    fun setData(storyData: StoryData) {
        this.storyData = storyData
        headingView.text = storyData.storyHeading
    }

    fun setExternalData(externalData: List<HomePageResponse.Floor>) {
        this.externalData = externalData
    }

    /**
     * A group id of 0 means no story is to be opened.
     */
    fun openStory(storyGroupId: Int, storyId: Int) {
        // Only the group id is checked: any storyId, 0 included, is passed on once the group is
        // non-zero.
        if (storyGroupId != 0) {
            peltedorView.openStory(storyGroupId, storyId)
        }
    }

    fun setOnStoryActionListener(listener: StoryActionListener) {
        storyActionListener = listener
    }
}
