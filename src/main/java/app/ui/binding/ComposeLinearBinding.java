/*
 * Exposes a LinearLayout root and its single ComposeView child. inflate creates the tree from the
 * layout resource, optionally adds it to parent, and calls bind. bind looks up R.id.compose_view
 * and either returns a binding or throws NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

public final class ComposeLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    private ComposeLinearBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent supplies only layout parameters until the
        // explicit addView.
        View root = inflater.inflate(R.layout.activity_company_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeLinearBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // A single lookup, so any break here means the ComposeView is absent.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type throws ClassCastException
            // instead of the missing-view error.
            return new ComposeLinearBinding((LinearLayout) rootView, composeView);
        }
        // Formats the missing id as a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
