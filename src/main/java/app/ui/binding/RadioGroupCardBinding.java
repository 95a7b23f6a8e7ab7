/*
 * Binds a card layout holding two radio buttons, with the CardView itself as root. bind finds both
 * buttons by id and throws naming the first one that is missing. The one-argument inflate
 * delegates to inflateWithParent with no parent and no attachment. inflateWithParent inflates
 * LayoutIds.radio_group_card and passes the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RadioGroupCardBinding implements ViewBinding {
    /**
     * The root is a CardView, so bind's cast requires the layout's top-level element to be a card.
     */
    private final CardView rootCard;
    public final AppCompatRadioButton firstRadioButton;
    public final AppCompatRadioButton secondRadioButton;

    private RadioGroupCardBinding(CardView rootCard, AppCompatRadioButton firstRadioButton, AppCompatRadioButton secondRadioButton) {
        this.rootCard = rootCard;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }

    public static RadioGroupCardBinding bind(View rootView) {
        int id = ResourceIds.first_radio_button;
        AppCompatRadioButton firstRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (firstRadioButton != null) {
            id = ResourceIds.second_radio_button;
            AppCompatRadioButton secondRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton != null) {
                return new RadioGroupCardBinding((CardView) rootView, firstRadioButton, secondRadioButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, LayoutInflater does not create layout params for the card from its
     * layout_ attributes, so the caller must supply them when adding the view somewhere.
     */
    public static RadioGroupCardBinding inflate(LayoutInflater inflater) {
        return RadioGroupCardBinding.inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates unattached to get the card back instead of the parent, then adds it through addView
     * only when requested, which needs a non-null parent.
     */
    public static RadioGroupCardBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.radio_group_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return RadioGroupCardBinding.bind(view);
    }

    @Override
    public CardView getRoot() {
        return this.rootCard;
    }
}
