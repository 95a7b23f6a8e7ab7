/*
 * A RecyclerView adapter that lists tracking history entries, one ImagePairBinding row per entry.
 * Each row shows the description in label2 and the formatted date and time in label1, and uses
 * image2 as the line joining the row to the next one. The list is fixed when the adapter is built,
 * and the item count is its size.
 */
package tracking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.res.ResourceIds2
import app.ui.binding.ImagePairBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.TrackingHistoryItem

class TrackingHistoryAdapter(
    private var context: Context,
    private  val subTrackItems:List<TrackingHistoryItem>
): RecyclerView.Adapter<TrackingHistoryAdapter.TrackingHistoryViewHolder>(){

    class TrackingHistoryViewHolder(val binding:ImagePairBinding):RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: TrackingHistoryViewHolder, position: Int) {
        bindTrackingItem(holder,position)
    }
   /**
    * position must be a valid index into subTrackItems. If splitLocalDateTime returns null, both
    * parts of the date format become empty strings. The time is split with the holder's context,
    * but the format string comes from the adapter's context.
    */
   fun bindTrackingItem(holderDetails: TrackingHistoryViewHolder, position: Int){
        val item = subTrackItems[position]

        holderDetails.binding.label2.text = item.description

        val splitLocalDateTime = AppUtils.splitLocalDateTime(item.updatedAt, holderDetails.itemView.context)
        holderDetails.binding.label1.text = context.getString(ResourceIds2.dateTimeFormat,splitLocalDateTime?.first ?:"",splitLocalDateTime?.second ?:"")

        val viewStatusLine = holderDetails.binding.image2

        // The connecting line is hidden below the last entry
        if(position == subTrackItems.size - 1){
            viewStatusLine.visibility = View.GONE
        }else{
            // Visibility is reset in both branches because holders are recycled: a holder last
            // used for the final row would otherwise stay GONE. With 3 items, rows 0 and 1 show
            // the line and row 2 hides it.
            viewStatusLine.visibility = View.VISIBLE

        }

    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingHistoryViewHolder {
        val inflater = LayoutInflater.from(context)

        val binding = ImagePairBinding.inflate(inflater,parent,false)



        return TrackingHistoryViewHolder(binding)

    }

    override fun getItemCount(): Int = subTrackItems.size


}
