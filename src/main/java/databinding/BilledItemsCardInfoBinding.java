/*
 * Wraps the card info layout's action button, card and title text in one binding.
 * BilledItemsBinding creates it from its included child, and inflate reaches the same bind after
 * building the view tree. Because the constructor is private, each instance has passed all three
 * lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the billed_items_card_info layout that the code reads.
 */
public final class BilledItemsCardInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The fields are final and public, so callers read the views directly and cannot swap them
     * after bind.
     */
    public final AppCompatButton actionButton;

    public final CardView card;

    public final AppCompatTextView titleText;

    private BilledItemsCardInfoBinding(ConstraintLayout rootView, AppCompatButton actionButton, CardView card, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.card = card;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload passes a null parent with attach false, so the root gets no layout parameters
     * from a parent.
     */
    public static BilledItemsCardInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BilledItemsCardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.billed_items_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static BilledItemsCardInfoBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in the order action button, card, title, so when several views are
            // missing the action button is the one reported.
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout fails here with ClassCastException, after all
            // three children were found.
            return new BilledItemsCardInfoBinding((ConstraintLayout) rootView, actionButton, card, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
