/*
 * Shows a product's colour options as square thumbnails in a horizontal list, highlights the
 * option at selectedPosition with a separate background, and reports taps through the listener
 * together with the parent row's position. The parent adapter creates a new instance on every row
 * bind and fills it with setColors, so selectedPosition and parentPosition never change for a
 * given instance.
 */
package app.product.combo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalrador.evacustomer.common.data.dto.product.PdColorVm
import app.ui.binding.ImageOverlayBinding
import app.imaging.GlideRequests
import app.res.DrawableIds
import tracing.ClickTracer
import app.analytics.util.AppUtils

class ProductColorAdapter(
    density: Int,
    private val glide: GlideRequests,
    private val listener: ProductAdapter.ProductClickListener,
    private val parentPosition: Int,
    private val selectedPosition: Int
) : RecyclerView.Adapter<ProductColorAdapter.ColorViewHolder>() {

    /**
     * A density of 3 gives 126 px. Both sides are equal and are sent in the image URL as f=WxH.
     */
    private val imageHeight = density * 42
    private val imageWidth = imageHeight
    private val colors = ArrayList<PdColorVm>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
        ColorViewHolder(ImageOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]

        color.imageList?.takeIf { it.isNotEmpty() }?.let { images ->
            images[0]?.url?.let { url ->
                glide.load("$url?f=${imageWidth}x${imageHeight}")
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(AppUtils.dpToPxDensity(2f, holder.itemView.context).toInt())
                        )
                    )
                    .into(holder.binding.topIcon)
            }
        } ?: run {
            // This branch runs when the image list is null or empty, or when the first image or
            // its URL is null. It cancels any load and clears the picture, so a recycled holder
            // does not show an image from an earlier colour.
            glide.clear(holder.binding.topIcon)
            holder.binding.topIcon.setImageDrawable(null)
        }

        // Only the colour at the position fixed at construction gets the selected background, and
        // every other colour gets the plain one.
        val drawableId = if (selectedPosition == position) DrawableIds.selectedColorBackground else DrawableIds.colorBackground
        holder.binding.topIcon.background =
            AppCompatResources.getDrawable(holder.itemView.context, drawableId)

        holder.binding.container.setOnClickListener { v -> onColorClickTrace(color, holder, v) }
    }

    override fun getItemCount(): Int = colors.size

    private fun onColorClickTrace(productColor: PdColorVm, holder: ColorViewHolder, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onColorClick(productColor, holder, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onColorClick(productColor: PdColorVm, holder: ColorViewHolder, view: View) {
        // The position is read at tap time, so it follows any later moves in this list.
        listener.onColorClick(productColor.modelId, parentPosition, holder.adapterPosition)
    }

    /**
     * Replaces all colours and rebinds every item.
     */
    fun setColors(list: ArrayList<PdColorVm>) {
        colors.clear()
        colors.addAll(list)
        notifyDataSetChanged()
    }

    class ColorViewHolder(val binding: ImageOverlayBinding) : RecyclerView.ViewHolder(binding.root)
}
