/*
 * Shows a list of image URLs, one image per row, each loaded through ImageLoader with a fade-in
 * transition.
 */
package app.productdetail2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imaging.ImageLoader
import app.ui.binding.SingleImageBinding
import com.bumptech.glide.GenericTransitionOptions

class ImageAdapter(private val imageList: ArrayList<String>, private val context: Context) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    /**
     * Overwritten by every onCreateViewHolder call; each holder keeps its own binding, which
     * onBindViewHolder uses.
     */
    private lateinit var binding: SingleImageBinding

    inner class ImageViewHolder(val binding: SingleImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        ImageLoader
            .with(context)
            .load(imageList[position]+"?f=91x91")
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(holder.binding.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        binding = SingleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }
}
