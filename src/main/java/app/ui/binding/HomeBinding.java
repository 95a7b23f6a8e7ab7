/*
 * Collects typed references to the views of the fragment_home layout, so callers use fields
 * instead of repeated id lookups. inflate builds the layout and hands the new view to bind. bind
 * finds each required child by id in a fixed order, wraps two included sections in their own
 * binding objects, and passes everything to the private constructor. The first lookup that returns
 * null stops binding with a NullPointerException that names that id, so a HomeBinding exists only
 * when every lookup succeeded. getRoot returns the top-level ConstraintLayout that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import res.R;

public final class HomeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is kept private and exposed only
     * through getRoot, which the ViewBinding interface requires.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout bannerLayout;

    public final AppCompatImageView startImage;

    public final AppCompatImageView endImage;

    /**
     * Binding for the included view found under R.id.banner_section. Only this wrapper is stored;
     * that view's children are reached through it, not through fields of this class.
     */
    public final CompactHeaderBinding sectionOne;

    /**
     * Binding for the included view found under R.id.items_section, built the same way as
     * sectionOne.
     */
    public final ItemBarrierBinding sectionTwo;

    public final ConstraintLayout actionLayout;

    public final ConstraintLayout searchLayout;

    public final CircleIndicator3 bannerIndicator;

    public final NestedScrollView contentContainer;

    public final ConstraintLayout contentStack;

    public final ConstraintLayout bannerContainer;

    public final ConstraintLayout detailLayout;

    public final ConstraintLayout itemLayoutOne;

    public final ConstraintLayout itemLayoutTwo;

    public final ConstraintLayout itemLayoutThree;

    public final AppCompatTextView navTitle;

    public final AppCompatTextView navSubtitle;

    public final AppCompatTextView navPrice;

    public final AppCompatTextView navDiscount;

    public final AppCompatTextView navRate;

    public final AppCompatTextView navReview;

    public final AppCompatTextView navStock;

    public final AppCompatTextView navShipping;

    public final AppCompatTextView primaryAction;

    /**
     * Filled from the view with id R.id.product_shipping. Field names here do not match their ids
     * one to one, so check bind for the id behind each field before changing the layout.
     */
    public final ViewPager2 bannerPager;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * returned non-null.
     */
    private HomeBinding(ConstraintLayout root, ConstraintLayout bannerLayout,
            AppCompatImageView startImage, AppCompatImageView endImage,
            CompactHeaderBinding sectionOne, ItemBarrierBinding sectionTwo,
            ConstraintLayout actionLayout, ConstraintLayout searchLayout,
            CircleIndicator3 bannerIndicator, NestedScrollView contentContainer,
            ConstraintLayout contentStack, ConstraintLayout bannerContainer,
            ConstraintLayout detailLayout, ConstraintLayout itemLayoutOne,
            ConstraintLayout itemLayoutTwo, ConstraintLayout itemLayoutThree,
            AppCompatTextView navTitle, AppCompatTextView navSubtitle,
            AppCompatTextView navPrice, AppCompatTextView navDiscount,
            AppCompatTextView navRate, AppCompatTextView navReview,
            AppCompatTextView navStock, AppCompatTextView navShipping,
            AppCompatTextView primaryAction, ViewPager2 bannerPager) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.startImage = startImage;
        this.endImage = endImage;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.actionLayout = actionLayout;
        this.searchLayout = searchLayout;
        this.bannerIndicator = bannerIndicator;
        this.contentContainer = contentContainer;
        this.contentStack = contentStack;
        this.bannerContainer = bannerContainer;
        this.detailLayout = detailLayout;
        this.itemLayoutOne = itemLayoutOne;
        this.itemLayoutTwo = itemLayoutTwo;
        this.itemLayoutThree = itemLayoutThree;
        this.navTitle = navTitle;
        this.navSubtitle = navSubtitle;
        this.navPrice = navPrice;
        this.navDiscount = navDiscount;
        this.navRate = navRate;
        this.navReview = navReview;
        this.navStock = navStock;
        this.navShipping = navShipping;
        this.primaryAction = primaryAction;
        this.bannerPager = bannerPager;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind cast from its argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot fixed to false and attaches by hand. Inflating with true would
     * return the parent instead of the new layout, and bind needs the layout itself. The parent
     * still supplies layout params. When attachToParent is true, parent must be non-null or
     * addView fails.
     */
    public static HomeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is passed to bind even when it was attached, so the binding refers to the same
        // view that is now in the parent.
        return bind(root);
    }

    /**
     * Resolves every field from views below rootView. rootView must be a ConstraintLayout, or the
     * cast at the end throws ClassCastException after all lookups succeed. The order of lookups
     * decides which id is reported when several views are absent.
     */
    public static HomeBinding bind(View rootView) {
        // Declared outside the labeled block, so after a break it still holds the id whose lookup
        // failed.
        int id;
        // Each null lookup breaks out of this block to the error path below. Only reaching the
        // return at its end yields a binding.
        missingId: {
            id = R.id.banner;
            // The result type is inferred from the variable. A view with this id but a different
            // class throws ClassCastException here instead of yielding null.
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.start_image;
            AppCompatImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
                break missingId;
            }

            id = R.id.end_image;
            AppCompatImageView endImage = ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            id = R.id.carousel;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.carousel_section;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.banner_section;
            View sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }
            // Binding of the included view happens right after it is found, before the remaining
            // lookups. The result is stored in sectionOne.
            CompactHeaderBinding bindingSectionOne = CompactHeaderBinding.bind(sectionOne);

            id = R.id.home_content_area;
            ConstraintLayout contentStack = ViewBindings.findChildViewById(rootView, id);
            if (contentStack == null) {
                break missingId;
            }

            id = R.id.products_section;
            ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.items_section;
            View sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }
            // Same pattern for the second included section, stored in sectionTwo.
            ItemBarrierBinding bindingSectionTwo = ItemBarrierBinding.bind(sectionTwo);

            id = R.id.item_layout_one;
            ConstraintLayout itemLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutOne == null) {
                break missingId;
            }

            id = R.id.item_layout_two;
            ConstraintLayout itemLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTwo == null) {
                break missingId;
            }

            id = R.id.item_layout_three;
            ConstraintLayout itemLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutThree == null) {
                break missingId;
            }

            id = R.id.product_section;
            NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.overlay_section;
            CircleIndicator3 bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.product_title;
            AppCompatTextView navTitle = ViewBindings.findChildViewById(rootView, id);
            if (navTitle == null) {
                break missingId;
            }

            id = R.id.product_subtitle;
            AppCompatTextView navSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (navSubtitle == null) {
                break missingId;
            }

            id = R.id.product_price;
            AppCompatTextView navPrice = ViewBindings.findChildViewById(rootView, id);
            if (navPrice == null) {
                break missingId;
            }

            id = R.id.product_discount;
            AppCompatTextView navDiscount = ViewBindings.findChildViewById(rootView, id);
            if (navDiscount == null) {
                break missingId;
            }

            id = R.id.product_old_price;
            AppCompatTextView navRate = ViewBindings.findChildViewById(rootView, id);
            if (navRate == null) {
                break missingId;
            }

            id = R.id.product_rating;
            AppCompatTextView navReview = ViewBindings.findChildViewById(rootView, id);
            if (navReview == null) {
                break missingId;
            }

            id = R.id.product_review;
            AppCompatTextView navStock = ViewBindings.findChildViewById(rootView, id);
            if (navStock == null) {
                break missingId;
            }

            id = R.id.product_brand;
            AppCompatTextView navShipping = ViewBindings.findChildViewById(rootView, id);
            if (navShipping == null) {
                break missingId;
            }

            id = R.id.product_stock;
            AppCompatTextView primaryAction = ViewBindings.findChildViewById(rootView, id);
            if (primaryAction == null) {
                break missingId;
            }

            id = R.id.product_shipping;
            ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the child search only covers views
            // below rootView.
            return new HomeBinding((ConstraintLayout) rootView, bannerLayout, startImage, endImage,
                    bindingSectionOne, bindingSectionTwo, actionLayout, searchLayout, bannerIndicator,
                    contentContainer, contentStack, bannerContainer, detailLayout, itemLayoutOne,
                    itemLayoutTwo, itemLayoutThree, navTitle, navSubtitle,
                    navPrice, navDiscount, navRate, navReview, navStock, navShipping,
                    primaryAction, bannerPager);
        }
        // Example: if banner, start_image and end_image are found but carousel is not, id still
        // equals R.id.carousel here. getResourceName turns it into its full "package:id/carousel"
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on failure, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
