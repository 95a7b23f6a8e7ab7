/*
 * Shows a bottom sheet of actions for one cart line, or for all selected lines, and configures it
 * entirely from the argument Bundle built by newInstance. onViewCreated reads those arguments into
 * the lineType and fromScreen fields and into locals. It then chooses which action views are
 * visible, fills the footer title and note, and binds the product block when a product is present.
 * Each click listener calls an on...Click wrapper that runs a handle... method between ClickTracer
 * enter and exit calls. The handlers read the arguments again, post a cart event, an analytics
 * scan event or a login request, and then dismiss the sheet.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.analytics.util.AppUtils
import app.analytics4.AnalyticsTracker
import app.imaging.ImageLoader
import app.res.ResourceIds2
import app.res.ThemeIds
import app.ui.binding.ProductInfoBinding3
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.login.LoginActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import tracing.ClickTracer
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents

class CartItemBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView. Every access uses safe calls, so any update made while it is null is
     * skipped.
     */
    private var binding: ProductInfoBinding3? = null
    /**
     * Only "DELIVERY" and "TAKEAWAY" match a branch. Any other value, including the empty default,
     * leaves the footer text untouched, and in the scan flow it also leaves the action views'
     * visibility as the layout defines it.
     */
    private var lineType = ""
    /**
     * Compared with "Home_Scan_v2" to select the scan flow. It is assigned here and assigned again
     * in handleRemove.
     */
    private var fromScreen = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is created, or the bottom sheet theme
        // is not applied.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = ProductInfoBinding3.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        var cartProduct: CartItem.CartProducts? = null

        var isAllProductSelected = false

        var isSingleItem = false

        if (arguments != null) {
            lineType = arguments.getString("EXTRA_CART_LINE_TYPE", "")

            // May be null, because newInstance accepts a null product.
            cartProduct = arguments.getParcelable("EXTRA_CART_PRODUCT_ITEM")

            isAllProductSelected = arguments.getBoolean("EXTRA_IS_ALL_PRODUCT_SELECTED")

            isSingleItem = arguments.getBoolean("EXTRA_IS_SINGLE_ITEM")

            // getString without a default can return null, so the elvis operator keeps the field
            // non-null.
            fromScreen = arguments.getString("EXTRA_FROM_SCREEN") ?: ""
        }

        /** For Scan & Go Cart Item **/

        if (fromScreen == "Home_Scan_v2") {

            // In the scan flow, delivery lines show stockText and priceText (wishlist and delete)
            // and hide subtitleText and oldPriceText (close and remove). Takeaway lines show the
            // opposite pair.
            if (lineType == "DELIVERY") {
                binding?.stockText?.visibility = View.VISIBLE
                binding?.priceText?.visibility = View.VISIBLE

                binding?.subtitleText?.visibility = View.GONE
                binding?.oldPriceText?.visibility = View.GONE
            } else if (lineType == "TAKEAWAY") {
                binding?.stockText?.visibility = View.GONE
                binding?.priceText?.visibility = View.GONE

                binding?.subtitleText?.visibility = View.VISIBLE
                binding?.oldPriceText?.visibility = View.VISIBLE
            }

        } else {
            // Outside the scan flow the delivery arrangement is applied whatever the line type.
            binding?.stockText?.visibility = View.VISIBLE
            binding?.priceText?.visibility = View.VISIBLE

            binding?.subtitleText?.visibility = View.GONE
            binding?.oldPriceText?.visibility = View.GONE
        }

        binding?.subtitleText?.setOnClickListener {
            onCloseClick(it)
        }

        binding?.oldPriceText?.setOnClickListener {
            onRemoveClick(it)
        }

        // Footer text depends on the flow, the line type, the all-selected flag and the
        // single-item flag. For example, scan flow plus TAKEAWAY plus all selected plus not single
        // gives takeawayAllItemsTitle and takeawayAllItemsMessage. Outside the scan flow both line
        // types share the delivery strings.
        if (fromScreen == "Home_Scan_v2") {
            if (lineType == "DELIVERY" && isAllProductSelected) {
                // isSingleItem is consulted only when all products are selected.
                if (isSingleItem) {
                    binding?.footerText?.text = context?.getString(ResourceIds2.itemTitle)
                    binding?.footerNote?.text = context?.getString(ResourceIds2.singleItemMessage)
                } else {
                    binding?.footerText?.text = context?.getString(ResourceIds2.allItemsTitle)
                    binding?.footerNote?.text = context?.getString(ResourceIds2.itemMessage)
                }
            } else if (lineType == "DELIVERY" && !isAllProductSelected) {
                binding?.footerText?.text = context?.getString(ResourceIds2.itemTitle)
                binding?.footerNote?.text = context?.getString(ResourceIds2.itemMessage)
            } else if (lineType == "TAKEAWAY" && isAllProductSelected) {
                if (isSingleItem) {
                    binding?.footerText?.text = context?.getString(ResourceIds2.takeawayItemTitle)
                    binding?.footerNote?.text = context?.getString(ResourceIds2.itemMessage)
                } else {
                    binding?.footerText?.text = context?.getString(ResourceIds2.takeawayAllItemsTitle)
                    binding?.footerNote?.text = context?.getString(ResourceIds2.takeawayAllItemsMessage)
                }
            } else if (lineType == "TAKEAWAY" && !isAllProductSelected) {
                binding?.footerText?.text = context?.getString(ResourceIds2.takeawayItemTitle)
                binding?.footerNote?.text = context?.getString(ResourceIds2.itemMessage)
            }
        } else if ((lineType == "DELIVERY" || lineType == "TAKEAWAY") && isAllProductSelected) {
            if (isSingleItem) {
                binding?.footerText?.text = context?.getString(ResourceIds2.itemTitle)
                binding?.footerNote?.text = context?.getString(ResourceIds2.singleItemMessage)
            } else {
                binding?.footerText?.text = context?.getString(ResourceIds2.allItemsTitle)
                binding?.footerNote?.text = context?.getString(ResourceIds2.itemMessage)
            }
        } else if ((lineType == "DELIVERY" || lineType == "TAKEAWAY") && !isAllProductSelected) {
            binding?.footerText?.text = context?.getString(ResourceIds2.itemTitle)
            binding?.footerNote?.text = context?.getString(ResourceIds2.itemMessage)
        }

        binding?.badgeImage?.setOnClickListener {
            onCancelClick(it)
        }

        binding?.stockText?.setOnClickListener {
            onWishlistClick(it)
        }

        binding?.priceText?.setOnClickListener {
            onDeleteClick(it)
        }

        // With all products selected and no product, the product block is hidden. With no product
        // and not all selected, neither branch runs and the block keeps its layout visibility.
        if (cartProduct == null && isAllProductSelected) {
            binding?.includedBlock?.root?.visibility = View.GONE
        } else if (cartProduct != null) {
            binding?.includedBlock?.root?.visibility = View.VISIBLE
            bindImage(cartProduct)
            bindBrandAndName(cartProduct)
            bindSize(cartProduct)

            binding?.includedBlock?.textView6?.text =
                context?.getString(ResourceIds2.quantityFormat, cartProduct.quantity)

            bindDiscount(cartProduct)

            binding?.includedBlock?.textView2?.let {
                // Line total. For example, finalPrice 250 and quantity 3 give 750 before rupee
                // formatting.
                val price = (cartProduct.finalPrice) * (cartProduct.quantity)
                it.text = AppUtils.formatRupees(price)
            }

            bindSlashedPrice(cartProduct)
        }
    }

    /**
     * Loads the product's image into the block's image view. Nothing is loaded once the binding is
     * null.
     */
    private fun bindImage(cartProduct: CartItem.CartProducts) = binding?.includedBlock?.imageView2?.let {
        ImageLoader.with(this).load(cartProduct.image).into(it)
    }

    /**
     * ClickTracer.onClickExit sits in finally, so it pairs with onClickEnter even when the handler
     * throws. The other on...Click wrappers follow the same pattern.
     */
    private fun onCloseClick(_view: View?) {
        ClickTracer.onClickEnter(_view)
        try {
            handleClose(_view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun handleClose(view: View?) {
        // dismissAllowingStateLoss lets the dismissal proceed even after the fragment's state has
        // been saved.
        dismissAllowingStateLoss()
    }

    private fun onRemoveClick(_view: View?) {
        ClickTracer.onClickEnter(_view)
        try {
            handleRemove(_view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * The scan flow posts an analytics scan event instead of a cart event. Otherwise the
     * all-selected flag chooses between removing every item and removing one. Each event carries
     * the whole argument Bundle, so receivers can read the product and flags from it.
     */
    private fun handleRemove(view: View?) {

        var isAllProductSelected = false

        val arguments = arguments

        if (arguments != null) {
            isAllProductSelected = arguments.getBoolean("EXTRA_IS_ALL_PRODUCT_SELECTED")
            // Reassigns the field from the arguments, so the branch below follows the Bundle
            // rather than any earlier value.
            fromScreen = arguments.getString("EXTRA_FROM_SCREEN") ?: ""
        }

        if (fromScreen == "Home_Scan_v2") {
            AnalyticsTracker.getInstance().post(
                AnalyticsTracker.ScanEvent(
                    "ACTION_DELETE_FROM_MINI_SCAN_GO",
                    getArguments()
                )
            )
        } else {
            if (isAllProductSelected) {
                CartEvents.getInstance().post(CartEvents.Event("ACTION_REMOVE_ALL_ITEM", getArguments()))
            } else {
                CartEvents.getInstance().post(CartEvents.Event("ACTION_REMOVE_ITEM", getArguments()))
            }
        }

        // Runs after the event is posted, whichever branch was taken.
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(_view: View?) {
        ClickTracer.onClickEnter(_view)
        try {
            handleCancel(_view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun handleCancel(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onWishlistClick(_view: View?) {
        ClickTracer.onClickEnter(_view)
        try {
            handleWishlist(_view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * is_login comes from newInstance's isLogin. A logged-in user posts a wishlist event for all
     * items or for one. Otherwise the login screen is started with request code 9 and the
     * navigation controller moves up, and in both cases the sheet is then dismissed.
     */
    private fun handleWishlist(view: View?) {

        var isAllProductSelected = false
        var isLogin = false

        arguments?.apply {
            isAllProductSelected = getBoolean("EXTRA_IS_ALL_PRODUCT_SELECTED")
            isLogin = getBoolean("is_login")
        }

        if (isLogin) {
            if (isAllProductSelected) {
                CartEvents.getInstance().post(
                    CartEvents.Event("ACTION_ADD_ALL_WISHLIST_ITEM", getArguments())
                )
            } else {
                CartEvents.getInstance().post(
                    CartEvents.Event("ACTION_WISHLIST_ITEM", getArguments())
                )
            }
        } else {
            startActivityForResult(
                LoginActivity.buildIntent(
                    context,
                    isFromSplash = false,
                    screenName = "Cart Page"
                ), 9
            )
            findNavController().navigateUp()
        }

        dismissAllowingStateLoss()
    }

    private fun onDeleteClick(_view: View?) {
        ClickTracer.onClickEnter(_view)
        try {
            handleDelete(_view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Unlike handleRemove, this ignores fromScreen and always posts a cart event. A missing Bundle
     * counts as not all selected, so ACTION_REMOVE_ITEM is posted.
     */
    private fun handleDelete(view: View?) {
        val arguments = arguments
        if (arguments != null && arguments.getBoolean("EXTRA_IS_ALL_PRODUCT_SELECTED")) {
            CartEvents.getInstance().post(CartEvents.Event("ACTION_REMOVE_ALL_ITEM", getArguments()))
        } else {
            CartEvents.getInstance().post(CartEvents.Event("ACTION_REMOVE_ITEM", getArguments()))
        }
        dismissAllowingStateLoss()
    }

    private fun bindBrandAndName(cartProduct: CartItem.CartProducts?) {
        binding?.includedBlock?.textView1?.text = cartProduct?.brand
        binding?.includedBlock?.textView5?.text = cartProduct?.itemName
    }

    private fun bindSize(cartProduct: CartItem.CartProducts) {
        // Hidden first, so a null brandSize leaves the view gone. It is shown only once a size is
        // formatted into it.
        binding?.includedBlock?.textView7?.visibility = View.GONE
        val size = cartProduct.brandSize
        if (size != null) {
            binding?.includedBlock?.textView7?.visibility = View.VISIBLE
            binding?.includedBlock?.textView7?.text = context?.getString(ResourceIds2.brandSizeFormat, size)
        }
    }

    /**
     * The text is set only for a positive percentage, and visibility follows the same test. For
     * example, 0 hides the view while 20 shows it, formatted with the default locale.
     */
    private fun bindDiscount(cartProduct: CartItem.CartProducts) {
        val discountPercentage = cartProduct.discountPercentage
        if (discountPercentage > 0) {
            binding?.includedBlock?.textView3?.text = String.format(
                Locale.getDefault(), getString(ResourceIds2.discountPercentFormat), cartProduct.discountPercentage
            )
        }
        binding?.includedBlock?.textView3?.visibility =
            if (cartProduct.discountPercentage <= 0) View.GONE else View.VISIBLE
    }

    /**
     * Shown only when slashedPrice is positive. showSlash ORs in the strike-through flag;
     * otherwise that bit is cleared by ANDing with its inverse, which leaves other paint flags
     * intact. For example, slashedPrice 400 and quantity 2 display 800.
     */
    private fun bindSlashedPrice(cartProduct: CartItem.CartProducts) {
        val slashedPrice = cartProduct.slashedPrice
        val showSlash = cartProduct.showSlash
        if (0 < slashedPrice) {
            binding?.includedBlock?.textView4?.visibility = View.VISIBLE
            if (showSlash) {
                binding?.includedBlock?.textView4?.paintFlags =
                    binding?.includedBlock?.textView4?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
            } else {
                binding?.includedBlock?.textView4?.paintFlags =
                    binding?.includedBlock?.textView4?.paintFlags?.and(Paint.STRIKE_THRU_TEXT_FLAG.inv())!!
            }
            // Multiplied by quantity so the struck price matches the line total shown in
            // textView2.
            binding?.includedBlock?.textView4?.text =
                AppUtils.formatRupees(slashedPrice * cartProduct.quantity)
        } else
            binding?.includedBlock?.textView4?.visibility = View.GONE
    }

    companion object {
        /**
         * Builds the Bundle that onViewCreated and the handlers read back. The keys must match
         * exactly, since a mismatched key reads back as false, an empty string or null.
         */
        fun newInstance(
            cartProduct: CartItem.CartProducts?,
            isAllProductSelected: Boolean,
            lineType: String,
            isLogin: Boolean,
            isSingleItem: Boolean,
            fromScreen: String
        ): CartItemBottomSheet {
            val args = Bundle()
            args.putParcelable("EXTRA_CART_PRODUCT_ITEM", cartProduct)
            args.putString("EXTRA_CART_LINE_TYPE", lineType)
            args.putBoolean("EXTRA_IS_ALL_PRODUCT_SELECTED", isAllProductSelected)
            args.putBoolean("EXTRA_IS_SINGLE_ITEM", isSingleItem)
            args.putString("EXTRA_FROM_SCREEN", fromScreen)
            args.putBoolean("is_login", isLogin)
            val sheet = CartItemBottomSheet()
            sheet.arguments = args
            return sheet
        }
    }
}
