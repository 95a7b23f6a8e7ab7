/*
 * Binds the layout_scrollable_shimmer tree: four views of its own plus five included sections,
 * each wrapped by its own binding class. bind looks views up in a fixed order. For each included
 * section it first checks that the section's root exists under this root, then calls that
 * section's bind. A section missing an inner view therefore throws from the nested bind with the
 * inner id, not this class's id. The holder is built only after every lookup and nested bind
 * succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrador.evacustomer.R;
import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;

/**
 * Holds the views of the layout_scrollable_shimmer layout that the code reads.
 */
public final class LayoutScrollableShimmerBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; callers attach or display this view, not any of the
     * fields.
     */
    private final ConstraintLayout rootView;

    public final ShimmerFrameLayout benefitsShimmer;

    public final RecyclerviewHorizontalScroll cvHorizontalScroll;

    /**
     * Nested holder for the included balance section; its views are reached as
     * layoutBalance.balanceLoader and so on, not directly on this class.
     */
    public final LayoutScrollableShimmerLayoutBalanceBinding layoutBalance;

    public final LayoutScrollableShimmerLayoutBenefitsBinding layoutBenefits;

    public final LayoutScrollableShimmerLayoutHowDoesItWorkBinding layoutHowDoesItWork;

    public final LayoutScrollableShimmerLayoutNotesBinding layoutNotes;

    public final LayoutScrollableShimmerLayoutTransactionsBinding layoutTransactions;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView walletBenefits;

    private LayoutScrollableShimmerBinding(ConstraintLayout rootView, ShimmerFrameLayout benefitsShimmer, RecyclerviewHorizontalScroll cvHorizontalScroll, LayoutScrollableShimmerLayoutBalanceBinding layoutBalance, LayoutScrollableShimmerLayoutBenefitsBinding layoutBenefits, LayoutScrollableShimmerLayoutHowDoesItWorkBinding layoutHowDoesItWork, LayoutScrollableShimmerLayoutNotesBinding layoutNotes, LayoutScrollableShimmerLayoutTransactionsBinding layoutTransactions, SwipeRefreshLayout swipeRefresh, RecyclerView walletBenefits) {
        this.rootView = rootView;
        this.benefitsShimmer = benefitsShimmer;
        this.cvHorizontalScroll = cvHorizontalScroll;
        this.layoutBalance = layoutBalance;
        this.layoutBenefits = layoutBenefits;
        this.layoutHowDoesItWork = layoutHowDoesItWork;
        this.layoutNotes = layoutNotes;
        this.layoutTransactions = layoutTransactions;
        this.swipeRefresh = swipeRefresh;
        this.walletBenefits = walletBenefits;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutScrollableShimmerBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached and no parent layout params
        // are applied at inflation.
        return inflate(inflater, null, false);
    }

    public static LayoutScrollableShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView after inflation rather than by the inflater;
        // attachToParent set to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_scrollable_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static LayoutScrollableShimmerBinding bind(View rootView) {
        // Holds the id being checked, so a break from any step reports that id; a nested bind that
        // throws uses its own message, and this variable does not take part in it.
        int id;
        missingId: {
            id = R.id.benefitsShimmer;
            ShimmerFrameLayout benefitsShimmer = ViewBindings.findChildViewById(rootView, id);
            if (benefitsShimmer == null) {
                break missingId;
            }
            id = R.id.cvHorizontalScroll;
            RecyclerviewHorizontalScroll cvHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (cvHorizontalScroll == null) {
                break missingId;
            }
            // For an included section the lookup finds the section's root view, which is handed to
            // that section's bind instead of being kept as a widget field.
            id = R.id.layoutBalance;
            View layoutBalanceView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBalanceView == null) {
                break missingId;
            }
            // May throw NullPointerException naming a view inside the balance section; the
            // remaining outer lookups are then never reached.
            LayoutScrollableShimmerLayoutBalanceBinding layoutBalance = LayoutScrollableShimmerLayoutBalanceBinding.bind(layoutBalanceView);
            id = R.id.layoutBenefits;
            View layoutBenefitsView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBenefitsView == null) {
                break missingId;
            }
            LayoutScrollableShimmerLayoutBenefitsBinding layoutBenefits = LayoutScrollableShimmerLayoutBenefitsBinding.bind(layoutBenefitsView);
            id = R.id.layoutHowDoesItWork;
            View layoutHowDoesItWorkView = ViewBindings.findChildViewById(rootView, id);
            if (layoutHowDoesItWorkView == null) {
                break missingId;
            }
            LayoutScrollableShimmerLayoutHowDoesItWorkBinding layoutHowDoesItWork = LayoutScrollableShimmerLayoutHowDoesItWorkBinding.bind(layoutHowDoesItWorkView);
            id = R.id.layoutNotes;
            View layoutNotesView = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotesView == null) {
                break missingId;
            }
            LayoutScrollableShimmerLayoutNotesBinding layoutNotes = LayoutScrollableShimmerLayoutNotesBinding.bind(layoutNotesView);
            id = R.id.layoutTransactions;
            View layoutTransactionsView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransactionsView == null) {
                break missingId;
            }
            LayoutScrollableShimmerLayoutTransactionsBinding layoutTransactions = LayoutScrollableShimmerLayoutTransactionsBinding.bind(layoutTransactionsView);
            // Checked only after all five nested binds, so a broken included section is reported
            // first; for example, a missing txtAddGiftCard inside layoutBalance wins over a
            // missing swipeRefresh.
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.walletBenefits;
            RecyclerView walletBenefits = ViewBindings.findChildViewById(rootView, id);
            if (walletBenefits == null) {
                break missingId;
            }
            // Requires the root to be a ConstraintLayout; another root type fails here with
            // ClassCastException, and only after all lookups have passed.
            return new LayoutScrollableShimmerBinding((ConstraintLayout) rootView, benefitsShimmer, cvHorizontalScroll, layoutBalance, layoutBenefits, layoutHowDoesItWork, layoutNotes, layoutTransactions, swipeRefresh, walletBenefits);
        }
        // getResourceName turns the int id into its package:type/entry string so the message is
        // readable; it throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
