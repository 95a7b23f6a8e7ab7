/*
 * Shows one styled text button as a story layer and positions it inside its parent FrameLayout.
 * bindLayerItem stores the SdkCore data and the item, then styles the lazily created button and
 * reports the load. A one-shot pre-draw listener later adds the button, measures it, and sets this
 * view's size and margins from the parent's dimensions. The shared peltedorLayer field is what
 * links the two steps.
 */
package app.peltedor.layer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import app.peltedor.StoryGroupSettings
import tracing.ClickTracer
import app.peltedor.util.applyTextStyle
import com.fentavio.peltedor.data.PeltedorLayerItem as LayerItem
import com.fentavio.peltedor.data.SdkCore
import res.ids.DrawableIds
import res.ids.StringIds
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Layer that shows one tappable text button. Call bindLayerItem before the first draw, because the
 * pre-draw pass reads peltedorLayer.
 */
internal class ActionButtonLayer(
    context: Context,
    private val peltedorTheme: StoryGroupSettings
) : BaseLayerView(context) {

    /**
     * Gets the bound item on each tap; a tap before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var onUserActionClick: (LayerItem) -> Unit
    private lateinit var peltedorLayer: SdkCore
    /**
     * Indexed by gravityIndex: 0 is start, 1 is center, 2 is end; any other index throws in
     * bindLayerItem.
     */
    private val gravities = listOf(
        Gravity.START,
        Gravity.CENTER_HORIZONTAL,
        Gravity.END
    )

    private val actionButtonLazy = lazy {
        AppCompatButton(context).apply {
            isAllCaps = false
            isSingleLine = true
            // The finally block makes sure the tracer exit runs even if the click callback throws.
            setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    onUserActionClick(peltedorLayerItem)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }
    private val actionButton by actionButtonLazy

    init {
        // Runs once, just before the first draw; if the parent is not a FrameLayout, the button is
        // never added or sized.
        OneShotPreDrawListener.add(this) {
            (parent as? FrameLayout)?.let { root ->
                updateLayout(root.width, root.height)
            }
        }
    }

    override fun clearViews() {
        removeAllViews()
    }

    fun bindLayerItem(peltedorLayerItem: LayerItem) {
        // A storyBase that is not SdkCore returns early, leaving both fields unset and onLayerLoad
        // uncalled.
        val layer = (peltedorLayerItem.storyBase as? SdkCore) ?: return

        peltedorLayer = layer
        this.peltedorLayerItem = peltedorLayerItem

        actionButton.run {
            typeface = peltedorTheme.typeface
            applyTextStyle(isBold = peltedorLayer.isBold, color = peltedorLayer.buttonColor)
            setTextColor(peltedorLayer.textColor.color)
            // Size in px is base + multiplier × step; for example, base 14, multiplier 2 and step
            // 2 give 18.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(StringIds.actionButtonTextSizeBase) +
                        (peltedorLayer.textSizeMultiplier * context.resources.getDimension(StringIds.actionButtonTextSizeStep))
            )
            text = peltedorLayer.text
            // With the pivot at the top-left corner, rotation turns the layer around the point
            // that applyMargins places.
            this@ActionButtonLayer.pivotX = 0F
            this@ActionButtonLayer.pivotY = 0F
            this@ActionButtonLayer.rotation = peltedorLayer.rotation
            // Adds vertical centering to the chosen horizontal alignment.
            gravity = gravities[peltedorLayer.gravityIndex] or Gravity.CENTER_VERTICAL
            ellipsize = TextUtils.TruncateAt.END
            elevation = 0F
        }

        onLayerLoad()
    }

    private fun updateLayout(rootWidth: Int, rootHeight: Int) {
        // The pre-draw listener is one-shot, so the button is added only once.
        addView(actionButton, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

        // The first call runs before any measure, so measuredHeight is 0 and the radius is 0. The
        // second call recomputes the radius and padding from the measured height.
        applyButtonStyle()
        measure(UNSPECIFIED, UNSPECIFIED)
        applyButtonStyle()

        var updateLayoutParams =
            FrameLayout.LayoutParams(measuredWidth, measuredHeight)

        // Percent sizing applies only when both percents are set; for example, a root width of
        // 1080 and widthPercent 50 give 540. The button then fills the layer.
        if (peltedorLayer.widthPercent != null && peltedorLayer.heightPercent != null) {
            val width = (rootWidth * (peltedorLayer.widthPercent!!.toFloat() / 100)).roundToInt()
            val height = (rootHeight * (peltedorLayer.heightPercent!!.toFloat() / 100)).roundToInt()
            updateLayoutParams = FrameLayout.LayoutParams(width, height)
            actionButton.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }

        layoutParams = applyMargins(updateLayoutParams, rootWidth, rootHeight)
    }

    private fun applyButtonStyle() {
        // Half the height is integer division; for example, a height of 101 and 50 percent give 50
        // × 0.5 = 25.
        val radius = (measuredHeight / 2) * (peltedorLayer.cornerRadiusPercent / 100.0f)

        (ContextCompat.getDrawable(
            context,
            DrawableIds.actionButtonBackground
        )?.mutate() as GradientDrawable).apply {
            setColor(peltedorLayer.backgroundColor.color)
            // Stroke width in px is base + borderWidthMultiplier × step.
            setStroke(
                context.resources.getDimensionPixelSize(StringIds.actionButtonBorderWidthBase) +
                        (peltedorLayer.borderWidthMultiplier * context.resources.getDimensionPixelSize(
                        StringIds.actionButtonBorderWidthStep
                    )),
                peltedorLayer.borderColor.color
            )
            cornerRadius = radius
        }.also {
            actionButton.background = it
        }

        // The horizontal padding is at least the corner radius, so the text stays clear of the
        // rounded ends.
        actionButton.setPadding(
            max(context.resources.getDimensionPixelSize(StringIds.actionButtonPaddingLeft), radius.toInt()),
            context.resources.getDimensionPixelSize(StringIds.actionButtonPaddingTop),
            max(context.resources.getDimensionPixelSize(StringIds.actionButtonPaddingRight), radius.toInt()),
            context.resources.getDimensionPixelSize(StringIds.actionButtonPaddingBottom)
        )
    }
}
