/*
 * Shows articles as size labels in a RecyclerView, highlights one selected position and reports
 * picks to an optional listener. submitArticles replaces the list and rebinds every row. Each bind
 * in bindItem sets the label and colours, then attaches a click handler that records the position,
 * notifies the listener and rebinds all rows. selectedPosition and singleArticleNotified persist
 * across binds. A list with exactly one article is selected automatically and reported once for
 * each submission.
 */
package app.mimedex

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TripleTextBinding
import app.res.ColorIds
import app.res.DrawableIds
import tracing.ClickTracer
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm

class SizeSelectorAdapter(
    private val listener: SizeSelectionListener?,
) : RecyclerView.Adapter<SizeSelectorAdapter.SizeViewHolder>() {

    interface SizeSelectionListener {
        fun onArticleSelected(article: PdArticleVm)
    }

    /**
     * Only submitArticles changes this list.
     */
    private val articles = arrayListOf<PdArticleVm>()

    /**
     * Makes the single-article listener call fire once for each submitted list rather than on
     * every rebind; submitArticles resets it.
     */
    private var singleArticleNotified = false

    /**
     * Starts at 0, so the first row is highlighted before any click; submitArticles does not reset
     * it.
     */
    private var selectedPosition = 0

    private fun applyColors(
        context: Context,
        textView: AppCompatTextView,
        bgRes: Int,
        textRes: Int
    ) {
        textView.background = ContextCompat.getDrawable(context, bgRes)
        textView.setTextColor(ContextCompat.getColor(context, textRes))
    }

    inner class SizeViewHolder(val binding: TripleTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the last clicked or auto-selected index, or 0 if there has been no selection.
     */
    fun getSelectedPosition(): Int {
        return selectedPosition
    }
    private fun bindItem(holder: SizeViewHolder, position: Int) {
        val articleViewModel = articles[position]
        val label = articleViewModel.itemLabel

        holder.binding.textThree.text = label

        val context = holder.binding.root.context

        applyColors(
            context = context,
            textView = holder.binding.textThree,
            bgRes = DrawableIds.size_background,
            textRes = ColorIds.size_text
        )

        if (selectedPosition == position) {
            applyColors(context, holder.binding.textThree, DrawableIds.size_selected_background, ColorIds.size_text)
        } else {
            applyColors(context, holder.binding.textThree, DrawableIds.size_background, ColorIds.size_text)
        }

        holder.binding.textThree.alpha = 1f

        // The handler keeps the position it was bound with. For example, a click on row 2 while
        // row 0 is selected sets selectedPosition to 2. The full rebind then redraws row 0 with
        // the plain background.
        holder.binding.textThree.setOnClickListener {
            ClickTracer.begin(it)
            // The finally block runs ClickTracer.end even if the listener throws.
            try {
                selectedPosition = position

                applyColors(
                    context = context,
                    textView = holder.binding.textThree,
                    bgRes = DrawableIds.size_selected_background,
                    textRes = ColorIds.size_text
                )

                listener?.onArticleSelected(articleViewModel)

                notifyDataSetChanged()
            } finally {
                ClickTracer.end()
            }
        }

        // A single size is selected automatically
        if (articles.size == 1) {
            selectedPosition = position

            applyColors(
                context = context,
                textView = holder.binding.textThree,
                bgRes = DrawableIds.size_selected_background,
                textRes = ColorIds.size_text
            )

            if (!singleArticleNotified) {
                singleArticleNotified = true
                listener?.onArticleSelected(articleViewModel)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitArticles(articleList: ArrayList<PdArticleVm>) {
        // The caller's elements are copied into the adapter's own list, so later changes to the
        // argument list do not affect it.
        articles.clear()
        singleArticleNotified = false
        articles.addAll(articleList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SizeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TripleTextBinding.inflate(inflater, parent, false)
        return SizeViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SizeViewHolder,
        position: Int
    ) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return articles.size
    }
}
