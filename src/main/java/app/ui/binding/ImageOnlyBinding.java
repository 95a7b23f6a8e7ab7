/*
 * Wraps a layout rooted at a ConstraintLayout that holds a single image found under card_image.
 * inflate creates the layout, and bind checks that the image exists before wrapping both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ImageOnlyBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    private ImageOnlyBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.item_image_only, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labeled block has a single exit. It keeps the same throw path as the
        // larger bindings, so a missing image reports card_image.
        missingId: {
        id = ResourceIds.card_image;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        // The root is cast only after the image is found, so a missing image is reported even when
        // the root is of another type.
        return new ImageOnlyBinding((ConstraintLayout) rootView, image);
        }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
