/*
 * Binds a card layout whose root is a CardView. bind finds a frame, an image, a footer view, a
 * title and a subtitle in that order, and wraps the footer view in a nested SlantLabelBinding.
 * inflate builds the card layout from its resource and hands the new root to bind. The first
 * missing child ends the chain and becomes a NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class CardItemBinding2 implements ViewBinding {
    private final CardView root;

    public final FrameLayout frame;

    public final AppCompatImageView image;

    /**
     * A nested binding built from the footer view, not a plain view reference.
     */
    public final SlantLabelBinding footer;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    private CardItemBinding2(CardView root, FrameLayout frame, AppCompatImageView image,
            SlantLabelBinding footer, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardItemBinding2 bind(View view) {
        int id;
        id = ResourceIds.frame;
        FrameLayout frame = ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ResourceIds.cardImage;
            AppCompatImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = ResourceIds.footer;
                View footerView = ViewBindings.findChildViewById(view, id);
                if (footerView != null) {
                    // The footer is bound before the title and subtitle are looked up, so any
                    // exception from the nested bind propagates out before those two are checked.
                    SlantLabelBinding footer = SlantLabelBinding.bind(footerView);
                    id = ResourceIds.cardTitle;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds.cardSubtitle;
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            return new CardItemBinding2((CardView) view, frame, image, footer, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // id holds the ID of the first lookup that returned null, because each success overwrites
        // it before the next lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the new root rather than the parent, and a
        // non-null parent still supplies layout parameters. The view is added by hand below only
        // when requested, and parent must then be non-null.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.card_item_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
