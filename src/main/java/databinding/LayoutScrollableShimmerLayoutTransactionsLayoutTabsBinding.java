/*
 * Binds the layout_scrollable_shimmer_layout_transactions_layout_tabs tree: two ConstraintLayout
 * containers, two text views and two plain Views. It is the innermost binding here.
 * LayoutScrollableShimmerLayoutTransactionsBinding.bind reaches it through its layoutTabs section,
 * and LayoutScrollableShimmerBinding.bind reaches that class in turn. inflate builds the same
 * holder when the layout is used alone.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the layout_scrollable_shimmer_layout_transactions_layout_tabs layout that the code reads.
 */
public final class LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clyExpired;

    public final ConstraintLayout clyTransaction;

    public final AppCompatTextView tvExpired;

    public final AppCompatTextView tvTransaction;

    /**
     * Typed as plain View, so any view class under this id is accepted and only its absence can
     * fail the bind.
     */
    public final View viewAllTransactionActive;

    public final View viewExpiredActive;

    private LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding(ConstraintLayout rootView, ConstraintLayout clyExpired, ConstraintLayout clyTransaction, AppCompatTextView tvExpired, AppCompatTextView tvTransaction, View viewAllTransactionActive, View viewExpiredActive) {
        this.rootView = rootView;
        this.clyExpired = clyExpired;
        this.clyTransaction = clyTransaction;
        this.tvExpired = tvExpired;
        this.tvTransaction = tvTransaction;
        this.viewAllTransactionActive = viewAllTransactionActive;
        this.viewExpiredActive = viewExpiredActive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the returned root is detached and gets no parent layout params
        // from the inflater.
        return inflate(inflater, null, false);
    }

    public static LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the root with addView after inflating, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_scrollable_shimmer_layout_transactions_layout_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding bind(View rootView) {
        // Holds the id under test; for example, with the first five views found and
        // viewExpiredActive absent, the message names viewExpiredActive. When nested, this message
        // passes out of both outer bind calls unchanged.
        int id;
        missingId: {
            id = R.id.clyExpired;
            ConstraintLayout clyExpired = ViewBindings.findChildViewById(rootView, id);
            if (clyExpired == null) {
                break missingId;
            }
            id = R.id.clyTransaction;
            ConstraintLayout clyTransaction = ViewBindings.findChildViewById(rootView, id);
            if (clyTransaction == null) {
                break missingId;
            }
            id = R.id.tvExpired;
            AppCompatTextView tvExpired = ViewBindings.findChildViewById(rootView, id);
            if (tvExpired == null) {
                break missingId;
            }
            id = R.id.tvTransaction;
            AppCompatTextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvTransaction == null) {
                break missingId;
            }
            id = R.id.viewAllTransactionActive;
            // Needs no particular subclass, so the lookup result goes straight into a View
            // variable with no cast.
            View viewAllTransactionActive = ViewBindings.findChildViewById(rootView, id);
            if (viewAllTransactionActive == null) {
                break missingId;
            }
            id = R.id.viewExpiredActive;
            View viewExpiredActive = ViewBindings.findChildViewById(rootView, id);
            if (viewExpiredActive == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a tab section whose root is another type
            // fails here with ClassCastException.
            return new LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding((ConstraintLayout) rootView, clyExpired, clyTransaction, tvExpired, tvTransaction, viewAllTransactionActive, viewExpiredActive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
