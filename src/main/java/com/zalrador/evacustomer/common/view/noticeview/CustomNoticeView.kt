/*
 * Shows a notice banner built from a GenericAppSettingResponse, taking colours, title and
 * description from the response and an up or down arrow from the chosen position. After layout the
 * description block is measured and collapsed; tapping the arrow or title then toggles it through
 * animateVisibility with the recorded heights. Two IntRef holders, -1 until measured, carry those
 * heights from the posted measurement to the click lambdas. A link row opens web pages, and a
 * dismiss row hides the banner and reports to the ClickListener.
 */
package com.zalrador.evacustomer.common.view.noticeview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import app.ui.binding.DialogHeaderBinding
import kotlin.jvm.internal.Ref
import app.res.DrawableIds
import app.analytics.util.AppUtils
import app.analytics.util.animateVisibility

class CustomNoticeView : RelativeLayout {
    /**
     * Assigned in the only constructor, which needs non-null attrs, so the view can be built only
     * with attributes, as when inflated from layout XML.
     */
    lateinit var binding: DialogHeaderBinding
    private var clickListener: ClickListener? = null

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = DialogHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun openPage(
        pageType: String?,
        pageValue: String?,
    ) {
        // Only the web page type opens anything, and only with a network connection and a
        // non-empty value; any other case ignores the tap.
        if (pageType == "web" && AppUtils.isNetworkConnected(context)) {
            if (pageValue.isNullOrEmpty()) return
            AppUtils.openInCustomTab(context, pageValue)
        }
    }

    fun showNotice(
        genericAppSettingResponse: GenericAppSettingResponse,
        imgPositionUp: Boolean = false,
        clickListener: ClickListener? = null,
    ) {
        // Returns before touching any view, so a hidden setting leaves the banner in whatever
        // state it already had.
        if (!genericAppSettingResponse.shouldShow) {
            return
        }
        this.clickListener = clickListener
        val originalHeight = Ref.IntRef().apply { element = -1 }
        val expandedHeight = Ref.IntRef().apply { element = -1 }

        binding.dialogAddTvTitle.text = genericAppSettingResponse.title
        binding.dialogAddTvSubTitle.text = genericAppSettingResponse.description
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise, so a bad textColour or backgroundColour makes this call fail.
        binding.dialogAddTvTitle.setTextColor(Color.parseColor(genericAppSettingResponse.textColour))
        if (imgPositionUp) {
            binding.dialogAddImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.arrowUp,
                ),
            )
        } else {
            binding.dialogAddImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.arrowDown,
                ),
            )
        }

        binding.dialogAddTvSubTitle.setTextColor(Color.parseColor(genericAppSettingResponse.textColour))
        binding.dialogAddImage.setColorFilter(
            Color.parseColor(genericAppSettingResponse.textColour),
            PorterDuff.Mode.SRC_IN,
        )
        binding.dialogAddRl.setBackgroundColor(
            Color.parseColor(genericAppSettingResponse.backgroundColour),
        )

        // Everything is made visible first so the description block has a real height to measure
        // before it is collapsed.
        binding.dialogAddRl.visibility = VISIBLE
        binding.dialogAddImage.visibility = VISIBLE
        binding.dialogAddMain.visibility = VISIBLE

        // The link row appears for any non-empty pageType, though openPage acts only on web.
        binding.dialogAddTvSubTitle3.visibility =
            if (genericAppSettingResponse.pageType.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        genericAppSettingResponse.shouldShowDismiss.let {
            binding.dialogAddTvSubTitle2.visibility = if (it) VISIBLE else GONE
        }
        binding.dialogAddTvSubTitle2.setTextColor(Color.parseColor(genericAppSettingResponse.textColour))
        // Measure the description once laid out, then collapse it.
        binding.dialogAddMain.post {
            val layout = binding.dialogAddMain
            // If layout has finished and none is pending, heights are read now; otherwise the
            // first layout change reads them. Either way the height at that point goes to
            // originalHeight and the height just before the next draw goes to expandedHeight, and
            // only then is the block hidden.
            if (layout.isLaidOut && !layout.isLayoutRequested) {
                val startHeight = layout.height
                originalHeight.element = startHeight
                layout.doOnPreDraw {
                    val endHeight = layout.height
                    expandedHeight.element = endHeight
                    binding.dialogAddMain.visibility = GONE
                }
            } else {
                layout.addOnLayoutChangeListener(
                    object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removed at once so the heights are recorded only on the first
                            // layout.
                            v.removeOnLayoutChangeListener(this)
                            val startHeight = layout.height
                            originalHeight.element = startHeight
                            layout.doOnPreDraw {
                                val endHeight = layout.height
                                expandedHeight.element = endHeight
                                binding.dialogAddMain.visibility = GONE
                            }
                        }
                    },
                )
            }
        }

        // The flag is true when the block is hidden, asking animateVisibility to show it; before
        // measurement both heights are still -1.
        binding.dialogAddImage.setOnClickListener {
            val view = binding.dialogAddMain
            animateVisibility(
                visibility = view.visibility != VISIBLE,
                view,
                375L,
                expandedHeight.element,
                binding.dialogAddImage,
                originalHeight.element,
            )
        }
        // The title toggles the block exactly as the arrow does.
        binding.dialogAddTvTitle.setOnClickListener {
            val view = binding.dialogAddMain
            animateVisibility(
                visibility = view.visibility != VISIBLE,
                view,
                375L,
                expandedHeight.element,
                binding.dialogAddImage,
                originalHeight.element,
            )
        }
        binding.dialogAddTvSubTitle3.setOnClickListener {
            openPage(genericAppSettingResponse.pageType, genericAppSettingResponse.pageValue)
        }

        // Hides the whole banner; within this class only another showNotice call makes it visible
        // again.
        binding.dialogAddTvSubTitle2.setOnClickListener {
            binding.dialogAddRl.visibility = GONE
            clickListener?.onClick()
        }
    }

    interface ClickListener {
        fun onClick()
    }
}
