/*
 * Shows each order line in a RecyclerView row: brand, product name, a Glide-loaded image sized
 * from screen density, and price, size and quantity lines whose label part is styled normal and
 * whose value part is bold. onCreateViewHolder inflates a DetailBannerBinding. onBindViewHolder
 * reads the entry at the row's position and fills that binding. getItemCount reports the list
 * size.
 */
package ui.orderline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.res.ResourceIds2
import app.res.ThemeIds
import app.textstyle.NormalBoldText
import app.ui.binding.DetailBannerBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew

class OrderLineAdapter(private val context: Context,
                       private val glideRequests: GlideRequests, private val orderLineList: ArrayList<PhOrderLineViewModelNew>
) : RecyclerView.Adapter<OrderLineAdapter.OrderLineViewHolder>() {

    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    /**
     * getDensity's result is scaled before it is converted by toInt, so a density of 2.75 gives
     * 253 for both sides.
     */
    private val imageHeight: Int = (92 * AppUtils.getDensity(context)).toInt()
    private val imageWidth: Int = (92 * AppUtils.getDensity(context)).toInt()

    override fun onBindViewHolder(holder: OrderLineViewHolder, position: Int) {
        // The position indexes orderLineList directly, which stays in range because getItemCount
        // returns that list's size.
        val orderLine = orderLineList[position]
        holder.binding.textView2.text = orderLine.brandName
        // With productImage "p" and a density of 2.75 this gives "p?f=253x253"; a null
        // productImage keeps url null through each safe call.
        val url: String? = orderLine.productImage
            ?.plus("?f=")
            ?.plus(imageWidth)
            ?.plus("x")
            ?.plus(imageHeight)

        glideRequests
            .load(url)
            .into(holder.binding.imageView)
        // Rows are recycled, so both branches set visibility: GONE hides the brand line and its
        // space for a null or empty brand, and a later row with a brand shows it again.
        if (!orderLine.brandName.isNullOrEmpty()){
            holder.binding.textView2.visibility = View.VISIBLE
            holder.binding.textView2.text = orderLine.brandName
        }else{
            holder.binding .textView2.visibility = View.GONE
        }

        holder.binding.textView3.text = orderLine.productName ?: ""

        context?.let {

            // The text before the delimiter is the label and gets the normal style, the rest gets the bold style
            val priceText = StringBuilder().append(it.getString(ResourceIds2.priceLabel))
                .append(it.getString(ResourceIds2.labelSuffix)).append(AppUtils.formatDecimal(orderLine.sellingPrice))

            val priceDelimiters = arrayOf(it.getString(ResourceIds2.labelDelimiter))
            // priceParts[0] is the text before the first delimiter; if the delimiter never occurs
            // it is the whole string, so the normal range covers everything and the bold range is
            // empty.
            val priceParts: List<String> = priceText.toString().split(*priceDelimiters)
            // If the built text were "Price: 9.99" and the delimiter ":", the normal range would
            // be 0 to 5 and the bold range 5 to 11.
            holder.binding.
            textView1.text = AppUtils.buildBoldSpannable(it, NormalBoldText(priceText.toString(),
                    ThemeIds.normalStyle,0, priceParts[0].length,ThemeIds.boldStyle,priceParts[0].length, priceText.toString().length))

            // A null size appends an empty string, so the row shows the label and suffix with no
            // value.
            val sizeText = StringBuilder().append(it.getString(ResourceIds2.size_label))
                .append(it.getString(ResourceIds2.labelSuffix)).append(orderLine.size ?: "" )
            val sizeDelimiters = arrayOf(it.getString(ResourceIds2.labelDelimiter))
            val sizeParts: List<String> = sizeText.toString().split(*sizeDelimiters)

            holder.binding.
            textView5.text = AppUtils.buildBoldSpannable(it, NormalBoldText(sizeText.toString(),
                    ThemeIds.normalStyle,0, sizeParts[0].length,ThemeIds.boldStyle,sizeParts[0].length, sizeText.toString().length))

            val quantityText = StringBuilder().append(it.getString(ResourceIds2.quantity_label))
                .append(it.getString(ResourceIds2.labelSuffix)).append(orderLine.qty )
            val quantityDelimiters = arrayOf(it.getString(ResourceIds2.labelDelimiter))
            val quantityParts: List<String> = quantityText.toString().split(*quantityDelimiters)


            holder.binding.
            textView4.text = AppUtils.buildBoldSpannable(it, NormalBoldText(quantityText.toString(),
                    ThemeIds.normalStyle,0, quantityParts[0].length,ThemeIds.boldStyle,quantityParts[0].length, quantityText.toString().length))

        }


    }

    inner class OrderLineViewHolder(val binding: DetailBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderLineViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the row view to its parent itself.
         */
        val binding = DetailBannerBinding.inflate(LayoutInflater.from(parent.context), parent,  false)
        return OrderLineViewHolder(binding)
    }

    /**
     * The count reads the list passed in, so changes to that list reach the screen only after the
     * adapter is notified.
     */
    override fun getItemCount() = orderLineList.size
}
