/*
 * Binds the product_detail_binding3 layout and exposes seventeen child views: seven
 * ConstraintLayout sections, five text views, two RecyclerViews, an image view, a ribbon view and
 * an animation view. The two inflate methods inflate R.layout.product_detail_binding3 and pass the
 * result to bind, and bind can also wrap a root inflated elsewhere. bind resolves each id in the
 * same order as the fields and constructor parameters, stopping at the first lookup that returns
 * null. Otherwise it casts the root to ConstraintLayout and calls the private constructor, and the
 * final fields then keep pointing at that root's views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.R;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;

/**
 * Holds the views of the product_detail_binding3 layout that the code reads.
 */
public final class ProductDetailBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout actionBar;

    public final ConstraintLayout contentSection;

    public final ConstraintLayout detailSection;

    public final AppCompatTextView discountText;

    public final ConstraintLayout footerSection;

    public final ConstraintLayout headerSection;

    public final AppCompatImageView icon;

    public final RecyclerView imageList;

    public final AppCompatTextView originalPriceText;

    public final ConstraintLayout priceSection;

    public final AppCompatTextView priceText;

    public final AppCompatTextView ratingText;

    public final RecyclerView reviewList;

    /**
     * RibbonView is a view type from outside the platform. The view under R.id.ribbon must be an
     * instance of it, or bind throws ClassCastException at that lookup.
     */
    public final RibbonView ribbon;

    /**
     * The view under R.id.successAnimation must likewise be a LottieAnimationView for bind's
     * lookup to succeed.
     */
    public final LottieAnimationView successAnimation;

    public final ConstraintLayout tagSection;

    public final AppCompatTextView titleText;

    /**
     * Parameters follow field order. Seven are ConstraintLayout and five are AppCompatTextView, so
     * swapping two arguments of one type still compiles but stores the wrong view in a field. Keep
     * bind's constructor call in step with this list.
     */
    private ProductDetailBinding3(ConstraintLayout rootView, ConstraintLayout actionBar, ConstraintLayout contentSection, ConstraintLayout detailSection, AppCompatTextView discountText, ConstraintLayout footerSection, ConstraintLayout headerSection, AppCompatImageView icon, RecyclerView imageList, AppCompatTextView originalPriceText, ConstraintLayout priceSection, AppCompatTextView priceText, AppCompatTextView ratingText, RecyclerView reviewList, RibbonView ribbon, LottieAnimationView successAnimation, ConstraintLayout tagSection, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.contentSection = contentSection;
        this.detailSection = detailSection;
        this.discountText = discountText;
        this.footerSection = footerSection;
        this.headerSection = headerSection;
        this.icon = icon;
        this.imageList = imageList;
        this.originalPriceText = originalPriceText;
        this.priceSection = priceSection;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewList = reviewList;
        this.ribbon = ribbon;
        this.successAnimation = successAnimation;
        this.tagSection = tagSection;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): with no parent, the root's layout attributes
     * are not resolved against one, and the view stays detached.
     */
    public static ProductDetailBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductDetailBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout root that bind
        // needs. When attachToParent is set, the view is added afterwards, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.product_detail_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ProductDetailBinding3 bind(View rootView) {
        int id;
        // Lookups run in field order, which is alphabetical here, and none after a failed one is
        // tried. For example, with headerSection absent, actionBar through footerSection are
        // found, the break leaves id at R.id.headerSection, and icon through titleText are never
        // searched.
        missingId: {
            id = R.id.actionBar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.contentSection;
            ConstraintLayout contentSection = ViewBindings.findChildViewById(rootView, id);
            if (contentSection == null) {
                break missingId;
            }
            id = R.id.detailSection;
            ConstraintLayout detailSection = ViewBindings.findChildViewById(rootView, id);
            if (detailSection == null) {
                break missingId;
            }
            id = R.id.discountText;
            AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.footerSection;
            ConstraintLayout footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            id = R.id.headerSection;
            ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            id = R.id.icon;
            // The lookup type comes from the assignment target. A view with this id that is not an
            // AppCompatImageView makes the assignment throw ClassCastException before the null
            // check is reached.
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.imageList;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }
            id = R.id.originalPriceText;
            AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }
            id = R.id.priceSection;
            ConstraintLayout priceSection = ViewBindings.findChildViewById(rootView, id);
            if (priceSection == null) {
                break missingId;
            }
            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.ratingText;
            AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }
            id = R.id.reviewList;
            RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
            if (reviewList == null) {
                break missingId;
            }
            id = R.id.ribbon;
            RibbonView ribbon = ViewBindings.findChildViewById(rootView, id);
            if (ribbon == null) {
                break missingId;
            }
            id = R.id.successAnimation;
            LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
            if (successAnimation == null) {
                break missingId;
            }
            id = R.id.tagSection;
            ConstraintLayout tagSection = ViewBindings.findChildViewById(rootView, id);
            if (tagSection == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeeded. The root cast runs last, so a
            // root that is not a ConstraintLayout still fails after every child was found.
            return new ProductDetailBinding3((ConstraintLayout) rootView, actionBar, contentSection, detailSection, discountText, footerSection, headerSection, icon, imageList, originalPriceText, priceSection, priceText, ratingText, reviewList, ribbon, successAnimation, tagSection, titleText);
        }
        // The message carries the resource name rather than the numeric id, so with priceText
        // absent it ends in the package:id/priceText form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
