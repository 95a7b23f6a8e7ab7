/*
 * Wraps an inflated button panel layout and exposes its views as final fields, so callers reach
 * each one without repeated lookups. inflate builds the view tree from LayoutRes.buttonsPanel and
 * hands it to bind. bind finds fifteen required children by IdRes id, takes the root itself as
 * rView, and passes them all to the private constructor. Any missing child makes bind throw
 * instead of returning a partial binding, so every field of a returned instance is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;

import login.IdRes;
import login.LayoutRes;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class ButtonsPanelBinding implements ViewBinding {
    /**
     * Same object as rView; kept private and reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnsText;

    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * Not looked up by id: bind fills it with the root view, so rView and getRoot() return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rView;

    @NonNull
    public final TextView tInfom2;

    @NonNull
    public final TextView tInfom3;

    @NonNull
    public final VitaminPrimaryMediumButton primaryButton;

    @NonNull
    public final VitaminPrimaryMediumButton primaryButton2;

    @NonNull
    public final TextView tInfom4;

    @NonNull
    public final TextView tInfom5;

    @NonNull
    public final HorizontalScrollView hRow;

    @NonNull
    public final TextView row1Btn1;

    @NonNull
    public final TextView row1Btn2;

    @NonNull
    public final TextView row1Btn3;

    @NonNull
    public final TextView row1Btn4;

    @NonNull
    public final HorizontalScrollView hRow2;

    @NonNull
    public final TextView row2Text;

    private ButtonsPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnsText,
            @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout rView,
            @NonNull TextView tInfom2, @NonNull TextView tInfom3,
            @NonNull VitaminPrimaryMediumButton primaryButton,
            @NonNull VitaminPrimaryMediumButton primaryButton2, @NonNull TextView tInfom4,
            @NonNull TextView tInfom5, @NonNull HorizontalScrollView hRow,
            @NonNull TextView row1Btn1, @NonNull TextView row1Btn2,
            @NonNull TextView row1Btn3, @NonNull TextView row1Btn4,
            @NonNull HorizontalScrollView hRow2, @NonNull TextView row2Text) {
        this.rootView = rootView;
        this.btnsText = btnsText;
        this.buttonsLayout = buttonsLayout;
        this.rView = rView;
        this.tInfom2 = tInfom2;
        this.tInfom3 = tInfom3;
        this.primaryButton = primaryButton;
        this.primaryButton2 = primaryButton2;
        this.tInfom4 = tInfom4;
        this.tInfom5 = tInfom5;
        this.hRow = hRow;
        this.row1Btn1 = row1Btn1;
        this.row1Btn2 = row1Btn2;
        this.row1Btn3 = row1Btn3;
        this.row1Btn4 = row1Btn4;
        this.hRow2 = hRow2;
        this.row2Text = row2Text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root rather
        // than the parent; the parent still supplies layout params for it.
        View root = inflater.inflate(LayoutRes.buttonsPanel, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated root goes through the same checks as a view handed to bind from
        // outside.
        return bind(root);
    }

    @NonNull
    public static ButtonsPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the first child
        // that was not found.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below;
        // the return at its end is the only normal exit.
        missingId: {
            id = IdRes.btnsText;
            // findChildViewById searches the views below the root; a view with this id but the
            // wrong class fails the cast with ClassCastException instead of reaching the
            // missing-id message.
            TextView btnsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnsText == null) {
                break missingId;
            }

            id = IdRes.buttonsLayout;
            LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            // The root itself serves as rView; this cast runs after btnsText and buttonsLayout are
            // found and throws ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout rView = (RelativeLayout) rootView;

            id = IdRes.tInfom2;
            TextView tInfom2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tInfom2 == null) {
                break missingId;
            }

            id = IdRes.tInfom3;
            TextView tInfom3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tInfom3 == null) {
                break missingId;
            }

            id = IdRes.primaryButton;
            VitaminPrimaryMediumButton primaryButton = (VitaminPrimaryMediumButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = IdRes.primaryButton2;
            VitaminPrimaryMediumButton primaryButton2 = (VitaminPrimaryMediumButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton2 == null) {
                break missingId;
            }

            id = IdRes.tInfom4;
            TextView tInfom4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tInfom4 == null) {
                break missingId;
            }

            id = IdRes.tInfom5;
            TextView tInfom5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tInfom5 == null) {
                break missingId;
            }

            id = IdRes.hRow;
            HorizontalScrollView hRow = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (hRow == null) {
                break missingId;
            }

            id = IdRes.row1Btn1;
            TextView row1Btn1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (row1Btn1 == null) {
                break missingId;
            }

            id = IdRes.row1Btn2;
            TextView row1Btn2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (row1Btn2 == null) {
                break missingId;
            }

            id = IdRes.row1Btn3;
            TextView row1Btn3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (row1Btn3 == null) {
                break missingId;
            }

            id = IdRes.row1Btn4;
            TextView row1Btn4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (row1Btn4 == null) {
                break missingId;
            }

            id = IdRes.hRow2;
            HorizontalScrollView hRow2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (hRow2 == null) {
                break missingId;
            }

            id = IdRes.row2Text;
            TextView row2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (row2Text == null) {
                break missingId;
            }

            // rView is passed twice: once as the private root and once as the public rView field.
            return new ButtonsPanelBinding(rView, btnsText, buttonsLayout, rView, tInfom2,
                    tInfom3, primaryButton, primaryButton2, tInfom4, tInfom5, hRow, row1Btn1,
                    row1Btn2, row1Btn3, row1Btn4, hRow2, row2Text);
        }
        // Example: if btnsText and buttonsLayout are found but tInfom2 is absent, id still equals
        // IdRes.tInfom2, and getResourceName turns it into the full package:type/entry name that
        // follows the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // The lookups stop at the first gap, so only one id is reported even when several views
        // are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
