/*
 * Shows promise cards as image-and-text rows, each half the screen width, loading images with
 * Glide and reporting taps to an optional listener. Cards are copied from the OurPromise at
 * construction, and updatePromise replaces them before a full redraw. The adapter is typed on
 * ViewHolderBase, but only PromiseViewHolder is created here, and binding checks the holder's type
 * before using it.
 */
package app.home3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imaging.GlideRequests
import app.analytics.util.AppUtils
import app.ui.ViewHolderBase
import app.ui.binding.ImageTextRowBinding
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.ItemClickListener

class PromiseAdapter(
    private val glideRequests: GlideRequests,
    ourPromise: HomePageResponse.OurPromise,
    private val tracker: ItemClickListener?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<ViewHolderBase>() {
    private val items: ArrayList<HomePageResponse.ImageCard> =
        ArrayList(5)

    init {
        ourPromise.ourPromiseCards?.let {
            items.addAll(it)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // Integer division rounds down, so a screen width of 1081 gives rows 540 wide.
        val width = AppUtils.getScreenWidth(parent.context) / 2
        val binding = ImageTextRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Inflating with the parent gives the root layout params from that parent, so the width
        // can be set here before any row is bound.
        binding.root.layoutParams.width = width
        return PromiseViewHolder(
            binding
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePromise(ourPromise: HomePageResponse.OurPromise) {
        // A null card list empties the adapter.
        items.clear()
        ourPromise.ourPromiseCards?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val data = items[position]
        // Holders of any other type are left unbound.
        if (holder is PromiseViewHolder) {
            holder.bind(data)
        }
    }

    inner class PromiseViewHolder(private val binding: ImageTextRowBinding) :
        ViewHolderBase(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(promiseData: HomePageResponse.ImageCard) {
            // dontAnimate skips Glide's transition when rows are recycled. fitCenter scales the
            // whole image to fit inside the view while keeping its aspect ratio.
            glideRequests.load(promiseData.imageMediaUrl)
                .dontAnimate()
                .fitCenter()
                .into(binding.image)
            // Visibility is decided by the same text the label shows, so a card without text hides
            // the label.
            if (promiseData.text.isNullOrBlank()) {
                binding.text.visibility = View.GONE
            } else {
                binding.text.visibility = View.VISIBLE
                binding.text.text = promiseData.text
            }
        }

        override fun onClick(v: View?) {
            val pos = bindingAdapterPosition
            // A position of -1 means the holder is unbound, so the tap is dropped.
            if (pos > -1) {
                val data = items[pos]
                tracker?.let {
                    // Sends the tag "promiseSection" with the card's name, id and position. The
                    // heading slot is null, and the outer adapter's section index is passed.
                    it.onItemClick(
                        data.pageTypeApp, data.idDataApp, "promiseSection", data.name, pos, null, null, null, null, data.id, null, this@PromiseAdapter.sectionIndex, null, null, null, null, null, null, null, null, false, null
                    )
                }
            }
        }
    }
}
