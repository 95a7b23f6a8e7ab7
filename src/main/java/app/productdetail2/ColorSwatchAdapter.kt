/*
 * Shows a horizontal row of colour swatches for one product, each loaded from the first image of
 * its colour, and tracks which swatch is selected. Binding draws the selected border only for the
 * swatch at selectedIndex. A click moves selectedIndex, redraws the old and new rows through
 * notifyItemChanged, and reports the colour's modelId and index to the listener.
 */
package app.productdetail2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.imaging.GlideRequests
import app.res.DrawableIds
import app.ui.binding.FramedImageBinding
import com.zalrador.evacustomer.common.data.dto.product.PdColorVm

/**
 * selectedIndex is the swatch drawn as selected at first; it changes only when a swatch is
 * clicked.
 */
class ColorSwatchAdapter(
    width: Int,
    private val glideRequests: GlideRequests,
    private val colors: ArrayList<PdColorVm>,
    private val listener: ProductDetailAdapter.ProductClickListener?,
    private var selectedIndex: Int
) : RecyclerView.Adapter<ColorSwatchAdapter.ColorHolder>() {

    /**
     * Filled from the parent in onCreateViewHolder, which RecyclerView runs before any bind, so
     * the drawable lookups in bindSwatch have a context.
     */
    lateinit var context: Context
    private val itemWidth = width * 72
    private val baseWidth = itemWidth
    // Position selected before the latest click; -1 skips refreshing it
    private var previousSelection: Int = selectedIndex

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        bindSwatch(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        context = parent.context
        val binding = FramedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorHolder(binding)
    }

    override fun getItemCount(): Int = colors.size

    private fun bindSwatch(holder: ColorHolder, position: Int) {
        // Out-of-range positions bind nothing and leave the holder as it was.
        if (position < 0 || position >= colors.size) return
        val color = colors[position]
        // Only the first image of a colour is shown; a null or empty image list clears the view.
        color.imageList
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull()
            ?.url
            ?.let { url ->
                glideRequests.load(url).into(holder.binding.imageView)
            } ?: run {
                glideRequests.clear(holder.binding.imageView)
                holder.binding.imageView.setImageDrawable(null)
            }

        holder.binding.frameContainer.clipToOutline = true
        color.isEnabled = false
        holder.binding.imageView.isSelected = false

        if (colors.size == 1) {
            holder.binding.frameContainer.background = ContextCompat.getDrawable(context, DrawableIds.swatchBorderSelected)
        } else {
            holder.binding.frameContainer.background = ContextCompat.getDrawable(context, DrawableIds.swatchBorderDefault)
        }

        // Whichever border the colour count picked, this choice replaces it: only the swatch at
        // selectedIndex gets the selected border and isSelected state, and every other swatch gets
        // the default border.
        if (selectedIndex == position) {
            holder.binding.imageView.isSelected = true
            holder.binding.frameContainer.background = ContextCompat.getDrawable(context, DrawableIds.swatchBorderSelected)
        } else {
            holder.binding.imageView.isSelected = false
            holder.binding.frameContainer.background = ContextCompat.getDrawable(context, DrawableIds.swatchBorderDefault)
        }

        // Example: with swatch 2 selected, tapping swatch 0 sets selectedIndex to 0 and refreshes
        // row 2 so it rebinds with the default border. It then records 0 as previousSelection,
        // tells the listener, and refreshes row 0 so it rebinds as selected.
        holder.binding.root.setOnClickListener {
            try {
                selectedIndex = position
                if (color.isEnabled) {
                    color.isEnabled = false
                    holder.binding.imageView.isSelected = false
                    holder.binding.frameContainer.background = ContextCompat.getDrawable(context, DrawableIds.swatchBorderDefault)
                }
                if (previousSelection != -1) {
                    notifyItemChanged(previousSelection)
                }
                previousSelection = selectedIndex
                listener?.onColorSelected(color.modelId, position)
                notifyItemChanged(selectedIndex)
            } catch (exception: Exception) {
            }
        }
    }

    inner class ColorHolder(val binding: FramedImageBinding) : RecyclerView.ViewHolder(binding.root)
}
