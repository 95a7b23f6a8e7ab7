/*
 * Gives callers typed access to a card layout and its three required children: an image, a caption
 * text and a divider. inflate builds the view tree from the layout resource, adds it to a parent
 * if asked, and passes the root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one that is absent. Fields are final and set once in the private constructor, so a
 * returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ImageCardBinding implements ViewBinding {
    private final CardView rootView;

    public final AppCompatImageView coverImage;

    public final AppCompatTextView captionText;

    public final View dividerView;

    private ImageCardBinding(CardView rootView, AppCompatImageView coverImage,
                             AppCompatTextView captionText, View dividerView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent while still returning the inflated root, not the parent. bind needs that
        // root, so attaching is done by hand below.
        View root = inflater.inflate(StringIds.image_card, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or addView
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageCardBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so a failed check leaves the error message naming
        // the first absent child; with the cover found but the caption missing, id ends as
        // image_card_caption.
        id = ResourceIds.image_card_cover;
        AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = ResourceIds.image_card_caption;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText != null) {
                id = ResourceIds.image_card_divider;
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    // The cast to CardView comes last, so a root of another type throws
                    // ClassCastException only after all three children have been found.
                    return new ImageCardBinding((CardView) rootView, coverImage, captionText, dividerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
