/*
 * Binds a layout that places a ComposeView, which hosts Compose content inside the view system,
 * beside an image, both under a ConstraintLayout root. bind looks up the ComposeView first and the
 * image second. A null from either lookup ends in a NullPointerException carrying the missing id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Host for Compose UI; this binding only holds it and sets no content on it.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final AppCompatImageView image;

    private ComposeImageBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ComposeView composeView,
                                @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeImageBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.composeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);

        if (composeView != null) {
            // The image is found under ResourceIds.iconImage; lookups search only below this root,
            // so other layouts using the same id do not interfere.
            id = ResourceIds.iconImage;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (image != null) {
                return new ComposeImageBinding(
                        (ConstraintLayout) rootView,
                        composeView,
                        image);
            }
        }

        // id holds whichever of the two lookups returned null, because the second is attempted
        // only after the first succeeds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ComposeImageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {

        View root = inflater.inflate(StringIds.composeImageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

}
