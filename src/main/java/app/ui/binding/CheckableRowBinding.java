/*
 * Wraps one inflated checkable_row view tree and exposes its child views as typed, non-null public
 * fields. A caller can inflate the layout through either inflate method, both of which end in
 * bind, or hand an existing root to bind directly. bind looks up each child by id in a fixed order
 * and builds the two nested row bindings from their container views. Only after that does it call
 * the private constructor, so every instance it returns has all fields set. If any lookup fails,
 * no binding is created and a NullPointerException naming that id is thrown instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the checkable_row layout that the code reads.
 */
public final class CheckableRowBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and handed out through getRoot. bind fills it by
     * casting the caller's view to ConstraintLayout, so a root of any other class fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class carrying this id satisfies the lookup; the same
     * holds for the three view* fields at the end.
     */
    public final View actionView;

    public final AppCompatTextView brandText;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView discountText;

    /**
     * A ConstraintLayout Group sets visibility for the views it references together. It is looked
     * up by id like any other child, so the layout must give it this id.
     */
    public final Group groupOptions;

    public final AppCompatImageView icon;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView imageIcon;

    public final AppCompatTextView label;

    public final AppCompatTextView labelSubtitle;

    public final AppCompatTextView labelTitle;

    public final AppCompatTextView labelValue;

    public final ConstraintLayout layoutBottom;

    public final ConstraintLayout layoutContent;

    public final ConstraintLayout layoutStart;

    /**
     * A nested binding rather than a view, built by passing the container with id leftRow to
     * CheckableRowLeftRowBinding.bind, which makes that container its root.
     */
    public final CheckableRowLeftRowBinding leftRow;

    public final AppCompatRadioButton radioFirst;

    public final AppCompatRadioButton radioSecond;

    /**
     * Built the same way as leftRow from the view with id rightRow, but only after both radio
     * buttons have been found.
     */
    public final CheckableRowRightRowBinding rightRow;

    public final AppCompatTextView shippingText;

    public final AppCompatTextView textAction;

    public final AppCompatTextView textBadge;

    public final AppCompatTextView textCaption;

    public final AppCompatTextView textHint;

    public final AppCompatTextView textNote;

    public final AppCompatTextView textPrimary;

    public final AppCompatTextView textSecondary;

    public final AppCompatTextView textTag;

    public final AppCompatTextView titleText;

    public final AppCompatTextView titleView;

    public final AppCompatTextView txtBrandName;

    public final AppCompatTextView txtErrorMessage;

    public final AppCompatTextView txtErrorMessageNoIcon;

    public final AppCompatTextView txtOfferApplied;

    public final AppCompatTextView txvDeliveryHeaderLabel;

    public final AppCompatTextView txvDeliveryPromise;

    public final AppCompatTextView txvDiscountPercentage;

    public final AppCompatTextView txvOriginalPrice;

    public final AppCompatTextView txvScanAndPayHeader;

    public final AppCompatTextView txvSelectedStore;

    public final AppCompatTextView txvSizeTitle;

    public final View viewHomeDeliveryActive;

    public final View viewPickUpActive;

    public final View viewSeparatorTop;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     * The arguments follow the field order, and bind's call must keep the same order because many
     * neighbouring parameters share a type and a swap would still compile.
     */
    private CheckableRowBinding(ConstraintLayout rootView, View actionView, AppCompatTextView brandText, AppCompatCheckBox checkBox, AppCompatTextView discountText, Group groupOptions, AppCompatImageView icon, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView imageIcon, AppCompatTextView label, AppCompatTextView labelSubtitle, AppCompatTextView labelTitle, AppCompatTextView labelValue, ConstraintLayout layoutBottom, ConstraintLayout layoutContent, ConstraintLayout layoutStart, CheckableRowLeftRowBinding leftRow, AppCompatRadioButton radioFirst, AppCompatRadioButton radioSecond, CheckableRowRightRowBinding rightRow, AppCompatTextView shippingText, AppCompatTextView textAction, AppCompatTextView textBadge, AppCompatTextView textCaption, AppCompatTextView textHint, AppCompatTextView textNote, AppCompatTextView textPrimary, AppCompatTextView textSecondary, AppCompatTextView textTag, AppCompatTextView titleText, AppCompatTextView titleView, AppCompatTextView txtBrandName, AppCompatTextView txtErrorMessage, AppCompatTextView txtErrorMessageNoIcon, AppCompatTextView txtOfferApplied, AppCompatTextView txvDeliveryHeaderLabel, AppCompatTextView txvDeliveryPromise, AppCompatTextView txvDiscountPercentage, AppCompatTextView txvOriginalPrice, AppCompatTextView txvScanAndPayHeader, AppCompatTextView txvSelectedStore, AppCompatTextView txvSizeTitle, View viewHomeDeliveryActive, View viewPickUpActive, View viewSeparatorTop) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.brandText = brandText;
        this.checkBox = checkBox;
        this.discountText = discountText;
        this.groupOptions = groupOptions;
        this.icon = icon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.imageIcon = imageIcon;
        this.label = label;
        this.labelSubtitle = labelSubtitle;
        this.labelTitle = labelTitle;
        this.labelValue = labelValue;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutStart = layoutStart;
        this.leftRow = leftRow;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.rightRow = rightRow;
        this.shippingText = shippingText;
        this.textAction = textAction;
        this.textBadge = textBadge;
        this.textCaption = textCaption;
        this.textHint = textHint;
        this.textNote = textNote;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTag = textTag;
        this.titleText = titleText;
        this.titleView = titleView;
        this.txtBrandName = txtBrandName;
        this.txtErrorMessage = txtErrorMessage;
        this.txtErrorMessageNoIcon = txtErrorMessageNoIcon;
        this.txtOfferApplied = txtOfferApplied;
        this.txvDeliveryHeaderLabel = txvDeliveryHeaderLabel;
        this.txvDeliveryPromise = txvDeliveryPromise;
        this.txvDiscountPercentage = txvDiscountPercentage;
        this.txvOriginalPrice = txvOriginalPrice;
        this.txvScanAndPayHeader = txvScanAndPayHeader;
        this.txvSelectedStore = txvSelectedStore;
        this.txvSizeTitle = txvSizeTitle;
        this.viewHomeDeliveryActive = viewHomeDeliveryActive;
        this.viewPickUpActive = viewPickUpActive;
        this.viewSeparatorTop = viewSeparatorTop;
    }

    /**
     * Returns the same ConstraintLayout object that bind received, not a new view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root element are not
     * turned into layout params.
     */
    public static CheckableRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckableRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a non-null parent only supplies layout params here;
        // attaching is a separate step below.
        View root = inflater.inflate(R.layout.checkable_row, parent, false);
        // With attachToParent true the root is added through parent.addView, which throws
        // NullPointerException if parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh root goes through bind, so a layout lacking any required id fails during
        // inflate itself.
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static CheckableRowBinding bind(View rootView) {
        // Holds the id of the current lookup. When a check fails, the break leaves the block with
        // id still set to the failing one, and the code after the block turns it into the
        // exception message.
        int id;
        // Labeled block used as a forward jump: every break missingId skips to the error path
        // after the closing brace, and the return at its end is the only exit that yields a
        // binding. For a root lacking both brandText and textHint, id stops at R.id.brandText and
        // textHint is never looked up.
        missingId: {
            id = R.id.actionView;
            // Searches beneath rootView for the id; a null result is the only case treated as
            // missing.
            View actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.brandText;
            // findChildViewById is generic, so assigning its result to a typed local casts it. A
            // view that has this id but another class throws ClassCastException on such an
            // assignment rather than being reported as missing.
            AppCompatTextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.discountText;
            AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.groupOptions;
            Group groupOptions = ViewBindings.findChildViewById(rootView, id);
            if (groupOptions == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.iconOne;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }
            id = R.id.iconTwo;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }
            id = R.id.imageIcon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.labelSubtitle;
            AppCompatTextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (labelSubtitle == null) {
                break missingId;
            }
            id = R.id.labelTitle;
            AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }
            id = R.id.labelValue;
            AppCompatTextView labelValue = ViewBindings.findChildViewById(rootView, id);
            if (labelValue == null) {
                break missingId;
            }
            id = R.id.layoutBottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            id = R.id.layoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.layoutStart;
            ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
            if (layoutStart == null) {
                break missingId;
            }
            id = R.id.leftRow;
            // The container is fetched as a plain View first, so its absence goes through the same
            // missingId path with id set to R.id.leftRow.
            View leftRowView = ViewBindings.findChildViewById(rootView, id);
            if (leftRowView == null) {
                break missingId;
            }
            // The null check inside CheckableRowLeftRowBinding.bind cannot trip because
            // leftRowView was just tested. That bind does cast it to ConstraintLayout, though, so
            // a container of another class throws ClassCastException here, before radioFirst is
            // looked up.
            CheckableRowLeftRowBinding leftRow = CheckableRowLeftRowBinding.bind(leftRowView);
            id = R.id.radioFirst;
            AppCompatRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }
            id = R.id.radioSecond;
            AppCompatRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }
            id = R.id.rightRow;
            View rightRowView = ViewBindings.findChildViewById(rootView, id);
            if (rightRowView == null) {
                break missingId;
            }
            // Same wrapping as leftRow; the checks for shippingText and every later view run only
            // once this succeeds.
            CheckableRowRightRowBinding rightRow = CheckableRowRightRowBinding.bind(rightRowView);
            id = R.id.shippingText;
            AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }
            id = R.id.textAction;
            AppCompatTextView textAction = ViewBindings.findChildViewById(rootView, id);
            if (textAction == null) {
                break missingId;
            }
            id = R.id.textBadge;
            AppCompatTextView textBadge = ViewBindings.findChildViewById(rootView, id);
            if (textBadge == null) {
                break missingId;
            }
            id = R.id.textCaption;
            AppCompatTextView textCaption = ViewBindings.findChildViewById(rootView, id);
            if (textCaption == null) {
                break missingId;
            }
            id = R.id.textHint;
            AppCompatTextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }
            id = R.id.textNote;
            AppCompatTextView textNote = ViewBindings.findChildViewById(rootView, id);
            if (textNote == null) {
                break missingId;
            }
            id = R.id.textPrimary;
            AppCompatTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
            if (textPrimary == null) {
                break missingId;
            }
            id = R.id.textSecondary;
            AppCompatTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
            if (textSecondary == null) {
                break missingId;
            }
            id = R.id.textTag;
            AppCompatTextView textTag = ViewBindings.findChildViewById(rootView, id);
            if (textTag == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.txtBrandName;
            AppCompatTextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
            if (txtBrandName == null) {
                break missingId;
            }
            id = R.id.txtErrorMessage;
            AppCompatTextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMessage == null) {
                break missingId;
            }
            id = R.id.txtErrorMessageNoIcon;
            AppCompatTextView txtErrorMessageNoIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMessageNoIcon == null) {
                break missingId;
            }
            id = R.id.txtOfferApplied;
            AppCompatTextView txtOfferApplied = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferApplied == null) {
                break missingId;
            }
            id = R.id.txvDeliveryHeaderLabel;
            AppCompatTextView txvDeliveryHeaderLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvDeliveryHeaderLabel == null) {
                break missingId;
            }
            id = R.id.txvDeliveryPromise;
            AppCompatTextView txvDeliveryPromise = ViewBindings.findChildViewById(rootView, id);
            if (txvDeliveryPromise == null) {
                break missingId;
            }
            id = R.id.txvDiscountPercentage;
            AppCompatTextView txvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (txvDiscountPercentage == null) {
                break missingId;
            }
            id = R.id.txvOriginalPrice;
            AppCompatTextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvOriginalPrice == null) {
                break missingId;
            }
            id = R.id.txvScanAndPayHeader;
            AppCompatTextView txvScanAndPayHeader = ViewBindings.findChildViewById(rootView, id);
            if (txvScanAndPayHeader == null) {
                break missingId;
            }
            id = R.id.txvSelectedStore;
            AppCompatTextView txvSelectedStore = ViewBindings.findChildViewById(rootView, id);
            if (txvSelectedStore == null) {
                break missingId;
            }
            id = R.id.txvSizeTitle;
            AppCompatTextView txvSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvSizeTitle == null) {
                break missingId;
            }
            id = R.id.viewHomeDeliveryActive;
            View viewHomeDeliveryActive = ViewBindings.findChildViewById(rootView, id);
            if (viewHomeDeliveryActive == null) {
                break missingId;
            }
            id = R.id.viewPickUpActive;
            View viewPickUpActive = ViewBindings.findChildViewById(rootView, id);
            if (viewPickUpActive == null) {
                break missingId;
            }
            id = R.id.viewSeparatorTop;
            // Last lookup; passing it means every id above was found and both nested binds
            // returned.
            View viewSeparatorTop = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparatorTop == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only now, so when children are absent the
            // missing-view message comes first and a root of the wrong class is reported only once
            // every child was found.
            return new CheckableRowBinding((ConstraintLayout) rootView, actionView, brandText, checkBox, discountText, groupOptions, icon, iconOne, iconTwo, imageIcon, label, labelSubtitle, labelTitle, labelValue, layoutBottom, layoutContent, layoutStart, leftRow, radioFirst, radioSecond, rightRow, shippingText, textAction, textBadge, textCaption, textHint, textNote, textPrimary, textSecondary, textTag, titleText, titleView, txtBrandName, txtErrorMessage, txtErrorMessageNoIcon, txtOfferApplied, txvDeliveryHeaderLabel, txvDeliveryPromise, txvDiscountPercentage, txvOriginalPrice, txvScanAndPayHeader, txvSelectedStore, txvSizeTitle, viewHomeDeliveryActive, viewPickUpActive, viewSeparatorTop);
        }
        // getResourceName turns the int id into its full resource name of the form
        // package:id/entry, so a missing textHint gives a message ending in id/textHint rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this method catches the exception, so it reaches the caller of bind, or of
        // inflate when bind was called from there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
