/*
 * Binds a LinearLayout holding a title text view and a divider. bind finds the title and then the
 * divider and returns the binding only if both are present. inflate builds the layout and feeds
 * its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class LinearTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView title;

    /**
     * Declared as plain View, so the divider needs no particular widget class.
     */
    public final View divider;

    private LinearTextBinding(LinearLayout root, AppCompatTextView title, View divider) {
        this.root = root;
        this.title = title;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LinearTextBinding bind(View view) {
        int id;
        id = ResourceIds.title;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                return new LinearTextBinding((LinearLayout) view, title, divider);
            }
        }
        // Reached only on a failed lookup. With the title present and the divider absent, id is
        // ResourceIds.divider and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.linearText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
