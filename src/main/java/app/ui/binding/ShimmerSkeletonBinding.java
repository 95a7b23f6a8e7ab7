/*
 * Binds a ConstraintLayout skeleton that holds a Guideline, a ShimmerFrameLayout, seven text views
 * and three placeholder views. There is no inflate method, so a caller must supply an already
 * inflated view to bind. bind looks up the twelve children in a fixed order and constructs the
 * binding only when none is null. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.ResourceIds;

public final class ShimmerSkeletonBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up as a child like any other view, so a layout without it cannot be bound.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView oldPriceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * Placeholders are typed as plain View, so any widget with the matching id satisfies the
     * lookup.
     */
    @NonNull
    public final View placeholderOne;

    @NonNull
    public final View placeholderTwo;

    @NonNull
    public final View placeholderThree;

    /**
     * Found by id under the root. The text and placeholder views are also searched from the root,
     * not from inside this frame.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Private; bind calls it only after all twelve lookups return views, passing them in the order
     * the lookups run.
     */
    private ShimmerSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView oldPriceText,
            @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView badgeText,
            @NonNull View placeholderOne, @NonNull View placeholderTwo,
            @NonNull View placeholderThree) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.shimmerLayout = shimmerLayout;
        this.labelText = labelText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.badgeText = badgeText;
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.placeholderThree = placeholderThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerSkeletonBinding bind(@NonNull View rootView) {
        // Declared outside the block so the throw can still read the id after a break.
        int id;
        // Every null lookup breaks here to the throw; completing the block means the return has
        // run.
        missingId: {
        id = ResourceIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

        id = ResourceIds.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

        // The text views use shimmer_-prefixed ids; the mapping from id to field is fixed by these
        // assignments.
        id = ResourceIds.shimmer_label;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

        id = ResourceIds.shimmer_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

        id = ResourceIds.shimmer_subtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

        id = ResourceIds.shimmer_price;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

        id = ResourceIds.shimmer_old_price;
            AppCompatTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

        id = ResourceIds.shimmer_discount;
            AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

        id = ResourceIds.shimmer_badge;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

        // Example: with the text views present but placeholder_two missing, id is
        // ResourceIds.placeholder_two at the break, and the message names it.
        id = ResourceIds.placeholder_one;
            View placeholderOne = ViewBindings.findChildViewById(rootView, id);
            if (placeholderOne == null) {
                break missingId;
            }

        id = ResourceIds.placeholder_two;
            View placeholderTwo = ViewBindings.findChildViewById(rootView, id);
            if (placeholderTwo == null) {
                break missingId;
            }

        id = ResourceIds.placeholder_three;
            View placeholderThree = ViewBindings.findChildViewById(rootView, id);
            if (placeholderThree == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind is given something other than a
            // ConstraintLayout.
            return new ShimmerSkeletonBinding((ConstraintLayout) rootView, guideline, shimmerLayout,
                labelText, titleText, subtitleText, priceText, oldPriceText, discountText, badgeText,
                placeholderOne, placeholderTwo, placeholderThree);
            }
        // Resolves the id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
