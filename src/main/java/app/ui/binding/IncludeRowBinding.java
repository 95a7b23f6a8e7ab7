/*
 * Binds the include_row layout, a ConstraintLayout root with nineteen child views: a CardView, a
 * ShimmerFrameLayout, a RecyclerviewHorizontalScroll, two image views, a RecyclerView, a
 * ViewPager2, five text views, three ConstraintLayout containers, three plain views and one nested
 * title binding. bind searches them in a fixed order, turning the included section title into its
 * own IncludeRowLayoutSectionTitleBinding partway through, and the binding exists only if every
 * lookup succeeds. The inflate overloads supply the root and defer to bind.
 */
package app.ui.binding;

import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the include_row layout that the code reads.
 */
public final class IncludeRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cardBanner;

    public final ConstraintLayout footerLayout;

    /**
     * Typed as ShimmerFrameLayout, so the library's shimmer controls can be called on it without a
     * cast.
     */
    public final ShimmerFrameLayout frameShimmer;

    public final RecyclerviewHorizontalScroll horizontalScroll;

    public final AppCompatImageView imageProduct;

    public final AppCompatImageView imvBackground;

    /**
     * A plain View, so only View methods apply to it without a cast.
     */
    public final View indicator;

    /**
     * Nested binding for the included section title; its three views are reached through it and
     * are not looked up by this class.
     */
    public final IncludeRowLayoutSectionTitleBinding layoutSectionTitle;

    public final ConstraintLayout lytNoProduct;

    public final ConstraintLayout lytProducts;

    public final RecyclerView rvPersonRec;

    public final AppCompatTextView txvBrand;

    public final AppCompatTextView txvPrice;

    public final AppCompatTextView txvProductName;

    public final ViewPager2 viewPager;

    public final AppCompatTextView textTitle;

    public final AppCompatTextView textSubtitle;

    public final View slantLayout;

    public final View dividerView;

    /**
     * Arguments are positional and many share a type (five AppCompatTextView, three
     * ConstraintLayout, three View), so the order here must match the call in bind exactly, or
     * fields receive the wrong views with no compile error.
     */
    private IncludeRowBinding(ConstraintLayout rootView, CardView cardBanner, ConstraintLayout footerLayout, ShimmerFrameLayout frameShimmer, RecyclerviewHorizontalScroll horizontalScroll, AppCompatImageView imageProduct, AppCompatImageView imvBackground, View indicator, IncludeRowLayoutSectionTitleBinding layoutSectionTitle, ConstraintLayout lytNoProduct, ConstraintLayout lytProducts, RecyclerView rvPersonRec, AppCompatTextView txvBrand, AppCompatTextView txvPrice, AppCompatTextView txvProductName, ViewPager2 viewPager, AppCompatTextView textTitle, AppCompatTextView textSubtitle, View slantLayout, View dividerView) {
        this.rootView = rootView;
        this.cardBanner = cardBanner;
        this.footerLayout = footerLayout;
        this.frameShimmer = frameShimmer;
        this.horizontalScroll = horizontalScroll;
        this.imageProduct = imageProduct;
        this.imvBackground = imvBackground;
        this.indicator = indicator;
        this.layoutSectionTitle = layoutSectionTitle;
        this.lytNoProduct = lytNoProduct;
        this.lytProducts = lytProducts;
        this.rvPersonRec = rvPersonRec;
        this.txvBrand = txvBrand;
        this.txvPrice = txvPrice;
        this.txvProductName = txvProductName;
        this.viewPager = viewPager;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.slantLayout = slantLayout;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IncludeRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static IncludeRowBinding bind(View rootView) {
        // id always names the lookup under way, so the exception after the block reports the first
        // missing view; with cardBanner present and footerLayout absent, id is R.id.footerLayout
        // at the break and no later ID is searched.
        int id;
        missingId: {
            id = R.id.cardBanner;
            CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
            if (cardBanner == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.frameShimmer;
            ShimmerFrameLayout frameShimmer = ViewBindings.findChildViewById(rootView, id);
            if (frameShimmer == null) {
                break missingId;
            }
            id = R.id.horizontalScroll;
            // findChildViewById is generic, so the found view is cast to the declared type on
            // assignment; a view with this ID but of another class throws ClassCastException here
            // instead of breaking out.
            RecyclerviewHorizontalScroll horizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScroll == null) {
                break missingId;
            }
            id = R.id.imageProduct;
            AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
            if (imageProduct == null) {
                break missingId;
            }
            id = R.id.imvBackground;
            AppCompatImageView imvBackground = ViewBindings.findChildViewById(rootView, id);
            if (imvBackground == null) {
                break missingId;
            }
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.layoutSectionTitle;
            // Found as a plain View first, because the nested bind needs the included root rather
            // than a typed widget.
            View layoutSectionTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSectionTitleView == null) {
                break missingId;
            }
            // Any exception from the nested bind, such as a missing diagonalLayout inside the
            // included title, leaves this method at once, and its message names the nested ID
            // rather than one of this layout's.
            IncludeRowLayoutSectionTitleBinding layoutSectionTitle = IncludeRowLayoutSectionTitleBinding.bind(layoutSectionTitleView);
            id = R.id.lytNoProduct;
            ConstraintLayout lytNoProduct = ViewBindings.findChildViewById(rootView, id);
            if (lytNoProduct == null) {
                break missingId;
            }
            id = R.id.lytProducts;
            ConstraintLayout lytProducts = ViewBindings.findChildViewById(rootView, id);
            if (lytProducts == null) {
                break missingId;
            }
            id = R.id.rvPersonRec;
            RecyclerView rvPersonRec = ViewBindings.findChildViewById(rootView, id);
            if (rvPersonRec == null) {
                break missingId;
            }
            id = R.id.txvBrand;
            AppCompatTextView txvBrand = ViewBindings.findChildViewById(rootView, id);
            if (txvBrand == null) {
                break missingId;
            }
            id = R.id.txvPrice;
            AppCompatTextView txvPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvPrice == null) {
                break missingId;
            }
            id = R.id.txvProductName;
            AppCompatTextView txvProductName = ViewBindings.findChildViewById(rootView, id);
            if (txvProductName == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.textTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.textSubtitle;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }
            id = R.id.slantLayout;
            View slantLayout = ViewBindings.findChildViewById(rootView, id);
            if (slantLayout == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // Reached only after all nineteen lookups succeed; the root cast throws
            // ClassCastException when the bound view is not a ConstraintLayout.
            return new IncludeRowBinding((ConstraintLayout) rootView, cardBanner, footerLayout, frameShimmer, horizontalScroll, imageProduct, imvBackground, indicator, layoutSectionTitle, lytNoProduct, lytProducts, rvPersonRec, txvBrand, txvPrice, txvProductName, viewPager, textTitle, textSubtitle, slantLayout, dividerView);
        }
        // getResourceName throws Resources.NotFoundException if the ID has no name in the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
