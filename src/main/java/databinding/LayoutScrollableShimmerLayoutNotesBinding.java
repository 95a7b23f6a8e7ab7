/*
 * Binds the layout_scrollable_shimmer_layout_notes tree: a header text view, a shimmer container
 * and a RecyclerView. It is reached through LayoutScrollableShimmerBinding.bind for the
 * layoutNotes section, or through inflate when used alone. bind checks the three ids in that order
 * before building the holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the layout_scrollable_shimmer_layout_notes layout that the code reads.
 */
public final class LayoutScrollableShimmerLayoutNotesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView mainHeaderNotes;

    /**
     * Shimmer container from the Facebook shimmer library; this holder only references it and
     * neither starts nor stops its animation.
     */
    public final ShimmerFrameLayout notesShimmer;

    public final RecyclerView rvWalletPleaseNote;

    private LayoutScrollableShimmerLayoutNotesBinding(ConstraintLayout rootView, AppCompatTextView mainHeaderNotes, ShimmerFrameLayout notesShimmer, RecyclerView rvWalletPleaseNote) {
        this.rootView = rootView;
        this.mainHeaderNotes = mainHeaderNotes;
        this.notesShimmer = notesShimmer;
        this.rvWalletPleaseNote = rvWalletPleaseNote;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutScrollableShimmerLayoutNotesBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root is returned without being attached.
        return inflate(inflater, null, false);
    }

    public static LayoutScrollableShimmerLayoutNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the root with addView after inflating, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_scrollable_shimmer_layout_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static LayoutScrollableShimmerLayoutNotesBinding bind(View rootView) {
        // Holds the id being checked; for example, if mainHeaderNotes is found but notesShimmer is
        // absent, the message names notesShimmer and rvWalletPleaseNote is never looked up.
        int id;
        missingId: {
            id = R.id.mainHeaderNotes;
            AppCompatTextView mainHeaderNotes = ViewBindings.findChildViewById(rootView, id);
            if (mainHeaderNotes == null) {
                break missingId;
            }
            id = R.id.notesShimmer;
            ShimmerFrameLayout notesShimmer = ViewBindings.findChildViewById(rootView, id);
            if (notesShimmer == null) {
                break missingId;
            }
            id = R.id.rvWalletPleaseNote;
            RecyclerView rvWalletPleaseNote = ViewBindings.findChildViewById(rootView, id);
            if (rvWalletPleaseNote == null) {
                break missingId;
            }
            // Cast requires a ConstraintLayout root; any other type throws ClassCastException
            // after all three lookups pass.
            return new LayoutScrollableShimmerLayoutNotesBinding((ConstraintLayout) rootView, mainHeaderNotes, notesShimmer, rvWalletPleaseNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
