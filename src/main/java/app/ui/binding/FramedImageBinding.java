/*
 * Binds the layout named by StringIds.framed_image, whose root must be a LinearLayout, to its
 * frame container and image view. bind looks up the two children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramedImageBinding implements ViewBinding {
    private final LinearLayout root;

    public final FrameLayout frameContainer;

    public final AppCompatImageView imageView;

    private FramedImageBinding(LinearLayout root, FrameLayout frameContainer, AppCompatImageView imageView) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
    }

    public static FramedImageBinding bind(View view) {
        int id = ResourceIds.frame_container;
        missingId: {
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = ResourceIds.image_view;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            // The root cast happens only after both children were found, so a wrong root class is
            // reported only when nothing is missing.
            return new FramedImageBinding((LinearLayout) view, frameContainer, imageView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FramedImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root. parent must be
        // non-null when attachToParent is true, for addView.
        View layout = inflater.inflate(StringIds.framed_image, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
