/*
 * Wraps a ConstraintLayout holding two images and two labels in pairs, obtained by inflating the
 * image_pair layout or by binding an existing root. bind checks image1, label1, label2 and image2
 * in that order and raises a NullPointerException for the first id absent under the root. It
 * stores the four views plus the root in final fields that getRoot and callers read afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding class for a constraint layout with image and label pairs.
 */
public final class ImagePairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image1;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatImageView image2;

    private ImagePairBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView image1,
            @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2,
            @NonNull AppCompatImageView image2
    ) {
        this.root = root;
        this.image1 = image1;
        this.label1 = label1;
        this.label2 = label2;
        this.image2 = image2;
    }

    /**
     * The lookup order interleaves the pairs (image1, label1, label2, image2). With label1 and
     * image2 both absent, the error names pair_label1.
     */
    public static ImagePairBinding bind(@NonNull View rootView) {
        int id = ResourceIds.pair_image1;
        AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image1 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.pair_label1;
        AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label1 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.pair_label2;
        AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.pair_image2;
        AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image2 == null) {
            throw missingView(rootView, id);
        }

        // All four children are checked before the root cast, so a wrong root class surfaces only
        // after every child was found.
        return new ImagePairBinding(
                (ConstraintLayout) rootView, image1, label1, label2, image2
        );
    }

    public static ImagePairBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // When parent is null the inflater creates the root without parent layout params. In that
        // case attachToParent must be false, since addView is called on parent.
        View root = inflater.inflate(LayoutIds.image_pair, parent, false);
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
