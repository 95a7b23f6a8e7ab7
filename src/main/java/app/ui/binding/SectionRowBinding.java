/*
 * Binds section_row, a layout that exposes only its root. bind does no child lookups; it just
 * checks and casts the root it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the section_row layout.
 */
public final class SectionRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private SectionRowBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SectionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; attachment happens only through addView when
     * attachToParent is true.
     */
    public static SectionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.section_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static SectionRowBinding bind(View rootView) {
        // With no children to look up, this null check is the only validation. A root that is not
        // a ConstraintLayout still fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SectionRowBinding((ConstraintLayout) rootView);
    }
}
