/*
 * Shows a shopping cart as one RecyclerView list in which each CartItem.CartProducts row carries
 * the viewType that selects both its layout and its bind branch. setCartData stores the full rows
 * in allProducts and the header data in cartData, then submits a copy of the list. Header clicks
 * flip an expanded flag and resubmit the list without the take-away or delivery rows, and the show
 * flags let each toggle respect the other section's collapsed state. Binding reads cartData for
 * group counts, the fulfilment type and addresses, and the adapter reads cartData but never
 * assigns it outside setCartData. User actions go to the nullable CartActionListener, except bulk
 * edit, which is posted on the cart event bus.
 */
package app.cart.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.ViewHolderBase
import cartscreen.CartActionListener
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import app.ui.binding.CheckableItemBinding
import app.ui.binding.CheckableItemBinding3
import app.ui.binding.CheckableRowBinding
import app.ui.binding.ConstraintRowBinding
import app.ui.binding.ImageTextBinding3
import app.ui.binding.LinearTextItemBinding
import app.ui.binding.PlaceholderBinding
import app.ui.binding.RelativeCardBinding
import app.ui.binding.RelativeContentBinding
import app.ui.binding.SingleViewBinding
import app.imaging.GlideRequests
import app.home.toArrayList
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.util.Locale
import app.analytics.util.applyColorSpan

/**
 * Rows are compared by DiffCallback. Every listener call goes through a safe call, so a null
 * listener turns those taps into no-ops; the bulk edit footer still works because it posts an
 * event instead. isTakeAwayEnabled and storeName are fixed for the adapter's lifetime and feed the
 * header, group and selection rows.
 */
class CartAdapter(
    private val context: Context,
    private val glideRequest: GlideRequests,
    private val listener: CartActionListener?,
    private val isTakeAwayEnabled: Boolean,
    private val storeName: String?
) : ListAdapter<CartItem.CartProducts, ViewHolderBase>(DiffCallback()) {

    /**
     * Header data from the last setCartData call, null until then; the section title, group rows,
     * selection row and several click handlers read their counts, flags and addresses from it.
     */
    private var cartData: CartHeaderModel? = null

    /**
     * Screen density truncated to a whole number, so 2.75 becomes 2 and 3.0 stays 3.
     */
    private val imageSize: Int
    /**
     * Both sides of the product thumbnail request are the truncated density times 96: density 3.0
     * gives 288 by 288.
     */
    private val imageHeight: Int
    private val imageWidth: Int

    /**
     * Complete row list from the last setCartData, including rows that a collapsed section hides.
     * Expanding a section rebuilds the submitted list from here, and getTakeAwayItems and
     * getDeliveryItems count from here rather than from what is shown.
     */
    private var allProducts: MutableList<CartItem.CartProducts> = ArrayList()

    /**
     * Drive the arrow drawn on the delivery header and the scan-and-pay header; each header click
     * flips one of them and resubmits the list.
     */
    private var deliveryExpanded: Boolean = false
    private var takeAwayExpanded: Boolean = false

    /**
     * Whether the take-away and the delivery rows are currently in the submitted list. Each expand
     * step reads the other section's flag, so expanding one section does not bring back the rows
     * of a collapsed other section.
     */
    private var showTakeAwayItems: Boolean = true
    private var showDeliveryItems: Boolean = true
    /**
     * Set from setCartData's isDeliveryAvailable argument; it picks between the two layouts of the
     * delivery selection row and the two paths of its radio click handlers.
     */
    private var isDeliveryOnly: Boolean = false

    init {
        val density: Double = AppUtils.getDensity(context).toDouble()
        // toInt drops the fraction before the 96 multiplier below, so density 2.75 requests 192
        // pixels per side rather than 264.
        imageSize = density.toInt()

        imageHeight = imageSize * 96
        imageWidth = imageSize * 96
    }

    /**
     * Replaces the whole cart: product rows, header data and delivery mode. The expanded flags are
     * reset to true only when the cart has take-away items or take-away is enabled; otherwise they
     * keep their earlier values. Example: totalItemTakeAway = 3 expands both sections and submits
     * every row, while 0 with take-away disabled leaves an earlier take-away collapse in place.
     */
    fun setCartData(data: CartHeaderModel, isDeliveryAvailable: Boolean) {
        isDeliveryOnly = isDeliveryAvailable
        // allProducts is cleared and refilled in place, so the earlier rows are gone from it once
        // this runs, and the show and expand steps that follow work on the new rows.
        allProducts.clear()
        allProducts.addAll(data.products)
        // Assigned before submitList so that binds caused by the new list read the new counts and
        // addresses.
        cartData = data

        // Uses the new data's take-away total, not the current list, to decide whether to reset
        // the flags.
        if (data.totalItemTakeAway > 0 || isTakeAwayEnabled) {
            deliveryExpanded = true
            takeAwayExpanded = true
            showTakeAwayItems = true
        }
        // Delivery rows always come back: without take-away their header is hidden, so they could
        // not be expanded again.
        showDeliveryItems = true

        // Submits a copy of the list with a collapsed take-away section filtered out.
        var newList = ArrayList(allProducts)
        // showTakeAwayItems can still be false from an earlier collapse when the block above did
        // not run; then the take-away products, the take-away group row and its footer are left
        // out of the new list.
        if (!showTakeAwayItems) {
            newList = excludeTakeAwayItems(newList)
        }
        // A fresh list instance every time, which ListAdapter diffs against the current one with
        // DiffCallback before rebinding the rows that changed.
        submitList(newList)
    }

    /**
     * Reads the viewType stored on the row itself. When getItem throws, for example for a position
     * outside the current list, 0 is returned, which onCreateViewHolder maps to the placeholder
     * and onBindViewHolder leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            getItem(position).viewType
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Creates the holder for each view type. Each number must match both a row's viewType and a
     * branch in onBindViewHolder, because the bind casts the holder to the class created here; a
     * mismatch ends in a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // product row
            2 -> {
                val binding = CheckableItemBinding3.inflate(inflater, parent, false)
                ProductViewHolder(binding)
            }

            // section title
            3 -> {
                val binding = LinearTextItemBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            // cart item count
            4 -> {
                // Types 3 and 4 inflate the same layout but get different holder classes, so the
                // casts in the bind keep them apart.
                val binding = LinearTextItemBinding.inflate(inflater, parent, false)
                CartHeaderViewHolder(binding)
            }

            // scan and pay header
            256 -> {
                val binding = RelativeCardBinding.inflate(inflater, parent, false)
                ScanHeaderViewHolder(binding)
            }

            // delivery section header
            134 -> {
                val binding = ImageTextBinding3.inflate(inflater, parent, false)
                DeliveryHeaderViewHolder(binding)
            }

            // take away group
            135 -> {
                val binding = CheckableRowBinding.inflate(inflater, parent, false)
                TakeAwayViewHolder(binding)
            }

            // delivery / pickup selection
            136 -> {
                val binding = ConstraintRowBinding.inflate(inflater, parent, false)
                DeliverySelectionViewHolder(binding)
            }

            // delivery group
            144 -> {
                val binding = CheckableItemBinding.inflate(inflater, parent, false)
                ProductHeaderViewHolder(binding)
            }

            // delivery group footer
            145 -> {
                val binding = SingleViewBinding.inflate(inflater, parent, false)
                ProductFooterViewHolder(binding)
            }

            // take away footer
            146 -> {
                val binding = RelativeContentBinding.inflate(inflater, parent, false)
                TakeAwayFooterViewHolder(binding)
            }

            else -> {
                // Any type without its own case, including the 0 returned after a failed lookup,
                // gets the placeholder layout, so a holder is always returned.
                val binding = PlaceholderBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
        }
    }


    /**
     * Looks the row up again and dispatches on its view type; a lookup that throws returns without
     * binding. Each branch casts itemHolder to the class onCreateViewHolder made for that type.
     * Type 145 only checks the holder type, and a type with no case here, such as 0, stays as
     * created.
     */
    override fun onBindViewHolder(itemHolder: ViewHolderBase, position: Int) {
        var cartProduct: CartItem.CartProducts
        try {
            cartProduct = getItem(position)
        } catch (e: Exception) {
            return
        }

        // getItemViewType reads the same position, so this is the viewType of cartProduct unless
        // the lookup fails, which the return above has already excluded.
        when (getItemViewType(position)) {
            2 -> {
                // Product row: the thumbnail, selection box, stock and delivery lines, prices,
                // quantity and offers are all bound from cartProduct.
                val productHolder = itemHolder as ProductViewHolder

                // The size query is appended to the image URL, for example image + "?f=288x288" at
                // density 3.
                val url = cartProduct.image + "?f=" + imageWidth + "x" + imageHeight
                glideRequest.load(url)
                    .into(productHolder.binding.iconTwo)

                // Only an explicit true checks the box; false and null both leave it unchecked.
                productHolder.binding.checkBox.setChecked(cartProduct.customerSelection == true)

                // Tapping anywhere on the row asks for the product details through
                // onItemInfoClick, which acts only with a non-blank modelCode.
                productHolder.binding.root.setOnClickListener(
                    onProductRowClick(
                        cartProduct,
                        position,
                        this,
                    )
                )

                // Greyed-out rows get the disabled look from bindGreyedOut. The else branch resets
                // the same views for an active row, because a recycled holder may last have shown
                // a greyed-out product.
                if (cartProduct.isProductGreyedOut == true) {
                    bindGreyedOut(productHolder, cartProduct)
                } else {
                    // The drawable follows the checked state just set from customerSelection.
                    if (productHolder.binding.checkBox.isChecked) {
                        productHolder.binding.checkBox.setButtonDrawable(
                            DrawableIds.checkboxChecked
                        )
                    } else {
                        productHolder.binding.checkBox.setButtonDrawable(
                            DrawableIds.checkboxUnchecked
                        )
                    }
                    // Full opacity and hidden stock lines undo a greyed-out bind on a recycled
                    // holder; the low-stock line is shown again further down when it applies.
                    productHolder.binding.iconTwo.alpha = 1.0f
                    productHolder.binding.stockText.visibility = View.GONE
                    productHolder.binding.ratingText.visibility = View.GONE
                    // The checkbox listener is attached only for active rows; bindGreyedOut makes
                    // the box non-clickable instead.
                    productHolder.binding.checkBox
                        .setOnClickListener(
                            onProductSelectClick(
                                productHolder,
                                cartProduct,
                                this,
                            )
                        )

                    val deliveryTimeText = cartProduct.timeForDeliveryDate
                    val textBeforeDeliveryTime = cartProduct.timeForDeliveryPreText
                    // The delivery promise line needs both its lead-in text and its date; if
                    // either is null or empty the line is hidden. Both parts are trimmed and
                    // passed as the two format arguments, so " Get it " and "tomorrow " go in as
                    // "Get it" and "tomorrow".
                    if (!deliveryTimeText.isNullOrEmpty() && !textBeforeDeliveryTime.isNullOrEmpty()) {
                        productHolder.binding.priceText.visibility = View.VISIBLE
                        val firstText = (textBeforeDeliveryTime ?: "").trim()
                        val secondText = (deliveryTimeText ?: "").trim()
                        productHolder.binding.priceText.text =
                            context.getString(ResourceIds2.deliveryPromiseFormat, firstText, secondText)
                    } else {
                        productHolder.binding.priceText.visibility = View.GONE
                    }
                    // The low-stock line shows for any count below 5 except 0: availableQuantity 3
                    // shows it with "3", while 0 or any count of 5 and above hides it. stockText
                    // is hidden in both cases on active rows.
                    if (cartProduct.availableQuantity != 0 && cartProduct.availableQuantity < 5) {
                        productHolder.binding.stockText.visibility = View.GONE
                        productHolder.binding.ratingText.visibility = View.VISIBLE
                        productHolder.binding.ratingText.text = context.getString(
                            ResourceIds2.lowStockFormat,
                            cartProduct.availableQuantity.toString()
                        )
                    } else {
                        productHolder.binding.ratingText.visibility = View.GONE
                    }
                }
                // These helpers run for greyed-out and active rows alike, so the quantity, size
                // and offer taps stay wired on a greyed-out product.
                bindProductListeners(
                    productHolder,
                    cartProduct
                )
                bindItemName(productHolder, cartProduct)
                bindBrandSize(cartProduct, productHolder)
                bindOriginalPrice(productHolder, cartProduct)
                bindProductDelete(cartProduct, productHolder)
                bindDiscount(cartProduct, productHolder)
                // The line total is quantity times finalPrice: 2 × 149.5 gives 299.0, which
                // formatRupees turns into the text shown in discountText.
                val totalPrice: Double =
                    cartProduct.quantity *
                            cartProduct.finalPrice
                productHolder.binding.discountText.text = AppUtils.formatRupees(
                    totalPrice
                )
                // brandText shows the quantity label; bindProductListeners above made it the tap
                // target for changing the quantity.
                productHolder.binding.brandText.text =
                    context.getString(ResourceIds2.quantityFormat, cartProduct.quantity)
                bindOffers(cartProduct, productHolder)

                // iconOne opens the line-item action for this row, using the position and product
                // captured during this bind.
                productHolder.binding.iconOne.setOnClickListener(onLineTypeClick(position, cartProduct, this))
            }

            3 -> {
                val headerHolder = itemHolder as HeaderViewHolder

                // The home-delivery title is chosen only when selectedDeliveryType is exactly
                // HOME_DELIVERY; a null cartData or a null type gives the default title, because
                // equals on a null String? is false against a non-null argument.
                headerHolder.binding.titleView.text = context.getString(
                    (if (cartData?.selectedDeliveryType.equals("HOME_DELIVERY")) {
                        ResourceIds2.homeDeliveryHeaderTitle
                    } else {
                        ResourceIds2.defaultHeaderTitle
                    })
                )

                if (isTakeAwayEnabled) {
                    if (!storeName.isNullOrBlank()) {
                        AppUtils.applyColorSpan(
                            context,
                            null,
                            context.getString(
                                ResourceIds2.storeNameFormat,
                                storeName
                            ), 0, 11,
                            ColorIds.activeText, 0
                        )
                    }
                }
            }

            4 -> {
                // Item count header: the row's own quantity field supplies the number for the
                // count format.
                val cartHeaderHolder = itemHolder as CartHeaderViewHolder
                cartHeaderHolder.binding.titleView.text = context.getString(
                    ResourceIds2.cartItemCountFormat,
                    cartProduct.quantity
                )
            }

            256 -> {
                // Scan-and-pay header. excludeTakeAwayItems does not remove this type, so it stays
                // in the list while the take-away section is collapsed and can expand it again.
                val scanHolder = itemHolder as ScanHeaderViewHolder
                scanHolder.binding.content.visibility = View.VISIBLE
                // When the full list holds take-away items and no delivery items, the arrow is
                // removed and the header stops taking clicks. Otherwise the arrow mirrors
                // takeAwayExpanded and a click toggles the section.
                if (getTakeAwayItems().isNotEmpty() && getDeliveryItems().isEmpty()) {
                    scanHolder.binding.label
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    scanHolder.binding.content.isClickable = false
                } else {
                    scanHolder.binding.content.isClickable = true
                    if (takeAwayExpanded) {
                        scanHolder.binding.label
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                DrawableIds.expandedIndicator,
                                0
                            )
                    } else {
                        scanHolder.binding.label
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                DrawableIds.collapsedIndicator,
                                0
                            )
                    }
                    // The click flips takeAwayExpanded, resubmits the list and redraws this
                    // header's arrow at once, without waiting for a rebind.
                    scanHolder.binding.content.setOnClickListener(
                        onScanPayToggle(
                            this,
                            scanHolder.binding,
                        )
                    )
                }
            }

            134 -> {
                val deliveryHeaderHolder = itemHolder as DeliveryHeaderViewHolder
                // The header body is shown whenever take-away items exist. Without them it is
                // hidden when take-away is disabled, and also when take-away is enabled and
                // delivery items exist, so it stays visible only for enabled take-away with both
                // groups empty.
                if (!isTakeAwayEnabled && getTakeAwayItems().isEmpty()) {
                    deliveryHeaderHolder.binding.bodyLayout.visibility = View.GONE
                } else {
                    deliveryHeaderHolder.binding.bodyLayout.visibility = View.VISIBLE
                }
                if (isTakeAwayEnabled && getTakeAwayItems().isEmpty() && getDeliveryItems().isNotEmpty()) {
                    deliveryHeaderHolder.binding.bodyLayout.visibility =
                        View.GONE
                }

                // The arrow follows deliveryExpanded, which setCartData may reset and a header
                // click flips.
                if (deliveryExpanded) {
                    deliveryHeaderHolder.binding.titleView
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.expandedIndicator, 0)
                } else {
                    deliveryHeaderHolder.binding.titleView
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.collapsedIndicator, 0)
                }
                // Clicks are taken on bodyLayout, the same view whose visibility is decided above.
                deliveryHeaderHolder.binding.bodyLayout
                    .setOnClickListener(
                        onDeliveryHeaderClick(
                            this,
                            deliveryHeaderHolder.binding,
                        )
                    )
            }

            135 -> {
                val takeAwayHolder = itemHolder as TakeAwayViewHolder
                takeAwayHolder.binding.viewSeparatorTop.visibility = View.VISIBLE
                takeAwayHolder.binding.rightRow.root.visibility = View.VISIBLE
                takeAwayHolder.binding.leftRow.root.visibility = View.VISIBLE
                // Take-away group row. The first check comes from isGroupSelectedTakeAway, but the
                // branches below set the box again before it is finally set from that flag once
                // more.
                takeAwayHolder.binding.checkBox.setChecked(cartData?.isGroupSelectedTakeAway == true)
                // Drawable choice: unchecked when every take-away item is out of stock, the
                // default drawable otherwise, and the partial drawable further down when some but
                // not all are selected.
                if (cartData != null && cartData!!.isAllOutOfStockTakeAway) {
                    takeAwayHolder.binding.checkBox.setChecked(false)
                    takeAwayHolder.binding.checkBox.setButtonDrawable(
                        DrawableIds.checkboxUnchecked
                    )
                    takeAwayHolder.binding.icon.setImageResource(DrawableIds.groupActionIcon)
                } else {
                    takeAwayHolder.binding.checkBox.setChecked(true)
                    takeAwayHolder.binding.checkBox.setButtonDrawable(
                        DrawableIds.checkboxDefault
                    )
                    takeAwayHolder.binding.icon.setImageResource(DrawableIds.groupActionIcon)
                }

                if (takeAwayHolder.binding.checkBox.isChecked) {
                    takeAwayHolder.binding.icon.setImageResource(DrawableIds.groupActionIcon)
                } else {
                    takeAwayHolder.binding.icon.setImageResource(DrawableIds.groupActionIcon)
                }
                // The final checked state is isGroupSelectedTakeAway, replacing the setChecked
                // calls above; the drawable picked above is not changed by this call.
                takeAwayHolder.binding.checkBox.setChecked(cartData?.isGroupSelectedTakeAway == true)
                // Selected and total take-away counts fill the format, for example 2 and 5.
                takeAwayHolder.binding.titleText.text = context.getString(
                    ResourceIds2.selectedOfTotalFormat,
                    cartData?.selectedItemTakeAway, cartData
                        ?.totalItemTakeAway
                )
                // A partial selection such as 2 of 5 switches to the partial drawable, while 0 of
                // 5 and 5 of 5 keep the one chosen above. The !! is reached only when the counts
                // differ, which a null cartData cannot produce because both sides would then be
                // null.
                if (cartData?.selectedItemTakeAway !=
                    cartData?.totalItemTakeAway && cartData
                        ?.selectedItemTakeAway!! > 0
                ) {
                    takeAwayHolder.binding.checkBox.setButtonDrawable(
                        DrawableIds.checkboxPartial
                    )
                    takeAwayHolder.binding.icon.setImageResource(DrawableIds.groupActionIcon)
                }
                // The checkbox toggles the whole take-away group; the icon opens the group's
                // line-item action through onTakeAwayDetailsClick.
                takeAwayHolder.binding.checkBox
                    .setOnClickListener(onTakeAwayCheckClick(this, takeAwayHolder))
                takeAwayHolder.binding.icon
                    .setOnClickListener(onTakeAwayInfoClick(takeAwayHolder, this))
            }

            144 -> {
                val deliveryHolder = itemHolder as ProductHeaderViewHolder
                deliveryHolder.binding.root.visibility = View.VISIBLE
                // Delivery group row. The first check comes from isGroupSelectedDelivery; the
                // branches below replace it with unchecked when all delivery items are out of
                // stock or none is selected.
                deliveryHolder.binding.itemCheckBox.setChecked(cartData?.isGroupSelectedDelivery == true)
                // Drawable order: all out of stock comes first, then zero selected, else the
                // default drawable; a partial selection replaces it further down.
                if (cartData != null && cartData!!.isAllOutOfStockDelivery) {
                    deliveryHolder.binding.itemCheckBox.setChecked(false)
                    deliveryHolder.binding.itemCheckBox.setButtonDrawable(
                        DrawableIds.checkboxUnchecked
                    )
                    deliveryHolder.binding.itemImage.setImageResource(DrawableIds.groupActionIcon)
                } else if (cartData != null && cartData!!.selectedItemDelivery == 0) {
                    deliveryHolder.binding.itemCheckBox.setChecked(false)
                    deliveryHolder.binding.itemCheckBox.setButtonDrawable(
                        DrawableIds.checkboxUnchecked
                    )
                    deliveryHolder.binding.itemImage.setImageResource(DrawableIds.groupActionIcon)
                } else {
                    deliveryHolder.binding.itemCheckBox.setButtonDrawable(
                        DrawableIds.checkboxDefault
                    )
                    deliveryHolder.binding.itemImage.setImageResource(DrawableIds.groupActionIcon)
                }

                // The label dims to half opacity only when every delivery item is out of stock,
                // and is set back to full otherwise so a recycled holder does not stay dim.
                if (cartData != null && cartData!!.isAllOutOfStockDelivery) {
                    deliveryHolder.binding.itemText.alpha = 0.5f
                } else {
                    deliveryHolder.binding.itemText.alpha = 1.0f
                }
                // Selected and total delivery counts fill the format, for example 3 and 7.
                deliveryHolder.binding.itemText.text = context.getString(
                    ResourceIds2.selectedOfTotalFormat,
                    cartData?.selectedItemDelivery, cartData?.totalItemDelivery
                )
                // cartData is dereferenced with !! here, so this row type needs setCartData to
                // have run before binding. With 3 of 7 selected, the partial drawable replaces the
                // one chosen above and the label returns to full opacity; 7 of 7 keeps the default
                // drawable.
                if (cartData?.selectedItemDelivery!! > 0) {
                    if (cartData
                            ?.selectedItemDelivery !=
                        cartData?.totalItemDelivery
                    ) {
                        deliveryHolder.binding.itemCheckBox.setButtonDrawable(
                            DrawableIds.checkboxPartial
                        )
                        deliveryHolder.binding.itemImage.setImageResource(DrawableIds.groupActionIcon)
                        deliveryHolder.binding.itemText.alpha = 1f
                    }
                }
                // The checkbox toggles the delivery group's selection; the image opens its
                // line-item action.
                deliveryHolder.binding.itemCheckBox
                    .setOnClickListener(onDeliverySelectClick(this, deliveryHolder))
                deliveryHolder.binding.itemImage
                    .setOnClickListener(onDeliveryIconClick(deliveryHolder, this))
            }

            145 -> {
                // The footer has nothing to bind; the cast only checks the holder type.
                itemHolder as ProductFooterViewHolder
            }

            146 -> {
                // The bulk edit link is made visible on each bind, and its tap posts an event
                // rather than calling the listener.
                val footerHolder = itemHolder as TakeAwayFooterViewHolder
                footerHolder.binding.textView.visibility = View.VISIBLE
                footerHolder.binding.textView.setOnClickListener(onBulkEditClick())
            }

            136 -> {
                val deliveryAddressHolder = itemHolder as DeliverySelectionViewHolder
                // Delivery selection row. The two time labels are filled only when
                // estimatedDeliveryInfo exists, and each falls back to the default delivery time
                // string when its own field is null.
                if (cartData != null && cartData!!.estimatedDeliveryInfo != null) {
                    deliveryAddressHolder.binding.textTag.text =
                        cartData!!.estimatedDeliveryInfo!!
                            .pickupStoreTime
                            ?: context.getString(ResourceIds2.defaultDeliveryTime)

                    deliveryAddressHolder.binding.textBadge.text =
                        cartData!!.estimatedDeliveryInfo!!
                            .timeForDeliveryHeaderPreText
                            ?: context.getString(ResourceIds2.defaultDeliveryTime)
                }

                // textCount shows when there are no take-away items and either take-away is
                // disabled or delivery items exist; any take-away item hides it. Example:
                // take-away enabled, 0 take-away items and 4 delivery items shows it.
                if (!isTakeAwayEnabled && getTakeAwayItems().isEmpty()) {
                    deliveryAddressHolder.binding.textCount.visibility =
                        View.VISIBLE
                } else {
                    deliveryAddressHolder.binding.textCount.visibility =
                        View.GONE
                }
                if (isTakeAwayEnabled && getTakeAwayItems()
                        .isEmpty() && getDeliveryItems().isNotEmpty()
                ) {
                    deliveryAddressHolder.binding.textCount.visibility =
                        View.VISIBLE
                }

                // The highlight background and top divider appear only while take-away is enabled
                // and has items; otherwise the default background is set and the divider hidden.
                if (isTakeAwayEnabled && getTakeAwayItems().isNotEmpty()) {
                    deliveryAddressHolder.binding.layoutContent
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorIds.highlightBackground
                            )
                        )
                    deliveryAddressHolder.binding.dividerTop.visibility =
                        View.VISIBLE
                } else {
                    deliveryAddressHolder.binding.layoutContent
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorIds.defaultBackground
                            )
                        )
                    deliveryAddressHolder.binding.dividerTop.visibility =
                        View.GONE
                }
                // Nothing in this block runs when cartData or its selectedDeliveryType is null, or
                // when the type is neither HOME_DELIVERY nor PICKUP; the click listeners at the
                // end of the branch are still attached.
                if (cartData != null && cartData!!.selectedDeliveryType != null) {
                    // Home delivery is selected. isDeliveryOnly picks the layout: when it is false
                    // the caption prompt is shown and the link and subtitle are hidden; when it is
                    // true, bindPickupVisibility decides on textPrimary and the address link
                    // textSecondary is shown.
                    if (cartData!!.selectedDeliveryType == "HOME_DELIVERY") {
                        if (!isDeliveryOnly) {
                            ViewUtils.gone(
                                deliveryAddressHolder.binding.textSecondary,
                                deliveryAddressHolder
                                    .binding.labelSubtitle
                            )
                            ViewUtils.visible(
                                deliveryAddressHolder.binding.textCaption
                            )
                        } else {
                            bindPickupVisibility(deliveryAddressHolder.binding)
                            ViewUtils.visible(
                                deliveryAddressHolder.binding.dividerStart,
                                deliveryAddressHolder.binding.textSecondary
                            )
                            ViewUtils.gone(deliveryAddressHolder.binding.textCaption)
                            ViewUtils.visible(deliveryAddressHolder.binding.labelTitle)
                        }
                        // Common to both home-delivery layouts: the pickup note is hidden,
                        // labelTitle is shown, and the end divider is made invisible, which keeps
                        // its space in the layout.
                        ViewUtils.gone(deliveryAddressHolder.binding.textNote)

                        ViewUtils.visible(
                            deliveryAddressHolder.binding.labelTitle
                        )
                        ViewUtils.invisible(deliveryAddressHolder.binding.dividerEnd)

                        // radioFirst marks home delivery and radioSecond pickup; the PICKUP branch
                        // sets them the other way round and swaps the text colours and appearances
                        // with them.
                        deliveryAddressHolder.binding.radioFirst.isChecked = true
                        deliveryAddressHolder.binding.radioSecond.isChecked = false
                        deliveryAddressHolder.binding.imageIcon
                            .setImageResource(DrawableIds.homeDeliveryIcon)

                        deliveryAddressHolder.binding.textAction
                            .setTextColor(ContextCompat.getColor(context, ColorIds.activeText))
                        deliveryAddressHolder.binding.textHint
                            .setTextColor(ContextCompat.getColor(context, ColorIds.inactiveText))
                        TextViewCompat.setTextAppearance(
                            deliveryAddressHolder.binding.textBadge,
                            ThemeIds.activeTextAppearance
                        )
                        TextViewCompat.setTextAppearance(
                            deliveryAddressHolder.binding.textTag,
                            ThemeIds.inactiveTextAppearance
                        )

                        // A saved delivery address is shown as a coloured "name: address" label
                        // with the underlined saved-address link, and labelValue is hidden.
                        if (cartData!!
                                .cartDeliveryAddressOptions
                                ?.deliveryAddress != null
                        ) {
                            val deliveryAddress = cartData!!
                                .cartDeliveryAddressOptions
                                ?.deliveryAddress
                            // The address name plus ": " forms the prefix that is coloured. Its
                            // length is the span end, so "Home: 1 Main St" colours the first six
                            // characters. A null addressInfo leaves the name and address empty.
                            val startText = (deliveryAddress!!.addressInfo
                                ?.addressName ?: "") + ": "
                            val endText = deliveryAddress.addressInfo
                                ?.fullAddress?.toString() ?: ""
                            val spannable = AppUtils.applyColorSpan(
                                context,
                                null,
                                "$startText$endText",
                                0, startText.length,
                                android.R.color.black, 1
                            )
                            deliveryAddressHolder.binding.labelTitle.text =
                                spannable
                            deliveryAddressHolder.binding.textSecondary.text =
                                context
                                    .getString(ResourceIds2.savedAddressAction)

                            // Assigning the flag replaces all other paint flags on textSecondary
                            // rather than adding the underline to them.
                            deliveryAddressHolder.binding.textSecondary.paintFlags =
                                Paint.UNDERLINE_TEXT_FLAG

                            ViewUtils.gone(deliveryAddressHolder.binding.labelValue)
                        } else {
                            // No saved address. When isDeliveryOnly is false, the caption prompt
                            // replaces the link and the option group is hidden.
                            if (!isDeliveryOnly) {
                                ViewUtils.visible(
                                    deliveryAddressHolder.binding.textCaption
                                )
                                ViewUtils.gone(deliveryAddressHolder.binding.textSecondary)

                                deliveryAddressHolder.binding.groupOptions.visibility =
                                    View.GONE
                            } else {
                                // When isDeliveryOnly is true, the link and the option group are
                                // shown, and the link text depends on whether the user has a saved
                                // address.
                                deliveryAddressHolder.binding.textCaption.visibility =
                                    View.GONE
                                deliveryAddressHolder.binding.textSecondary.visibility =
                                    View.VISIBLE
                                deliveryAddressHolder.binding.groupOptions.visibility =
                                    View.VISIBLE

                                if (cartData!!
                                        .cartDeliveryAddressOptions
                                        ?.fallbackDeliveryAddress !=
                                    null
                                ) {
                                    // The fallback address text is shown in the inactive colour.
                                    deliveryAddressHolder.binding.labelTitle.text =
                                        cartData!!
                                            .cartDeliveryAddressOptions
                                            ?.fallbackDeliveryAddress
                                    deliveryAddressHolder.binding.labelTitle.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            ColorIds.inactiveText
                                        )
                                    )

                                    // Only an explicit true selects the saved-address text.
                                    if (cartData!!
                                            .cartDeliveryAddressOptions
                                            ?.isUserHasSavedAddress == true
                                    ) {
                                        deliveryAddressHolder.binding.textSecondary.text =
                                            context.getString(
                                                ResourceIds2.savedAddressAction
                                            )
                                    } else {
                                        deliveryAddressHolder.binding.textSecondary.text =
                                            context.getString(
                                                ResourceIds2.noSavedAddressAction
                                            )
                                    }

                                    deliveryAddressHolder.binding.textSecondary.paintFlags =
                                        Paint.UNDERLINE_TEXT_FLAG

                                    ViewUtils.visible(deliveryAddressHolder.binding.labelValue)
                                } else {
                                    // Without a fallback address, labelValue is still shown and
                                    // the link text follows isUserHasSavedAddress in the same way
                                    // as above.
                                    ViewUtils.visible(
                                        deliveryAddressHolder.binding.labelValue
                                    )
                                    if (cartData!!
                                            .cartDeliveryAddressOptions
                                            ?.isUserHasSavedAddress == true
                                    ) {
                                        deliveryAddressHolder.binding.textSecondary.text =
                                            context.getString(
                                                ResourceIds2.savedAddressAction
                                            )
                                    } else {
                                        deliveryAddressHolder.binding.textSecondary.text =
                                            context.getString(
                                                ResourceIds2.noSavedAddressAction
                                            )
                                    }

                                    deliveryAddressHolder.binding.textSecondary.paintFlags =
                                        Paint.UNDERLINE_TEXT_FLAG
                                }
                            }
                        }

                        // An error for either fulfiller type, when isDeliveryOnly is true,
                        // replaces textPrimary with the home-delivery error text and hides
                        // labelValue. Otherwise, and whenever there is no error, the subtitle is
                        // hidden.
                        if (cartData!!.fulfillerErrors?.PICKUP != null || cartData!!
                                .fulfillerErrors?.HOME_DELIVERY != null
                        ) {
                            if (isDeliveryOnly) {
                                ViewUtils.gone(
                                    deliveryAddressHolder.binding.textPrimary
                                )
                                ViewUtils.visible(
                                    deliveryAddressHolder.binding
                                        .labelSubtitle
                                )
                                deliveryAddressHolder.binding.labelSubtitle.text =
                                    context.getString(
                                        ResourceIds2.homeDeliveryErrorMessage
                                    )
                                ViewUtils.gone(
                                    deliveryAddressHolder.binding
                                        .labelValue
                                )
                            } else {
                                ViewUtils.gone(
                                    deliveryAddressHolder
                                        .binding.labelSubtitle
                                )
                            }
                        } else {
                            ViewUtils.gone(deliveryAddressHolder.binding.labelSubtitle)
                        }
                    } else if (cartData!!.selectedDeliveryType == "PICKUP") {
                        // Pickup is selected. When isDeliveryOnly is false, the caption gives way
                        // to the option group; when it is true, the end divider and the option
                        // group are shown.
                        if (!isDeliveryOnly) {
                            ViewUtils.gone(deliveryAddressHolder.binding.textCaption)
                            ViewUtils.visible(deliveryAddressHolder.binding.groupOptions)
                        } else {
                            ViewUtils.visible(
                                deliveryAddressHolder.binding.dividerEnd,
                                deliveryAddressHolder
                                    .binding
                                    .groupOptions
                            )
                        }

                        // Shared pickup layout: labelTitle is the only address view left shown,
                        // and the start divider is made invisible but keeps its space.
                        ViewUtils.visible(deliveryAddressHolder.binding.labelTitle)
                        ViewUtils.gone(
                            deliveryAddressHolder.binding.textSecondary,
                            deliveryAddressHolder.binding.labelSubtitle,
                            deliveryAddressHolder.binding.labelValue,
                            deliveryAddressHolder.binding.textPrimary
                        )
                        ViewUtils.invisible(deliveryAddressHolder.binding.dividerStart)

                        deliveryAddressHolder.binding.imageIcon
                            .setImageResource(DrawableIds.pickupIcon)

                        deliveryAddressHolder.binding
                            .textAction.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    ColorIds.inactiveText
                                )
                            )

                        deliveryAddressHolder.binding
                            .textHint.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    ColorIds.activeText
                                )
                            )

                        // The radios switch to pickup, and textNote becomes the change-store link
                        // for this row's cartProduct.
                        deliveryAddressHolder.binding.radioFirst.isChecked = false
                        deliveryAddressHolder.binding.radioSecond.isChecked = true
                        deliveryAddressHolder.binding.textNote
                            .setOnClickListener(onPickupClick(this, cartProduct))

                        TextViewCompat.setTextAppearance(
                            deliveryAddressHolder.binding.textBadge,
                            ThemeIds.inactiveTextAppearance
                        )
                        TextViewCompat.setTextAppearance(
                            deliveryAddressHolder.binding.textTag,
                            ThemeIds.activeTextAppearance
                        )

                        // A known pickup store is shown as "store name: address" with the name
                        // part coloured in the same way as the delivery address, and the
                        // change-store note is visible.
                        if (cartData!!
                                .cartDeliveryAddressOptions
                                ?.pickupAddress != null
                        ) {
                            val pickupAddress = cartData!!
                                .cartDeliveryAddressOptions
                                ?.pickupAddress
                            val startText = pickupAddress!!.locationName + ": "
                            val endText = pickupAddress.locationAddress.toString()
                            val spannable = AppUtils.applyColorSpan(
                                context,
                                null,
                                "$startText$endText", 0,
                                startText.length,
                                android.R.color.black, 1
                            )
                            deliveryAddressHolder.binding.labelTitle.text =
                                spannable
                            deliveryAddressHolder.binding.textNote.visibility =
                                View.VISIBLE
                        } else {
                            // No pickup store: textPrimary is hidden. An error replaces the title
                            // when any delivery item is selected or a fulfiller error exists;
                            // otherwise the title says no pickup store is set and the note is
                            // hidden. Example: selectedItemDelivery 2 with no errors shows the
                            // pickup error.
                            ViewUtils.gone(
                                deliveryAddressHolder.binding.textPrimary
                            )
                            if (cartData!!.selectedItemDelivery != 0 ||
                                cartData!!.fulfillerErrors?.PICKUP != null ||
                                cartData!!.fulfillerErrors?.HOME_DELIVERY != null
                            ) {
                                ViewUtils.visible(
                                    deliveryAddressHolder.binding.labelSubtitle
                                )
                                ViewUtils.gone(
                                    deliveryAddressHolder.binding.labelTitle
                                )
                                deliveryAddressHolder.binding.labelSubtitle
                                    .text = context.getString(
                                    ResourceIds2.pickupErrorMessage
                                )
                                deliveryAddressHolder.binding
                                    .textNote.visibility =
                                    View.VISIBLE
                            } else {
                                deliveryAddressHolder.binding.labelTitle
                                    .text = context.getString(
                                    ResourceIds2.noPickupStoreMessage
                                )
                                deliveryAddressHolder.binding
                                    .textNote.visibility =
                                    View.GONE
                            }
                        }
                    }
                }
                // These four listeners are attached on every bind of this row, whatever the
                // delivery type: the two option areas switch the fulfilment type, textSecondary
                // calls onSelectAddressClick and textCaption calls onCaptionClick.
                deliveryAddressHolder.binding.layoutStart
                    .setOnClickListener(onPickupOptionClick(this, deliveryAddressHolder))
                deliveryAddressHolder.binding.layoutBottom
                    .setOnClickListener(onDeliveryOptionClick(this, deliveryAddressHolder))
                deliveryAddressHolder.binding.textSecondary
                    .setOnClickListener(onStoreSelectClick(this))
                deliveryAddressHolder.binding.textCaption
                    .setOnClickListener(onAddressClick(this))
            }
        }
    }


    /**
     * Writes the item name to shippingText and the brand to titleText.
     */
    private fun bindItemName(
        productHolder: ProductViewHolder,
        i: CartItem.CartProducts
    ) {
        productHolder.binding.shippingText.text =
            i.itemName

        // An empty brand hides the view, and a later non-empty brand shows it again.
        if (!i.brand.isNullOrEmpty()) {
            productHolder.binding.titleText.text =
                i.brand
            productHolder.binding.titleText.visibility =
                View.VISIBLE
        } else {
            productHolder.binding.titleText.visibility =
                View.GONE
        }
    }

    /**
     * Returns the product rows of type 2 from the submitted list in display order. Products of a
     * collapsed section are not in currentList, so they are left out, and headers and footers are
     * skipped.
     */
    fun getProductItems(): ArrayList<CartItem.CartProducts> {
        val filteredProducts = ArrayList<CartItem.CartProducts>()

        for (product in this.currentList) {
            if (product.viewType == 2) {
                filteredProducts.add(product)
            }
        }

        return filteredProducts
    }


    /**
     * Returns products that are selected (customerSelection exactly true) and not in stock, taken
     * from the submitted list, so a collapsed section contributes none. Example: a selected row
     * with isStockAvailable false is returned, but the same row with a null or false selection is
     * not.
     */
    fun getOutOfStockSelected(): ArrayList<CartItem.CartProducts> {
        val allItems = this.currentList
        val filtered = ArrayList<CartItem.CartProducts>()

        for (item in allItems) {
            if (item.viewType == 2 && item.customerSelection == true && !item.isStockAvailable) {
                filtered.add(item)
            }
        }
        return filtered.toArrayList()
    }


    /**
     * Shows the slashed price times quantity when it is positive: 199 × 2 shows 398. The
     * strike-through flag is OR-ed in or masked out with its inverse, leaving other paint flags as
     * they are, because a recycled view may still carry an earlier row's strike. Zero or a
     * negative price hides the line.
     */
    private fun bindOriginalPrice(
        productHolder: ProductViewHolder,
        i: CartItem.CartProducts
    ) {
        val originalPrice = i.slashedPrice
        val showStrike = i.showSlash

        if (originalPrice > 0) {
            productHolder.binding.oldPriceText.visibility =
                View.VISIBLE

            if (showStrike) {
                productHolder.binding.oldPriceText.paintFlags =
                    productHolder.binding.oldPriceText
                        .paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                productHolder.binding.oldPriceText.paintFlags =
                    productHolder.binding.oldPriceText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG
                        .inv()
            }

            productHolder.binding.oldPriceText.text = AppUtils.formatRupees(
                (originalPrice *
                        i.quantity)
            )
        } else {
            productHolder.binding.oldPriceText.visibility =
                View.GONE
        }
    }


    /**
     * Tapping subtitleText, the size line bound in bindBrandSize, reports this product through
     * listener.onSizeClick.
     */
    private fun bindProductDelete(
        i: CartItem.CartProducts,
        productHolder: ProductViewHolder
    ) {
        productHolder.binding.subtitleText
            .setOnClickListener(onProductEditClick(this, i))
    }


    /**
     * With at least one applied offer, reviewCountText is underlined, shown, and linked to
     * listener.onOffersClick; a null or empty list hides it. The underline is OR-ed in, so it
     * stays on the view when it is later hidden and shown again.
     */
    private fun bindOffers(
        i: CartItem.CartProducts,
        productHolder: ProductViewHolder
    ) {
        val offers = i.offersAppliedList

        if (offers != null && offers.isNotEmpty()) {
            productHolder.binding.reviewCountText.paintFlags =
                productHolder.binding.reviewCountText
                    .paintFlags or Paint.UNDERLINE_TEXT_FLAG
            productHolder.binding.reviewCountText.visibility =
                View.VISIBLE

            productHolder.binding.reviewCountText
                .setOnClickListener(onOfferClick(this, i))
        } else {
            productHolder.binding.reviewCountText.visibility =
                View.GONE
        }
    }


    /**
     * Example: brandSize "M" with three other articles shows "M" through the size format, while
     * "M" with one article, a null list or a blank size hides the line.
     */
    private fun bindBrandSize(
        i: CartItem.CartProducts,
        productHolder: ProductViewHolder
    ) {
        val brandSize = i.brandSize

        // The size line shows only when a size is set and more than one article variant exists.
        // A null otherArticleList counts as no variants.
        if (brandSize.isNullOrBlank() || (i
                .otherArticleList?.size ?: 0) <= 1
        ) {
            productHolder.binding.subtitleText.visibility =
                View.GONE
        } else {
            productHolder.binding.subtitleText.visibility =
                View.VISIBLE
            productHolder.binding.subtitleText.text = context.getString(
                ResourceIds2.sizeFormat, i.brandSize
            )
        }
    }


    /**
     * Text is written only for a positive discount, and the label is hidden otherwise, so stale
     * text on a recycled view is never visible. The number is formatted with the device's default
     * locale through the percent format resource, so a discount of 15 is passed as 15.
     */
    private fun bindDiscount(
        i: CartItem.CartProducts,
        productHolder: ProductViewHolder
    ) {
        val discount = i.discountPercentage

        if (discount > 0) {
            val message = String.format(
                Locale.getDefault(),
                context.getString(ResourceIds2.discountPercentFormat),
                i.discountPercentage
            )
            productHolder.binding.labelText.text = message
        }

        productHolder.binding.labelText.visibility =
            if (discount > 0) View.VISIBLE else View.GONE
    }


    /**
     * Gives a greyed-out product its disabled look: half-opacity image, non-clickable icon and
     * checkbox, and the unchecked drawable. The availability message, when present, takes the
     * place of the low-stock line; with no message both lines are hidden.
     */
    private fun bindGreyedOut(
        productHolder: ProductViewHolder,
        i: CartItem.CartProducts
    ) {
        productHolder.binding.iconTwo.alpha = 0.5f
        productHolder.binding.iconOne.isClickable = false
        productHolder.binding.checkBox.setButtonDrawable(
            DrawableIds.checkboxUnchecked
        )

        if (!i.availabilityMessage.isNullOrEmpty()) {
            productHolder.binding.stockText.visibility =
                View.VISIBLE
            productHolder.binding.ratingText.visibility =
                View.GONE
            productHolder.binding.stockText.text =
                i.availabilityMessage
        } else {
            productHolder.binding.stockText.visibility =
                View.GONE
            productHolder.binding.ratingText.visibility =
                View.GONE
        }

        // The box is forced unchecked after the drawable is set, so a greyed-out row looks
        // unselected even when customerSelection is true.
        productHolder.binding.checkBox.setChecked(false)
        productHolder.binding.checkBox.isClickable = false
    }


    /**
     * Makes the quantity label tappable; a tap reports the product and its current quantity.
     */
    private fun bindProductListeners(
        productHolder: ProductViewHolder,
        i: CartItem.CartProducts
    ) {
        productHolder.binding.brandText.setOnClickListener(
            onQuantityClick(
                this,
                i,
            )
        )
    }


    /**
     * textPrimary shows only when cartData exists, no delivery item is selected and delivery is
     * not entirely out of stock. Example: 0 selected with two in-stock delivery items shows it,
     * while 0 selected with all of them out of stock hides it.
     */
    private fun bindPickupVisibility(binding: ConstraintRowBinding) {
        if (cartData != null && cartData!!.selectedItemDelivery == 0 && !cartData!!.isAllOutOfStockDelivery) {
            ViewUtils.visible(binding.textPrimary)
        } else {
            ViewUtils.gone(binding.textPrimary)
        }
    }


    /**
     * Wraps onLineItemClick for iconOne, capturing the position and product from the bind that
     * created it.
     */
    private fun onLineTypeClick(
        position: Int,
        i: CartItem.CartProducts,
        adapter: CartAdapter
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onLineItemClick(
                position,
                i,
                adapter
            )
        }
    }


    /**
     * Forwards the row's line-item action only for a position of 0 or more with a cart line id and
     * a line type; otherwise the tap does nothing.
     */
    private fun onLineItemClick(
        position: Int,
        i: CartItem.CartProducts,
        adapter: CartAdapter
    ) {
        if (position > -1 && i.cartLineId != null) {
            val lineType = i.lineType
            if (lineType != null) {
                adapter
                    .listener?.onLineItemAction(
                        i, false,
                        lineType, true
                    )
            }
        }
    }


    private fun onProductSelectClick(
        productHolder: ProductViewHolder,
        i: CartItem.CartProducts,
        adapter: CartAdapter
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onItemSelectToggle(
                productHolder,
                i,
                adapter
            )
        }
    }


    /**
     * Sets the box to the opposite of the state read at click time and flips customerSelection on
     * the product object that was bound; a null customerSelection stays null. The listener is
     * notified afterwards with the changed product.
     */
    private fun onItemSelectToggle(
        productHolder: ProductViewHolder,
        i: CartItem.CartProducts,
        adapter: CartAdapter
    ) {
        val isChecked = productHolder.binding.checkBox.isChecked

        productHolder.binding.checkBox.isChecked = !isChecked
        val customerSelection: Boolean? = i.customerSelection
        if (customerSelection != null) {
            i.customerSelection = !customerSelection
        }
        adapter.listener?.onProductSelectionChanged(i)
    }


    private fun onProductRowClick(
        i: CartItem.CartProducts,
        position: Int,
        adapter: CartAdapter
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onItemInfoClick(
                i,
                position,
                adapter
            )
        }
    }


    /**
     * Opens product details only for a position of 0 or more and a non-blank modelCode, passing
     * the product's analytics along.
     */
    private fun onItemInfoClick(
        i: CartItem.CartProducts,
        position: Int,
        adapter: CartAdapter
    ) {
        val modelCode = i.modelCode

        if (position > -1 && !modelCode.isNullOrBlank()) {
            adapter
                .listener?.onProductClick(modelCode, i.analytics)
        }
    }


    /**
     * Wraps onDeliveryRowClick for the delivery group image, capturing the holder so the click
     * reads its current checkbox.
     */
    private fun onDeliveryIconClick(
        deliveryHolder: ProductHeaderViewHolder,
        adapter: CartAdapter
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onDeliveryRowClick(
                deliveryHolder,
                adapter
            )
        }
    }


    /**
     * In Kotlin && binds tighter than ||, so the call goes ahead when the box is checked and
     * delivery is not all out of stock, or when the selection is partial. Then 0 selected does
     * nothing, more than one passes null with false, and exactly one passes
     * itemCartDataHomeDelivery with true. Examples: a checked box with 4 of 4 sends null; 2 of 5
     * sends null even with the box unchecked; 1 of 1 sends the single item. With a null cartData
     * the !! throws.
     */
    private fun onDeliveryRowClick(
        deliveryHolder: ProductHeaderViewHolder,
        adapter: CartAdapter
    ) {
        val isChecked = deliveryHolder.binding.itemCheckBox.isChecked

        if (isChecked && adapter.cartData?.isAllOutOfStockDelivery != true || adapter
                .cartData?.selectedItemDelivery!! > 0 && adapter
                .cartData?.selectedItemDelivery !=
            adapter.cartData?.totalItemDelivery
        ) {
            if (adapter
                    .cartData?.selectedItemDelivery!! == 0
            ) {
                return
            }
            val listener = adapter.listener

            if (adapter.cartData?.selectedItemDelivery!! > 1) {
                listener?.onLineItemAction(
                    null, true,
                    "DELIVERY", false
                )
            } else {
                listener?.onLineItemAction(
                    adapter
                        .cartData?.itemCartDataHomeDelivery, true,
                    "DELIVERY", true
                )
            }
        }
    }


    private fun onDeliverySelectClick(
        adapter: CartAdapter,
        deliveryHolder: ProductHeaderViewHolder
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onDeliveryCheckedChange(
                adapter,
                deliveryHolder
            )
        }
    }


    /**
     * A partial selection counts as unchecked, so a tap at 2 of 5 checks the box and reports false
     * as the previous state; otherwise the box simply flips. cartData must be set, because it is
     * read with !!.
     */
    private fun onDeliveryCheckedChange(
        adapter: CartAdapter,
        deliveryHolder: ProductHeaderViewHolder
    ) {
        val currentChecked =
            if (adapter.cartData!!.selectedItemDelivery > 0
                && adapter.cartData!!
                    .selectedItemDelivery !=
                adapter.cartData!!.totalItemDelivery
            ) {
                false
            } else {
                deliveryHolder.binding.itemCheckBox.isChecked
            }
        val newChecked = !currentChecked

        deliveryHolder.binding.itemCheckBox.isChecked = newChecked

        // When delivery is all out of stock (or the flag reads null) and the selection is not
        // partial, the listener gets the previous state with the delivery selection message. Any
        // other case sends the previous state with lineType DELIVERY.
        if (adapter.cartData?.isAllOutOfStockDelivery != false &&
            !(adapter.cartData!!.selectedItemDelivery > 0 &&
                    adapter.cartData!!.selectedItemDelivery !=
                    adapter.cartData!!.totalItemDelivery)
        ) {
            adapter
                .listener?.onGroupSelectionChanged(
                    currentChecked, message = adapter.context
                        .getString(ResourceIds2.deliverySelectionMessage)
                )
        } else {
            adapter.listener?.onGroupSelectionChanged(
                currentChecked,
                lineType = "DELIVERY"
            )
        }
    }


    private fun onProductEditClick(
        adapter: CartAdapter,
        i: CartItem.CartProducts
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onProductDelete(
                adapter,
                i
            )
        }
    }


    /**
     * Reports a tap on the size line through listener.onSizeClick.
     */
    private fun onProductDelete(
        adapter: CartAdapter,
        i: CartItem.CartProducts
    ) {
        adapter.listener?.onSizeClick(i)
    }


    private fun onQuantityClick(
        adapter: CartAdapter,
        i: CartItem.CartProducts
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onQuantityChanged(
                adapter,
                i
            )
        }
    }


    /**
     * Passes the product together with its quantity at the time of the tap.
     */
    private fun onQuantityChanged(
        adapter: CartAdapter,
        i: CartItem.CartProducts
    ) {
        adapter
            .listener?.onQuantityClick(i, i.quantity)
    }


    private fun onOfferClick(
        adapter: CartAdapter,
        i: CartItem.CartProducts
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onOfferTapped(
                adapter,
                i
            )
        }
    }


    private fun onOfferTapped(
        adapter: CartAdapter,
        i: CartItem.CartProducts
    ) {
        adapter.listener?.onOffersClick(i)
    }


    private fun onPickupClick(
        adapter: CartAdapter,
        i: CartItem.CartProducts
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onStoreChosen(
                adapter,
                i
            )
        }
    }


    /**
     * Asks to change the pickup store for this product, passing the current pickup location id and
     * name. Either value is null when cartData, its address options or the pickup address is
     * missing.
     */
    private fun onStoreChosen(
        adapter: CartAdapter,
        i: CartItem.CartProducts
    ) {
        adapter.cartData?.cartDeliveryAddressOptions
            ?.pickupAddress
            ?.locationId

        adapter.listener?.let {
            it.onChangePickupStore(
                i, adapter.cartData
                    ?.cartDeliveryAddressOptions
                    ?.pickupAddress
                    ?.locationId,
                adapter
                    .cartData?.cartDeliveryAddressOptions
                    ?.pickupAddress
                    ?.locationName
            )
        }
    }


    private fun onStoreSelectClick(
        adapter: CartAdapter
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onChooseStore(
                adapter
            )
        }
    }


    private fun onAddressClick(
        adapter: CartAdapter
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onChangeAddress(
                adapter
            )
        }
    }


    /**
     * Captures the header binding so the toggle redraws the arrow on this exact header.
     */
    private fun onScanPayToggle(
        adapter: CartAdapter,
        scanHeaderBinding: RelativeCardBinding
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            toggleTakeAwayExpanded(
                adapter,
                scanHeaderBinding
            )
        }
    }


    private fun onTakeAwayCheckClick(
        adapter: CartAdapter,
        holder: TakeAwayViewHolder
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onTakeAwayRowToggle(
                adapter,
                holder
            )
        }
    }


    private fun onTakeAwayInfoClick(
        holder: TakeAwayViewHolder,
        adapter: CartAdapter
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onTakeAwayDetailsClick(
                holder,
                adapter
            )
        }
    }


    private fun onBulkEditClick(): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onBulkEdit()
        }
    }


    /**
     * Posts ACTION_BULK_EDIT with no payload on the CartEvents singleton, which works even when
     * the listener is null.
     */
    private fun onBulkEdit() {
        CartEvents.getInstance().post(CartEvents.Event("ACTION_BULK_EDIT", null))
    }


    // Delivery Header Listeners
    private fun onDeliveryHeaderClick(
        adapter: CartAdapter,
        deliveryHeaderHolder: ImageTextBinding3,
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            toggleDeliveryExpanded(
                adapter,
                deliveryHeaderHolder
            )
        }
    }


    /**
     * Flips deliveryExpanded, resubmits the list through setDeliveryExpanded, and redraws the
     * arrow on the captured header right away. The arrow change does not wait for the new list to
     * be diffed.
     */
    private fun toggleDeliveryExpanded(
        adapter: CartAdapter,
        deliveryHeaderHolder: ImageTextBinding3,
    ) {
        adapter.deliveryExpanded = !adapter.deliveryExpanded
        adapter.setDeliveryExpanded(adapter.deliveryExpanded)


        if (adapter.deliveryExpanded) {
            deliveryHeaderHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableIds.expandedIndicator, 0
            )
        } else {
            deliveryHeaderHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableIds.collapsedIndicator, 0
            )
        }
    }


    // Take Away Header Listeners
    private fun toggleTakeAwayExpanded(
        adapter: CartAdapter,
        scanHeaderBinding: RelativeCardBinding
    ) {
        // Same sequence as the delivery toggle for the take-away section: flip the flag, resubmit
        // the list, and then redraw the scan-and-pay arrow.
        adapter.takeAwayExpanded = !adapter.takeAwayExpanded
        adapter.setTakeAwayExpanded(adapter.takeAwayExpanded)

        if (adapter.takeAwayExpanded) {
            scanHeaderBinding.label.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableIds.expandedIndicator, 0
            )
        } else {
            scanHeaderBinding.label.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableIds.collapsedIndicator, 0
            )
        }
    }


    /**
     * Flips the box and reports the state from before the click, so a box that was checked sends
     * true with lineType TAKEAWAY.
     */
    private fun onTakeAwayRowToggle(
        adapter: CartAdapter,
        holder: TakeAwayViewHolder
    ) {
        val isChecked = holder.binding.checkBox.isChecked
        holder.binding.checkBox.isChecked = !isChecked
        adapter.listener?.onGroupSelectionChanged(
            isChecked,
            lineType = "TAKEAWAY"
        )
    }


    /**
     * Same rule as onDeliveryRowClick for the take-away group. A checked box that is not all out
     * of stock, or a partial selection, goes ahead; 0 selected stops, more than one sends null
     * with false, and exactly one sends itemCartDataTakeAway with true. Example: 3 of 6 sends null
     * with TAKEAWAY.
     */
    private fun onTakeAwayDetailsClick(
        holder: TakeAwayViewHolder,
        adapter: CartAdapter
    ) {
        val isChecked = holder.binding.checkBox.isChecked

        if (isChecked && adapter.cartData?.isAllOutOfStockTakeAway != true ||
            adapter.cartData?.selectedItemTakeAway!! > 0 &&
            adapter.cartData?.selectedItemTakeAway !=
            adapter.cartData?.totalItemTakeAway
        ) {
            if (adapter.cartData?.selectedItemTakeAway!! == 0) {
                return
            }
            if (adapter.cartData
                    ?.selectedItemTakeAway!! > 1
            ) {
                adapter.listener?.onLineItemAction(
                    null, true,
                    "TAKEAWAY", false
                )
            } else {
                adapter.listener?.onLineItemAction(
                    adapter.cartData
                        ?.itemCartDataTakeAway, true,
                    "TAKEAWAY", true
                )
            }
        }
    }


    /**
     * Forwards a tap on the address link to listener.onSelectAddressClick.
     */
    private fun onChooseStore(
        adapter: CartAdapter,
    ) {
        adapter.listener?.onSelectAddressClick()
    }


    /**
     * Forwards a tap on the caption to listener.onCaptionClick.
     */
    private fun onChangeAddress(
        adapter: CartAdapter
    ) {
        adapter.listener?.onCaptionClick()
    }

// --- Click listener factories for DeliverySelectionViewHolder ---


    private fun onPickupOptionClick(
        adapter: CartAdapter,
        addressHeaderHolder: DeliverySelectionViewHolder
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onPickupModeSelected(
                adapter,
                addressHeaderHolder
            )
        }
    }


    /**
     * Acts only when the pickup radio is not already checked, so repeated taps send nothing. It
     * unchecks radioFirst, switches the visible views to the pickup layout at once and reports
     * PICKUP; radioSecond is left as it is here and is checked by the PICKUP branch of the bind.
     * When isDeliveryOnly is false, the caption is hidden as well.
     */
    private fun onPickupModeSelected(
        adapter: CartAdapter,
        addressHeaderHolder: DeliverySelectionViewHolder
    ) {
        if (!addressHeaderHolder.binding.radioSecond.isChecked) {
            if (!adapter.isDeliveryOnly) {
                addressHeaderHolder.binding.radioFirst.isChecked = false
                ViewUtils.gone(
                    addressHeaderHolder.binding.textCaption
                )

                addressHeaderHolder.binding.radioFirst.isChecked = false
                ViewUtils.gone(
                    addressHeaderHolder.binding.textSecondary,
                    addressHeaderHolder
                        .binding.labelSubtitle, addressHeaderHolder.binding
                        .labelValue
                )

                ViewUtils.invisible(addressHeaderHolder.binding.dividerStart)
                ViewUtils.visible(
                    addressHeaderHolder.binding.dividerEnd,
                    addressHeaderHolder.binding
                        .groupOptions, addressHeaderHolder.binding.textNote
                )
                if (adapter.listener != null) {
                    adapter.listener?.onFulfillmentTypeSelected(
                        "PICKUP"
                    )
                }
            } else {
                addressHeaderHolder.binding.radioFirst.isChecked = false
                ViewUtils.gone(
                    addressHeaderHolder.binding.textSecondary,
                    addressHeaderHolder
                        .binding.labelSubtitle, addressHeaderHolder.binding
                        .labelValue
                )

                ViewUtils.invisible(addressHeaderHolder.binding.dividerStart)
                ViewUtils.visible(
                    addressHeaderHolder.binding.dividerEnd,
                    addressHeaderHolder.binding.textNote, addressHeaderHolder
                        .binding.groupOptions
                )
                adapter.listener?.onFulfillmentTypeSelected(
                    "PICKUP"
                )
            }
        }
    }


    private fun onDeliveryOptionClick(
        adapter: CartAdapter,
        addressHeaderHolder: DeliverySelectionViewHolder
    ): View.OnClickListener {
        return View.OnClickListener { v: View? ->
            onHomeDeliverySelected(
                adapter,
                addressHeaderHolder
            )
        }
    }


    /**
     * Acts only when the home-delivery radio is not already checked. It hides the pickup note,
     * makes the end divider invisible, unchecks radioSecond, shows the start divider and reports
     * HOME_DELIVERY. When isDeliveryOnly is true the address link is shown; when it is false the
     * link is hidden.
     */
    private fun onHomeDeliverySelected(
        adapter: CartAdapter,
        addressHeaderHolder: DeliverySelectionViewHolder
    ) {
        if (!addressHeaderHolder.binding.radioFirst.isChecked) {
            if (!adapter.isDeliveryOnly) {
                addressHeaderHolder.binding.radioSecond.isChecked = false
                ViewUtils.gone(
                    addressHeaderHolder.binding.textSecondary
                )
                ViewUtils.gone(addressHeaderHolder.binding.textNote)
                ViewUtils.invisible(addressHeaderHolder.binding.dividerEnd)
                addressHeaderHolder.binding.radioSecond.isChecked = false
                ViewUtils.visible(addressHeaderHolder.binding.dividerStart)
                if (adapter.listener != null) {
                    adapter.listener?.onFulfillmentTypeSelected(
                        "HOME_DELIVERY"
                    )
                }
            } else {
                ViewUtils.gone(addressHeaderHolder.binding.textNote)
                ViewUtils.invisible(addressHeaderHolder.binding.dividerEnd)
                addressHeaderHolder.binding.radioSecond.isChecked = false
                ViewUtils.visible(
                    addressHeaderHolder.binding.dividerStart,
                    addressHeaderHolder.binding.textSecondary
                )
                adapter.listener?.onFulfillmentTypeSelected(
                    "HOME_DELIVERY"
                )
            }
        }
    }

    // --- Helper methods for filtering ---
    fun getDeliveryLines(): List<CartItem.CartProducts> {
        // Delivery rows in the submitted list, so the result is empty while delivery is collapsed;
        // getDeliveryItems reads the full list instead.
        return this.currentList.filter { i: CartItem.CartProducts ->
            "DELIVERY" ==
                    i.lineType
        }
    }


    /**
     * Returns a new list without delivery products, the delivery group row, its footer and the
     * delivery selection row, and leaves the input list unchanged. The delivery section header
     * (134) stays, so the section can be expanded again.
     */
    private fun excludeDeliveryItems(list: ArrayList<CartItem.CartProducts>): ArrayList<CartItem.CartProducts> {
        val filtered = ArrayList(list)
        filtered.removeAll { i: CartItem.CartProducts ->
            i.lineType == "DELIVERY" || i.viewType == 144 || i.viewType == 145 || i.viewType == 136
        }
        return filtered
    }


    /**
     * Returns a new list without take-away products, the take-away group row and its footer. The
     * scan-and-pay header (256) stays, which keeps the take-away toggle reachable.
     */
    private fun excludeTakeAwayItems(list: ArrayList<CartItem.CartProducts>): ArrayList<CartItem.CartProducts> {
        val filtered = ArrayList(list)
        filtered.removeAll { i: CartItem.CartProducts ->
            i.lineType == "TAKEAWAY" || i.viewType == 135 || i.viewType == 146
        }
        return filtered
    }


    /**
     * Toggle Delivery Expansion
     */
    private fun setDeliveryExpanded(expanded: Boolean) {
        // Expanding rebuilds from allProducts and drops the take-away rows only when that section
        // is collapsed. Collapsing filters the current list, which already lacks the take-away
        // rows when that section is collapsed. Example: with take-away collapsed, expanding
        // delivery submits allProducts minus the take-away rows.
        if (expanded) {
            showDeliveryItems = true
            val filteredProductList: List<CartItem.CartProducts> = allProducts.toList()
            if (!showTakeAwayItems) {
                val newList = excludeTakeAwayItems(filteredProductList.toArrayList())
                submitList(newList)
            } else {
                submitList(filteredProductList)
            }
        } else {
            showDeliveryItems = false
            val currentList: List<CartItem.CartProducts> = this.currentList
            val newList = excludeDeliveryItems(currentList.toArrayList())
            submitList(newList)
        }
    }

    /**
     * Take-away rows in the submitted list, so the result is empty while take-away is collapsed.
     */
    fun getTakeAwayLines(): List<CartItem.CartProducts> {
        return this.currentList.filter { i: CartItem.CartProducts ->
            "TAKEAWAY" ==
                    i.lineType
        }
    }

    /**
     * Take-away products from allProducts whatever the collapse state; the bind uses them to
     * choose arrows, header visibility and backgrounds, so collapsing a section does not change
     * those choices.
     */
    fun getTakeAwayItems(): List<CartItem.CartProducts> {
        val list = ArrayList<CartItem.CartProducts>()
        for (i in allProducts) {
            if ("TAKEAWAY" == i.lineType) {
                list.add(i)
            }
        }
        return list
    }

    fun getDeliveryItems(): List<CartItem.CartProducts> {
        val list = ArrayList<CartItem.CartProducts>()
        for (i in allProducts) {
            if ("DELIVERY" == i.lineType) {
                list.add(i)
            }
        }
        return list
    }

    /**
     * Toggle TakeAway Expansion
     */
    private fun setTakeAwayExpanded(expanded: Boolean) {
        // Mirror of setDeliveryExpanded: expanding rebuilds from allProducts and keeps the
        // delivery rows out only while delivery is collapsed; collapsing filters the current list.
        if (expanded) {
            showTakeAwayItems = true
            val filteredProductList: List<CartItem.CartProducts> = allProducts.toList()
            if (!showDeliveryItems) {
                val newList = excludeDeliveryItems(filteredProductList.toArrayList())
                submitList(newList)
            } else {
                submitList(filteredProductList)
            }
        } else {
            showTakeAwayItems = false
            val currentList: List<CartItem.CartProducts> = this.currentList
            val newList = excludeTakeAwayItems(currentList.toArrayList())
            submitList(newList)
        }
    }


    // --- ViewHolders ---
    inner class HeaderViewHolder(itemCartHeaderBinding: LinearTextItemBinding) :
        ViewHolderBase(itemCartHeaderBinding.root) {
        val binding = itemCartHeaderBinding
    }

    /**
     * Same layout as HeaderViewHolder; a separate class lets the casts for types 3 and 4 tell the
     * rows apart.
     */
    inner class CartHeaderViewHolder(itemCartHeaderBinding: LinearTextItemBinding) :
        ViewHolderBase(itemCartHeaderBinding.root) {
        val binding = itemCartHeaderBinding
    }

    inner class ScanHeaderViewHolder(itemCartScanHeaderBinding: RelativeCardBinding) :
        ViewHolderBase(itemCartScanHeaderBinding.root) {
        val binding = itemCartScanHeaderBinding
    }

    inner class DeliveryHeaderViewHolder(itemHeaderDeliveryBinding: ImageTextBinding3) :
        ViewHolderBase(itemHeaderDeliveryBinding.root) {
        val binding = itemHeaderDeliveryBinding
    }

    inner class TakeAwayViewHolder(itemTakeAwayWithSelectBinding: CheckableRowBinding) :
        ViewHolderBase(itemTakeAwayWithSelectBinding.root) {
        val binding = itemTakeAwayWithSelectBinding
    }

    inner class ProductHeaderViewHolder(itemCartProductHeaderBinding: CheckableItemBinding) :
        ViewHolderBase(itemCartProductHeaderBinding.root) {
        val binding = itemCartProductHeaderBinding
    }

    /**
     * The footer holders keep their binding private; onBindViewHolder only checks their type.
     */
    inner class ProductFooterViewHolder(itemCartProductFooterBinding: SingleViewBinding) :
        ViewHolderBase(itemCartProductFooterBinding.root) {
        private val binding = itemCartProductFooterBinding
    }

    inner class TakeAwayFooterViewHolder(itemCartTakeAwayFooterBinding: RelativeContentBinding) :
        ViewHolderBase(itemCartTakeAwayFooterBinding.root) {
        val binding = itemCartTakeAwayFooterBinding
    }

    inner class ProductViewHolder(itemCartProductBinding: CheckableItemBinding3) :
        ViewHolderBase(itemCartProductBinding.root) {
        val binding = itemCartProductBinding
    }

    inner class DeliverySelectionViewHolder(itemCartDeliverySelectionBinding: ConstraintRowBinding) :
        ViewHolderBase(itemCartDeliverySelectionBinding.root) {
        val binding = itemCartDeliverySelectionBinding
    }

    inner class EmptyViewHolder(itemEmptyView: PlaceholderBinding) :
        ViewHolderBase(itemEmptyView.root) {
        private val binding = itemEmptyView
    }

    /**
     * Rows match by itemCode, so two rows that share an itemCode are treated as the same item by
     * the diff. Contents are compared with ==, that is CartProducts.equals.
     */
    class DiffCallback :
        DiffUtil.ItemCallback<CartItem.CartProducts>() {
        override fun areItemsTheSame(oldItem: CartItem.CartProducts, newItem: CartItem.CartProducts): Boolean {
            return oldItem.itemCode == newItem.itemCode
        }

        override fun areContentsTheSame(oldItem: CartItem.CartProducts, newItem: CartItem.CartProducts): Boolean {
            return oldItem == newItem
        }
    }
}
