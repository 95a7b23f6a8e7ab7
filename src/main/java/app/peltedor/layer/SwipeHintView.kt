/*
 * Builds a non-clickable hint pinned to the bottom of its parent: a vertical column with an up
 * arrow above a centred white text label. Both are animated from construction, each moving down
 * and back every 850 ms. clearViews empties the column and then the view itself.
 */
package app.peltedor.layer

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.peltedor.R
import app.peltedor.StoryGroupSettings

internal class SwipeHintView(
    context: Context,
    val theme: StoryGroupSettings
) : BaseLayerView(context) {

    var arrowView: ImageView = ImageView(context)
    /**
     * The column that stacks the arrow over the label. It is created on first use, and init uses
     * it first.
     */
    private val swipeActionView: LinearLayout by lazy {
        LinearLayout(context).apply {
            this.isClickable = false
            this.orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * Assigned in init before the animation code reads it, so it is set once construction
     * finishes.
     */
    lateinit var actionButton: TextView

    init {
        addView(swipeActionView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        arrowView.apply {
            isClickable = false
            this.adjustViewBounds = true
            setImageResource(R.drawable.st_arrow_up)
        }

        // The arrow height comes from a dimension resource and is cut to whole pixels, while the
        // width wraps the drawable, which adjustViewBounds keeps in proportion.
        val arrowParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            context.resources.getDimension(R.dimen.st_hint_action_view_arrow_layout_height).toInt()
        ).apply {
            this.gravity = Gravity.CENTER_HORIZONTAL
        }

        actionButton = TextView(context).apply {
            this.isClickable = false
            this.setBackgroundColor(Color.TRANSPARENT)
            this.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            this.isAllCaps = false
            this.setTextColor(Color.WHITE)
            // getDimension already returns pixels, so the size is set in PX units; an SP unit here
            // would scale it a second time.
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.st_hint_action_view_text_size)
            )
            this.setPadding(
                context.resources.getDimension(R.dimen.st_hint_action_view_text_padding).toInt(),
                context.resources.getDimension(R.dimen.st_hint_action_view_text_padding).toInt(),
                context.resources.getDimension(R.dimen.st_hint_action_view_text_padding).toInt(),
                context.resources.getDimension(R.dimen.st_hint_action_view_text_padding).toInt()
            )

        }

        val buttonParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = Gravity.CENTER_HORIZONTAL
        }

        swipeActionView.addView(arrowView, arrowParams)
        swipeActionView.addView(actionButton, buttonParams)


        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = Gravity.BOTTOM
        }

        // The animations start in the constructor, before any layout, so the x and y values they
        // read are still 0 and the offsets are plain pixel distances.
        this.arrowView.startAnimation(getArrowImageViewAnimation())
        this.actionButton.startAnimation(getActionButtonAnimation())

    }

    /**
     * Moves the label 20 pixels down and back, 850 ms each way, with no end; fillAfter keeps the
     * last frame.
     */
    private fun getActionButtonAnimation(): Animation {
        val targetYDistance = 20f
        val translateAnimation = TranslateAnimation(
            actionButton.x,
            actionButton.x,
            actionButton.y,
            actionButton.y + targetYDistance
        )
        translateAnimation.fillAfter = true
        translateAnimation.duration = 850
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.repeatCount = Animation.INFINITE
        return translateAnimation
    }

    /**
     * Combines a 40 pixel downward move with a scale to 110% width and 80% height around the
     * centre; false lets each child keep its own interpolator.
     */
    private fun getArrowImageViewAnimation(): AnimationSet {
        val animationSet = AnimationSet(false)
        animationSet.fillAfter = true
        // AnimationSet pushes its duration, repeat mode and fillAfter down to its children, while
        // the repeat count is set on each child.
        animationSet.duration = 850
        animationSet.repeatMode = Animation.REVERSE

        val targetYDistance = 40f
        val upAnimation = TranslateAnimation(
            arrowView.x,
            arrowView.x,
            arrowView.y,
            arrowView.y + targetYDistance
        ).apply {
            this.repeatCount = Animation.INFINITE
        }

        val scaleAnimation = ScaleAnimation(
            1.0f, 1.1f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.repeatCount = Animation.INFINITE
        }

        animationSet.addAnimation(upAnimation)
        animationSet.addAnimation(scaleAnimation)

        return animationSet
    }

    /**
     * Empties the inner column before removing it, so both containers end up empty.
     */
    override fun clearViews() {
        swipeActionView.removeAllViews()
        removeAllViews()
    }
}
