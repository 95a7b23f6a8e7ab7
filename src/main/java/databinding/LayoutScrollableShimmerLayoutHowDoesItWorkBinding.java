/*
 * Binds the layout_scrollable_shimmer_layout_how_does_it_work tree: three ConstraintLayout
 * containers and one text view. LayoutScrollableShimmerBinding.bind passes its layoutHowDoesItWork
 * section root to bind here, and inflate reaches the same bind after inflating. Lookups run in the
 * order constantLayout, lytFAQ, lytTermsCondition, txtHowDoesItWork, and the first one not found
 * is the one reported.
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
 * Holds the views of the layout_scrollable_shimmer_layout_how_does_it_work layout that the code reads.
 */
public final class LayoutScrollableShimmerLayoutHowDoesItWorkBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as ConstraintLayout, so the view found under this id must be one; the lookup's generic
     * result is cast on assignment, and another type throws ClassCastException there.
     */
    public final ConstraintLayout constantLayout;

    public final ConstraintLayout lytFAQ;

    public final ConstraintLayout lytTermsCondition;

    public final AppCompatTextView txtHowDoesItWork;

    private LayoutScrollableShimmerLayoutHowDoesItWorkBinding(ConstraintLayout rootView, ConstraintLayout constantLayout, ConstraintLayout lytFAQ, ConstraintLayout lytTermsCondition, AppCompatTextView txtHowDoesItWork) {
        this.rootView = rootView;
        this.constantLayout = constantLayout;
        this.lytFAQ = lytFAQ;
        this.lytTermsCondition = lytTermsCondition;
        this.txtHowDoesItWork = txtHowDoesItWork;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutScrollableShimmerLayoutHowDoesItWorkBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static LayoutScrollableShimmerLayoutHowDoesItWorkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflation, so a null parent with attachToParent set
        // to true throws.
        View root = inflater.inflate(R.layout.layout_scrollable_shimmer_layout_how_does_it_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static LayoutScrollableShimmerLayoutHowDoesItWorkBinding bind(View rootView) {
        // Holds the id under test; for example, if lytFAQ and lytTermsCondition are both missing,
        // the break happens at lytFAQ and only that id is named.
        int id;
        missingId: {
            id = R.id.constantLayout;
            ConstraintLayout constantLayout = ViewBindings.findChildViewById(rootView, id);
            if (constantLayout == null) {
                break missingId;
            }
            id = R.id.lytFAQ;
            ConstraintLayout lytFAQ = ViewBindings.findChildViewById(rootView, id);
            if (lytFAQ == null) {
                break missingId;
            }
            id = R.id.lytTermsCondition;
            ConstraintLayout lytTermsCondition = ViewBindings.findChildViewById(rootView, id);
            if (lytTermsCondition == null) {
                break missingId;
            }
            id = R.id.txtHowDoesItWork;
            AppCompatTextView txtHowDoesItWork = ViewBindings.findChildViewById(rootView, id);
            if (txtHowDoesItWork == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout for this cast to pass.
            return new LayoutScrollableShimmerLayoutHowDoesItWorkBinding((ConstraintLayout) rootView, constantLayout, lytFAQ, lytTermsCondition, txtHowDoesItWork);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
