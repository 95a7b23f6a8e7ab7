/*
 * Shows cart products as selectable rows for bulk editing, drawing each row's brand, name, size,
 * quantity, prices, discount badge and image in bindProduct. Selection lives in each product's
 * isSelected flag plus a running selectedCount. The checkbox listener and the row click listener
 * both change these and report the new count to the optional SelectionListener. Rows whose
 * cartLineId is already in BulkEditV2CartFragment's shared selected-items list are locked, shown
 * checked and disabled. A long press starts a platform drag with the row view as local state, and
 * a BulkEditDragListener on each row receives drag events.
 */
package app.bulkedit

import android.content.ClipData
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.applyColorSpan
import app.dragdrop.BulkEditDragListener
import app.home.toArrayList
import app.imaging.GlideRequests
import timber.log.Timber
import app.res.ColorIds
import app.res.ResourceIds2
import tracing.ClickTracer
import app.ui.ViewHolderBase
import app.ui.binding.PlaylistRowBinding
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.purchaseflow.bulkeditv2cart.BulkEditV2CartFragment
import java.util.Locale

class BulkEditCartAdapter2(
    private val context: Context,
    private var listener: ItemActionListener, // listener for item changes
    private val glideRequest: GlideRequests,
    private val selectionListener: SelectionListener?,
    modifiedListTop: ArrayList<CartItem.CartProducts>,
    private val rvMainList: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnLongClickListener {
    /**
     * After init this holds the caller's list object itself, not a copy.
     */
    private var cartProducts: ArrayList<CartItem.CartProducts> = ArrayList()
    /**
     * Seeded in init, then moved by one on each toggle rather than recounted.
     */
    private var selectedCount = 0
    /**
     * The density is kept unrounded, so 2.75 stays 2.75 and 1.5 stays 1.5.
     */
    private val screenWidth = AppUtils.getDensity(context)
    /**
     * Thumbnail size in pixels for 96 dp, truncated: density 2.75 gives 264, 1.5 gives 144.
     */
    private val imageHeight = (screenWidth * 96).toInt()
    private val imageWidth = (screenWidth * 96).toInt()


    init {
        this.cartProducts = modifiedListTop
        // Counting the flags already set makes items preselected by the caller count from the
        // first draw.
        selectedCount = modifiedListTop.count { it.isSelected }
    }

    inner class ProductViewHolder(
        val binding: PlaylistRowBinding
    ) : ViewHolderBase(binding.getRoot())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            PlaylistRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindProduct(holder as ProductViewHolder, position)
    }

    /**
     * Each listener set here captures this position, so a row relies on being rebound after the
     * list changes.
     */
    fun bindProduct(holder: ProductViewHolder, position: Int) {
        val cartProduct = cartProducts[position]

        holder.binding.contentLayout.setVisibility(View.VISIBLE)
        holder.binding.contentLayout.setOnClickListener(
            ViewClickListener3(holder, this@BulkEditCartAdapter2, position, cartProduct)
        )

        // Brand and item name
        if (!cartProduct.brand.isNullOrEmpty()) {
            holder.binding.titleText.setVisibility(View.VISIBLE)
            holder.binding.titleText.setText(cartProduct.brand ?: "")
        } else {
            holder.binding.titleText.setVisibility(View.GONE)
        }
        holder.binding.artistText.setText(cartProduct.itemName ?: "")

        if (!cartProduct.ukSize.isNullOrBlank()) {
            holder.binding.durationText.setVisibility(View.VISIBLE)
            val sizeText = context.getString(ResourceIds2.sizeLabel, cartProduct.ukSize)
            // Colours only the tail, as many characters as ukSize has: a 9-character text with
            // size "10" gets the span from index 7 to 9.
            val span = AppUtils.applyColorSpan(context, null, sizeText,
                sizeText.length - (cartProduct.ukSize?.length ?: 0),
                sizeText.length, ColorIds.spanHighlight, 0)
            holder.binding.durationText.setText(span)
        } else {
            holder.binding.durationText.setVisibility(View.GONE)
        }

        val quantityText = context.getString(ResourceIds2.quantityLabel, cartProduct.quantity)
        // Same tail colouring for the quantity; for quantity 12 the last two characters are
        // coloured.
        val span = AppUtils.applyColorSpan(context, null, quantityText,
            quantityText.length - cartProduct.quantity.toString().length, quantityText.length, ColorIds.spanHighlight, 0)
        holder.binding.albumText.setText(span)

        // The price shown is the line total: finalPrice 250.0 with quantity 3 formats 750.0.
        holder.binding.subtitleText.setText(AppUtils.formatRupees(cartProduct.finalPrice * cartProduct.quantity))

        holder.binding.indexText
            .setPaintFlags(holder.binding.indexText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)


        // items may already be selected

        // ----- CHECKBOX -----
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        // The old listener was cleared just above, so setting state here and below fires nothing
        // and leaves selectedCount alone for a recycled row.
        holder.binding.checkBox.setChecked(cartProduct.isSelected)

        val bulkItems = BulkEditV2CartFragment.getSelectedCartItems()
        // Locked means the fragment's shared list already holds an item with this cartLineId.
        val isLocked = bulkItems.any { it.cartLineId == cartProduct.cartLineId }

        holder.binding.checkBox.isEnabled = !isLocked
        // A locked row shows checked even when its own isSelected is false, and the disabled box
        // keeps the user from unchecking it.
        holder.binding.checkBox.isChecked = isLocked || cartProduct.isSelected

        holder.binding.checkBox.setOnCheckedChangeListener(
            CheckBoxChecListener2(holder, this, position)
        )

        // Discount 15 makes the badge read "15%"; zero or less hides it.
        val discount = cartProduct.discountPercentage

        // ---- DISCOUNT LOGIC ----
        if (discount > 0) {
            holder.binding.badgeText.setVisibility(View.VISIBLE)
            holder.binding.badgeText.setText(
                String.format(Locale.getDefault(), "%d%%", discount)
            )
        } else {
            holder.binding.badgeText.setVisibility(View.GONE)
        }

        // ---- SLASHED PRICE LOGIC ----
        if (cartProduct.slashedPrice > 0.0) {
            holder.binding.indexText.setVisibility(View.VISIBLE)
            // Like the final price, the struck price is multiplied by quantity.
            holder.binding.indexText.setText(
                AppUtils.formatRupees(cartProduct.slashedPrice * cartProduct.quantity)
            )
        } else {
            holder.binding.indexText.setVisibility(View.GONE)
        }

        // strike-through on or off
        if (cartProduct.showSlash) {
            // showSlash alone decides the strike-through; the other branch clears only that bit
            // and keeps the remaining paint flags.
            holder.binding.indexText.setPaintFlags(
                holder.binding.indexText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            )
        } else {
            holder.binding.indexText
                .setPaintFlags(
                    holder.binding.indexText
                        .paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                )
        }

        // ---- IMAGE LOAD ----
        try {
            // With density 2.75 the URL is the image address plus "?f=264x264".
            val url = cartProduct.image + "?f=" + imageWidth + "x" + imageHeight
            glideRequest.load(url).into(holder.binding.trailingIcon)
        } catch (ex: Exception) {
            // An exception while starting the load is only logged; the row still shows without a
            // new image.
            Timber.d(ex)
        }

        // ---- drag/drop ----
        holder.binding.contentLayout.setTag(position)
        holder.binding.contentLayout.setOnLongClickListener(this@BulkEditCartAdapter2) // Allow drag start for the item at the current position

        // The tag set above carries the row position; each bind attaches a fresh listener built
        // from the same listener and RecyclerView.
        holder.binding.contentLayout.setOnDragListener( //this works only when we start dragging actually
            BulkEditDragListener(this.listener, rvMainList)
        )
    }

    /**
     * Checkbox handler for one row, holding the position captured at bind time.
     */
    class CheckBoxChecListener2 (
        private val holder: BulkEditCartAdapter2.ProductViewHolder,
        private val adapter: BulkEditCartAdapter2,
        private val position: Int
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            holder.binding.checkBox.isChecked = isChecked
            // The model's isSelected flag follows the isChecked argument. Unchecking lowers the
            // count and checking raises it.
            adapter.cartProducts[position].isSelected = isChecked
            // Each call moves the count by one in the direction of isChecked, then reports the new
            // total.
            if (!isChecked) {
                adapter.selectedCount--
                adapter.selectionListener?.onSelectionCountChanged(adapter.getSelectedCount())
            } else {
                adapter.selectedCount++
                adapter.selectionListener?.onSelectionCountChanged(adapter.getSelectedCount())
            }
        }
    }

    /**
     * Row click handler that toggles the bound product unless the row is locked.
     */
    class ViewClickListener3 (
        private val holder: BulkEditCartAdapter2.ProductViewHolder,
        private val adapter: BulkEditCartAdapter2,
        private val position: Int,
        private val product: CartItem.CartProducts
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracer.onClickEnter(v)
            try {
                val bulkItems = BulkEditV2CartFragment.getSelectedCartItems()
                // The lock is rechecked at click time, since the fragment's list may have changed
                // after the row was drawn.
                val disabled = bulkItems.any { it.cartLineId == product.cartLineId }

                holder.binding.checkBox.isEnabled = !disabled

                // A locked row keeps its selection; only its checkbox is disabled.
                if (!disabled) {
                    // user can toggle
                    adapter.cartProducts[position].isSelected =
                        !adapter.cartProducts[position].isSelected
                    if (adapter.cartProducts[position].isSelected) {
                        adapter.selectedCount++
                    } else {
                        adapter.selectedCount--
                    }
                    adapter.selectionListener?.onSelectionCountChanged(adapter.getSelectedCount())
                }

                // Runs on every click: the toggle changes only the model, and this rebind is what
                // updates the checkbox.
                adapter.notifyDataSetChanged()
            } finally {
                // Keeps enter and exit paired even if the body throws.
                ClickTracer.onClickExit()
            }
        }
    }

    /**
     * Handed to every BulkEditDragListener this adapter builds; the adapter itself calls none of
     * these methods.
     */
    interface ItemActionListener {
        fun onItemRemoved(position: Int)

        fun onQuantityChanged(quantity: Int)
        fun onItemCheckedChanged(checked: Boolean)
        fun onSelectAllChanged(selected: Boolean)
    }

    override fun getItemCount(): Int {
        return cartProducts.size //return the list object size
    }

     /**
      * Drags the pressed row with empty clip data, passing the view itself as local state for the
      * drop side.
      */
     override fun onLongClick(v: View): Boolean {
         val data = ClipData.newPlainText("", "")
         val dragShadowBuilder = View.DragShadowBuilder(v)
         // startDragAndDrop exists from API 24; older devices use the deprecated startDrag with
         // the same arguments.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             v.startDragAndDrop(data, dragShadowBuilder, v, 0)
         } else {
             v.startDrag(data, dragShadowBuilder, v, 0)
         }
         // Returning true consumes the long press so no click follows it.
         return true
     }


    /**
     * Only the list reference changes; no notify call is made and selectedCount keeps its value.
     */
    fun setCartProducts(cartProducts: ArrayList<CartItem.CartProducts>) {
        this.cartProducts = cartProducts
    }

    fun getCartProducts(): ArrayList<CartItem.CartProducts> {
        // Returns the live list, so callers see and can change the adapter's rows.
        return cartProducts
    }

    fun getSelectedCount(): Int {
        return selectedCount
    }
    /**
     * Keeps list order; rows locked by the fragment's list but not flagged isSelected are left
     * out.
     */
    fun getSelectedProducts(): ArrayList<CartItem.CartProducts> {
        val selected = ArrayList<CartItem.CartProducts>()
        for (product in cartProducts) {
            if (product.isSelected) {
                selected.add(product)
            }
        }
        return selected.toArrayList()
    }

    fun toggleCartProduct(cartProduct: CartItem.CartProducts) {

        // This is the shared list that locks rows, so changes here affect which rows are locked on
        // the next bind.
        val bulkList = BulkEditV2CartFragment.getSelectedCartItems()

        // Membership is tested by cartLineId; an absent product is added.
        if (bulkList.any { it.cartLineId == cartProduct.cartLineId }) {
            bulkList.remove(cartProduct)
        } else {
            bulkList.add(cartProduct)
        }
        // Reports selectedCount, which this method does not change.
        selectionListener?.onSelectionCountChanged(getSelectedCount())
    }

    fun createDragListener(): BulkEditDragListener {
        // Built the same way as the listeners attached in bindProduct.
        return BulkEditDragListener(this.listener, rvMainList)
    }

    /**
     * Told the new selectedCount after each checkbox change, unlocked row click or
     * toggleCartProduct call.
     */
    interface SelectionListener {
        fun onSelectionCountChanged(count: Int)
    }

}
