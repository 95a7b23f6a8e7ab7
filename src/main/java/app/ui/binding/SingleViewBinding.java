/*
 * Binds a layout holding one required child view under a ConstraintLayout root. inflate inflates
 * the layout detached and delegates to bind. bind returns a binding for the child found under
 * contentView or throws naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class SingleViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class at the contentView ID is accepted.
     */
    @NonNull
    public final View contentView;

    private SingleViewBinding(@NonNull ConstraintLayout rootView, @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(LayoutIds.layout_view_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                return new SingleViewBinding((ConstraintLayout) rootView, contentView);
            }
            // Reached only when the lookup returned null, leaving id at ResourceIds.contentView
            // for the message.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
