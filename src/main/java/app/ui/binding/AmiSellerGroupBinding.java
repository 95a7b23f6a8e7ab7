/*
 * Binds the seller card layout: it looks up a view-all row, its text, and a product RecyclerView,
 * and it wraps two included sub-layouts in their own bindings. bind walks the IDs in a fixed
 * order. For each included layout it first finds that layout's root by ID and then delegates to
 * AmiSellerSummaryBinding.bind or AmiSellerHeaderBinding.bind, so one call builds the whole nested
 * tree of bindings. A missing view, at this level or inside a nested layout, ends the call with a
 * NullPointerException, and no partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the ami_seller_group layout that the code reads: the order summary's seller
 * card (CartAdapter, view type 152): header, products and summary.
 */
public final class AmiSellerGroupBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout linViewAll;

    /**
     * Binding of the included summary layout; its views are reached as orderSummary.txvSellerTotal
     * and so on, not through fields of this class.
     */
    public final AmiSellerSummaryBinding orderSummary;

    public final RecyclerView rvProducts;

    /**
     * Binding of the included header layout, which in turn holds the seller button binding.
     */
    public final AmiSellerHeaderBinding sellerHeader;

    public final AppCompatTextView txvViewAllIndividualSeller;

    private AmiSellerGroupBinding(LinearLayout rootView, LinearLayout linViewAll, AmiSellerSummaryBinding orderSummary, RecyclerView rvProducts, AmiSellerHeaderBinding sellerHeader, AppCompatTextView txvViewAllIndividualSeller) {
        this.rootView = rootView;
        this.linViewAll = linViewAll;
        this.orderSummary = orderSummary;
        this.rvProducts = rvProducts;
        this.sellerHeader = sellerHeader;
        this.txvViewAllIndividualSeller = txvViewAllIndividualSeller;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AmiSellerGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ami_seller_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiSellerGroupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.linViewAll;
            LinearLayout linViewAll = ViewBindings.findChildViewById(rootView, id);
            if (linViewAll == null) {
                break missingId;
            }
            id = R.id.orderSummary;
            // Found as a plain View because only its root is needed here; its typed children are
            // resolved by the nested bind.
            View orderSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (orderSummaryView == null) {
                break missingId;
            }
            // Runs before rvProducts is checked, so if a view inside the summary is missing, the
            // exception comes from here and names that inner ID instead of any later one at this
            // level.
            AmiSellerSummaryBinding orderSummary = AmiSellerSummaryBinding.bind(orderSummaryView);
            id = R.id.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }
            id = R.id.sellerHeader;
            View sellerHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (sellerHeaderView == null) {
                break missingId;
            }
            // This reaches three levels down, because it also binds sellerButton inside the
            // header, so a missing btnStatus surfaces from this call.
            AmiSellerHeaderBinding sellerHeader = AmiSellerHeaderBinding.bind(sellerHeaderView);
            id = R.id.txvViewAllIndividualSeller;
            AppCompatTextView txvViewAllIndividualSeller = ViewBindings.findChildViewById(rootView, id);
            if (txvViewAllIndividualSeller == null) {
                break missingId;
            }
            // The root is cast last and must be a LinearLayout; otherwise a ClassCastException
            // replaces the usual missing-view message.
            return new AmiSellerGroupBinding((LinearLayout) rootView, linViewAll, orderSummary, rvProducts, sellerHeader, txvViewAllIndividualSeller);
        }
        // Reached only through a break, with id still set to the ID that failed at this level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
