/*
 * Binds the layout_scrollable_shimmer_layout_balance tree and exposes a progress bar and two text
 * views. LayoutScrollableShimmerBinding.bind calls bind here for its layoutBalance section, and
 * the inflate overloads reach the same bind when the layout stands alone. bind checks the three
 * ids in field order and builds the holder only if all three are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the layout_scrollable_shimmer_layout_balance layout that the code reads.
 */
public final class LayoutScrollableShimmerLayoutBalanceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up first, so if it and both text views are missing, the error names balanceLoader
     * alone.
     */
    public final ProgressBar balanceLoader;

    public final AppCompatTextView txtAddGiftCard;

    public final AppCompatTextView txtAvailableBalance;

    private LayoutScrollableShimmerLayoutBalanceBinding(ConstraintLayout rootView, ProgressBar balanceLoader, AppCompatTextView txtAddGiftCard, AppCompatTextView txtAvailableBalance) {
        this.rootView = rootView;
        this.balanceLoader = balanceLoader;
        this.txtAddGiftCard = txtAddGiftCard;
        this.txtAvailableBalance = txtAvailableBalance;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutScrollableShimmerLayoutBalanceBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent is passed and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static LayoutScrollableShimmerLayoutBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added with addView after inflating, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_scrollable_shimmer_layout_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static LayoutScrollableShimmerLayoutBalanceBinding bind(View rootView) {
        // Holds the id being checked; for example, if only txtAvailableBalance is missing, the
        // first two lookups pass and the message ends in id/txtAvailableBalance.
        int id;
        missingId: {
            id = R.id.balanceLoader;
            ProgressBar balanceLoader = ViewBindings.findChildViewById(rootView, id);
            if (balanceLoader == null) {
                break missingId;
            }
            id = R.id.txtAddGiftCard;
            AppCompatTextView txtAddGiftCard = ViewBindings.findChildViewById(rootView, id);
            if (txtAddGiftCard == null) {
                break missingId;
            }
            id = R.id.txtAvailableBalance;
            AppCompatTextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtAvailableBalance == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException; when
            // nested, that root is the view the outer bind found under R.id.layoutBalance.
            return new LayoutScrollableShimmerLayoutBalanceBinding((ConstraintLayout) rootView, balanceLoader, txtAddGiftCard, txtAvailableBalance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
