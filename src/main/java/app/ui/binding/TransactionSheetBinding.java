/*
 * Binds the transaction_sheet layout, a ConstraintLayout whose thirteen required children include
 * a button, text views, two progress bars, a RecyclerView, a shimmer container and a nested
 * ConstraintGroupBinding. inflate creates the tree, and bind resolves every child by id in a fixed
 * order. The binding is created only if all thirteen lookups succeed, so its fields are never
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the transaction_sheet layout that the code reads.
 */
public final class TransactionSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Each field has the type the lookup is assigned to, and findChildViewById's generic result is
     * cast at that assignment. A layout view of a different class therefore fails with
     * ClassCastException inside bind.
     */
    public final AppCompatButton actionRow;

    public final AppCompatTextView descriptionText;

    public final ConstraintLayout firstSection;

    public final AppCompatImageView iconEnd;

    /**
     * A nested binding rather than a view: bind passes the view found under innerPanel to
     * ConstraintGroupBinding.bind and keeps the result.
     */
    public final ConstraintGroupBinding innerPanel;

    public final ProgressBar leadingRow;

    public final RecyclerView recyclerView;

    public final LinearLayout secondRow;

    public final AppCompatTextView secondSection;

    public final ShimmerFrameLayout shimmerLayout;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView thirdSection;

    public final ProgressBar trailingRow;

    /**
     * Private, so instances come only from bind, which rejects any missing view before calling
     * this.
     */
    private TransactionSheetBinding(ConstraintLayout rootView, AppCompatButton actionRow, AppCompatTextView descriptionText, ConstraintLayout firstSection, AppCompatImageView iconEnd, ConstraintGroupBinding innerPanel, ProgressBar leadingRow, RecyclerView recyclerView, LinearLayout secondRow, AppCompatTextView secondSection, ShimmerFrameLayout shimmerLayout, AppCompatTextView subtitleText, AppCompatTextView thirdSection, ProgressBar trailingRow) {
        this.rootView = rootView;
        this.actionRow = actionRow;
        this.descriptionText = descriptionText;
        this.firstSection = firstSection;
        this.iconEnd = iconEnd;
        this.innerPanel = innerPanel;
        this.leadingRow = leadingRow;
        this.recyclerView = recyclerView;
        this.secondRow = secondRow;
        this.secondSection = secondSection;
        this.shimmerLayout = shimmerLayout;
        this.subtitleText = subtitleText;
        this.thirdSection = thirdSection;
        this.trailingRow = trailingRow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent layout params.
     */
    public static TransactionSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view. addView runs only when attachToParent is true, and then
     * parent must be non-null.
     */
    public static TransactionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static TransactionSheetBinding bind(View rootView) {
        // id tracks the current lookup, so the exception after the block names the first missing
        // view. For example, if every view through innerPanel is found but leadingRow is not, the
        // message ends with leadingRow's resource name.
        int id;
        missingId: {
            id = R.id.actionRow;
            AppCompatButton actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.firstSection;
            ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }
            id = R.id.iconEnd;
            AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }
            id = R.id.innerPanel;
            // Fetched as a plain View and bound only after the null check, so a missing innerPanel
            // is reported by its id here rather than inside ConstraintGroupBinding.bind.
            View innerPanelView = ViewBindings.findChildViewById(rootView, id);
            if (innerPanelView == null) {
                break missingId;
            }
            ConstraintGroupBinding innerPanel = ConstraintGroupBinding.bind(innerPanelView);
            id = R.id.leadingRow;
            ProgressBar leadingRow = ViewBindings.findChildViewById(rootView, id);
            if (leadingRow == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            id = R.id.secondSection;
            AppCompatTextView secondSection = ViewBindings.findChildViewById(rootView, id);
            if (secondSection == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.thirdSection;
            AppCompatTextView thirdSection = ViewBindings.findChildViewById(rootView, id);
            if (thirdSection == null) {
                break missingId;
            }
            id = R.id.trailingRow;
            ProgressBar trailingRow = ViewBindings.findChildViewById(rootView, id);
            if (trailingRow == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout
            // or the cast throws.
            return new TransactionSheetBinding((ConstraintLayout) rootView, actionRow, descriptionText, firstSection, iconEnd, innerPanel, leadingRow, recyclerView, secondRow, secondSection, shimmerLayout, subtitleText, thirdSection, trailingRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry form, so the message identifies
        // exactly which layout id was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
