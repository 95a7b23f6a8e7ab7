/*
 * Wraps the image footer layout, exposing its footer row and two image views as typed fields.
 * inflate creates the layout and defers to bind. bind checks each required child in turn and
 * throws naming the first missing ID. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ImageFooterBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Looked up in bind with ResourceIds.imageView, the same ID the image title and pager banner
     * bindings use for their images, while the other image has its own rightImage ID.
     */
    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    private ImageFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout footerLayout, @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatImageView rightImage) {
        this.rootView = rootView;
        this.footerLayout = footerLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed here for layout parameters only. Attaching happens below when asked,
        // and then parent must not be null.
        View root = inflater.inflate(LayoutIds.layout_image_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageFooterBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order here (left image, right image, footer row) decides which ID the error
        // reports when several are missing.
        missingId: {
            id = ResourceIds.imageView;
            AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = ResourceIds.rightImage;
            AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = ResourceIds.imageFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            return new ImageFooterBinding((ConstraintLayout) rootView, footerLayout, leftImage,
                    rightImage);
        }
        // Reached only through a break, with id holding the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
