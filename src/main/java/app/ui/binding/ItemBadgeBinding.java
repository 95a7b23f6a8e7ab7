/*
 * Wraps an already inflated badge item whose root is a ConstraintLayout. bind finds a text view
 * and a delete image by id and stores the root itself again as the container field. There is no
 * inflate method here, so the caller inflates the view elsewhere and passes it to bind.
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

public final class ItemBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView badgeTextView;

    @NonNull
    public final ConstraintLayout layoutItemBriefContainer;

    @NonNull
    public final ImageView deleteImageView;

    private ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView badgeTextView,
                             @NonNull ConstraintLayout layoutItemBriefContainer, @NonNull ImageView deleteImageView) {
        this.rootView = rootView;
        this.badgeTextView = badgeTextView;
        this.layoutItemBriefContainer = layoutItemBriefContainer;
        this.deleteImageView = deleteImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View rootView) {
        // badgeText is checked first and throws at once when absent, instead of nesting like the
        // later lookup. Either way, the message names the id that was missing.
        int id = ResourceIds.badgeText;
        AppCompatTextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
        if (badgeTextView == null) {
            int resourceId = id;
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(resourceId));
        }
        // The root view also serves as the item container.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // The ConstraintLayout cast above runs before this lookup, so a root of the wrong type
        // fails with ClassCastException even when deleteImage is also missing.
        id = ResourceIds.deleteImage;
        ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
        if (deleteImageView != null) {
            // rootView and layoutItemBriefContainer both receive the same object here.
            return new ItemBadgeBinding((ConstraintLayout) rootView, badgeTextView, layout, deleteImageView);
        }

        int resourceId = id;
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(resourceId));
    }
}
