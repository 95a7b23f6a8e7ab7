/*
 * Binds a LinearLayoutCompat root with two plain TextView children. bind fetches the first and
 * then the second label and constructs the binding only when both are found. inflate creates the
 * layout and then binds its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class LinearTextPairBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    /**
     * Typed as TextView rather than AppCompatTextView, so any TextView subclass with this ID
     * matches.
     */
    public final TextView first;

    public final TextView second;

    private LinearTextPairBinding(LinearLayoutCompat root, TextView first, TextView second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static LinearTextPairBinding bind(View view) {
        int id;
        id = ResourceIds.firstLabel;
        TextView first = ViewBindings.findChildViewById(view, id);
        if (first != null) {
            id = ResourceIds.secondLabel;
            TextView second = ViewBindings.findChildViewById(view, id);
            if (second != null) {
                return new LinearTextPairBinding((LinearLayoutCompat) view, first, second);
            }
        }
        // getResourceName turns the numeric ID of the first absent label back into its resource
        // name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LinearTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.linearTextPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
