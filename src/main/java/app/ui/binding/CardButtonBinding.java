/*
 * Turns an already inflated card layout into an object holding its widgets. bind searches the
 * root's descendants for the button, the card, the inner content layout and two text views, in
 * that order. If all five are found, it returns them together with the root. Otherwise it throws
 * an exception naming the first view it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Every widget field is public and final and is set once in the constructor, so a binding keeps
 * the views it found at bind time and never searches the tree again.
 */
public final class CardButtonBinding implements ViewBinding {
    /**
     * Kept private and read only through getRoot; it is the same view object that was passed to
     * bind.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton actionButton;
    public final CardView card;
    public final ConstraintLayout cardContent;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    private CardButtonBinding(
        final ConstraintLayout rootView,
        final AppCompatButton actionButton,
        final CardView card,
        final ConstraintLayout cardContent,
        final AppCompatTextView titleText,
        final AppCompatTextView subtitleText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.card = card;
        this.cardContent = cardContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The nested ifs stop at the first lookup that returns null, and control drops to the throw
     * below. Because id is overwritten just before each lookup, it still holds the identifier of
     * the view that was missing.
     */
    public static CardButtonBinding bind(@NonNull View rootView) {
        int id = ResourceIds.cardActionButton;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when rootView is not a ViewGroup.
        final AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.card;
            final CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                id = ResourceIds.cardContent;
                final ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
                if (cardContent != null) {
                    id = ResourceIds.cardTitleText;
                    final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.cardSubtitleText;
                        final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // The cast runs only after all five children are found, so a root that
                            // is not a ConstraintLayout fails here with ClassCastException instead
                            // of the missing-view message.
                            return new CardButtonBinding((ConstraintLayout) rootView, actionButton, card, cardContent, titleText, subtitleText);
                        }
                    }
                }
            }
        }

        // Example: the button is found but the card lookup returns null, so id is still
        // ResourceIds.card and the message names the card's resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
