/*
 * Binds the layout_scrollable_shimmer_layout_benefits tree, whose one required view is the text
 * view benefitHeader. LayoutScrollableShimmerBinding.bind passes its layoutBenefits section root
 * to bind here, and both inflate overloads lead to the same bind.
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
 * Holds the views of the layout_scrollable_shimmer_layout_benefits layout that the code reads.
 */
public final class LayoutScrollableShimmerLayoutBenefitsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView benefitHeader;

    private LayoutScrollableShimmerLayoutBenefitsBinding(ConstraintLayout rootView, AppCompatTextView benefitHeader) {
        this.rootView = rootView;
        this.benefitHeader = benefitHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutScrollableShimmerLayoutBenefitsBinding inflate(LayoutInflater inflater) {
        // Returns an unattached root, since no parent is passed to the inflater.
        return inflate(inflater, null, false);
    }

    public static LayoutScrollableShimmerLayoutBenefitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent must be non-null when attachToParent is true, because the root is added with
        // addView after inflating.
        View root = inflater.inflate(R.layout.layout_scrollable_shimmer_layout_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static LayoutScrollableShimmerLayoutBenefitsBinding bind(View rootView) {
        int id;
        // With a single lookup, benefitHeader is the only id this method can report as missing.
        missingId: {
            id = R.id.benefitHeader;
            AppCompatTextView benefitHeader = ViewBindings.findChildViewById(rootView, id);
            if (benefitHeader == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though the lookup passed.
            return new LayoutScrollableShimmerLayoutBenefitsBinding((ConstraintLayout) rootView, benefitHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
