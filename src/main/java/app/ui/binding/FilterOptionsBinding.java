/*
 * Collects a LinearLayout root and thirteen child views (layouts, an image, two radio buttons, six
 * text views and a button) into final fields. inflate creates the tree from the filter_options
 * resource and passes it to bind. bind looks up each child by resource id in a fixed order and
 * constructs the binding only when every lookup succeeds. The first missing child ends the search
 * and is reported by resource name in a NullPointerException, so no binding is built with a child
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class FilterOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child found by id under the root, not the root itself.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatRadioButton radioOne;

    @NonNull
    public final AppCompatRadioButton radioTwo;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    /**
     * Private, so instances come only from bind after every view has been found. The parameter
     * order follows the lookup order in bind rather than the field order.
     */
    private FilterOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerLayout, @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout,
            @NonNull AppCompatRadioButton radioOne, @NonNull AppCompatRadioButton radioTwo,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatButton confirmButton) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; addView below is the only step that attaches it, and
        // that step needs a non-null parent.
        View root = inflater.inflate(StringIds.filter_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FilterOptionsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the value set before a failed lookup is still
        // readable after the break.
        int id;
        // Each lookup stores its resource id in id before searching. A null result breaks out of
        // this block, skipping the return and landing on the throw.
        missingId: {
        id = ResourceIds.container_layout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

        // Example: if containerLayout is found but icon_image is not, id holds
        // ResourceIds.icon_image at the break, and the exception names that resource rather than
        // container_layout.
        id = ResourceIds.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

        id = ResourceIds.left_layout;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

        id = ResourceIds.right_layout;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

        id = ResourceIds.radio_one;
            AppCompatRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

        id = ResourceIds.radio_two;
            AppCompatRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

        // The title, subtitle, description, price and label fields use filter_-prefixed ids while
        // hint_text does not. The id used here, not the field name, decides which view is found.
        id = ResourceIds.filter_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

        id = ResourceIds.filter_subtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

        id = ResourceIds.filter_description;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

        id = ResourceIds.filter_price;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

        id = ResourceIds.hint_text;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

        id = ResourceIds.filter_label;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

        // This is the last required lookup; reaching the return below means all thirteen children
        // were non-null.
        id = ResourceIds.confirm_button;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind throws ClassCastException if it is given a
            // view that is not a LinearLayout.
            return new FilterOptionsBinding((LinearLayout) rootView, containerLayout, iconImage,
                leftLayout, rightLayout, radioOne, radioTwo, titleText, subtitleText, descriptionText,
                priceText, hintText, labelText, confirmButton);
            }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // This line is reached only through a break, so id holds the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a child missing from the layout fails at bind time
        // rather than at first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
