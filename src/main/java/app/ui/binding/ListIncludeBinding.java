/*
 * Wraps the list_include layout and keeps only its root view. inflate creates the layout, adds it
 * to the parent only when asked, and hands the root to bind. bind rejects null and casts the root
 * to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the list_include layout.
 */
public final class ListIncludeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ListIncludeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root itself; attachment then happens
        // through addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.list_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ListIncludeBinding bind(View rootView) {
        // No child lookups take place, so this null test is the whole check. A non-null root that
        // is not a ConstraintLayout fails at the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ListIncludeBinding((ConstraintLayout) rootView);
    }
}
