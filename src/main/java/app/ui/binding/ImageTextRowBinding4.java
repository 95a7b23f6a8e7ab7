/*
 * Binds a LinearLayout row that holds an icon and a label, and exposes the root also as the row
 * field. bind looks up the icon, then the label, and throws with whichever id it tried last. Both
 * inflate entry points end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ImageTextRowBinding4 implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView icon;

    public final LinearLayout row;

    public final AppCompatTextView label;

    private ImageTextRowBinding4(
            LinearLayout rootView,
            ImageView icon,
            LinearLayout row,
            AppCompatTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.row = row;
        this.label = label;
    }

    public static ImageTextRowBinding4 bind(View view) {
        int id = ResourceIds.imageTextRowIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            // The cast comes after the icon check, so a missing icon is reported before any type
            // mismatch in the root.
            LinearLayout row = (LinearLayout) view;
            id = ResourceIds.imageTextRowLabel;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                return new ImageTextRowBinding4(row, icon, row, label);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes a null parent and false, so the view is built without parent layout params and
     * addView is never reached.
     */
    public static ImageTextRowBinding4 inflate(LayoutInflater inflater) {
        return ImageTextRowBinding4.inflateWithParent(inflater, null, false);
    }

    public static ImageTextRowBinding4 inflateWithParent(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // otherwise.
        View view = inflater.inflate(StringIds.imageTextRow4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ImageTextRowBinding4.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
