/*
 * Shows one product's promotions in a bottom sheet dialog and forwards promotion taps to the
 * product details listener. Injection in onAttach supplies the impression tracker, and onCreate
 * picks the sheet theme. onCreateView inflates the binding, and onViewCreated then builds the
 * adapter and a scroll listener that passes the visible range to it whenever scrolling settles.
 * onDestroyView drops the binding and posts a home event. onPromotionItemClick turns a promotion
 * tap into a multi add-to-cart call tagged "Promo".
 */
package promotion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.RelativeRecyclerBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.promotions.PromotionAdapter
import app.res.ThemeIds
import app.analytics.util.MediaComponent as ImpressionTracker

/**
 * Bottom sheet listing the promotions of one product and logging which ones were seen once
 * scrolling stops. The defaults give the no-argument constructor the framework calls when it
 * re-creates the sheet after a rotation or a restore; such a sheet has no product.
 */
class PromotionBottomSheet(
    private val product: PdVm? = null,
    private val onClickListener: ProductDetailsFragment2.ProductDetailsListener? = null
) : BottomSheetDialogFragment(),
    ProductDetailsFragment2.OfferClickListener {

    /**
     * Set only between onCreateView and onDestroyView; the safe calls make any view work outside
     * that window a no-op.
     */
    private var binding: RelativeRecyclerBinding? = null

    @Inject
    lateinit var impressionTracker: ImpressionTracker


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the tracker field is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = RelativeRecyclerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to let the views be
        // freed.
        binding = null
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imageView?.setOnClickListener {
            dialog?.dismiss()
        }

        // With no product (a re-created sheet) there is no adapter, so the list stays empty; a
        // product with no promotions gets an empty list.
        val adapter =
                product?.let { PromotionAdapter(this, it.promotions ?: ArrayList(), false, it, impressionTracker) }


        binding?.listView?.adapter = adapter

        binding?.listView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
                    val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: -1
                    // An empty or not yet laid out list reports -1, so nothing is tracked; with
                    // rows 2 to 4 on screen the adapter gets trackImpressions(2, 4).
                    if (firstVisiblePosition > -1 && lastVisiblePosition > -1) {
                        adapter?.trackImpressions(firstVisiblePosition, lastVisiblePosition)
                    }
                }
            }
        })
    }

    companion object Factory {

        /**
         * Unlike the constructor defaults, this path always supplies a listener.
         */
        fun create(vm: PdVm?, onProductDetailsClick: ProductDetailsFragment2.ProductDetailsListener) =
                PromotionBottomSheet(vm, onProductDetailsClick)
    }
    override fun onPromotionItemClick(product: PdVm?,
                    promotions: ArrayList<*>?,
                    data: PromotionData?)
    {
        // A null promotion list, or a re-created sheet with no listener, drops the click.
        if (promotions != null) onClickListener?.onMultiAddToCartClick(promotions,"Promo",data)
    }
}
