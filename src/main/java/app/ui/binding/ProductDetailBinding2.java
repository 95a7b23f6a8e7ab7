/*
 * Groups a ConstraintLayout product view into typed references: two images, an inner
 * ConstraintLayout, eight TextViews and two plain divider views. bind performs thirteen id lookups
 * in a fixed order and builds the binding only when each one returns a view. The first null sends
 * control to a single throw that reports the missing id by resource name. inflate creates the tree
 * from the product_detail resource, optionally attaches it, then delegates to bind, so both paths
 * check the same ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ProductDetailBinding2 implements ViewBinding {
    /**
     * Private; callers read it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView discountText;

    /**
     * Typed as View because only the id is checked, not the kind of widget.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, once all thirteen children are known to be non-null; the argument
     * order mirrors the lookup order.
     */
    private ProductDetailBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
            @NonNull ConstraintLayout innerLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull TextView oldPriceText, @NonNull TextView discountText,
            @NonNull TextView ratingText, @NonNull TextView reviewText,
            @NonNull TextView badgeText, @NonNull View dividerOne, @NonNull View dividerTwo) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.badgeText = badgeText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the detached inflate. addView below is the only
        // attachment and fails on a null parent.
        View root = inflater.inflate(StringIds.product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ProductDetailBinding2 bind(@NonNull View rootView) {
        // Kept outside the labelled block so the throw after it can read which id was being looked
        // up.
        int id;
        // Each step records its id, searches under rootView and breaks out on null. The return at
        // the end of the block is reached only if no step breaks.
        missingId: {
        id = ResourceIds.image_one;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

        id = ResourceIds.image_two;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

        id = ResourceIds.inner_layout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

        // The text views use detail_-prefixed ids except rating_text and review_text; the id, not
        // the field name, selects the view.
        id = ResourceIds.detail_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

        id = ResourceIds.detail_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

        id = ResourceIds.detail_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

        id = ResourceIds.detail_old_price;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

        id = ResourceIds.detail_discount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

        id = ResourceIds.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

        id = ResourceIds.review_text;
            TextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }

        id = ResourceIds.detail_badge;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

        // The two dividers are required like the other children, even though they are held only as
        // plain View.
        id = ResourceIds.divider_one;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

        id = ResourceIds.divider_two;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            // The root is cast, so a view passed to bind that is not a ConstraintLayout fails here
            // with ClassCastException after all lookups succeed.
            return new ProductDetailBinding2((ConstraintLayout) rootView, imageOne, imageTwo,
                innerLayout, titleText, subtitleText, priceText, oldPriceText, discountText,
                ratingText, reviewText, badgeText, dividerOne, dividerTwo);
            }
        // Example: if detail_price is absent, id holds ResourceIds.detail_price at the break, and
        // getResourceName turns it into the package:type/entry name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
