/*
 * A RecyclerView adapter that shows one size chip per article, styled by stock and selection, with
 * an optional in-warehouse label and a notify-me label. Selection state is held in selectedPos and
 * selectedArticleId, which the bind code reads and the click handlers write. A click records both,
 * flips the article's selected flag, reports the size through onSizeSelected and rebinds every
 * row. A chip click also shows or hides the size info panel in the passed-in
 * pdItemSizeViewBinding. setSelection lets the caller preset the selected id and the label mode.
 */
package com.zalrador.evacustomer.home.productDetails

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TabbedListBinding2
import app.ui.binding.TripleTextBinding
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdBasicDetailsVm
import res.R
import app.analytics.util.AppUtils
import app.analytics.util.hide
import app.analytics.util.show

class SizeAdapter(
    private val sizes: ArrayList<PdArticleVm>?,
    private val basicDetails: PdBasicDetailsVm?,
    private val isSizeAvailable: Boolean,
    private var isNotifyVisible: Boolean,
    private val listener : ProductDetailsFragment2.ProductDetailsListener?,
    private val isBlocked: Boolean,
    private val pdItemSizeViewBinding: TabbedListBinding2
) : RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {

    /**
     * -1 means no position is selected, since adapter positions start at 0.
     */
    private var selectedPos = -1

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val binding = TripleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SizeViewHolder(binding)
    }

    /**
     * Empty means no article is selected by id.
     */
    private var selectedArticleId : String = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val size = sizes?.get(position)
        // Once an id is set, articles whose toString() equals it are marked selected; otherwise
        // the flag simply follows selectedPos.
        if (selectedArticleId.isNotEmpty()) {
            sizes?.forEach { item ->
                if (item.toString() == selectedArticleId) {
                    item.isArticleSelected = true
                }
            }
        } else {
            size?.isArticleSelected = position == selectedPos
        }
        holder.bind(size)
    }

    /**
     * A null size list shows no rows.
     */
    override fun getItemCount() = sizes?.size ?: 0

    inner class SizeViewHolder(private val binding: TripleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: PdArticleVm?) {
            val context = binding.root.context
            with(binding) {
                item?.let {
                    textThree.isEnabled = item.isItemStockAvailable
                    textThree.text = getSize(it)

                    val tvInfo = binding.textOne
                    val warehouseStock = item.stockWarehouse
                    // A warehouse stock of 3 shows the label, while 0 or 6 hides it.
                    if (warehouseStock in 1..5) {
                        tvInfo.visibility =View.VISIBLE
                        tvInfo.text = context?.getString(R.string.s_in_warehouse, item.stockWarehouse)
                    } else tvInfo.isVisible = false

                    if (item.isItemStockAvailable) {
                        textTwo.isVisible = false
                        styleSize(context, textThree, R.drawable.size_bg_unselected, R.color.colorBlack)
                        // check if selected
                        if (selectedPos == adapterPosition || (item.itemId == selectedArticleId)) {
                            styleSize(context, textThree, R.drawable.size_bg_selected, R.color.colorBlack)
                        } else {
                            styleSize(context, textThree, R.drawable.size_bg_unselected, R.color.colorBlack)
                        }
                        textThree.alpha = 1.0f
                    }
                    else {
                        styleSize(context, textThree, R.drawable.size_bg_oos, R.color.colorGray)
                        textThree.isEnabled = false
                        textThree.isClickable = false

                        // The notify label appears only for an out-of-stock article when sizes are
                        // not available, the product is not blocked and notify is true.
                        if (isSizeAvailable || isBlocked || item.notify != true) {
                            textTwo.isVisible = false
                        }
                        else
                            textTwo.isVisible = true
                    }
                }

                textThree.clickWithTrace {
                    // The info panel hides if any of information, sizeMeasure or sizeFormat is
                    // null or blank, and otherwise shows the text from AppUtils.getSizeInfo.
                    if (item?.information.isNullOrBlank() || item?.sizeMeasure.isNullOrBlank() || item?.sizeFormat.isNullOrBlank()){
                        pdItemSizeViewBinding.linearContent.hide()
                    } else {
                        pdItemSizeViewBinding.linearContent.show()
                        pdItemSizeViewBinding.textLabel1.text = AppUtils.getSizeInfo(item)
                    }
                    selectArticle(context,item)
                }

                root.clickWithTrace {
                    selectArticle(context,item)
                }

                // The notify-me click is wired only when notify is true, and it sends the itemId
                // and the displayed label.
                if (item?.notify == true) {
                    textTwo.clickWithTrace { listener?.showNotifyMe(item.itemId,getSize(item)) }
                }
            }
        }

        private fun styleSize(itemView: Context,textView: AppCompatTextView,bg: Int,fg :Int  ){
            textView.background = ContextCompat.getDrawable(itemView, bg)
            textView.setTextColor(ContextCompat.getColor(itemView, fg))
        }

        private fun selectArticle(context: Context, item: PdArticleVm?) {
            // Both the id and the position are stored, so either check in bind matches on the
            // rebind.
            selectedArticleId = item?.itemId.toString()
            selectedPos = adapterPosition
            if (item != null) {
                // The model flag is flipped rather than set.
                item.isArticleSelected = !item.isArticleSelected
            }
            styleSize(context, binding.textThree, R.drawable.size_bg_selected, R.color.colorBlack)

            listener?.onSizeSelected(basicDetails?.modelId,basicDetails?.productName , getSize(item),item?.itemId)
            // A full rebind is needed so that the previously selected chip is restyled as
            // unselected.
            notifyDataSetChanged()
        }
    }

    private fun getSize(item: PdArticleVm?): String {
        // In notify mode itemLabelIndian is preferred: if it is "" or null, the empty check falls
        // back to itemLabel, so itemLabelIndian "" with itemLabel "M" gives "M".
        var size =
            if (isNotifyVisible) item?.itemLabelIndian ?: "" else item?.itemLabel ?: ""
        if (size.isEmpty()) size = item?.itemLabel ?: ""
        return size
    }

    /**
     * This sets the id matched during binding and the label mode used by getSize, then rebinds
     * every row.
     */
    fun setSelection(isFromNotification:Boolean,selectedArticleId:String) {
        this.selectedArticleId = selectedArticleId
        this.isNotifyVisible = isFromNotification
        notifyDataSetChanged()
    }
}
