/*
 * Shows a list of article sizes as radio buttons, with one row marked as selected. setArticles
 * replaces the backing list and redraws every row. onBindViewHolder checks the row at
 * selectedPosition, gives it white text, and colours the other rows light blue. A click on an
 * unselected row moves selectedPosition to that row, passes its article to the optional listener,
 * and redraws all rows so the old selection clears.
 */
package cart

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import app.ui.binding.RadioButtonBinding
import com.zalrador.evacustomer.common.data.dto.persoReco.Articles

class ArticleSizeAdapter(
    private val listener: SelectionListener?
) : RecyclerView.Adapter<ArticleSizeAdapter.ViewHolder>() {

    private val articles = ArrayList<Articles>()
    /**
     * Starts at 0, so the first article shows as selected without any listener call. setArticles
     * does not reset it, so after a shorter list is set it can point past the end.
     */
    var selectedPosition = 0
        private set

    inner class ViewHolder(
        val binding: RadioButtonBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = RadioButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = articles[position]

        holder.binding.radioButton.text = article.sizeName
        holder.binding.radioButton.isChecked = selectedPosition == position

        if(selectedPosition == position)
            holder.binding.radioButton.setTextColor(Color.WHITE)
        else
            holder.binding.radioButton.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_light_blue
                )
            )


        holder.binding.radioButton.setOnClickListener {
            if (position > - 1)
                if (selectedPosition != position) {
                    selectedPosition = position
                    listener?.onArticleSelected(article)
                    // A full redraw is needed because the previously selected row must be rebound
                    // to uncheck it and restore its light blue colour.
                    notifyDataSetChanged()
                }
        }
    }

    override fun getItemCount(): Int = articles.size

    fun setArticles(articleList: ArrayList<Articles>) {
        // Entries are copied into the adapter's own list, so later changes to articleList do not
        // show until the next setArticles call.
        articles.clear()
        articles.addAll(articleList)
        notifyDataSetChanged()
    }

    interface SelectionListener {
        fun onArticleSelected(article: Articles)
    }
}
