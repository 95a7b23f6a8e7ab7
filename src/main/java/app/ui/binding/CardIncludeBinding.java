/*
 * Turns a card layout's view tree into an object with typed references. inflate builds the tree
 * and hands its root to bind. bind finds the card and the included sub-layout by ID, binds the
 * sub-layout with its own binding class, and returns the result or throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class CardIncludeBinding implements ViewBinding {
    public final CardView cardView;
    public final SingleViewBinding2 includedContent;
    private final ConstraintLayout rootView;

    private CardIncludeBinding(ConstraintLayout rootView, CardView cardView, SingleViewBinding2 includedContent) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.includedContent = includedContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent, which
        // is what bind needs; attaching is done below instead, so parent must be non-null when
        // attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.card_include, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static CardIncludeBinding bind(View rootView) {
        // id is set before each lookup, so the throw below names exactly the view that was not
        // found.
        int id = ResourceIds.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ResourceIds.included_content;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included != null) {
                // The included view is kept only through the binding that SingleViewBinding2.bind
                // returns, not as a raw View.
                SingleViewBinding2 includedContent = SingleViewBinding2.bind(included);
                return new CardIncludeBinding((ConstraintLayout) rootView, cardView, includedContent);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
