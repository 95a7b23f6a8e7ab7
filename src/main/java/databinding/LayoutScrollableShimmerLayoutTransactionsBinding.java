/*
 * Binds the layout_scrollable_shimmer_layout_transactions tree: a refresh button, two
 * ConstraintLayout containers, a list, a shimmer container, three text views and one included tab
 * section. It is itself bound as the layoutTransactions section of LayoutScrollableShimmerBinding,
 * so a failure here surfaces through that outer bind. Its bind checks ids in field order and
 * passes the tab section's root to the tabs binding's bind before going on. That makes the binding
 * chain two levels deep below the outer screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the layout_scrollable_shimmer_layout_transactions layout that the code reads.
 */
public final class LayoutScrollableShimmerLayoutTransactionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton btnOnRefresh;

    /**
     * Nested holder for the tab section; tab views are reached as layoutTabs.tvExpired and so on,
     * not on this class.
     */
    public final LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding layoutTabs;

    public final ConstraintLayout lyNoExpired;

    public final ConstraintLayout lyNoTransaction;

    public final RecyclerView rvWalletTransaction;

    public final ShimmerFrameLayout transactionShimmer;

    public final AppCompatTextView txtNoMoreRecords;

    public final AppCompatTextView txtViewMore;

    public final AppCompatTextView txtViewTransactionSubtitle;

    private LayoutScrollableShimmerLayoutTransactionsBinding(ConstraintLayout rootView, AppCompatButton btnOnRefresh, LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding layoutTabs, ConstraintLayout lyNoExpired, ConstraintLayout lyNoTransaction, RecyclerView rvWalletTransaction, ShimmerFrameLayout transactionShimmer, AppCompatTextView txtNoMoreRecords, AppCompatTextView txtViewMore, AppCompatTextView txtViewTransactionSubtitle) {
        this.rootView = rootView;
        this.btnOnRefresh = btnOnRefresh;
        this.layoutTabs = layoutTabs;
        this.lyNoExpired = lyNoExpired;
        this.lyNoTransaction = lyNoTransaction;
        this.rvWalletTransaction = rvWalletTransaction;
        this.transactionShimmer = transactionShimmer;
        this.txtNoMoreRecords = txtNoMoreRecords;
        this.txtViewMore = txtViewMore;
        this.txtViewTransactionSubtitle = txtViewTransactionSubtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutScrollableShimmerLayoutTransactionsBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static LayoutScrollableShimmerLayoutTransactionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added with addView after inflation, so attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_scrollable_shimmer_layout_transactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static LayoutScrollableShimmerLayoutTransactionsBinding bind(View rootView) {
        // Holds the id under test; for example, with btnOnRefresh and the tab section bound but
        // lyNoExpired absent, the message ends in id/lyNoExpired.
        int id;
        missingId: {
            id = R.id.btnOnRefresh;
            AppCompatButton btnOnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnOnRefresh == null) {
                break missingId;
            }
            // This lookup only confirms the tab section's root exists; the views inside it are
            // checked by the nested bind on the next line.
            id = R.id.layoutTabs;
            View layoutTabsView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabsView == null) {
                break missingId;
            }
            // May throw naming a view inside the tab section, such as clyExpired; lyNoExpired and
            // the later lookups are then never run.
            LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding layoutTabs = LayoutScrollableShimmerLayoutTransactionsLayoutTabsBinding.bind(layoutTabsView);
            id = R.id.lyNoExpired;
            ConstraintLayout lyNoExpired = ViewBindings.findChildViewById(rootView, id);
            if (lyNoExpired == null) {
                break missingId;
            }
            id = R.id.lyNoTransaction;
            ConstraintLayout lyNoTransaction = ViewBindings.findChildViewById(rootView, id);
            if (lyNoTransaction == null) {
                break missingId;
            }
            id = R.id.rvWalletTransaction;
            RecyclerView rvWalletTransaction = ViewBindings.findChildViewById(rootView, id);
            if (rvWalletTransaction == null) {
                break missingId;
            }
            id = R.id.transactionShimmer;
            ShimmerFrameLayout transactionShimmer = ViewBindings.findChildViewById(rootView, id);
            if (transactionShimmer == null) {
                break missingId;
            }
            id = R.id.txtNoMoreRecords;
            AppCompatTextView txtNoMoreRecords = ViewBindings.findChildViewById(rootView, id);
            if (txtNoMoreRecords == null) {
                break missingId;
            }
            // Checked after the list and shimmer container, so if both this and
            // rvWalletTransaction are missing, only rvWalletTransaction is reported.
            id = R.id.txtViewMore;
            AppCompatTextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
            if (txtViewMore == null) {
                break missingId;
            }
            id = R.id.txtViewTransactionSubtitle;
            AppCompatTextView txtViewTransactionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtViewTransactionSubtitle == null) {
                break missingId;
            }
            // Requires a ConstraintLayout root; when nested, that root is the view the outer bind
            // found under R.id.layoutTransactions.
            return new LayoutScrollableShimmerLayoutTransactionsBinding((ConstraintLayout) rootView, btnOnRefresh, layoutTabs, lyNoExpired, lyNoTransaction, rvWalletTransaction, transactionShimmer, txtNoMoreRecords, txtViewMore, txtViewTransactionSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
