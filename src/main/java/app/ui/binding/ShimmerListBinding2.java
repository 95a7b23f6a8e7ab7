/*
 * Maps a layout whose root is a ConstraintLayout onto typed fields for nested layouts, images,
 * text views, a RecyclerView, a ShimmerFrameLayout and one included header. Only bind is offered,
 * so the caller must supply an already inflated view. bind looks up each child by id in a fixed
 * order, wraps the included header in a HeaderSectionBinding, and constructs the binding only
 * after every lookup returns non-null. The first null lookup ends binding with a
 * NullPointerException that names the missing id, via the id variable left set when the labeled
 * block is exited.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import res.R;

public final class ShimmerListBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final LinearLayoutCompat labelLayout;

    public final ConstraintLayout categoryLayout;

    /**
     * Typed as plain View, so any view class with id logo_section is accepted.
     */
    public final View rectangleView;

    public final AppCompatImageView shimmerArrow;

    public final AppCompatImageView shimmerImage;

    /**
     * Wrapper for the included view found under R.id.shimmer_item_heading. Its children are
     * reached through it rather than through fields of this class.
     */
    public final HeaderSectionBinding shimmerItemHeading;

    public final ConstraintLayout categoryListLayout;

    public final ConstraintLayout detailLayout;

    public final LinearLayout shimmerContainer;

    /**
     * The same object as root. bind takes it from rootView directly and passes it to the
     * constructor twice.
     */
    public final ConstraintLayout summaryLayout;

    public final ConstraintLayout loadingLayout;

    public final AppCompatTextView shimmerDelivery;

    public final AppCompatTextView shimmerItemSubtitle;

    /**
     * Declared as RecyclerView and filled from R.id.text_sold_product_price. The view with that id
     * must be a RecyclerView or the lookup throws ClassCastException.
     */
    public final RecyclerView shimmerList;

    public final ShimmerFrameLayout shimmerScrollView;

    public final AppCompatTextView shimmerText;

    public final AppCompatTextView shimmerTitle1;

    public final AppCompatTextView shimmerTitle2;

    public final AppCompatTextView soldoutOverlay;

    /**
     * Private, so every instance comes from bind with all arguments non-null.
     */
    private ShimmerListBinding2(ConstraintLayout root, LinearLayoutCompat labelLayout,
            ConstraintLayout categoryLayout, View rectangleView, AppCompatImageView shimmerArrow,
            AppCompatImageView shimmerImage, HeaderSectionBinding shimmerItemHeading,
            ConstraintLayout categoryListLayout, ConstraintLayout detailLayout,
            LinearLayout shimmerContainer, ConstraintLayout summaryLayout,
            ConstraintLayout loadingLayout, AppCompatTextView shimmerDelivery,
            AppCompatTextView shimmerItemSubtitle, RecyclerView shimmerList,
            ShimmerFrameLayout shimmerScrollView, AppCompatTextView shimmerText,
            AppCompatTextView shimmerTitle1, AppCompatTextView shimmerTitle2,
            AppCompatTextView soldoutOverlay) {
        this.root = root;
        this.labelLayout = labelLayout;
        this.categoryLayout = categoryLayout;
        this.rectangleView = rectangleView;
        this.shimmerArrow = shimmerArrow;
        this.shimmerImage = shimmerImage;
        this.shimmerItemHeading = shimmerItemHeading;
        this.categoryListLayout = categoryListLayout;
        this.detailLayout = detailLayout;
        this.shimmerContainer = shimmerContainer;
        this.summaryLayout = summaryLayout;
        this.loadingLayout = loadingLayout;
        this.shimmerDelivery = shimmerDelivery;
        this.shimmerItemSubtitle = shimmerItemSubtitle;
        this.shimmerList = shimmerList;
        this.shimmerScrollView = shimmerScrollView;
        this.shimmerText = shimmerText;
        this.shimmerTitle1 = shimmerTitle1;
        this.shimmerTitle2 = shimmerTitle2;
        this.soldoutOverlay = soldoutOverlay;
    }

    /**
     * Returns the cast rootView, the same object held in summaryLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects rootView to be a ConstraintLayout holding every listed id below it. Lookups run in
     * the written order, so the first absent id in that order is the one reported. A child whose
     * class does not match its field type throws ClassCastException rather than the missing-view
     * error.
     */
    public static ShimmerListBinding2 bind(View rootView) {
        // Lives outside the labeled block so the id of the failed lookup is still available after
        // break.
        int id;
        // Leaving this block by break is the only path to the error below. Falling through to its
        // end returns the binding.
        missingId: {
            id = R.id.container;
            LinearLayoutCompat labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = R.id.logo_section;
            View rectangleView = ViewBindings.findChildViewById(rootView, id);
            if (rectangleView == null) {
                break missingId;
            }

            id = R.id.shimmer_arrow;
            AppCompatImageView shimmerArrow = ViewBindings.findChildViewById(rootView, id);
            if (shimmerArrow == null) {
                break missingId;
            }

            id = R.id.shimmer_image;
            AppCompatImageView shimmerImage = ViewBindings.findChildViewById(rootView, id);
            if (shimmerImage == null) {
                break missingId;
            }

            id = R.id.shimmer_item_heading;
            View shimmerItemHeading = ViewBindings.findChildViewById(rootView, id);
            if (shimmerItemHeading == null) {
                break missingId;
            }
            // The included view is wrapped right after it is found, before the remaining lookups
            // run.
            HeaderSectionBinding bindingShimmerItemHeading = HeaderSectionBinding.bind(shimmerItemHeading);

            id = R.id.shimmer_layout;
            ConstraintLayout categoryListLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryListLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_left_layout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            // R.id.img_back is also used by HorizontalListBinding. Each lookup is scoped to its
            // own rootView, so each binding finds the view in its own tree.
            id = R.id.img_back;
            LinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) {
                break missingId;
            }

            // A cast of rootView, not a lookup. A root that is not a ConstraintLayout throws
            // ClassCastException here, before shimmer_stack and the later ids are checked.
            ConstraintLayout summaryLayout = (ConstraintLayout) rootView;

            id = R.id.shimmer_stack;
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView shimmerDelivery = ViewBindings.findChildViewById(rootView, id);
            if (shimmerDelivery == null) {
                break missingId;
            }

            id = R.id.text_goods_attr;
            AppCompatTextView shimmerItemSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerItemSubtitle == null) {
                break missingId;
            }

            id = R.id.text_sold_product_price;
            RecyclerView shimmerList = ViewBindings.findChildViewById(rootView, id);
            if (shimmerList == null) {
                break missingId;
            }

            // Declared as ShimmerFrameLayout, so the view with id text_sold_title_3 must be of
            // that class for the lookup to pass.
            id = R.id.text_sold_title_3;
            ShimmerFrameLayout shimmerScrollView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerScrollView == null) {
                break missingId;
            }

            id = R.id.text_sold_title_4;
            AppCompatTextView shimmerText = ViewBindings.findChildViewById(rootView, id);
            if (shimmerText == null) {
                break missingId;
            }

            id = R.id.text_sold_title_5;
            AppCompatTextView shimmerTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTitle1 == null) {
                break missingId;
            }

            id = R.id.shimmer_title_2;
            AppCompatTextView shimmerTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTitle2 == null) {
                break missingId;
            }

            id = R.id.title_product_price;
            AppCompatTextView soldoutOverlay = ViewBindings.findChildViewById(rootView, id);
            if (soldoutOverlay == null) {
                break missingId;
            }

            // summaryLayout appears as both the root and its own field, matching the constructor's
            // first and eleventh parameters. Keep the argument order aligned with the constructor,
            // since many arguments share a type and a swap would still compile.
            return new ShimmerListBinding2(summaryLayout, labelLayout, categoryLayout,
                    rectangleView, shimmerArrow, shimmerImage, bindingShimmerItemHeading,
                    categoryListLayout, detailLayout, shimmerContainer, summaryLayout,
                    loadingLayout, shimmerDelivery, shimmerItemSubtitle, shimmerList,
                    shimmerScrollView, shimmerText, shimmerTitle1, shimmerTitle2, soldoutOverlay);
        }
        // Example: if every id up to shimmer_title_2 is found but title_product_price is not, id
        // still holds R.id.title_product_price. getResourceName expands it to its full
        // "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so no partly filled binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
