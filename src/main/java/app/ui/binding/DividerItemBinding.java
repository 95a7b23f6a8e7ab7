/*
 * Binds the divider item layout, keeping a filterLeft view and two text views, labelTV and
 * clearTV, under a ConstraintLayout root. inflate builds the view from StringIds.dividerItem and
 * delegates to bind. bind looks up the three children in order and throws NullPointerException
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;

public final class DividerItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final View filterLeft;
    public final AppCompatTextView labelTV;
    public final AppCompatTextView clearTV;

    private DividerItemBinding(ConstraintLayout rootView, View filterLeft, AppCompatTextView labelTV, AppCompatTextView clearTV) {
        this.rootView = rootView;
        this.filterLeft = filterLeft;
        this.labelTV = labelTV;
        this.clearTV = clearTV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes parent to the inflater but attaches manually, so a null parent with attachToRoot true
     * fails at addView.
     */
    public static DividerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(StringIds.dividerItem, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DividerItemBinding bind(View view) {
        int id = ResourceIds.filterLeft;
        // filterLeft is kept as a plain View, so no cast can fail for it; only its presence is
        // required.
        View filterLeft = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (filterLeft != null) {
            id = ResourceIds.labelTV;
            AppCompatTextView labelTV = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (labelTV != null) {
                id = ResourceIds.clearTV;
                AppCompatTextView clearTV = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (clearTV != null) {
                    // The root cast comes last, so a root of the wrong type raises
                    // ClassCastException only once all three children exist.
                    return new DividerItemBinding((ConstraintLayout) view, filterLeft, labelTV, clearTV);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
