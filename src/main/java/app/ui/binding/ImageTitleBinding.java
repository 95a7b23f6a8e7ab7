/*
 * Binds the image title item layout: one image and three text views for title, subtitle and price,
 * held under a ConstraintLayout root. Use inflate to create and bind in one step, or bind to wrap
 * a view inflated elsewhere. bind either returns a complete instance or throws naming the missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ImageTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain ImageView rather than the AppCompat image view the other bindings use, so
     * the view at this ID must be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Reachable only from bind, after all four lookups have succeeded.
     */
    private ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull AppCompatTextView priceView, @NonNull AppCompatTextView subtitleView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so attaching stays under the caller's attachToParent
        // flag; parent still shapes the layout parameters.
        View root = inflater.inflate(LayoutIds.item_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View rootView) {
        int id;
        // IDs are checked in the order image, price, subtitle, title. With both subtitle and title
        // missing, the error names subtitleView, because its lookup breaks first.
        missingId: {
            id = ResourceIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.priceView;
            AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ResourceIds.subtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ImageTitleBinding((ConstraintLayout) rootView, imageView, priceView,
                    subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
