/*
 * Shows one product's sizes as a row of tappable size labels. Each label also shows a low-stock
 * count and a notify option. setArticles supplies the rows, setIndianLabels switches the label
 * source, and both trigger a full rebind. Tapping a label records it in currentItemPosition and
 * rebinds every row so only that row is highlighted. The tap also shows or hides the size-info
 * panel in the shared outer comboProductBinding and reports the article to the click listener.
 */
package app.product.combo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationDirection
import animation.SlideAnimator
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import databinding.ComboProductItemBinding
import app.ui.binding.TripleTextBinding
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils

/**
 * comboProductBinding is the enclosing item's binding, which label clicks write into. listPosition
 * is passed back unchanged with each selection.
 */
class ComboProductAdapter(
    private val slideAnimator: SlideAnimator?,
    private val onProdClickListener: ProductAdapter.ProductClickListener,
    private val listPosition: Int,
    private val enableNotifyMeClick: Boolean,
    private val enableSelectedItemInfo: Boolean,
    private val comboProductBinding: ComboProductItemBinding
) : RecyclerView.Adapter<ComboProductAdapter.ViewHolder>() {

    /**
     * Index of the highlighted label. It starts at NO_POSITION so nothing is highlighted, and
     * setArticles leaves it unchanged.
     */
    private var currentItemPosition = RecyclerView.NO_POSITION
    private val articleList = arrayListOf<PdArticleVm>()
    private var isIndianLabel = false

    /**
     * Runs once, before onCreateViewHolder attaches any row root, so every attached row uses this
     * direction and timing.
     */
    init {
        slideAnimator?.setDirection(
            AnimationDirection.SLIDE_FROM_RIGHT
        )
        slideAnimator?.setTiming(MARGIN, PADDING)
    }

    /**
     * Uses itemLabelIndian when isIndianLabel is set, otherwise itemLabel, and falls back to
     * itemLabel when the chosen one is null or empty. For example, with the flag on,
     * itemLabelIndian "" and itemLabel "M" give "M". A null article gives "".
     */
    private fun getItemValueLabel(articleViewModel: PdArticleVm?): String {
        var label = (if (isIndianLabel) articleViewModel?.itemLabelIndian else articleViewModel?.itemLabel)
            ?: ""
        if (label.isEmpty()) {
            label = articleViewModel?.itemLabel ?: ""
        }
        return label
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val articleViewModel = articleList[position]

        val stockValue = articleViewModel.stockWarehouse
        // The range is inclusive, so a stock of 1 to 5 shows the formatted low-stock text (stock 3
        // puts 3 into the string). A stock of 0, a negative stock or 6 and above hides it.
        if (stockValue in 1..5) {
            holder.binding.textOne.setVisibility(View.VISIBLE)
            holder.binding.textOne.text =
                holder.itemView.context.getString(ResourceIds2.lowStockLabel, articleViewModel.stockWarehouse)
        } else holder.binding.textOne.setVisibility(View.GONE)

        val isNotifyMeable = !articleViewModel.isItemStockAvailable && enableNotifyMeClick
        // The label is disabled only when the item is out of stock and notify-me clicks are turned
        // off.
        holder.binding.textThree.isEnabled = isNotifyMeable || articleViewModel.isItemStockAvailable
        holder.binding.textThree.text = getItemValueLabel(articleViewModel)
        holder.binding.textTwo.isEnabled = articleViewModel.notify == true
        // Every branch sets both the background and the text colour, so a recycled row never keeps
        // the previous article's style.
        if (!articleViewModel.isItemStockAvailable && articleViewModel.notify == false) {
            holder.binding.textTwo.setVisibility(View.GONE)
            holder.binding.textThree.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    DrawableIds.unavailableSizeBackground
                )
            holder.binding.textThree.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    ColorIds.unavailableTextColor
                )
            )
        } else if (!articleViewModel.isItemStockAvailable && !enableNotifyMeClick && articleViewModel.notify == true) {
            // Out of stock, notify-me clicks turned off and notify true: the label is greyed out
            // but textTwo stays visible.
            holder.binding.textThree.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    DrawableIds.unavailableSizeBackground
                )
            holder.binding.textThree.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    ColorIds.unavailableTextColor
                )
            )
            holder.binding.textTwo.setVisibility(View.VISIBLE)
        } else {
            // Every in-stock item lands here, along with out-of-stock items that match neither
            // branch above.
            holder.binding.textTwo.setVisibility(View.GONE)
            if (currentItemPosition == position) {
                holder.binding.textThree.background =
                    ContextCompat.getDrawable(holder.itemView.context, DrawableIds.selectedSizeBackground)
                holder.binding.textThree.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ColorIds.availableTextColor
                    )
                )
            } else {
                holder.binding.textThree.background =
                    ContextCompat.getDrawable(holder.itemView.context, DrawableIds.sizeBackground)
                holder.binding.textThree.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ColorIds.availableTextColor
                    )
                )
            }
            // Only this branch resets alpha, so the greyed-out branches keep whatever alpha the
            // view already had.
            holder.binding.textThree.alpha = 1f
        }

        // The lambda captures the position from bind time. notifyDataSetChanged rebinds every row,
        // which refreshes each captured position and style.
        holder.binding.textThree.setOnClickListener {
            currentItemPosition = position
            notifyDataSetChanged()

            val sizeInformation = articleList[position].information
            val sizeType = articleList[position].sizeMeasure
            val sizeUnit = articleList[position].sizeFormat

            // The size info panel is shown only when all size details are present
            if (!sizeInformation.isNullOrBlank()
                && !sizeType.isNullOrBlank() && !sizeUnit.isNullOrBlank()
            ) {
                // Writes into the outer binding, so the panel reflects whichever label was tapped
                // last.
                ViewUtils.show(comboProductBinding.leftPanel)
                comboProductBinding.titleText.text = AppUtils.getSizeInfo(articleList[position])
            } else {
                ViewUtils.hide(comboProductBinding.leftPanel)
            }

            // Passes the adapter's own listPosition and enableSelectedItemInfo so the listener
            // knows which combo entry the selection belongs to.
            onProdClickListener.onArticleSelected(
                articleList[position],
                listPosition,
                enableSelectedItemInfo
            )
        }

        holder.binding.textTwo.setOnClickListener {
            // Sends the same label text that the row displays.
            onProdClickListener.onProductClick(articleViewModel.itemId, getItemValueLabel(articleViewModel))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            TripleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each newly created row root is attached to the animator. Recycled rows are not attached
        // again.
        slideAnimator?.attach(binding.root)
        return ViewHolder(binding)
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * show until setArticles is called again.
     */
    fun setArticles(articleList: ArrayList<PdArticleVm>) {
        this.articleList.clear()
        this.articleList.addAll(articleList)
        notifyDataSetChanged()
    }

    fun setIndianLabels(isIndianLabel: Boolean) {
        this.isIndianLabel = isIndianLabel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = articleList.size

    class ViewHolder(val binding: TripleTextBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val MARGIN = 85
        private const val PADDING = 15
    }
}
