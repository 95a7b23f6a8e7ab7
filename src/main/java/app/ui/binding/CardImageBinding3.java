/*
 * Resolves the image, caption text and divider inside a card layout whose root is itself a
 * CardView, so getRoot returns the card. inflate builds the tree and passes it to bind. bind
 * throws a NullPointerException naming the first of the three ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding3 implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Typed as plain View, so any widget carrying the divider id is accepted without a cast.
     */
    @NonNull
    public final View divider;

    private CardImageBinding3(@NonNull CardView rootView,
                              @NonNull AppCompatImageView image,
                              @NonNull AppCompatTextView text,
                              @NonNull View divider) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.divider = divider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageBinding3 bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.cardImage;
        // The cast after each lookup throws ClassCastException if the layout puts a different
        // widget type under that id.
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (image != null) {
            id = ResourceIds.caption;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

            if (text != null) {
                id = ResourceIds.cardDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);

                if (divider != null) {
                    // Casting the root here requires the view given to bind to be a CardView; a
                    // tree with another root class fails even after all children were found.
                    return new CardImageBinding3(
                            (CardView) rootView,
                            image,
                            text,
                            divider);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardImageBinding3 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {

        // Inflated detached so that parent only shapes the layout params; the flag below decides
        // whether the view is added.
        View root = inflater.inflate(StringIds.cardImageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

}
