/*
 * Binds a row made of one image view and one text view inside a ConstraintLayout root. inflate
 * creates the row from its layout and passes it to bind, which finds both children by id or throws
 * an exception naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class IconTextRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    private IconTextRowBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatTextView labelText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /**
     * The image is looked up before the text, so if both are absent the message names
     * ResourceIds.rowIconImage.
     */
    public static IconTextRowBinding bind(View rootView) {
        int id = ResourceIds.rowIconImage;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ResourceIds.rowLabelText;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                return new IconTextRowBinding((ConstraintLayout) rootView, iconImage, labelText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IconTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row's own root rather than parent, and
        // bind needs that root. When attachToParent is true the row is then added by hand, and
        // parent must be non-null in that case.
        View rootView = inflater.inflate(LayoutIds.iconTextRow, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
