/*
 * Spinner adapter over a fixed list of SpinnerItem entries, showing the chosen item with one row
 * layout and the dropdown entries with another. Both view methods either reuse a recycled view by
 * reading the holder stored in its tag, or inflate a new binding and store its holder there. Each
 * then binds the item's text and optional icon.
 */
package app.reviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.ui.binding.ImageTextRowBinding2
import app.ui.binding.LinearItemBinding

class SortSpinner(
    private val context: Context?,
    private val data: List<SpinnerItem>
) : BaseAdapter() {

    override fun getCount(): Int = data.size
    override fun getItem(position: Int): Any = data[position]
    /**
     * The position doubles as the id, so ids stay stable only while the list keeps its order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    // For spinner display
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)
        val binding: LinearItemBinding
        val view: View

        if (convertView == null) {
            binding = LinearItemBinding.inflate(inflater, parent, false)
            view = binding.root
            view.tag = ViewHolder(binding)
        } else {
            // Relies on convertView having been made by this method, since its tag is cast to
            // ViewHolder; dropdown views carry a DropdownViewHolder instead.
            binding = (convertView.tag as ViewHolder).binding
            view = binding.root
        }

        val item = getItem(position) as SpinnerItem
        (view.tag as ViewHolder).bind(item)
        return view
    }

    // For dropdown items
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)
        val binding: ImageTextRowBinding2
        val view: View

        if (convertView == null) {
            binding = ImageTextRowBinding2.inflate(inflater, parent, false)
            view = binding.root
            view.tag = DropdownViewHolder(binding)
        } else {
            binding = (convertView.tag as DropdownViewHolder).binding
            view = binding.root
        }

        val item = getItem(position) as SpinnerItem
        (view.tag as DropdownViewHolder).bind(item)
        return view
    }

    private class ViewHolder(val binding: LinearItemBinding) {
        fun bind(item: SpinnerItem) {
            binding.title.text = item.text
            // A null imageRes leaves the old drawable in place but hides the icon with GONE, so a
            // reused view never shows a stale image.
            item.imageRes?.let { binding.icon.setImageResource(it) }
            binding.icon.visibility = if (item.imageRes != null) View.VISIBLE else View.GONE
        }
    }

    private class DropdownViewHolder(val binding: ImageTextRowBinding2) {
        fun bind(item: SpinnerItem) {
            binding.titleText.text = item.text
            item.imageRes?.let { binding.iconImage.setImageResource(it) }
            binding.iconImage.visibility = if (item.imageRes != null) View.VISIBLE else View.GONE
        }
    }
}
