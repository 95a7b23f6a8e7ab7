/*
 * Maps the views of one inflated row layout onto typed public fields, so callers can reach a check
 * box, two icons, a divider and a dozen text views without their own lookups. inflate creates the
 * view tree and hands it to bind. bind finds each required child by id in a fixed order and then
 * either builds the binding or throws for the first id it cannot find. The private constructor
 * only stores what bind found, and every field is set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import com.zalrador.evacustomer.R;
import app.res.ResourceIds;

/**
 * Holds the views of the checkable_item_3 layout (the cart's product row); the root has to be a ConstraintLayout and
 * itemLayout is the root itself.
 */
public final class CheckableItemBinding3 implements ViewBinding {
    /**
     * Returned by getRoot; it is the rootView given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Found under ResourceIds.checkBox. Every public field below is non-null once bind returns,
     * because bind throws instead of passing a null.
     */
    public final MaterialCheckBox checkBox;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final ConstraintLayout itemLayout;

    /**
     * Found under ResourceIds.itemTitleText, not titleText. The price view likewise uses
     * itemPriceText, so field names and ids do not always match.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView oldPriceText;

    public final TextView discountText;

    public final TextView ratingText;

    public final TextView reviewCountText;

    public final TextView stockText;

    public final TextView shippingText;

    public final TextView brandText;

    public final TextView labelText;

    /**
     * Typed as plain View, so a view of any class under ResourceIds.itemDivider is accepted.
     */
    public final View dividerView;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private CheckableItemBinding3(ConstraintLayout root, MaterialCheckBox checkBox,
            AppCompatImageView iconOne, AppCompatImageView iconTwo, ConstraintLayout itemLayout,
            TextView titleText, TextView subtitleText, TextView priceText, TextView oldPriceText,
            TextView discountText, TextView ratingText, TextView reviewCountText, TextView stockText,
            TextView shippingText, TextView brandText, TextView labelText, View dividerView) {
        this.root = root;
        this.checkBox = checkBox;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.brandText = brandText;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Always inflates with attachToRoot false, so parent only supplies layout params; the row is
     * then added by hand when attachToParent is true. In that case parent must be non-null, or
     * addView throws NullPointerException. A null parent with attachToParent false is allowed, but
     * the root then gets no layout params from a parent.
     */
    public static CheckableItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkable_item_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child below rootView in the written order. The first lookup that
     * returns null stores its id and leaves the labelled block, so only that one id is reported
     * even if several are absent. For example, if iconTwo and stockText are both missing, the
     * message names only iconTwo's resource.
     */
    public static CheckableItemBinding3 bind(View rootView) {
        // id of the first required view that is missing
        int id;
        missingId: {
            MaterialCheckBox checkBox;
            // findChildViewById returns its result with the assignment's type. A view found under
            // this id but of another class fails with ClassCastException rather than with the
            // missing-view error.
            checkBox = ViewBindings.findChildViewById(rootView, ResourceIds.checkBox);
            if (checkBox == null) {
                id = ResourceIds.checkBox;
                break missingId;
            }
            AppCompatImageView iconOne;
            iconOne = ViewBindings.findChildViewById(rootView, ResourceIds.iconOne);
            if (iconOne == null) {
                id = ResourceIds.iconOne;
                break missingId;
            }
            AppCompatImageView iconTwo;
            iconTwo = ViewBindings.findChildViewById(rootView, ResourceIds.iconTwo);
            if (iconTwo == null) {
                id = ResourceIds.iconTwo;
                break missingId;
            }
            ConstraintLayout itemLayout;
            // The cast happens here, after only three lookups. A root that is not a
            // ConstraintLayout therefore throws ClassCastException before the remaining ids are
            // checked.
            itemLayout = (ConstraintLayout) rootView;
            TextView titleText;
            titleText = ViewBindings.findChildViewById(rootView, ResourceIds.itemTitleText);
            if (titleText == null) {
                id = ResourceIds.itemTitleText;
                break missingId;
            }
            TextView subtitleText;
            subtitleText = ViewBindings.findChildViewById(rootView, ResourceIds.subtitleText);
            if (subtitleText == null) {
                id = ResourceIds.subtitleText;
                break missingId;
            }
            TextView priceText;
            priceText = ViewBindings.findChildViewById(rootView, ResourceIds.itemPriceText);
            if (priceText == null) {
                id = ResourceIds.itemPriceText;
                break missingId;
            }
            TextView oldPriceText;
            oldPriceText = ViewBindings.findChildViewById(rootView, ResourceIds.oldPriceText);
            if (oldPriceText == null) {
                id = ResourceIds.oldPriceText;
                break missingId;
            }
            TextView discountText;
            discountText = ViewBindings.findChildViewById(rootView, ResourceIds.discountText);
            if (discountText == null) {
                id = ResourceIds.discountText;
                break missingId;
            }
            TextView ratingText;
            ratingText = ViewBindings.findChildViewById(rootView, ResourceIds.ratingText);
            if (ratingText == null) {
                id = ResourceIds.ratingText;
                break missingId;
            }
            TextView reviewCountText;
            reviewCountText = ViewBindings.findChildViewById(rootView, ResourceIds.reviewCountText);
            if (reviewCountText == null) {
                id = ResourceIds.reviewCountText;
                break missingId;
            }
            TextView stockText;
            stockText = ViewBindings.findChildViewById(rootView, ResourceIds.stockText);
            if (stockText == null) {
                id = ResourceIds.stockText;
                break missingId;
            }
            TextView shippingText;
            shippingText = ViewBindings.findChildViewById(rootView, ResourceIds.shippingText);
            if (shippingText == null) {
                id = ResourceIds.shippingText;
                break missingId;
            }
            TextView brandText;
            brandText = ViewBindings.findChildViewById(rootView, ResourceIds.brandText);
            if (brandText == null) {
                id = ResourceIds.brandText;
                break missingId;
            }
            TextView labelText;
            labelText = ViewBindings.findChildViewById(rootView, ResourceIds.labelText);
            if (labelText == null) {
                id = ResourceIds.labelText;
                break missingId;
            }
            View dividerView;
            dividerView = ViewBindings.findChildViewById(rootView, ResourceIds.itemDivider);
            if (dividerView == null) {
                id = ResourceIds.itemDivider;
                break missingId;
            }
            // Reached only when all fifteen lookups succeeded. rootView is cast again for root,
            // which is the same object as itemLayout.
            return new CheckableItemBinding3((ConstraintLayout) rootView, checkBox, iconOne, iconTwo, itemLayout, titleText, subtitleText, priceText, oldPriceText, discountText, ratingText, reviewCountText, stockText, shippingText, brandText, labelText, dividerView);
        }
        // Turns the numeric id into its full resource name, so the message reads as
        // package:type/name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch NullPointerException around bind will also catch this layout
        // mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
