/*
 * Shows a cart line's other articles as a single-choice list and reports a new size pick.
 * newInstance packs the line's fields, its other articles, the current brand size and the screen
 * name into the arguments. onCreateView reads them back to build the list, and postSize copies the
 * same arguments and adds the picked article. The sheet must be made through newInstance, since
 * requireArguments throws when no arguments are set.
 */
package app.cart.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.analytics4.AnalyticsTracker
import app.res.ThemeIds
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents

/**
 * The size sheet of a cart line: the line's other articles by size, the current one checked. A
 * different pick is posted with the extras the cart presenters read for a size change (the scan
 * screen's on its bus, every other screen's on the cart bus), then the sheet closes.
 */
class SizeBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Every key put here reaches the receivers, because postSize copies the whole bundle.
         * Screenname also picks which bus gets the event.
         */
        fun newInstance(cartProduct: CartItem.CartProducts, brandSize: String?, screenName: String): SizeBottomSheet {
            val bundle = Bundle().apply {
                putString("extra_order_line", cartProduct.lineType)
                putString("extra_cart_line_id", cartProduct.cartLineId)
                putInt("EXTRA_CART_QUANTITY", cartProduct.quantity)
                putBoolean("extra_is_decathlon", cartProduct.isDecathlon)
                putString("extra_seller_id", cartProduct.sellerDetail?.sellerId)
                putParcelableArrayList("EXTRA_OTHER_ARTICLES", cartProduct.otherArticleList)
                putString("EXTRA_BRAND_SIZE", brandSize)
                putString("Screenname", screenName)
            }
            return SizeBottomSheet().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or the bottom-sheet theme is
        // not applied.
        setStyle(STYLE_NORMAL, ThemeIds.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing list becomes empty, so the sheet shows no rows and nothing is checked.
        val articles = args.getParcelableArrayList<CartItem.CartOtherArticleInfo>("EXTRA_OTHER_ARTICLES").orEmpty()
        val current = args.getString("EXTRA_BRAND_SIZE")
        val list = ListView(inflater.context)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_single_choice, articles.map { it.brandSize.orEmpty() })
        // For example, with sizes S, M, L and current "M", checked is 1. When no size matches,
        // checked is -1, so every tap posts.
        val checked = articles.indexOfFirst { it.brandSize == current }
        if (checked >= 0) list.setItemChecked(checked, true)
        list.setOnItemClickListener { _, _, position, _ ->
            // Picking the size already in the cart sends nothing.
            if (position != checked) postSize(articles[position])
            // The sheet closes after any tap, even one that posts nothing. The state-loss variant
            // avoids an exception when state is already saved.
            dismissAllowingStateLoss()
        }
        return list
    }

    private fun postSize(article: CartItem.CartOtherArticleInfo) {
        // The copy leaves the fragment's own arguments unchanged.
        val extras = Bundle(requireArguments()).apply { putParcelable("GET_SELECTED_PRODUCT", article) }
        if (extras.getString("Screenname") == "Home_Scan_v2") {
            AnalyticsTracker.getInstance().post(AnalyticsTracker.ScanEvent(event = "ACTION_UPDATE_SCAN_GO_MINI_SIZE", args = extras))
        } else {
            CartEvents.getInstance().post(CartEvents.Event(event = "ACTION_SELECTED_SIZE", args = extras))
        }
    }
}
