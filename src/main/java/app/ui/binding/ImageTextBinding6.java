/*
 * Binds an existing view tree rooted in a ConstraintLayout: bind finds a text view and an image
 * view under the root and stores the root twice, as rootView and as contentLayout. There is no
 * inflate method here, so callers must inflate the layout elsewhere and pass its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ImageTextBinding6 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from ResourceIds.captionView.
     */
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    private ImageTextBinding6(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ImageTextBinding6 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.captionView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // contentLayout is the root itself, taken by cast rather than by id, so a root of
            // another type fails with ClassCastException instead of the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            return new ImageTextBinding6(contentLayout, titleView, contentLayout, iconView);
        }
        // Reached only by a break, with id naming the text view or the image view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
