/*
 * Holds typed references to a card layout's root ConstraintLayout and three of its children, each
 * found once by id. inflate builds the view tree and can attach it to a parent, then calls bind.
 * bind either returns a binding with every field filled or throws for the first child it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class CardItemBinding4 implements ViewBinding {
    public final ImageView iconText;
    private final ConstraintLayout rootView;
    public final View separator;
    /**
     * Holds the view found under ResourceIds.cardText, which arrives as the constructor's
     * separatorText argument.
     */
    public final AppCompatTextView verticalSeparator;

    private CardItemBinding4(ConstraintLayout rootView, View separator, AppCompatTextView separatorText, ImageView iconText) {
        this.rootView = rootView;
        this.separator = separator;
        this.verticalSeparator = separatorText;
        this.iconText = iconText;
    }

    /**
     * Children are checked in the order separator, text, icon, so when several are absent the
     * message names only the first. The final cast throws ClassCastException if the root is not a
     * ConstraintLayout.
     */
    public static CardItemBinding4 bind(View view) {
        int separatorId = ResourceIds.cardSeparator;
        View separator = ViewBindings.findChildViewById(view, separatorId);
        if (separator != null) {
            int textId = ResourceIds.cardText;
            AppCompatTextView sepText = (AppCompatTextView) ViewBindings.findChildViewById(view, textId);
            if (sepText != null) {
                int imgId = ResourceIds.cardIcon;
                ImageView img = (ImageView) ViewBindings.findChildViewById(view, imgId);
                if (img != null) {
                    return new CardItemBinding4((ConstraintLayout) view, separator, sepText, img);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imgId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(textId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(separatorId)));
    }

    public static CardItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot false so the new root itself is returned; parent then only
        // supplies layout params, and attach true with a null parent fails at addView.
        View root = inflater.inflate(StringIds.cardItem, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() { return rootView; }
}
