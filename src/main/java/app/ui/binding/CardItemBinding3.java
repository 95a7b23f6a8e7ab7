/*
 * Gives typed access to the views of a card layout whose root is a CardView. inflate builds the
 * tree from a layout resource and passes it to bind. bind looks up each required child by ID and
 * either returns a binding or throws an exception naming the first child it could not find. The
 * constructor is private, so bind is the only way to obtain an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class CardItemBinding3 implements ViewBinding {
        @NonNull
        private final CardView root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    private CardItemBinding3(@NonNull CardView root, @NonNull FrameLayout container, @NonNull AppCompatImageView image, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The root is added
        // afterwards only when asked for, which requires a non-null parent.
        View root = inflater.inflate(StringIds.item_card, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        // id is set before each lookup so that after a break it still holds the ID that failed,
        // for the message thrown below.
        int id;
        missingId: {
        id = ResourceIds.card_container;
        // findChildViewById searches the root's children and their descendants, never the root
        // itself, and returns null when nothing matches.
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            break missingId;
        }

        id = ResourceIds.card_image;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = ResourceIds.card_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ResourceIds.card_subtitle;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ResourceIds.card_price;
        AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            break missingId;
        }

        return new CardItemBinding3((CardView) rootView, container, image, titleText, subtitleText, priceText);
        }
                // If card_image were absent, the container lookup succeeds, id is card_image at
                // the break, and the message names that resource.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
