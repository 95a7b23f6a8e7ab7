/*
 * Binds a ConstraintLayout root to the one ComposeView it must contain, either from a view tree
 * given to bind or from a layout inflated by inflate. The lookup runs before the root is cast, so
 * a missing ComposeView reports its ID even if the root type is also wrong.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * Root with an embedded ComposeView.
 */
public final class ComposeHostBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final ComposeView composeView;

    private ComposeHostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView
    ) {
        this.root = rootView;
        this.composeView = composeView;
    }

    @NonNull
    public static ComposeHostBinding bind(@NonNull View rootView) {
        int id = ResourceIds.composeView;
        ComposeView compose = ViewBindings.findChildViewById(rootView, id);

        // A null result means no descendant carries that ID; the exception names the resource so
        // the layout at fault can be found.
        if (compose == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id)
            );
        }

        return new ComposeHostBinding(
                (ConstraintLayout) rootView,
                compose
        );
    }

    @NonNull
    public static ComposeHostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // attachToRoot is false so the parent only supplies layout params; attach true adds the
        // view afterward and then needs a non-null parent.
        View root = inflater.inflate(StringIds.composeHost, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
