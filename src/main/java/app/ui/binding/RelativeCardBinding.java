/*
 * Binds a card layout whose RelativeLayout root holds a ConstraintLayout content area and a label.
 * inflate builds the tree from LayoutIds.relativeCard and delegates to bind. bind casts the root,
 * looks up the two children, and either stores them or throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * ViewBinding for the relative card layout.
 */
public final class RelativeCardBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;
    /**
     * Another name for the root; bind passes the same RelativeLayout for both.
     */
    @NonNull public final RelativeLayout container;
    @NonNull public final ConstraintLayout content;
    @NonNull public final AppCompatTextView label;

    private RelativeCardBinding(@NonNull RelativeLayout root,
                                @NonNull RelativeLayout container,
                                @NonNull ConstraintLayout content,
                                @NonNull AppCompatTextView label) {
        this.root = root;
        this.container = container;
        this.content = content;
        this.label = label;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() { return root; }

    /**
     * Inflates detached so that parent can supply layout params, then calls addView when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static RelativeCardBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.relativeCard, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RelativeCardBinding bind(@NonNull View rootView) {
        // The root is cast first, so a root of another type fails with ClassCastException before
        // any lookup. The root is taken directly because findChildViewById does not match rootView
        // itself.
        RelativeLayout container = (RelativeLayout) rootView;
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, ResourceIds.relativeCardContent);
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, ResourceIds.relativeCardLabel);

        // When both children are null, the message reports the content id, because the ternary
        // checks content first.
        if (content == null || label == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(
                        content == null ? ResourceIds.relativeCardContent : ResourceIds.relativeCardLabel));
        }

        // container fills both the root and the container slots.
        return new RelativeCardBinding(container, container, content, label);
    }
}
