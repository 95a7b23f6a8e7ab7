/*
 * Binds a ConstraintLayout holding two text views. bind finds the first and then the second by ID
 * and returns the binding only when both exist. inflate creates the layout under an optional
 * parent and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ConstraintTextPairBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView first;

    public final AppCompatTextView second;

    private ConstraintTextPairBinding(ConstraintLayout root, AppCompatTextView first,
            AppCompatTextView second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintTextPairBinding bind(View view) {
        int id;
        id = ResourceIds.firstText;
        AppCompatTextView first = ViewBindings.findChildViewById(view, id);
        if (first != null) {
            id = ResourceIds.secondText;
            AppCompatTextView second = ViewBindings.findChildViewById(view, id);
            if (second != null) {
                return new ConstraintTextPairBinding((ConstraintLayout) view, first, second);
            }
        }
        // If the first text is missing, id is still ResourceIds.firstText and the second lookup
        // never runs. If only the second is missing, the message names ResourceIds.secondText.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConstraintTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false this returns the inflated root rather than the parent, which
        // is the view bind needs. Attaching happens separately below.
        View root = inflater.inflate(LayoutIds.constraintTextPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
