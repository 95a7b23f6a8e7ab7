/*
 * Lists question-and-answer entries, each showing a category title and the text of its first
 * description. Text longer than 170 characters is cut to 170 and followed by a Show more link.
 * Tapping the text switches between that and the full text followed by a Show less link. The
 * expanded or collapsed state is not stored anywhere; it is read back from how the TextView's
 * current text ends.
 */
package app.home

import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.QAWebModel
import app.ui.binding.TwoTextBinding2
import tracing.ClickTracer

class QaAdapter(private val items: List<QAWebModel>?) : RecyclerView.Adapter<QaAdapter.QaViewHolder>() {
    private val maxLength = 170;
    fun buildShowMoreText(text: String?): Spanned {
        // Keeps the first maxLength characters, then appends an ellipsis and the styled link.
        // Callers pass only text longer than maxLength, because substring throws on shorter text.
        return Html.fromHtml(text?.substring(0, maxLength) + "..." + "<font color='#3643BA'> <u><b>Show more</b></u></font>")
    }

    fun buildShowLessText(text: String?): Spanned {
        return Html.fromHtml((text ?: "") + " " + "<font color='#3643BA'> <u><b>Show less</b></u></font>")
    }

    inner class QaViewHolder(private val binding: TwoTextBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: QAWebModel?) {
            binding.subtitleText.text = model?.categoryDescriptionTitle
            // Only the first description entry is used. An empty string is turned into null, so it
            // counts as length 0 and gets no link.
            val text: String? = model?.categoryDescriptionText?.firstOrNull()?.descriptionText.takeIf { !it.isNullOrEmpty() }
            if ((text?.length ?: 0) > maxLength) {
                binding.titleText.text = buildShowMoreText(text)
            } else {
                binding.titleText.text = text
            }
            binding.titleText.setOnClickListener { view -> onDescriptionClick(this@QaViewHolder, this@QaAdapter, text, view) }
        }

        private fun toggleDescription(holder: QaViewHolder, adapter: QaAdapter, text: String?, view: View) {
            // The rendered text ends in Show more only when collapsed. For example, a
            // 200-character answer toggles between 170 characters plus Show more and all 200 plus
            // Show less.
            if (holder.binding.titleText.text.toString().endsWith("Show more")) {
                holder.binding.titleText.text = adapter.buildShowLessText(text)
            } else if ((text?.length ?: 0) > adapter.maxLength) {
                holder.binding.titleText.text = adapter.buildShowMoreText(text)
            } else {
                holder.binding.titleText.text = text
            }
        }

        private fun onDescriptionClick(holder: QaViewHolder, adapter: QaAdapter, text: String?, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                toggleDescription(holder, adapter, text, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QaViewHolder {
        val binding = TwoTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return QaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QaViewHolder, position: Int) {
        // A null list reports a count of 0, so get is never reached. A null model leaves both text
        // views empty.
        holder.bind(items?.get(position))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0;
    }
}
