/*
 * Binds an inflated card layout whose root is a ConstraintLayout and exposes its five required
 * children as final fields. inflate builds the view tree from the card_image2 layout, optionally
 * attaches it to a parent, then hands the root to bind. bind looks up each child by id in a fixed
 * order. It either builds the object through the private constructor or throws, naming the first
 * id it could not find. Only bind calls the constructor, so every field of a built instance holds
 * a non-null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final CardView card;
    public final ImageView image;
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView label;

    /**
     * Only reached from bind after every lookup has succeeded, so no argument is null here.
     */
    private CardImageBinding2(ConstraintLayout root, CardView card, ImageView image, ImageView icon, RelativeLayout container, TextView label) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public static CardImageBinding2 bind(View view) {

        int id = com.zalrador.evacustomer.R.id.card;
        // findChildViewById searches only beneath view and returns null when the id is absent; its
        // generic result is cast to CardView at this assignment, so a child of another type fails
        // with ClassCastException.
        CardView card = ViewBindings.findChildViewById(view, id);
        if (card != null) {

            id = com.zalrador.evacustomer.R.id.card_image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {

                id = com.zalrador.evacustomer.R.id.card_icon;
                ImageView icon = ViewBindings.findChildViewById(view, id);
                if (icon != null) {

                    id = com.zalrador.evacustomer.R.id.card_container;
                    RelativeLayout container = ViewBindings.findChildViewById(view, id);
                    if (container != null) {

                        id = com.zalrador.evacustomer.R.id.label;
                        TextView label = ViewBindings.findChildViewById(view, id);
                        if (label != null) {
                            // The root cast runs last, so the top view of the layout must be a
                            // ConstraintLayout; any other type throws ClassCastException here
                            // after all children were found.
                            return new CardImageBinding2(
                                    (ConstraintLayout) view,
                                    card,
                                    image,
                                    icon,
                                    container,
                                    label);
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing child; e.g. if
        // card is found but card_image is not, the message reports card_image.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardImageBinding2 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view; adding is done just below.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.card_image2, parent, false);

        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
