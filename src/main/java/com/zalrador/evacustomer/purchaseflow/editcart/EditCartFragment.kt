/*
 * Drives a bottom sheet for editing one cart line. It loads the line through the presenter, shows
 * its image, name, size, price, rating and quantity, and offers a horizontal size list, quantity
 * buttons, a delivery/takeaway choice, save and back. onCreate asks the presenter for the store.
 * onCreateView hides the flow toolbar and inflates the binding. onViewCreated starts the
 * presenter, requests the product and wires the adapter and clicks. The presenter then calls back
 * through the view methods here, and every view access goes through the nullable binding, which
 * onDestroyView clears. Each click handler runs inside a ClickTracer enter/exit pair.
 */
package com.zalrador.evacustomer.purchaseflow.editcart

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsEvent2
import editcart.EditCartPresenter
import editcart.EditCartView
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import app.ui.binding.DetailSheetBinding
import app.imaging.ImageLoader
import app.res.ColorIds
import app.res.ResourceIds2
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import app.analytics.util.applyColorSpan

class EditCartFragment : BaseFragment<EditCartPresenter>(), EditCartView, EditCartSizeAdapter.SizeSelectionListener {

    /**
     * Set only between onCreateView and onDestroyView, so presenter callbacks that arrive with no
     * view silently do nothing.
     */
    private var binding: DetailSheetBinding? = null
    companion object

    /**
     * Created once in onViewCreated and reused when the view is recreated, because the
     * isInitialized check skips creation. showArticles uses it without a check, so it must exist
     * before the presenter delivers articles.
     */
    private lateinit var adapter: EditCartSizeAdapter

    private fun setSizeText(sizeTxt: String) {
        val sizeText = getString(ResourceIds2.sizeLabel, sizeTxt)
        // Bolds and colours the last sizeTxt.length characters of the formatted label, so only a
        // value placed at the end of the format is highlighted; with a size of "10", the final two
        // characters are styled.
        val spanned =  AppUtils.applyColorSpan(context, null, sizeText,
                sizeText.length - sizeTxt.length, sizeText.length, ColorIds.highlight, Typeface.BOLD)
        binding?.labelJ?.setText(spanned)
    }

    private fun setQuantityText(quantity: Int) {
        val quantityText = getString(ResourceIds2.quantityLabel, quantity)
        // Same tail span as the size label, sized by the digit count; a quantity of 12 styles the
        // final two characters.
        val spanned = AppUtils.applyColorSpan(context, null, quantityText,
                quantityText.length - quantity.toString().length, quantityText.length, ColorIds.highlight, Typeface.BOLD)
        binding?.labelE?.setText(spanned)
    }

    /*onsizemethods*/
    override fun onSizeSelected(
        size: CartItem.CartOtherArticleInfo,
        position: Int
    ) {
        // Called by the adapter when a size is tapped. The sheet resets to one unit: the quantity
        // field gets the default string, the quantity label shows 1, and the price shows the
        // size's single-unit finalPrice. A null ukSize shows an empty size.
        val ukSize = size.ukSize
        setSizeText(ukSize ?: "")
        presenter.selectSize(size, position)
        binding?.labelA?.setText(getString(ResourceIds2.defaultQuantity))
        val quantity = 1
        setQuantityText(quantity)
        updateAvailability(size.availableQuantity.toLong())
        val text = AppUtils.formatRupees(size.finalPrice)
        binding?.labelB?.setText(text)
    }

    override fun setDetailsVisible(isVisible: Boolean) {
        // true shows the size options and hides the product scroll and bottom bar, and also stops
        // the progress animation; false does the reverse.
        if (isVisible) {
            setProgressVisible(false)
            ViewUtils.show(this, binding?.optionsLayout)
            ViewUtils.hide(this, binding?.scrollView, binding?.bottomFlow)
        } else {
            ViewUtils.hide(this, binding?.optionsLayout)
            ViewUtils.show(this, binding?.scrollView, binding?.bottomFlow)
        }
    }

    fun updateAvailability(quantity: Long) {
        // Low-stock text appears only for 1 to 5 inclusive; 0, 6 or more, and the -1 passed when
        // nothing is selected all hide it. For example, 3 shows the label with "3".
        if (quantity in 1..5) {
            ViewUtils.show(this, binding?.labelG)
            binding?.labelG?.text = getString(ResourceIds2.lowStockLabel, quantity.toString())
        } else {
            ViewUtils.hide(this, binding?.labelG)
        }
    }

    override fun showArticles(
        articles: ArrayList<CartItem.CartOtherArticleInfo>,
        selectedPosition: Int
    ) {
        val size = articles.size
        // Only with more than one article is the size list filled. With exactly one, availability
        // is still updated and labelI is hidden; an empty list only hides labelI.
        if (size > 1) {
            adapter.updateSizes(articles, selectedPosition)
            if (selectedPosition > -1) {
                val info = articles[selectedPosition]
                updateAvailability(info.availableQuantity.toLong())
                // Posted so the scroll runs after the RecyclerView has handled the new sizes from
                // updateSizes.
                binding?.listView?.post {
                    scrollToPosition(this, selectedPosition)
                }
            } else {
                updateAvailability(-1)
            }
        } else if (articles.size == 1) {
            if (selectedPosition > -1) {
                updateAvailability(articles[selectedPosition].availableQuantity.toLong())
            } else {
                updateAvailability(-1)
            }
            ViewUtils.hide(this, binding?.labelI)
        } else {
            ViewUtils.hide(this, binding?.labelI)
        }
    }

    override fun bindCartProducts(product: CartItem.CartProducts?) {
        // A null product leaves every view as it was.
        if (product == null) {
            return
        }
        ViewUtils.show(this, binding?.scrollView, binding?.bottomFlow)
        // Density is truncated before multiplying, so 2.75 gives 2 × 74 = 148 and the URL ends
        // with "?f=148x148".
        val size = AppUtils.getDensity(context).toInt() * 74
        context?.let { ctx ->
            binding?.iconTwo?.let {
                ImageLoader.with(ctx)
                    .load(product.image + "?f=" + size + "x" + size)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(it)
            }
        }
        val productName = product.itemName
        binding?.labelD?.setText(productName)
        val ukSize = product.ukSize
        setSizeText(ukSize ?: "")
        // Shows the line total: a finalPrice of 250.0 with quantity 3 shows 750.0 formatted.
        val text = AppUtils.formatRupees(product.finalPrice * product.quantity.toDouble())
        binding?.labelB?.setText(text)
        binding?.labelA?.setText(product.quantity.toString())
        setQuantityText(product.quantity)
        /* rating label */
        if (product.averageRating > 0) {
            ViewUtils.show(this, binding?.labelH)
            val decimalFormat = DecimalFormat("#.#")
            // CEILING with one decimal rounds up, so 4.21 shows as "4.3" and 4.0 as "4".
            decimalFormat.roundingMode = RoundingMode.CEILING
            val averageRating = product.averageRating
            binding?.labelH?.text = getString(ResourceIds2.ratingLabel, decimalFormat.format(averageRating))
        } else {
            ViewUtils.hide(this, binding?.labelH)
        }
        /*radiogroup*/
        if (presenter.isLoggedIn) {
            val store = presenter.store
            if (store != null) {
                val sngTakeaway = store.sngTakeaway
                if (!sngTakeaway) {
                    binding?.secondRadio?.setEnabled(false)
                    binding?.secondRadio?.setAlpha(0.3f)
                    ViewUtils.hide(this, binding?.secondRadio)
                }
            } else {
                binding?.secondRadio?.setEnabled(false)
            }
        } else {
            ViewUtils.hide(this, binding?.labelK, binding?.radioGroup)
        }
        val lineType = product.lineType
        // Any lineType other than "TAKEAWAY", null included, checks the delivery radio. This runs
        // even when the group is hidden.
        if (lineType == "TAKEAWAY") {
            binding?.secondRadio?.setChecked(true)
            binding?.secondRadio?.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            binding?.firstRadio?.setChecked(true)
            binding?.firstRadio?.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    override fun onArticlesLoaded(articles: List<CartItem.CartOtherArticleInfo>?) {
        // Delivery is offered only if at least one article has stock above zero; a null or empty
        // list turns it off.
        val match = articles?.find { it.availableQuantity > 0 }
        val sngDelivery = match != null
        updateDeliveryOption(sngDelivery)
    }

    fun updateDeliveryOption(sngDelivery: Boolean) {
        binding?.firstRadio?.let {
            it.setEnabled(sngDelivery)
            it.setAlpha(if (sngDelivery) 1f else 0.3f)
        }
        // With delivery off, takeaway is forced checked and bolded and the low-stock text is
        // hidden, since stock does not apply to takeaway.
        if (!sngDelivery) {
            binding?.secondRadio?.setChecked(true)
            binding?.secondRadio?.setTypeface(Typeface.DEFAULT_BOLD)
            ViewUtils.hide(this, binding?.labelG)
        }
        // The radio click listeners are attached here and not in onViewCreated, so the radios
        // ignore taps until articles have loaded; each call replaces the previous listeners.
        binding?.let { presenterBinding ->
            presenterBinding.firstRadio?.setOnClickListener { onDeliveryClick(this, it) }
        }
        binding?.let { presenterBinding ->
            presenterBinding.secondRadio?.setOnClickListener { onTakeawayClick(this, it) }
        }
    }

    override fun showQuantityAndPrice(quantity: Int, cartPrice: Double) {
        binding?.labelA?.setText(quantity.toString())
        setQuantityText(quantity)
        // The total is quantity × cartPrice, e.g. 2 × 499.5 = 999.0.
        val text = AppUtils.formatRupees(quantity * cartPrice)
        binding?.labelB?.setText(text)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.animationTwo?.playAnimation()
        } else {
            binding?.animationTwo?.cancelAnimation()
        }
            // The animation is hidden with GONE when idle, so it takes no layout space.
            binding?.animationTwo?.setVisibility(if (isVisible) View.VISIBLE else View.GONE)

    }

    override fun getPincode(): String? {
        // Null when the fragment was created without this argument.
        return arguments?.getString("extra_pincode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation, and before any view
        // exists.
        presenter.loadStore()
        val event = AnalyticsEvent2.factory.viewEvent("Edit_Cart_View")
        sendEvent(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bundle = Bundle()
        bundle.putBoolean("toolbarVisibility", false)
        // Tells the purchase flow to hide its toolbar while this sheet is shown.
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("update_toolbar", bundle))
        val newBinding = DetailSheetBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.start()
        val cartLineId = arguments?.getString("extra_cart_line_id")
        // A missing argument passes a null line id to the presenter unchanged.
        presenter.loadProduct(cartLineId)
        if (!::adapter.isInitialized) {
            adapter = EditCartSizeAdapter(this)
        }
        binding?.let {
            it.listView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.listView.adapter = adapter
            // secondLabel saves, titleText goes through removeItem, buttonTwo and buttonOne raise
            // and lower the quantity, firstLabel reopens the article, and iconOne goes back.
            it.secondLabel.setOnClickListener { onSaveClick(this, it) }
            it.titleText.setOnClickListener { onRemoveClick(this, it) }
            it.buttonTwo.setOnClickListener { onQuantityIncreaseClick(this, it) }
            it.buttonOne.setOnClickListener { onQuantityDecreaseClick(this, it) }
            it.firstLabel.setOnClickListener { onEditArticleClick(this, it) }
            it.iconOne.setOnClickListener { onBackClick(this, it) }
        }
    }
    /*click methods*/

    private fun saveCart(fragment: EditCartFragment, view: View) {
        // Saving is delegated entirely to the presenter's splitCart.
        fragment.presenter.splitCart()
    }

    private fun removeItem(fragment: EditCartFragment, view: View) {
        // Delegates to the presenter's onBackClicked.
        fragment.presenter.onBackClicked()
    }

    private fun increaseQuantity(fragment: EditCartFragment, view: View) {
        fragment.presenter.increaseQuantity()
    }

    private fun decreaseQuantity(fragment: EditCartFragment, view: View) {
        fragment.presenter.decreaseQuantity()
    }

    private fun editArticle(fragment: EditCartFragment, view: View) {
        // Hides the size options and shows the product details again, then reloads the same cart
        // line from the arguments.
        fragment.setDetailsVisible(false)
        val cartLineId = fragment.arguments?.getString("extra_cart_line_id")
        fragment.presenter.loadProduct(cartLineId)
    }

    private fun goBack(fragment: EditCartFragment, view: View) {
        // Logs a cancel event with the current cart products and the user id as text before
        // leaving. A detached fragment sends the event but performs no back press.
        val cancelEvent = AnalyticsEvent2.factory.editBagCancel(
            fragment.presenter.cartProducts,
            fragment.presenter.userId.toString()
        )
        fragment.sendEvent(cancelEvent)
        val activity = fragment.activity
        if (activity != null) {
            activity.onBackPressed()
        }
    }

    // Each click handler runs between the tracer's enter and exit calls.
    private fun onSaveClick(fragment: EditCartFragment, view: View) {
        ClickTracer.enter(view)
        try {
            saveCart(fragment, view)
        } finally {
            ClickTracer.exit()
        }
    }
    private fun onRemoveClick(fragment: EditCartFragment, view: View) {
        ClickTracer.enter(view)
        try {
            removeItem(fragment, view)
        } finally {
            ClickTracer.exit()
        }
    }
    private fun onQuantityIncreaseClick(fragment: EditCartFragment, view: View) {
        ClickTracer.enter(view)
        try {
            increaseQuantity(fragment, view)
        } finally {
            ClickTracer.exit()
        }
    }
    private fun onQuantityDecreaseClick(fragment: EditCartFragment, view: View) {
        ClickTracer.enter(view)
        try {
            decreaseQuantity(fragment, view)
        } finally {
            ClickTracer.exit()
        }
    }
    private fun onEditArticleClick(fragment: EditCartFragment, view: View) {
        ClickTracer.enter(view)
        try {
            editArticle(fragment, view)
        } finally {
            ClickTracer.exit()
        }
    }
    private fun onBackClick(fragment: EditCartFragment, view: View) {
        ClickTracer.enter(view)
        try { goBack(fragment, view) } finally {
            ClickTracer.exit()
        }
    }
    private fun handleDeliveryClick(fragment: EditCartFragment, it: View) {
        val bind = fragment.binding
        // Moves the bold face to the delivery radio, switches the line type, and resets the
        // quantity to 1 through the presenter.
        bind?.firstRadio?.setTypeface(Typeface.DEFAULT_BOLD)
        bind?.secondRadio?.setTypeface(Typeface.DEFAULT)
        fragment.presenter.onLineTypeChanged("DELIVERY")
        fragment.presenter.onQuantityChanged(1)
    }
    private fun onDeliveryClick(fragment: EditCartFragment, view: View) {
        ClickTracer.enter(view)
        try {
            handleDeliveryClick(fragment, view)
        } finally {
            ClickTracer.exit()
        }
    }

    private fun handleTakeawayClick(fragment: EditCartFragment, it: View) {
        val bind = fragment.binding
        bind?.secondRadio?.setTypeface(Typeface.DEFAULT_BOLD)
        bind?.firstRadio?.setTypeface(Typeface.DEFAULT)
        fragment.presenter.onLineTypeChanged("TAKEAWAY")
        fragment.presenter.onQuantityChanged(1)
        // Same as delivery but with "TAKEAWAY", and it also hides the low-stock text.
        ViewUtils.hide(fragment, fragment.binding?.labelG)
    }

    private fun onTakeawayClick(fragment: EditCartFragment, view: View) {
        ClickTracer.enter(view)
        try {
            handleTakeawayClick(fragment, view)
        } finally {
            ClickTracer.exit()
        }
    }


    private fun scrollToPosition(fragment: EditCartFragment, selectedPosition: Int) {
        // Does nothing once the view is destroyed, because the binding is null then.
        fragment.binding?.listView?.scrollToPosition(selectedPosition)
    }
}
