/*
 * Shows a list of WebDescription entries in a RecyclerView, one text row per entry. Each row's
 * description is passed through fromHtml2 and given a condensed sans-serif typeface whose weight
 * is picked once for the whole adapter by textStyle.
 */
package app.home

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.WebDescription
import app.ui.binding.LinearTextViewBinding
import app.analytics.util.fromHtml2

class AttributesAdapter(private val attributesList: ArrayList<WebDescription>, private val textStyle: Int) : RecyclerView.Adapter<AttributesAdapter.AttributeViewHolder>() {
    /**
     * Creates a fresh typeface on every bind, so a recycled row never keeps the weight from its
     * previous item.
     */
    private fun setTypefaceStyle(type: Int, textView: AppCompatTextView) {
        textView.typeface = Typeface.create("sans-serif-condensed", type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        val binding = LinearTextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)

        return AttributeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        holder.bind(attributesList[position])
    }

    override fun getItemCount(): Int {
        return attributesList.size
    }

    inner class AttributeViewHolder(private val binding: LinearTextViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: WebDescription) {
            val text = data.descriptionText
            // A null description becomes an empty string, so fromHtml2 always gets a non-null
            // receiver.
            binding.text.text = (text ?: "").fromHtml2()
            // A textStyle of 0 selects bold, and any other value, e.g. 1 or -1, selects normal
            // weight.
            if (this@AttributesAdapter.textStyle == 0) {
                setTypefaceStyle(Typeface.BOLD, binding.text)
            } else {
                setTypefaceStyle(Typeface.NORMAL, binding.text)
            }
        }
    }
}
