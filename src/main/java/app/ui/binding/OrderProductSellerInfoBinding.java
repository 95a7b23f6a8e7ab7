/*
 * Inflates or wraps the order product seller info layout and keeps references to its seller
 * container and two text views. Callers either use one of the two inflate methods or pass an
 * existing root to bind. Each path ends in bind, which resolves the three ids in field order and
 * fails on the first one that is absent, before any binding object exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the order_product_seller_info layout that the code reads.
 */
public final class OrderProductSellerInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout sellerContainer;

    public final AppCompatTextView tvSellerName;

    public final AppCompatTextView tvSoldBy;

    private OrderProductSellerInfoBinding(ConstraintLayout rootView, ConstraintLayout sellerContainer, AppCompatTextView tvSellerName, AppCompatTextView tvSoldBy) {
        this.rootView = rootView;
        this.sellerContainer = sellerContainer;
        this.tvSellerName = tvSellerName;
        this.tvSoldBy = tvSoldBy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderProductSellerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderProductSellerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that the returned view is its own root.
        // Passing parent still lets the root's layout attributes be resolved against it.
        View root = inflater.inflate(R.layout.order_product_seller_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static OrderProductSellerInfoBinding bind(View rootView) {
        int id;
        // If sellerContainer is present but tvSellerName is not, id holds R.id.tvSellerName when
        // the break leaves the block. tvSoldBy is then never looked up, and the message gives the
        // full resource name of tvSellerName.
        missingId: {
            id = R.id.sellerContainer;
            ConstraintLayout sellerContainer = ViewBindings.findChildViewById(rootView, id);
            if (sellerContainer == null) {
                break missingId;
            }
            id = R.id.tvSellerName;
            AppCompatTextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerName == null) {
                break missingId;
            }
            id = R.id.tvSoldBy;
            AppCompatTextView tvSoldBy = ViewBindings.findChildViewById(rootView, id);
            if (tvSoldBy == null) {
                break missingId;
            }
            // The root cast is the last step. A root of another type therefore passes every lookup
            // and then fails with ClassCastException instead of the missing-view exception.
            return new OrderProductSellerInfoBinding((ConstraintLayout) rootView, sellerContainer, tvSellerName, tvSoldBy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
