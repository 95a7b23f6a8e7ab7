/*
 * Shows a list of DSMColors as images in a RecyclerView and reports the tapped item's modelId to
 * an optional listener. setColors replaces the backing list and redraws every row. bindItem builds
 * each image URL and sets the divider from the item's isEnabled flag. The holder's click handler
 * reads the same list by the holder's current adapter position.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.ImageLoader
import app.ui.binding.FrameImageBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.DSMColors
import tracing.ClickTracer
import java.util.ArrayList

class ColorAdapter(private val context: Context, private val listener: OnColorSelectedListener?) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    private val colors = ArrayList<DSMColors>(5)
    private val density: Int = AppUtils.getDensity(context).toInt()
    /**
     * Density is truncated to a whole number before multiplying, so a density of 2.75 becomes 2
     * and gives a 208-pixel size.
     */
    private val imageWidth: Int = 104 * density
    private val imageHeight: Int = 104 * density

    interface OnColorSelectedListener {
        fun onColorSelected(modelId: String?)
    }

    inner class ColorViewHolder(val binding: FrameImageBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            this.binding.image.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            ClickTracer.onClick_enter(view)
            try {
                val position = this@ColorViewHolder.adapterPosition
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not tied to
                // a current item, and such taps are ignored.
                if (position > -1) {
                    val modelId = colors[position].modelId
                    listener?.onColorSelected(modelId)
                }
            } finally {
                ClickTracer.onClick_exit()
            }
        }
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(colorHolder: ColorViewHolder, position: Int) {
        var urlPart = colors[position].image
        // Builds image + "?f=" + height + "x" + width, for example "…/c.jpg?f=208x208".
        val sb = StringBuilder()
        sb.append(urlPart)
        sb.append("?f=")
        sb.append(imageHeight)
        urlPart = "x"
        sb.append(urlPart)
        sb.append(imageWidth)
        urlPart = sb.toString()
        val imageView: AppCompatImageView? = colorHolder.binding.image
        if (imageView != null) {
            ImageLoader.with(context).load(urlPart).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(imageView!!)
        }
        // INVISIBLE, unlike GONE, keeps the divider's space, so rows keep the same size whatever
        // the flag is.
        if (colors[position].isEnabled) {
            colorHolder.binding.divider.visibility = View.VISIBLE
        } else {
            colorHolder.binding.divider.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(FrameImageBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    fun setColors(newColors: ArrayList<DSMColors>?) {
        // A null or empty list leaves the current colors and the view unchanged, so this method
        // cannot clear the adapter.
        if (newColors != null && !newColors.isEmpty()) {
            colors.clear()
            colors.addAll(newColors)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }
}
