/*
 * Binds a section title layout whose ConstraintLayout root holds a nested ConstraintLayout and
 * title and subtitle text views. It can inflate the layout itself or bind a view already present,
 * as IncludeRowBinding does with its included title. Either way, bind finds the three children in
 * order and fails on the first absent one.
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
 * Holds the views of the include_row_layout_section_title layout that the code reads.
 */
public final class IncludeRowLayoutSectionTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout diagonalLayout;

    public final AppCompatTextView txvSubTitleSection;

    public final AppCompatTextView txvTitleSection;

    private IncludeRowLayoutSectionTitleBinding(ConstraintLayout rootView, ConstraintLayout diagonalLayout, AppCompatTextView txvSubTitleSection, AppCompatTextView txvTitleSection) {
        this.rootView = rootView;
        this.diagonalLayout = diagonalLayout;
        this.txvSubTitleSection = txvSubTitleSection;
        this.txvTitleSection = txvTitleSection;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IncludeRowLayoutSectionTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeRowLayoutSectionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by an optional addView keeps the return value as this
        // layout's root.
        View root = inflater.inflate(R.layout.include_row_layout_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static IncludeRowLayoutSectionTitleBinding bind(View rootView) {
        // As the lookups advance, id moves from diagonalLayout to txvSubTitleSection to
        // txvTitleSection; a failure at the second leaves id at R.id.txvSubTitleSection for the
        // message.
        int id;
        missingId: {
            id = R.id.diagonalLayout;
            ConstraintLayout diagonalLayout = ViewBindings.findChildViewById(rootView, id);
            if (diagonalLayout == null) {
                break missingId;
            }
            id = R.id.txvSubTitleSection;
            AppCompatTextView txvSubTitleSection = ViewBindings.findChildViewById(rootView, id);
            if (txvSubTitleSection == null) {
                break missingId;
            }
            id = R.id.txvTitleSection;
            AppCompatTextView txvTitleSection = ViewBindings.findChildViewById(rootView, id);
            if (txvTitleSection == null) {
                break missingId;
            }
            // The subtitle comes before the title in the argument list, matching the constructor;
            // both are AppCompatTextView, so reversing them would still compile.
            return new IncludeRowLayoutSectionTitleBinding((ConstraintLayout) rootView, diagonalLayout, txvSubTitleSection, txvTitleSection);
        }
        // Runs only after a break; because this bind is also called from IncludeRowBinding.bind,
        // the exception raised here passes through that method unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
