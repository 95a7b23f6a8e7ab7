/*
 * Binds a LinearLayout that contains a divider, a frame and an image. bind looks them up in that
 * order and fails fast on the first absent one, throwing a NullPointerException with its resource
 * name. inflate creates the layout, adds it to the parent only when asked, and then runs bind on
 * the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class FrameImageBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Typed only as View, so a view of any class carrying the divider ID satisfies the lookup.
     */
    public final View divider;

    public final FrameLayout frame;

    public final AppCompatImageView image;

    private FrameImageBinding(LinearLayout root, View divider, FrameLayout frame,
            AppCompatImageView image) {
        this.root = root;
        this.divider = divider;
        this.frame = frame;
        this.image = image;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FrameImageBinding bind(View view) {
        int id;
        id = ResourceIds.imageDivider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = ResourceIds.frame;
            FrameLayout frame = ViewBindings.findChildViewById(view, id);
            if (frame != null) {
                id = ResourceIds.image;
                AppCompatImageView image = ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    // The root cast throws ClassCastException if the given view is not a
                    // LinearLayout, even after all three children were found.
                    return new FrameImageBinding((LinearLayout) view, divider, frame, image);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.frameImage, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
