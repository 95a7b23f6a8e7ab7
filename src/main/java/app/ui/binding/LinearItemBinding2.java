/*
 * Binds a LinearLayout row that contains two frames, an image, three text views and two included
 * sub-layouts, each include wrapped in its own binding type. bind finds each child by id in order
 * and wraps the included roots through SlantLabelBinding.bind and CardListBinding.bind as soon as
 * they are found. It throws a NullPointerException naming the first missing id. inflate creates
 * the tree from the linear_item resource and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class LinearItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the root view itself, so this field and getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout frameTop;

    /**
     * Filled from the frame_layout id, not from an id named after the field.
     */
    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * A nested binding over the view found at included_left rather than a raw view, so callers
     * reach its children through that binding.
     */
    @NonNull
    public final SlantLabelBinding includedLeft;

    @NonNull
    public final CardListBinding includedRight;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private LinearItemBinding2(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom,
            @NonNull AppCompatImageView imageView, @NonNull SlantLabelBinding includedLeft,
            @NonNull CardListBinding includedRight, @NonNull LinearLayout contentLayout,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText) {
        this.rootView = rootView;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.imageView = imageView;
        this.includedLeft = includedLeft;
        this.includedRight = includedRight;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only provides layout params. addView attaches it and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(StringIds.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LinearItemBinding2 bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw after this block, carrying the id of that lookup in
        // id.
        missingId: {
        id = ResourceIds.frame_top;
            FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
            if (frameTop == null) {
                break missingId;
            }

        id = ResourceIds.frame_layout;
            FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
            if (frameBottom == null) {
                break missingId;
            }

        id = ResourceIds.linear_item_image;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

        id = ResourceIds.included_left;
            View includedLeft = ViewBindings.findChildViewById(rootView, id);
            if (includedLeft == null) {
                break missingId;
            }

            // The included view is wrapped as soon as it is found, before the later lookups; the
            // included_right step that follows then overwrites id.
            SlantLabelBinding binding_includedLeft = SlantLabelBinding.bind(includedLeft);
        id = ResourceIds.included_right;
            View includedRight = ViewBindings.findChildViewById(rootView, id);
            if (includedRight == null) {
                break missingId;
            }

            CardListBinding binding_includedRight = CardListBinding.bind(includedRight);
            // Taken from the root by cast rather than by id, so no lookup can fail here and id is
            // not updated. A root that is not a LinearLayout throws ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;
        id = ResourceIds.linear_item_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

        id = ResourceIds.linear_item_subtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

        id = ResourceIds.linear_item_price;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // Reached only when the three text views were also found; the root is cast again for
            // the root field.
            return new LinearItemBinding2((LinearLayout) rootView, frameTop, frameBottom, imageView,
                binding_includedLeft, binding_includedRight, contentLayout, titleText, subtitleText,
                priceText);
            }
        // Example: with every view present except linear_item_price, id still holds
        // ResourceIds.linear_item_price here, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
