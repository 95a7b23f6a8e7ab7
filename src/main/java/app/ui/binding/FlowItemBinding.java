/*
 * Binds a small item layout whose root is a ConstraintLayout: a Flow helper, an icon, and a label
 * and value text pair. bind finds them in that order among the root's descendants and either
 * returns them all or throws, naming the first identifier that was not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class FlowItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Flow flow;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;

    private FlowItemBinding(
        final ConstraintLayout rootView,
        final Flow flow,
        final AppCompatImageView iconView,
        final AppCompatTextView labelView,
        final AppCompatTextView valueView
    ) {
        this.rootView = rootView;
        this.flow = flow;
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Same fall-through scheme as the other bindings: each successful lookup moves id on to the
     * next identifier, so the throw reports whichever lookup failed first.
     */
    public static FlowItemBinding bind(@NonNull View rootView) {
        int id = ResourceIds.flow;
        // The Flow helper is found by identifier like any other child view, because it is itself a
        // View inside the layout.
        final Flow flow = ViewBindings.findChildViewById(rootView, id);
        if (flow != null) {
            id = ResourceIds.flowItemIcon;
            final AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = ResourceIds.flowItemLabel;
                final AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
                if (labelView != null) {
                    id = ResourceIds.flowItemValue;
                    final AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
                    if (valueView != null) {
                        // The root is cast to ConstraintLayout only once all four children exist,
                        // so a root of another type throws ClassCastException rather than the
                        // missing-view message.
                        return new FlowItemBinding((ConstraintLayout)rootView, flow, iconView, labelView, valueView);
                    }
                }
            }
        }

        // Example: if labelView is null, id equals ResourceIds.flowItemLabel and the message shows
        // that name, even though the value view was never looked up.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
