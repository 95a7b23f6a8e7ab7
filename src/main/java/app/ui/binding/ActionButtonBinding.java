/*
 * Resolves a button and its label from an action row and holds them in final fields alongside the
 * root view. Callers either pass an existing root to bind, or call inflate, which inflates the row
 * layout and then runs bind. bind looks up each required child by id in turn and stops at the
 * first absent one with a NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding class for a button/action row item.
 */
public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView label;

    private ActionButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.label = label;
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        // The one id variable is reused for each lookup so that missingView reports the id that
        // failed. A view found under that id but of another class fails at the cast with
        // ClassCastException instead.
        int id = ResourceIds.action_button;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.action_label;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw missingView(rootView, id);
        }

        // The root itself is cast, not looked up, so the row layout's top view must be a
        // ConstraintLayout.
        return new ActionButtonBinding((ConstraintLayout) rootView, actionButton, label);
    }

    @NonNull
    public static ActionButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with parent but attachToParent false lets the parent supply layout params
        // without the row being added. Attaching is then done by addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
