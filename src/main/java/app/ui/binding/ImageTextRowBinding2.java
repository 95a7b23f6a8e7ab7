/*
 * Wraps a small row layout whose ConstraintLayout root contains an icon container, an icon image
 * and a title. bind finds the three children in turn and either builds the binding or throws
 * naming the first missing id. inflate creates the row from LayoutIds.image_text_row and passes it
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageTextRowBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final LinearLayout iconContainer;
    public final ImageView iconImage;
    public final TextView titleText;

    private ImageTextRowBinding2(ConstraintLayout rootLayout, LinearLayout iconContainer, ImageView iconImage, TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * The three lookups run in order, with id updated before each one. If icon_container and
     * icon_image are found but icon_title_text is not, the exception names icon_title_text.
     */
    public static ImageTextRowBinding2 bind(View rootView) {
        int id = ResourceIds.icon_container;
        LinearLayout iconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (iconContainer != null) {
            id = ResourceIds.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // titleText is read from the id icon_title_text, not a generic title id, so it
                // matches only views with that exact id in this layout.
                id = ResourceIds.icon_title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new ImageTextRowBinding2((ConstraintLayout) rootView, iconContainer, iconImage, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passing parent with attachToRoot false lets the inflater size the root while still returning
     * the row itself; addView is used only when attachToParent is true, which then needs a
     * non-null parent.
     */
    public static ImageTextRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ImageTextRowBinding2.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
