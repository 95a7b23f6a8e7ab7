/*
 * Binds a summary row laid out in a ConstraintLayout. inflate creates the layout, and bind looks
 * up one image and two text views by ID, returning a binding or throwing with the name of the
 * first absent view. The contentLayout field is not looked up: it is the root itself, so
 * contentLayout and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ItemSummaryBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    private ItemSummaryBinding(ConstraintLayout rootLayout, AppCompatImageView imageView,
            ConstraintLayout contentLayout, AppCompatTextView primaryText,
            AppCompatTextView secondaryText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Lookups run in the order image, primary text, secondary text, and each runs only after the
     * previous one succeeded. If the image is found but the primary text is not, id is
     * ResourceIds.cn at the throw.
     */
    public static ItemSummaryBinding bind(View rootView) {
        int id;
        id = ResourceIds.D5;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // The same object as the root, cast again. Here id still holds the image ID, which
            // matters only if the next lookup is reached and fails.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ResourceIds.cn;
            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
                id = ResourceIds.Zn;
                AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (secondaryText != null) {
                    return new ItemSummaryBinding((ConstraintLayout) rootView, imageView, contentLayout, primaryText, secondaryText);
                }
            }
        }
        // Reached only after a null lookup, so id names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only a three-argument inflate exists here, so callers without a parent pass null and false.
     * Inflation never attaches the view itself; when attachment is asked for, it is done by
     * addView, so parent must then be non-null.
     */
    public static ItemSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(StringIds.h4, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Same object as contentLayout, because bind passes the root for both.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
