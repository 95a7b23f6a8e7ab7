package com.zalrador.evacustomer.home.productDetails

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoIconFrameBinding
import com.zalrador.evacustomer.common.data.dto.product.PdVideoVm
import timber.log.Timber

/**
 * A RecyclerView adapter that lists product videos as icon frames. The list is replaced as a whole
 * through setVideos, and tapping a row's first icon sends that video's URL to onVideoClick.
 */
class VideoAdapter(
    private val listener: ProductDetailsFragment2.ProductDetailsListener?
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
    private val tag = "VideoPlayerAdapter"
    private val videos = arrayListOf<PdVideoVm>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = TwoIconFrameBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        try {
            // The bound position is captured, and videos is indexed with it only when the click
            // happens.
            holder.binding.iconFirst.clickWithTrace { listener?.onVideoClick(videos[position].url) }
        } catch (e: Exception) {
            Timber.tag(tag).d(e)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVideos(videos: ArrayList<PdVideoVm>) {
        this.videos.clear()
        this.videos.addAll(videos)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return videos.size
    }


    inner class VideoViewHolder(val binding: TwoIconFrameBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        init {
            // This raises iconFirst above its siblings in the frame's drawing and touch order.
            binding.iconFirst.bringToFront()
        }
    }
}
