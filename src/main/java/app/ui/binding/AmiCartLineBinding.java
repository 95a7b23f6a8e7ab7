/*
 * Inflates or binds one cart line layout and keeps typed references to its eleven child views.
 * inflate always inflates the row unattached, adds it to the parent itself when asked, and then
 * hands the row to bind. bind looks each child up by id in field order and builds the holder only
 * if every lookup succeeds; otherwise it throws an exception naming the first absent view. The
 * root is cast to ConstraintLayout, so a layout whose root is another type fails with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the ami_cart_line layout that the code reads: one product line of the order
 * summary's seller card (CartItemAdapter).
 */
public final class AmiCartLineBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed only through getRoot so callers get it typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView labelEight;

    public final AppCompatTextView labelNine;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelSix;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView txtErrorMessage;

    public final AppCompatTextView txvCartPrice;

    public final AppCompatTextView txvDeliveryPromise;

    public final AppCompatTextView txvOriginalPrice;

    public final AppCompatTextView txvSizeTitle;

    /**
     * Private, so instances come only from bind, which calls this after every lookup returned
     * non-null; no public field is ever null.
     */
    private AmiCartLineBinding(ConstraintLayout rootView, AppCompatCheckBox checkBox, AppCompatTextView labelEight, AppCompatTextView labelNine, AppCompatTextView labelOne, AppCompatTextView labelSix, AppCompatImageView rightIcon, AppCompatTextView txtErrorMessage, AppCompatTextView txvCartPrice, AppCompatTextView txvDeliveryPromise, AppCompatTextView txvOriginalPrice, AppCompatTextView txvSizeTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelOne = labelOne;
        this.labelSix = labelSix;
        this.rightIcon = rightIcon;
        this.txtErrorMessage = txtErrorMessage;
        this.txvCartPrice = txvCartPrice;
        this.txvDeliveryPromise = txvDeliveryPromise;
        this.txvOriginalPrice = txvOriginalPrice;
        this.txvSizeTitle = txvSizeTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the new row rather than the
     * parent, and bind needs the row as its root; when attachToParent is true, the row is added
     * afterwards, giving the same tree.
     */
    public static AmiCartLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ami_cart_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiCartLineBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each null lookup breaks out of this block, skipping the return and reaching the throw.
        // For example, if labelNine is absent, checkBox and labelEight are found, id is left at
        // labelNine's id, and the message names that view.
        missingId: {
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.labelEight;
            AppCompatTextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }
            id = R.id.labelNine;
            AppCompatTextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }
            id = R.id.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.labelSix;
            AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }
            id = R.id.rightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.txtErrorMessage;
            AppCompatTextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMessage == null) {
                break missingId;
            }
            id = R.id.txvCartPrice;
            AppCompatTextView txvCartPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvCartPrice == null) {
                break missingId;
            }
            id = R.id.txvDeliveryPromise;
            AppCompatTextView txvDeliveryPromise = ViewBindings.findChildViewById(rootView, id);
            if (txvDeliveryPromise == null) {
                break missingId;
            }
            id = R.id.txvOriginalPrice;
            AppCompatTextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvOriginalPrice == null) {
                break missingId;
            }
            id = R.id.txvSizeTitle;
            AppCompatTextView txvSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvSizeTitle == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the cast fails if the root is not a
            // ConstraintLayout.
            return new AmiCartLineBinding((ConstraintLayout) rootView, checkBox, labelEight, labelNine, labelOne, labelSix, rightIcon, txtErrorMessage, txvCartPrice, txvDeliveryPromise, txvOriginalPrice, txvSizeTitle);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message shows
        // which layout entry was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
