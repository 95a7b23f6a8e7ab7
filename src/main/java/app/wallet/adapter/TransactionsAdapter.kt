/*
 * Shows a wallet's transactions as rows with a header, date, amount, usage line and a date badge
 * whose wording and colour depend on typeOfClick. Rows are read from the adapter's own
 * transactionList, not from ListAdapter's submitted list. So updateTransactions must be called to
 * change the data, click type or collapsed state, and it redraws every row. The amount colour
 * follows the click type first and the transaction type second.
 */
package app.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.res.ColorIds
import app.res.ResourceIds2
import app.ui.binding.CommentRowBinding
import com.zalrador.evacustomer.home.wallet.dataclass.Transactions
import java.util.Locale

/**
 * collapsed starts true, so a new adapter shows at most three rows until updateTransactions passes
 * false.
 */
class TransactionsAdapter(
    private  var transactionList: List<Transactions>,
    private  var typeOfClick: String,
    private  val context: Context,
    private  var collapsed: Boolean = true
) : ListAdapter<Transactions, TransactionsAdapter.TransactionViewHolder>(TransactionDiffCallback()) {


    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        updateTransactionView(holder,position)
    }

    private fun updateTransactionView(holder: TransactionViewHolder, position: Int) {
        holder.bind(transactionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding: CommentRowBinding = CommentRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransactionViewHolder(binding)
    }

    fun updateTransactions(
        transactionList: List<Transactions>,
        typeOfClick: String,
        collapsed: Boolean
    ) {
        this.transactionList = transactionList
        this.typeOfClick = typeOfClick
        this.collapsed = collapsed
        notifyDataSetChanged()
    }

    // When collapsed, at most the first three transactions are shown
    override fun getItemCount(): Int = if (collapsed) minOf(3, transactionList.size) else transactionList.size

    inner class TransactionViewHolder(
        private val binding: CommentRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(transactionData: Transactions){
            // The valid-till date is formatted once here and reused below; an empty result hides
            // the badge.
            val seafyDateOfServiceString = AppUtils.formatDateTime(transactionData.moreInfo?.validTill, "MMM dd, yyyy")
            // Show what the transaction was used for, when both usage and id are known
            if (transactionData.moreInfo?.usedFor.isNullOrEmpty() ||  transactionData.moreInfo?.id.isNullOrEmpty()) {
                binding.priceText.text = ""
            } else {
                // Create a new string with just the first character capitalized
                val firstCapitalizedString = transactionData.moreInfo?.usedFor?.substring(0, 1)?.uppercase(
                    Locale.ROOT
                ) + (transactionData.moreInfo?.usedFor?.substring(1)?.lowercase(Locale.ROOT))
                binding.priceText.text = binding.root.context.getString(
                    ResourceIds2.used_for,firstCapitalizedString, transactionData.moreInfo?.id
                )
            }
            // In the expired view the badge shows the expiry date, or is removed from layout
            // (GONE) when no date formats. The amount is always in the negative colour.
            if (typeOfClick == "TYPE_EXPIRED") {
                if (seafyDateOfServiceString.isEmpty()) {
                    binding.badgeText.visibility = View.GONE
                } else {
                    binding.badgeText.visibility = View.VISIBLE
                    binding.badgeText.text = binding.root.context.getString(ResourceIds2.bt_expired, seafyDateOfServiceString)
                }
                binding.titleText.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.negativeAmount))
            } else {
                // Other views use INVISIBLE instead, so the row keeps the badge's space; here the
                // badge shows an earned-on date.
                if (seafyDateOfServiceString.isEmpty()) {
                    binding.badgeText.visibility = View.INVISIBLE
                } else {
                    binding.badgeText.visibility = View.VISIBLE
                    binding.badgeText.text = binding.root.context.getString(ResourceIds2.earned_on, seafyDateOfServiceString)
                }
                // The colour is chosen by comparing transactionType to the enum names "CREDIT" and
                // "DEBIT"; any other value leaves the colour the view already had.
                if (transactionData.transactionType == TransactionType.CREDIT.toString()) {
                    binding.titleText.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.positiveAmount))
                } else if (transactionData.transactionType == TransactionType.DEBIT.toString()) {
                    binding.titleText.setTextColor(ContextCompat.getColor(itemView.context, ColorIds.negativeAmount))
                }
            }
            binding.ratingText.text = transactionData.transactionHeader
            val formatDateOfTransaction = AppUtils.formatDateTime(transactionData.transactionDate, "MMM dd, yyyy")
            // A transaction date that formats to empty hides the subtitle but keeps its space.
            if (formatDateOfTransaction.isEmpty()) {
                binding.subtitleText.visibility = View.INVISIBLE
            } else {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = formatDateOfTransaction
            }
            // The amount is passed in its string form to AppUtils.formatPriceOrDefault, whose
            // result becomes the displayed price text.
            binding.titleText.text = AppUtils.formatPriceOrDefault(context, transactionData.transactionAmount.toString())
        }
    }
    /**
     * Treats equal objects as the same item and a matching transactionId as the same contents.
     * ListAdapter uses it only when a list is given through submitList, which updateTransactions
     * bypasses.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<Transactions>() {
        override fun areItemsTheSame(oldItem: Transactions, newItem: Transactions): Boolean =  isSameItem(oldItem,newItem)

        override fun areContentsTheSame(oldItem: Transactions, newItem: Transactions): Boolean = isSameContent(oldItem,newItem)

        private fun isSameItem(oldItem: Transactions, newItem: Transactions): Boolean = oldItem == newItem

        private fun isSameContent(oldItem: Transactions, newItem: Transactions): Boolean = oldItem.transactionId == newItem.transactionId
    }
    /**
     * Names whose toString values are matched against transactionType to pick the amount colour.
     */
    enum class TransactionType { CREDIT, DEBIT }
}
