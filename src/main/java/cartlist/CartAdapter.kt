/*
 * Shows a cart screen as one RecyclerView whose rows are ViewDataModel entries, each drawn as a
 * cart total, payment status, top-cart preview, seller header or seller group card according to
 * its viewType number. onCreateViewHolder and onBindViewHolder switch on the same numbers, so a
 * holder's type always matches the binder cast applied to it. Shared state sits on the models:
 * click handlers flip flags on CartItem and ViewDataModel, then call notifyItemChanged so the next
 * bind draws the new state. A seller header at position p controls the seller group row at p + 1
 * by setting that row's isVisible. Every click handler runs between ClickTracer enter and exit
 * calls, and payment clicks go out through OnItemClickListener.
 */
package cartlist

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.home.toArrayList
import app.imaging.GlideRequests
import app.res.R
import tracing.ClickTracer
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.ViewHolderBase
import app.ui.binding.AmiSellerButtonBinding as ButtonCardBinding
import app.ui.binding.AmiTopCartBinding as ConstraintRecyclerBinding
import app.ui.binding.AmiSellerGroupBinding as DetailPanelBinding
import app.ui.binding.AmiSellerSummaryBinding as DetailsScreenBinding
import app.ui.binding.AmiCartTotalBinding as InfoItemBinding
import app.ui.binding.AmiSellerHeaderBinding as SectionBinding
import app.ui.binding.AmiPaymentStatusBinding as SummaryRowBinding
import com.zalrador.evacustomer.common.data.dto.payment_summery.CartItem
import com.zalrador.evacustomer.common.data.dto.payment_summery.ViewDataModel
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.OnItemClickListener
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.OrderSummaryCallback

/**
 * Adapter for cart screen.
 *
 * @param context     Context reference.
 * @param itemClickListener Listener for item interactions.
 */
internal class CartAdapter(
    /** Context for resources. */
    private var context: Context,
    private val glideRequests: GlideRequests,
    /** Listener for item interactions. */
    private val itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<ViewHolderBase>(), OrderSummaryCallback,
    OrderSummaryCallback.ItemTouchCallback {

    /**
     * Backing list for getItemCount, getItemViewType and every binder; setItems replaces it, and
     * the toggles change entries in place.
     */
    private val items = mutableListOf<ViewDataModel>()

    /**
     * View holder for summary information.
     */
    inner class PaymentSummaryViewHolder(/** Binding reference. */
        val binding: InfoItemBinding
    ) : ViewHolderBase(binding.root)

    /**
     * View holder for payment status row.
     */
    inner class PaymentStatusViewHolder(val binding: SummaryRowBinding) :
        ViewHolderBase(binding.root)

    /** View holder for top products list. */
    inner class TopCartViewHolder(/** Binding reference. */
        val binding: ConstraintRecyclerBinding
    ) : ViewHolderBase(binding.root)

    /** View holder for seller group. */
    inner class SellerGroupViewHolder(/** Binding reference. */
        val binding: DetailPanelBinding
    ) : ViewHolderBase(binding.root)

    /**
     * Seller header row; bindSellerHeader fills it, and its binding is also the target of
     * bindSellerStatus and bindHeaderBackground.
     */
    inner class SellerHeaderViewHolder(val binding: SectionBinding) : ViewHolderBase(binding.root)

    /**
     * Binds payment status summary data.
     *
     * @param holder Payment status view holder.
     * @param item Cart item data.
     */
    private fun bindPaymentStatus(holder: PaymentStatusViewHolder, item: ViewDataModel) {
        holder.binding.root.visibility = View.VISIBLE
        // The all-paid and partly-paid layouts are exclusive; both show the same paid_seller_count
        // text, so with 2 of 3 sellers paid each would format 2 and 3.
        if (item.isAllSellerPaymentDone) {
            holder.binding.lytPartlyPaid.visibility = View.GONE
            holder.binding.lytAllPaid.visibility = View.VISIBLE
            holder.binding.txvAllPaidCount.text = context.getString(R.string.paid_seller_count, item.totalPaidCount, item.totalSellerCount)
        } else {
            holder.binding.lytPartlyPaid.visibility = View.VISIBLE
            holder.binding.lytAllPaid.visibility = View.GONE
            holder.binding.txvPaidCount.text = context.getString(R.string.paid_seller_count, item.totalPaidCount, item.totalSellerCount)
            // Success is checked before failure, so success wins when both flags are set; if
            // neither is set, the result text and colour are left unchanged.
            if (item.isSinglePaymentSuccess) {
                holder.binding.txvPaymentResult.text = context.getString(R.string.payment_success)
                holder.binding.txvPaymentResult.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.success_text
                    )
                )
            } else if (item.isSinglePaymentFailed) {
                holder.binding.txvPaymentResult.text = context.getString(R.string.payment_failed)
                holder.binding.txvPaymentResult.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error_text
                    )
                )
            }
        }
    }

    /**
     * Binds total cart price summary.
     *
     * @param holder Payment summary view holder.
     * @param item Cart item data.
     */
    private fun bindCartTotal(holder: PaymentSummaryViewHolder, item: ViewDataModel) {
        // A null cartTotal is formatted as 0.0.
        holder.binding.txvCartTotal.text = AppUtils.formatRupees(item.cartTotal ?: 0.0)
        // Only a count of exactly 1 uses the singular string; 0, 2 or more, and null (passed as 0)
        // all use the plural string with the count.
        if (item.pendingSellerPaymentCount == 1) {
            holder.binding.txvPendingPayment.text = context.getString(R.string.pending_seller_payment_single)
        } else {
            holder.binding.txvPendingPayment.text = context.getString(R.string.pending_seller_payments, item.pendingSellerPaymentCount ?: 0)
        }
    }

    /**
     * Binds a seller group card, or hides it when the group is collapsed.
     *
     * @param holder Seller group view holder.
     * @param item Cart item data.
     * @param position Adapter position used for item updates.
     */
    private fun bindSellerGroup(holder: SellerGroupViewHolder, item: ViewDataModel, position: Int) {
        // A collapsed group stays in the list as a GONE view, so positions never shift; the header
        // at position - 1 flips isVisible to show it again.
        if (!item.isVisible) {
            holder.binding.root.visibility = View.GONE
            return
        }
        holder.binding.root.visibility = View.VISIBLE
        // The seller name is set even without a cartItem (the text becomes null); status, summary
        // and product list are bound only when a cartItem exists.
        holder.binding.sellerHeader.txvSellerName.text = item.cartItem?.sellerHeader?.sellerName
        item.cartItem?.let { cartItem ->
            bindSellerStatus(holder.binding.sellerHeader, cartItem)
            bindOrderSummary(holder.binding.orderSummary, cartItem)
            // The position is passed down so the view-all click can rebind this same row.
            bindProductList(holder.binding, item,position)
        }
    }

    /**
     * Binds top products list for quick preview.
     *
     * @param holder Top cart view holder.
     * @param item Cart item data.
     */
    private fun bindTopCarts(holder: TopCartViewHolder, item: ViewDataModel) {
        // This local list hides the adapter's items field inside this method.
        val items = item.topCartList
        // Every bind builds a new PaymentSummaryAdapter and layout manager; a missing topCartList
        // passes null to the nested adapter.
        val adapter = if (items != null) {
            PaymentSummaryAdapter(
                items.toArrayList(),
                itemClickListener
            )
        } else {
            PaymentSummaryAdapter(null, itemClickListener)
        }
        holder.binding.rvTopCart.adapter = adapter
        holder.binding.rvTopCart.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Binds seller group header and applies expand behavior.
     *
     * @param holder Seller group view holder.
     * @param item Cart item data.
     * @param position Adapter position used for item updates.
     */
    private fun bindSellerHeader(holder: SellerHeaderViewHolder, item: ViewDataModel, position: Int) {
        // Nothing on the holder is touched when cartItem is null.
        item.cartItem?.let {
            holder.binding.txvSellerName.text = it.sellerHeader?.sellerName
            bindHeaderBackground(holder.binding, it)
            bindSellerStatus(holder.binding, it)
            // The click listeners capture this position; the products toggle acts on the row at
            // position + 1.
            bindSellerHeaderClicks(holder.binding, it, position)
        }
    }

    /**
     * getItemViewType reads items[position].viewType, and each number here pairs with the holder
     * made for it in onCreateViewHolder, so the casts succeed; unknown types bind nothing.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        when (getItemViewType(position)) {
            149 ->
                bindCartTotal(
                    holder as PaymentSummaryViewHolder,
                    items[position]
                )

            150 ->
                bindPaymentStatus(
                    holder as PaymentStatusViewHolder,
                    items[position]
                )

            151 ->
                bindTopCarts(
                    holder as TopCartViewHolder,
                    items[position]
                )

            153 ->
                bindSellerHeader(
                    holder as SellerHeaderViewHolder,
                    items[position],
                    position
                )

            152 -> {
                // Type 152 rows are seller group cards, bound with their position for the view-all
                // toggle.
                bindSellerGroup(
                    holder as SellerGroupViewHolder,
                    items[position],
                    position
                )
                bindSellerGroup(
                    holder,
                    items[position],
                    position
                )
            }

            else -> {}
        }
    }

    /**
     * Routes payment click depending on the seller's stock availability.
     *
     * @param item Cart item data.
     */
    private fun handlePaymentClick(item: CartItem) {
        // Only a stock flag of exactly true opens the cart item; false, or a null header or flag,
        // calls navigateBack.
        if (item.sellerHeader?.isStockAvailable == true) {
            itemClickListener.onCartItemClick(item)
        } else {
            itemClickListener.navigateBack()
        }
    }

    /**
     * Binds shipping cost details and strike-through pricing when applicable.
     *
     * @param context Context for resources.
     * @param binding Order summary binding.
     * @param item Cart item data.
     */
    private fun bindShippingCost(context: Context, binding: DetailsScreenBinding, item: CartItem) {
        // The branches are tried in order: a positive oldShippingCost wins, then a positive
        // oldStandardShippingCost, else plain free shipping. For example, an old cost of 0 and an
        // old standard cost of 40 strike through 40. orderSummary and these costs are asserted
        // non-null with !!, which throws if they are null.
        when {
            item.orderSummary?.oldShippingCost!! > 0 -> {
                // The strike-through flag is ORed into the existing paint flags and is never
                // cleared here.
                binding.txvOldShippingCost.paintFlags =
                    binding.txvOldShippingCost.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.txvOldShippingCost.text = AppUtils.formatRupees(item.orderSummary?.oldShippingCost!!)
                binding.txvFreeShipping.text =
                        context.getString(R.string.free_shipping)
                binding.txvFreeShipping.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.success_text
                    )
                )
            }

            item.orderSummary?.oldStandardShippingCost!! > 0 -> {
                binding.txvOldShippingCost.paintFlags =
                    binding.txvOldShippingCost.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.txvOldShippingCost.text = AppUtils.formatRupees(item.orderSummary?.oldStandardShippingCost!!)
                binding.txvFreeShipping.text =
                        context.getString(R.string.free_shipping)
                binding.txvFreeShipping.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.success_text
                    )
                )
            }

            else -> {
                // Only the no-old-cost branch clears the label's padding.
                binding.txvFreeShipping.setPadding(0, 0, 0, 0)
                binding.txvFreeShipping.text =
                    context.getString(R.string.free_shipping)
                binding.txvFreeShipping.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.success_text
                    )
                )
            }
        }
    }

    /** Toggles products visibility for a seller group, within click tracing. */
    private fun onProductsToggleClick(
        item: CartItem,
        binding: SectionBinding,
        adapter: CartAdapter,
        position: Int,
        it: View
    ) {
        // Exit sits in finally, so each enter is matched by an exit even when the toggle throws.
        ClickTracer.onClickEnter(it)
        try {
            toggleProducts(item, binding, adapter, position, it)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /** Handles payment button click based on status, within click tracing. */
    private fun onPaymentStatusClick(
        item: CartItem,
        adapter: CartAdapter,
        it: View
    ) {
        // Same paired enter/exit tracing as the products toggle.
        ClickTracer.onClickEnter(it)
        try {
            handlePaymentStatus(item, adapter, it)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /** Updates the failed payment button label. */
    private fun bindSellerButton(
        binding: ButtonCardBinding,
        item: CartItem
    ) {
        // Only a stock flag of exactly true shows the retry label with the seller total (null
        // amount as 0.0); false or null shows out_of_stock. The button is visible in both cases.
        if (item.sellerHeader?.isStockAvailable == true) {
            binding.btnStatus.visibility = View.VISIBLE
            binding.btnStatus.text =
                context.getString(
                    R.string.retry_payment_amount,
                    AppUtils.formatRupees(item.sellerHeader?.totalAmount ?: 0.0)
                )
        } else {
            binding.btnStatus.visibility = View.VISIBLE
            binding.btnStatus.text =
                context.getString(R.string.out_of_stock)
        }
    }

    /** Applies header background by payment status and seller type. */
    private fun setHeaderBackground(
        binding: SectionBinding,
        isFeaturedSeller: Boolean,
        paymentStatus: String?
    ) {
        // Payment status is checked first, so a featured seller whose status is SUCCESS still gets
        // the paid background.
        if (paymentStatus == "SUCCESS") {
            binding.lytSellerHeader.background =
                ContextCompat.getDrawable(context, R.drawable.bg_seller_header_paid)
        } else if (isFeaturedSeller) {
            binding.lytSellerHeader.background =
                ContextCompat.getDrawable(context, R.drawable.bg_seller_header_featured)
        } else {
            binding.lytSellerHeader.background =
                ContextCompat.getDrawable(context, R.drawable.bg_seller_header_default)
        }
    }

    /** Binds the product list, its "view all" toggle and divider. */
    private fun bindProductList(
        binding: DetailPanelBinding,
        item: ViewDataModel,
        position: Int
    ) {
        // The view-all label is bound only when a cartItem exists.
        item.cartItem?.let {
            bindViewAllLabel(it.showExpendProductView, binding.txvViewAllIndividualSeller, item)
        }
        // The view-all row shows only with more than two cart lines: 3 lines show it, 2 or none
        // hide it.
        binding.linViewAll.visibility =
            if (item.cartItem?.cartLines != null && item.cartItem?.cartLines!!.size > 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The listener is replaced on every bind, so it always holds the current item and
        // position.
        binding.linViewAll.setOnClickListener {
            onViewAllClick(
                item,
                this@CartAdapter,
                binding,
                position,
                it
            )
        }
        val recyclerView = binding.rvProducts
        // Fixed size and a cache of 10 item views apply to the nested product list.
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(10)
        // A recycled view keeps its existing layout manager; one is created only the first time.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context)
        }
        // A new CartItemAdapter is built on every bind; with no cartItem it is null, which clears
        // the nested list.
        val cartItemAdapter = item.cartItem?.let {
            CartItemAdapter(
                recyclerView.context,
                glideRequests,
                it
            )
        }
        // A decoration is built on every bind but added only when none exists, so reused views
        // don't stack dividers.
        val dividerItemDecoration =
            DividerItemDecoration(
                recyclerView.context,
                1
            )
        // The divider_line drawable is asserted non-null.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                recyclerView.context,
                R.drawable.divider_line
            )!!
        )
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
        recyclerView.adapter = cartItemAdapter
    }

    /** Updates the "view all" label and drawable based on expand state. */
    private fun bindViewAllLabel(
        expend: Boolean,
        view: AppCompatTextView,
        item: ViewDataModel
    ) {
        // Nothing changes with two or fewer lines. For 5 lines extraCount is 3 and the plural
        // string is used; for 3 lines extraCount is 1 and the singular string is used. cartLines
        // is asserted non-null.
        if (item.cartItem?.cartLines?.size!! > 2) {
            val extraCount =
                item.cartItem?.cartLines?.size!! - 2
            // A true flag shows the down arrow with a view-more count; false shows the up arrow
            // with view_less.
            if (expend) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
                if (extraCount == 1) {
                    view.text =
                        context.getString(R.string.view_one_more_product, extraCount)
                } else {
                    view.text =
                        context.getString(R.string.view_more_products, extraCount)
                }
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
                view.text =
                    context.getString(R.string.view_less)
            }
        }
    }

    /**
     * Type 153 is the number onCreateViewHolder maps to SellerHeaderViewHolder.
     */
    override fun isSellerHeaderType(position: Int): Boolean {
        return items[position].viewType == 153
    }

    override fun onItemSelected(view: View?) {
        // Raises the given view to ITEM_ELEVATION; a null view throws because of !!.
        ViewCompat.setElevation(view!!, ITEM_ELEVATION)
    }

    override fun onItemCleared(view: View?) {
        // Puts the view back at zero elevation, undoing onItemSelected.
        ViewCompat.setElevation(view!!, 0f)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Any type not listed, including 152, gets a SellerGroupViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            149 -> {
                PaymentSummaryViewHolder(
                    InfoItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            150 -> {
                PaymentStatusViewHolder(
                    SummaryRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            151 -> {
                TopCartViewHolder(
                    ConstraintRecyclerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            153 -> {
                SellerHeaderViewHolder(
                    SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                SellerGroupViewHolder(
                    DetailPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the contents without calling any notify method, so the caller must refresh the
     * adapter afterwards.
     */
    fun setItems(viewList: List<ViewDataModel>) {
        items.clear()
        items.addAll(viewList)
    }

    companion object {
        /**
         * Elevation in pixels that onItemSelected applies.
         */
        private const val ITEM_ELEVATION = 10f
    }

    /**
     * A tap on the header toggles the group's products; a tap on the status button routes payment
     * by status.
     */
    private fun bindSellerHeaderClicks(binding: SectionBinding, item: CartItem, position: Int){
        binding.lytSellerHeader.setOnClickListener { onProductsToggleClick(item, binding, this, position, it) }
        binding.sellerButton.btnStatus.setOnClickListener { onPaymentStatusClick(item, this, it) }
    }

    /**
     * Only sellers whose status is SUCCESS can toggle. expendAllProducts flips, the arrow turns to
     * 180 or 0 degrees, and the row after the header gets the matching isVisible and is rebound; a
     * header at 4 toggles row 5. A row must exist at position + 1.
     */
    private fun toggleProducts(model: CartItem, binding: SectionBinding, adapter: CartAdapter, position: Int, view: View) {
        if (model.sellerHeader?.paymentStatus == "SUCCESS") {
            if (!model.expendAllProducts) {
                binding.sellerButton.imgArrow.setBackgroundResource(R.drawable.ic_arrow_toggle)
                binding.sellerButton.imgArrow.rotation = 180f
                model.expendAllProducts = true
                adapter.items[position + 1].isVisible = true
                adapter.notifyItemChanged(position + 1)
            } else {
                binding.sellerButton.imgArrow.setBackgroundResource(R.drawable.ic_arrow_toggle)
                binding.sellerButton.imgArrow.rotation = 0f
                model.expendAllProducts = false
                adapter.items[position + 1].isVisible = false
                adapter.notifyItemChanged(position + 1)
            }
        }
    }

    /**
     * FAILED and NOT_ATTEMPTED both go to handlePaymentClick; SUCCESS or any other status does
     * nothing.
     */
    private fun handlePaymentStatus(model: CartItem, adapter: CartAdapter, view: View) {
        when (model.sellerHeader?.paymentStatus) {
            "FAILED" -> adapter.handlePaymentClick(model)
            "NOT_ATTEMPTED" -> adapter.handlePaymentClick(model)
        }
    }

    /** Picks the header background from the seller type and payment status. */
    private fun bindHeaderBackground(binding: SectionBinding, model: CartItem) {
        // The seller-header flag, when exactly true, selects the featured background unless
        // payment succeeded.
        if (model.sellerHeader?.isDecathlon == true) {
            setHeaderBackground(binding, true, model.sellerHeader?.paymentStatus)
        } else {
            setHeaderBackground(binding, false, model.sellerHeader?.paymentStatus)
        }
    }

    /** Shows the seller's payment button or completed state by payment status. */
    private fun bindSellerStatus(binding: SectionBinding, model: CartItem) {
        // The completed marker is hidden first and only SUCCESS shows it again. Under
        // NOT_ATTEMPTED only an explicit false stock shows out_of_stock; a null flag falls through
        // to the pay-amount label.
        binding.sellerButton.mainStatusCompleted.visibility = View.GONE
        when (model.sellerHeader?.paymentStatus) {
            "FAILED" -> bindSellerButton(binding.sellerButton, model)
            "NOT_ATTEMPTED" -> {
                if (model.sellerHeader?.isStockAvailable == false) {
                    binding.sellerButton.btnStatus.visibility = View.VISIBLE
                    binding.sellerButton.btnStatus.text = context.getString(R.string.out_of_stock)
                } else {
                    binding.sellerButton.btnStatus.visibility = View.VISIBLE
                    binding.sellerButton.btnStatus.text = context.getString(R.string.pay_amount, AppUtils.formatRupees(model.sellerHeader?.totalAmount ?: 0.0))
                }
            }
            "SUCCESS" -> {
                binding.sellerButton.imgArrow.setBackgroundResource(R.drawable.ic_arrow_toggle)
                binding.sellerButton.mainStatusCompleted.visibility = View.VISIBLE
                binding.sellerButton.btnStatus.visibility = View.GONE
            }
        }
    }

    private fun bindOrderSummary(binding: DetailsScreenBinding, model: CartItem) {
        // The toggle listener is reset on every bind with the current model and binding.
        binding.txvOrderSummaryToggle.setOnClickListener { onOrderSummaryToggleClick(model, binding, this, it) }
        binding.txvTotalProductIncGst.visibility = View.VISIBLE
        // The seller total and the total amount both show sellerHeader.totalAmount, with null
        // shown as 0.0.
        binding.txvSellerTotal.text = AppUtils.formatRupees(model.sellerHeader?.totalAmount ?: 0.0)
        binding.txvTotalAmount.text = AppUtils.formatRupees(model.sellerHeader?.totalAmount ?: 0.0)
        binding.txvTotalProductIncGst.text = AppUtils.formatRupees(model.orderSummary?.priceInGST ?: 0.0)
        // The discount rows hide only when saveAmount is exactly 0.0; a null orderSummary compares
        // unequal and shows them.
        if (model.orderSummary?.saveAmount == 0.0) {
            binding.txvDiscount.visibility = View.GONE
            binding.txvDiscountLabel.visibility = View.GONE
        } else {
            binding.txvDiscount.visibility = View.VISIBLE
            binding.txvDiscountLabel.visibility = View.VISIBLE
            binding.txvDiscountLabel.text = context.getString(R.string.discount_label)
            binding.txvDiscount.text = context.getString(R.string.deduction_amount, model.orderSummary?.let { AppUtils.formatRupees(it.saveAmount) })
        }
        // The voucher rows follow the same exactly-0.0 rule; a non-zero voucher uses the
        // employee_discount label when showEmpDiscount is true, otherwise voucher_label.
        binding.txvVoucher.visibility = if (model.orderSummary?.voucherAmount == 0.0) View.GONE else View.VISIBLE
        binding.txvVoucherLabel.visibility = if (model.orderSummary?.voucherAmount == 0.0) View.GONE else View.VISIBLE
        if (model.orderSummary?.voucherAmount != 0.0) {
            if (model.sellerHeader?.showEmpDiscount == true) {
                binding.txvVoucherLabel.text = context.getString(R.string.employee_discount)
            } else {
                binding.txvVoucherLabel.text = context.getString(R.string.voucher_label)
            }
            binding.txvVoucher.text = context.getString(R.string.deduction_amount, model.orderSummary?.let { AppUtils.formatRupees(it.voucherAmount) })
        }
        // Null only when orderSummary is null.
        val shippingPrice = model.orderSummary?.let { AppUtils.formatRupees(it.estimatedShippingCost) }
        // A positive estimated cost shows the estimated rows and hides the free-shipping rows;
        // otherwise the opposite, and bindShippingCost picks the label. The estimated cost is
        // asserted non-null.
        if (model.orderSummary?.estimatedShippingCost!! > 0) {
            ViewUtils.makeVisibleIfNotNull(binding.txvEstimatedShippingLabel, binding.txvEstimatedShipping)
            ViewUtils.hideIfNotNull(binding.txvShippingLabel, binding.txvFreeShipping, binding.txvOldShippingCost)
            // A positive old shipping cost is appended after the estimate; otherwise the estimate
            // is shown alone.
            if (model.orderSummary?.oldShippingCost!! > 0) {
                // The text is the formatted estimated cost, a space, then the old shipping cost
                // formatted the same way. For example, a 3-character price gives a span from index
                // 4 to the end, so only the old cost is struck through.
                val spannable = SpannableStringBuilder(
                    shippingPrice + " " + AppUtils.formatRupees(model.orderSummary?.oldShippingCost!!)
                )
                val strikeThroughSpan = StrikethroughSpan()
                // The span is applied only when shippingPrice is non-null.
                if (shippingPrice != null) {
                    spannable.setSpan(
                        strikeThroughSpan,
                        shippingPrice.length + 1,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.txvEstimatedShipping.text = spannable
            } else {
                binding.txvEstimatedShipping.text = shippingPrice
            }
        } else {
            // The free-shipping path also hides the shipping note, divider and info rows.
            ViewUtils.makeVisibleIfNotNull(binding.txvShippingLabel, binding.txvFreeShipping, binding.txvOldShippingCost)
            ViewUtils.hideIfNotNull(binding.txvEstimatedShippingLabel, binding.txvEstimatedShipping, binding.txvShippingNote, binding.shippingDivider, binding.txvShippingInfo)
            binding.txvShippingLabel.text = context.getString(R.string.shipping_label)
            bindShippingCost(context, binding, model)
        }
    }

    /** Toggles the order summary section. */
    private fun toggleOrderSummary(model: CartItem, binding: DetailsScreenBinding, adapter: CartAdapter, view: View) {
        // The expanded state is kept on the model; each tap flips it and swaps the arrow, the
        // label text and the summary panel's visibility.
        if (!model.expendOderSummary) {
            binding.txvOrderSummaryToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            binding.lytOrderSummary.visibility = View.VISIBLE
            binding.txvOrderSummaryToggle.text = adapter.context.getString(R.string.hide_order_summary)
            model.expendOderSummary = true
        } else {
            model.expendOderSummary = false
            binding.txvOrderSummaryToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            binding.lytOrderSummary.visibility = View.GONE
            binding.txvOrderSummaryToggle.text = adapter.context.getString(R.string.view_order_summary)
        }
    }

    /**
     * Runs the order summary toggle between paired ClickTracer enter and exit calls.
     */
    private fun onOrderSummaryToggleClick(model: CartItem, binding: DetailsScreenBinding, adapter: CartAdapter, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            toggleOrderSummary(model, binding, adapter, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Runs the view-all toggle between paired ClickTracer enter and exit calls.
     */
    private fun onViewAllClick(model: ViewDataModel, adapter: CartAdapter, binding: DetailPanelBinding, position: Int, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onViewAllToggle(model, adapter, binding, position, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /** Toggles the "show all / show less" view state. */
    private fun onViewAllToggle(model: ViewDataModel, adapter: CartAdapter, binding: DetailPanelBinding, position: Int, view: View) {
        // Flips the flag only when a cartItem exists; the next line asserts it non-null.
        if (model.cartItem != null) {
            model.cartItem?.showExpendProductView = !model.cartItem?.showExpendProductView!!
        }
        // The label is updated at once, then notifyItemChanged rebinds the row through
        // bindSellerGroup and bindProductList, which read the same flag.
        adapter.bindViewAllLabel(model.cartItem!!.showExpendProductView, binding.txvViewAllIndividualSeller, model)
        adapter.notifyItemChanged(position)
    }
}
