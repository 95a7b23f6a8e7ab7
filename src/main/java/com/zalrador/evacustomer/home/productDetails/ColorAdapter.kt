/*
 * Shows a product's color choices as a row of framed thumbnails, one per PdColorVm in the list.
 * onCreateViewHolder inflates a FramedImageBinding and keeps the parent's context, which
 * onBindViewHolder later needs for the corner radius, the frame drawable and the padding, so
 * binding relies on a holder having been created first. Each bind loads the color's first image
 * through Glide, gives the enabled color the selected frame and padding, and sets a tap that
 * reports the color's modelId to the listener.
 */
package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalrador.evacustomer.common.data.dto.product.PdColorVm
import app.ui.binding.FramedImageBinding
import app.imaging.GlideRequests
import kotlin.jvm.internal.Ref
import app.res.DimenIds
import app.res.DrawableIds
import tracing.ClickTracer
import app.analytics.util.AppUtils

class ColorAdapter(
    viewWidth: Int,
    private val glideRequests: GlideRequests,
    private val colors: ArrayList<PdColorVm>,
    private val listener: ProductDetailsFragment2.ProductDetailsListener?,
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    /**
     * The thumbnail size asked from the image server is 72 times viewWidth, and it is square
     * because height copies width: a viewWidth of 3 gives 216, so the URL ends in ?f=216x216.
     */
    private val imageWidth = (72 * viewWidth)
    private val imageHeight = imageWidth
    lateinit var context: Context

    inner class ColorViewHolder(private val binding: FramedImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        context = parent.context
        val binding = FramedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun getItemCount() = colors.size

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        // A mutable box the click lambda captures. It stays null unless a first image URL exists,
        // and the tap below ignores colors whose box is null or empty.
        val colorImageUrl = Ref.ObjectRef<String?>()
        // Cancels any load still running for a recycled view, so a previous color's image cannot
        // arrive after this color, which may have no image, is bound.
        glideRequests.clear(holder.getBinding().imageView)
        color.imageList?.let {
            if (it.isNotEmpty()) {
                it[0].url?.let { url ->
                    val fullImageUrl = "${url}?f=${imageHeight}x${imageWidth}"
                    colorImageUrl.element = fullImageUrl

                    glideRequests.load(fullImageUrl)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(AppUtils.dpToPxDensity(3f, context).toInt())
                            )
                        )
                        .into(holder.getBinding().imageView)
                }
            }
        }

        holder.getBinding().frameContainer.clipToOutline = true

        val frameCard: Int
        val colorSelection: Int

        if (color.isEnabled) {
            frameCard = DrawableIds.bg_color_frame_selected
            colorSelection = DimenIds.color_frame_padding_selected
        } else {
            frameCard = DrawableIds.bg_color_frame
            colorSelection = DimenIds.color_frame_padding
        }

        val containerPadding = context.resources.getDimensionPixelSize(colorSelection)
        with(holder.getBinding()) {
            imageView.isSelected = color.isEnabled
            frameContainer.background = ContextCompat.getDrawable(context, frameCard)
            frameContainer.setPadding(
                containerPadding,
                containerPadding,
                containerPadding,
                containerPadding
            )
        }
        holder.getBinding().root.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                // Only a color that is not already enabled and had an image URL is reported, so
                // tapping the current color does nothing. The finally block closes the tracer span
                // even when the listener throws.
                if (!color.isEnabled && !colorImageUrl.element.isNullOrEmpty())
                    listener?.onColorSelected(color.modelId)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
