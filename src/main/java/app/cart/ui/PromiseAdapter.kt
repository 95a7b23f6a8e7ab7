/*
 * Shows a list of PromiseSection entries in which position 0 is a header and every later position
 * is an image-with-label item. getItemViewType picks the type from the position, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder reads the same index of
 * ourPromises for either kind, so the header's titles come from the first entry. Images load
 * through the injected GlideRequests.
 */
package app.cart.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imaging.GlideRequests
import app.res.StringIds
import app.ui.ViewHolderBase
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.TwoTextBinding
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import java.util.ArrayList

class PromiseAdapter(private val ourPromises: ArrayList<PromiseSection>, private val glideRequest: GlideRequests,
): RecyclerView.Adapter<ViewHolderBase>() {

    inner class PromiseViewHolder(val binding: ImageTextItemBinding) :
        ViewHolderBase(binding.root)

    inner class PromiseHeaderViewHolder(val binding: TwoTextBinding) :
        ViewHolderBase(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            StringIds.promiseHeaderItem -> {
                val headerBinding =
                    TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromiseHeaderViewHolder(headerBinding)
            }

            else -> {
                val binding =
                    ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromiseViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        when (holder) {
            is PromiseViewHolder -> {
                // Glide loads imageUrl into the icon view, fitted to centre and without animation.
                // The load is skipped when the binding has no icon view.
                val url = ourPromises[position].imageUrl
                val img = holder.binding.icon
                img?.let {
                    glideRequest
                        .load(url)
                        .dontAnimate()
                        .fitCenter()
                        .into(it)
                }
                // A null or blank text hides the label. Otherwise the label is made visible again,
                // because a recycled holder may have hidden it for an earlier entry.
                if (
                    ourPromises[position].text.isNullOrBlank()
                ) {
                    holder.binding.label?.visibility = View.GONE
                } else {
                    holder.binding.label?.visibility = View.VISIBLE
                    holder.binding.label?.text = ourPromises[position].text
                }
            }

            is PromiseHeaderViewHolder -> {
                // Both titles must be non-blank. If either one is missing, both texts are cleared,
                // so the header never shows one title alone.
                if (
                    ourPromises[position].smallTitle.isNullOrBlank() ||
                    ourPromises[position].bigTitle.isNullOrBlank()
                ) {
                    holder.binding.secondText?.text = ""
                    holder.binding.firstText?.text = ""
                } else {
                    holder.binding.secondText?.visibility = View.VISIBLE
                    holder.binding.firstText?.visibility = View.VISIBLE
                    holder.binding.secondText?.text = ourPromises[position].smallTitle
                    holder.binding.firstText?.text = ourPromises[position].bigTitle
                }
            }
        }
    }

    override fun getItemCount(): Int = ourPromises.size

    /**
     * Example: with three entries, position 0 is the header and positions 1 and 2 are items. The
     * header uses entry 0 rather than adding an extra row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            StringIds.promiseHeaderItem
        } else {
            StringIds.promiseItem
        }
    }
}
