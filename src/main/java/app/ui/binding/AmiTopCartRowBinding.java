/*
 * Binds one row layout with a ConstraintLayout root and exposes eleven required children: two
 * LinearLayouts, four text views, two MaterialButtons, two image views and one plain View. bind
 * resolves them in the alphabetical order of their field names, from actionRow to viewStatusLine.
 * It builds the object only after all eleven are found. The references never change, so a binding
 * stays valid for as long as its view tree is reused.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the ami_top_cart_row layout that the code reads: one seller row of the order
 * summary's list of sellers to pay (PaymentSummaryAdapter).
 */
public final class AmiTopCartRowBinding implements ViewBinding {
    /**
     * Unlike the seller layouts, the root here is a ConstraintLayout; getRoot and the cast in bind
     * both depend on that type.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout actionRow;

    public final AppCompatTextView detailText;

    /**
     * A MaterialButton from the Material Components library, not an AppCompatButton; the layout
     * must declare that class under this ID.
     */
    public final MaterialButton firstButton;

    public final AppCompatImageView firstIcon;

    public final LinearLayout lytSeeAllUpdates;

    public final AppCompatImageView secondBadge;

    public final MaterialButton secondButton;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * subtitleText and txvSubTitle are two separate views with separate IDs, so setting one leaves
     * the other untouched.
     */
    public final AppCompatTextView txvSubTitle;

    public final View viewStatusLine;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private AmiTopCartRowBinding(ConstraintLayout rootView, LinearLayout actionRow, AppCompatTextView detailText, MaterialButton firstButton, AppCompatImageView firstIcon, LinearLayout lytSeeAllUpdates, AppCompatImageView secondBadge, MaterialButton secondButton, AppCompatTextView subtitleText, AppCompatTextView titleText, AppCompatTextView txvSubTitle, View viewStatusLine) {
        this.rootView = rootView;
        this.actionRow = actionRow;
        this.detailText = detailText;
        this.firstButton = firstButton;
        this.firstIcon = firstIcon;
        this.lytSeeAllUpdates = lytSeeAllUpdates;
        this.secondBadge = secondBadge;
        this.secondButton = secondButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.txvSubTitle = txvSubTitle;
        this.viewStatusLine = viewStatusLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static AmiTopCartRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the row's own root for bind, not parent.
        View root = inflater.inflate(R.layout.ami_top_cart_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiTopCartRowBinding bind(View rootView) {
        // Tracks the ID being tried. If firstIcon is the only missing view, then actionRow,
        // detailText and firstButton are found, id becomes R.id.firstIcon, the break skips the
        // rest, and the exception names firstIcon.
        int id;
        missingId: {
            id = R.id.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }
            id = R.id.detailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.firstButton;
            // The generic lookup casts on assignment, so a view of another class under this ID
            // throws ClassCastException rather than the missing-view message.
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.firstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.lytSeeAllUpdates;
            LinearLayout lytSeeAllUpdates = ViewBindings.findChildViewById(rootView, id);
            if (lytSeeAllUpdates == null) {
                break missingId;
            }
            id = R.id.secondBadge;
            AppCompatImageView secondBadge = ViewBindings.findChildViewById(rootView, id);
            if (secondBadge == null) {
                break missingId;
            }
            id = R.id.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.txvSubTitle;
            AppCompatTextView txvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvSubTitle == null) {
                break missingId;
            }
            id = R.id.viewStatusLine;
            // A plain View, so no type cast applies to this ID; only its absence stops the
            // binding.
            View viewStatusLine = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusLine == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new AmiTopCartRowBinding((ConstraintLayout) rootView, actionRow, detailText, firstButton, firstIcon, lytSeeAllUpdates, secondBadge, secondButton, subtitleText, titleText, txvSubTitle, viewStatusLine);
        }
        // Converts the failing numeric ID into its package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
