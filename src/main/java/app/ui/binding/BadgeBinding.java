/*
 * Wraps an already inflated badge view, which must be a ConstraintLayout, in an object holding
 * typed references to its caption text and image children. bind is the only way to get an
 * instance: it looks up each required child and throws a NullPointerException naming the first one
 * it cannot find. The passed view is reused as both root and container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * View binding for a badge layout with a caption and an image.
 */
public final class BadgeBinding implements ViewBinding {


    
public final AppCompatTextView captionText;
public final ConstraintLayout container;
public final ImageView imageView;


    private final ConstraintLayout root;

    private BadgeBinding(ConstraintLayout root, AppCompatTextView captionText, ConstraintLayout container, ImageView imageView) {
        
        this.captionText = captionText;
        this.container = container;
        this.imageView = imageView;
        this.root = root;

    }

    /**
     * Callers must pass a view they inflated themselves, since this class offers no inflate
     * method. The caption is checked before the cast, so a missing caption is reported even if the
     * view is not a ConstraintLayout.
     */
    public static BadgeBinding bind(View view) {
        AppCompatTextView captionText;
        captionText = ViewBindings.findChildViewById(view, ResourceIds.captionText);
        if (captionText == null) {
            String name = view.getResources().getResourceName(ResourceIds.captionText);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        ConstraintLayout container;
        container = (ConstraintLayout) view;
        ImageView imageView;
        imageView = ViewBindings.findChildViewById(view, ResourceIds.badgeImage);
        if (imageView == null) {
            String name = view.getResources().getResourceName(ResourceIds.badgeImage);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // container and root are the same object, so getRoot() returns the same view as the
        // container field.
        return new BadgeBinding(container, captionText, container, imageView);
    }

    
    
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
