/*
 * Binds a label and an image under a ConstraintLayout root passed in by the caller, since there is
 * no inflate method. The container field is the root again rather than a looked-up child, so root
 * and container share one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Binding class for a top-level container with a label and image.
 */
public final class LabelIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout container;

    private LabelIconBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView label,
            @NonNull AppCompatImageView image,
            @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.label = label;
        this.image = image;
        this.container = container;
    }

    /**
     * Only two children are checked, label first, so an absent label stops bind before the image
     * is ever looked up.
     */
    public static LabelIconBinding bind(@NonNull View rootView) {
        int id = ResourceIds.label_icon_label;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.label_icon_image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missingView(rootView, id);
        }

        // rootView is cast twice, once for root and once for container. Both casts yield the same
        // reference, and either one fails the same way if the root is not a ConstraintLayout.
        return new LabelIconBinding((ConstraintLayout) rootView, label, image, (ConstraintLayout) rootView);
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
