/*
 * Lists promise entries, each an image with optional text, in a RecyclerView. setPromises replaces
 * the whole list and rebinds it. bindViewHolder sizes each row and hands the entry to the holder's
 * bindSection. Taps are forwarded to the optional listener with the entry's page type and id.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.ImageLoader
import app.ui.binding.ImageTextRowBinding
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import listeners.ItemClickListener

class PromiseSectionAdapter(
    private val context: Context,
    private var listener: ItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<PromiseSection>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as PromiseSectionViewHolder, position)
    }

    fun bindViewHolder(holder: PromiseSectionViewHolder, position: Int) {
        // With several promises, each item takes half of the screen width
        holder.itemView.layoutParams.width = if (items.size > 1) {
            AppUtils.getScreenWidth(holder.itemView.context) / 2
        } else {
            // A single item goes back to the width the layout was inflated with. With two or more
            // items on a 1080 px wide screen, each row is 540 px wide.
            holder.defaultWidth
        }
        holder.bindSection(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromiseSectionViewHolder {
        val ui = ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromiseSectionViewHolder(ui)
    }

    inner class PromiseSectionViewHolder(private val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Read once at creation, before bindViewHolder overwrites the width, so it keeps the
         * layout's own value for reuse when the list shrinks to one item.
         */
        val defaultWidth: Int = binding.root.layoutParams.width

        init {
            binding.root.setOnClickListener(this)
        }

        fun bindSection(promiseSection: PromiseSection) {
            ImageLoader.with(context)
                .load(promiseSection.imageUrl)
                .dontAnimate()
                .fitCenter()
                .into(binding.image)

            // Blank or null text hides the view and the other branch shows it again, because
            // holders are reused across entries.
            if (!promiseSection.text.isNullOrBlank()) {
                binding.text.visibility = View.VISIBLE
                binding.text.text = promiseSection.text
            } else {
                binding.text.visibility = View.GONE
            }

        }

        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            // -1 is RecyclerView.NO_POSITION, so taps on a holder no longer tied to an item are
            // ignored. Tab index 0 is always sent from here.
            if (position > -1) {
                val promiseSection = this@PromiseSectionAdapter.items[position]
                this@PromiseSectionAdapter.listener?.onItemClick(
                    promiseSection.pageTypeApp, promiseSection.idDataApp, "promiseSection", promiseSection.text, position,
                    null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, false, null
                )
            }
        }
    }

    /**
     * Clears and refills items from a copy of the given list, so later changes to the caller's
     * list do not reach the adapter until the next call.
     */
    fun setPromises(ourPromiseList: ArrayList<PromiseSection>) {
        val items = ArrayList(ourPromiseList)
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
