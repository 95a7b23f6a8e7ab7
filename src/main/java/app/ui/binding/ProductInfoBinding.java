/*
 * Maps the goods_detail_list_item_spec layout, whose root is a RelativeLayout, onto typed fields
 * for an image, a LinearLayout, a plain View, a ConstraintLayout and nine text views. inflate
 * creates the layout and hands it to bind. bind resolves each child by id in a fixed order and
 * returns a binding only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the id that failed, so callers can read every public field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ProductInfoBinding implements ViewBinding {
    private final RelativeLayout root;

    public final AppCompatImageView badgeLayout;

    public final LinearLayout detailContainer;

    /**
     * Typed as plain View, so a view of any class with id info_label_new satisfies the lookup.
     */
    public final View dividerView;

    public final ConstraintLayout layoutBuyNow;

    /**
     * The same object as root: bind casts rootView for both. Neither is found by id.
     */
    public final RelativeLayout rootLayout;

    public final AppCompatTextView productDescription;

    public final AppCompatTextView productDiscount;

    public final AppCompatTextView productOriginalPrice;

    public final AppCompatTextView productPrice;

    public final AppCompatTextView productRating;

    public final AppCompatTextView productReview;

    public final AppCompatTextView productSpecLabel;

    public final AppCompatTextView productSpecValue;

    public final AppCompatTextView productTitle;

    /**
     * Private, so only bind, after all lookups succeed, creates instances.
     */
    private ProductInfoBinding(RelativeLayout root, AppCompatImageView badgeLayout,
            LinearLayout detailContainer, View dividerView, ConstraintLayout layoutBuyNow,
            RelativeLayout rootLayout, AppCompatTextView productDescription,
            AppCompatTextView productDiscount, AppCompatTextView productOriginalPrice,
            AppCompatTextView productPrice, AppCompatTextView productRating,
            AppCompatTextView productReview, AppCompatTextView productSpecLabel,
            AppCompatTextView productSpecValue, AppCompatTextView productTitle) {
        this.root = root;
        this.badgeLayout = badgeLayout;
        this.detailContainer = detailContainer;
        this.dividerView = dividerView;
        this.layoutBuyNow = layoutBuyNow;
        this.rootLayout = rootLayout;
        this.productDescription = productDescription;
        this.productDiscount = productDiscount;
        this.productOriginalPrice = productOriginalPrice;
        this.productPrice = productPrice;
        this.productRating = productRating;
        this.productReview = productReview;
        this.productSpecLabel = productSpecLabel;
        this.productSpecValue = productSpecValue;
        this.productTitle = productTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ProductInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new RelativeLayout rather than the parent.
        // Attaching is then done by addView only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.goods_detail_list_item_spec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks ids in the order written, so when several views are absent the error names the
     * earliest. Each result type comes from the variable it is assigned to, so a view whose class
     * differs from the field type throws ClassCastException instead of reporting a missing id.
     */
    public static ProductInfoBinding bind(View rootView) {
        // Kept outside the labeled block so the failing id survives the break and reaches the
        // error message.
        int id;
        missingId: {
            // Each null lookup leaves the labeled block immediately, skipping all later lookups
            // and the constructor call.
            id = R.id.info_badge;
            AppCompatImageView badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.info_label_key;
            LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer == null) {
                break missingId;
            }

            id = R.id.info_label_new;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.info_pager;
            ConstraintLayout layoutBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuyNow == null) {
                break missingId;
            }

            // Taken from rootView itself rather than a child search, since the search only looks
            // below rootView. A root that is not a RelativeLayout throws ClassCastException here,
            // before the text-view lookups.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.product_info_placeholder;
            // From here on the field names and ids differ, for example productDescription reads
            // R.id.product_info_placeholder. Keep each id paired with its constructor argument
            // when editing.
            AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
            if (productDescription == null) {
                break missingId;
            }

            id = R.id.product_license;
            AppCompatTextView productDiscount = ViewBindings.findChildViewById(rootView, id);
            if (productDiscount == null) {
                break missingId;
            }

            id = R.id.product_max_price;
            AppCompatTextView productOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (productOriginalPrice == null) {
                break missingId;
            }

            id = R.id.product_min_price;
            AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_placeholder_health;
            AppCompatTextView productRating = ViewBindings.findChildViewById(rootView, id);
            if (productRating == null) {
                break missingId;
            }

            id = R.id.product_pos_no;
            AppCompatTextView productReview = ViewBindings.findChildViewById(rootView, id);
            if (productReview == null) {
                break missingId;
            }

            id = R.id.product_quantity;
            AppCompatTextView productSpecLabel = ViewBindings.findChildViewById(rootView, id);
            if (productSpecLabel == null) {
                break missingId;
            }

            id = R.id.product_rate;
            AppCompatTextView productSpecValue = ViewBindings.findChildViewById(rootView, id);
            if (productSpecValue == null) {
                break missingId;
            }

            id = R.id.product_seller_no;
            AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
            if (productTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share the type
            // AppCompatTextView, so swapping two would still compile but bind the wrong views.
            return new ProductInfoBinding((RelativeLayout) rootView, badgeLayout, detailContainer,
                    dividerView, layoutBuyNow, rootLayout, productDescription, productDiscount,
                    productOriginalPrice, productPrice, productRating, productReview,
                    productSpecLabel, productSpecValue, productTitle);
        }
        // Example: if info_badge through product_min_price resolve but product_placeholder_health
        // does not, id holds that id here. The message reads "Missing required view with ID: "
        // followed by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
