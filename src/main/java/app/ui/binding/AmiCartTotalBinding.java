/*
 * Inflates or binds the cart total layout and keeps typed references to its two text views, the
 * cart total and the pending payment. inflate adds the new root to the parent only when asked and
 * then calls bind. bind finds both views by id, in that order, and throws an exception naming the
 * first one that is absent.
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
 * Holds the views of the ami_cart_total layout that the code reads: the order summary's total row
 * (CartAdapter, view type 149).
 */
public final class AmiCartTotalBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView txvCartTotal;

    public final AppCompatTextView txvPendingPayment;

    /**
     * Only bind calls this, after both views were found, so neither field is null.
     */
    private AmiCartTotalBinding(ConstraintLayout rootView, AppCompatTextView txvCartTotal, AppCompatTextView txvPendingPayment) {
        this.rootView = rootView;
        this.txvCartTotal = txvCartTotal;
        this.txvPendingPayment = txvPendingPayment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AmiCartTotalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this row, not the parent.
        View root = inflater.inflate(R.layout.ami_cart_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiCartTotalBinding bind(View rootView) {
        int id;
        // A missing txvCartTotal breaks out before txvPendingPayment is looked up, so the message
        // names only the first absent view.
        missingId: {
            id = R.id.txvCartTotal;
            AppCompatTextView txvCartTotal = ViewBindings.findChildViewById(rootView, id);
            if (txvCartTotal == null) {
                break missingId;
            }
            id = R.id.txvPendingPayment;
            AppCompatTextView txvPendingPayment = ViewBindings.findChildViewById(rootView, id);
            if (txvPendingPayment == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new AmiCartTotalBinding((ConstraintLayout) rootView, txvCartTotal, txvPendingPayment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
