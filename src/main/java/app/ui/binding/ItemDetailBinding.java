/*
 * Gives typed access to thirteen child views of the item_detail layout: one image, one ViewPager2,
 * three RecyclerViews, seven text views and one plain View. inflate creates the layout without
 * attaching it, adds it to the parent only if asked, and hands the root to bind. bind finds each
 * child by id in declaration order and calls the private constructor only when every lookup
 * succeeds. The first child not found ends the method with a NullPointerException that names its
 * resource id.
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
import androidx.viewpager2.widget.ViewPager2;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the item_detail layout that the code reads.
 */
public final class ItemDetailBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. It is the view inflate created or the one passed to
     * bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final ViewPager2 pager;

    public final RecyclerView rvMiniBanner;

    public final RecyclerView rvMultipleBanner;

    public final RecyclerView rvProductCarousel;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView txvBigTitle;

    public final AppCompatTextView txvExploreNow;

    public final AppCompatTextView txvHeroHeadingV2;

    public final AppCompatTextView txvSmallTitle;

    public final AppCompatTextView txvStartFromLabel;

    public final AppCompatTextView txvStartPrice;

    /**
     * Typed as plain View, so callers get only base View methods unless they cast it.
     */
    public final View viewDark;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Many parameters share a type, so a swapped pair in the call at the end of bind would
     * still compile but bind the wrong view.
     */
    private ItemDetailBinding(ConstraintLayout rootView, AppCompatImageView iconView, ViewPager2 pager, RecyclerView rvMiniBanner, RecyclerView rvMultipleBanner, RecyclerView rvProductCarousel, AppCompatTextView subtitleText, AppCompatTextView txvBigTitle, AppCompatTextView txvExploreNow, AppCompatTextView txvHeroHeadingV2, AppCompatTextView txvSmallTitle, AppCompatTextView txvStartFromLabel, AppCompatTextView txvStartPrice, View viewDark) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.pager = pager;
        this.rvMiniBanner = rvMiniBanner;
        this.rvMultipleBanner = rvMultipleBanner;
        this.rvProductCarousel = rvProductCarousel;
        this.subtitleText = subtitleText;
        this.txvBigTitle = txvBigTitle;
        this.txvExploreNow = txvExploreNow;
        this.txvHeroHeadingV2 = txvHeroHeadingV2;
        this.txvSmallTitle = txvSmallTitle;
        this.txvStartFromLabel = txvStartFromLabel;
        this.txvStartPrice = txvStartPrice;
        this.viewDark = viewDark;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the returned root is detached and its XML layout params
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately by addView, so the value passed to bind is always the
        // layout root and never the parent. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ItemDetailBinding bind(View rootView) {
        // Set before each lookup, so when a break leaves the block it still holds the id of the
        // view that was not found.
        int id;
        // Labeled block: any break skips the return and falls through to the throw below, so all
        // thirteen lookups share one error path.
        missingId: {
            // Lookups run in field order, and only the first failure is reported. For example, if
            // both pager and txvStartPrice are absent, the message names pager.
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.rvMiniBanner;
            RecyclerView rvMiniBanner = ViewBindings.findChildViewById(rootView, id);
            if (rvMiniBanner == null) {
                break missingId;
            }
            id = R.id.rvMultipleBanner;
            RecyclerView rvMultipleBanner = ViewBindings.findChildViewById(rootView, id);
            if (rvMultipleBanner == null) {
                break missingId;
            }
            id = R.id.rvProductCarousel;
            RecyclerView rvProductCarousel = ViewBindings.findChildViewById(rootView, id);
            if (rvProductCarousel == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.txvBigTitle;
            AppCompatTextView txvBigTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvBigTitle == null) {
                break missingId;
            }
            id = R.id.txvExploreNow;
            AppCompatTextView txvExploreNow = ViewBindings.findChildViewById(rootView, id);
            if (txvExploreNow == null) {
                break missingId;
            }
            id = R.id.txvHeroHeadingV2;
            AppCompatTextView txvHeroHeadingV2 = ViewBindings.findChildViewById(rootView, id);
            if (txvHeroHeadingV2 == null) {
                break missingId;
            }
            id = R.id.txvSmallTitle;
            AppCompatTextView txvSmallTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvSmallTitle == null) {
                break missingId;
            }
            id = R.id.txvStartFromLabel;
            AppCompatTextView txvStartFromLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvStartFromLabel == null) {
                break missingId;
            }
            id = R.id.txvStartPrice;
            AppCompatTextView txvStartPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvStartPrice == null) {
                break missingId;
            }
            id = R.id.viewDark;
            // The typed lookups above cast their results to their declared types. A view that has
            // the right id but the wrong class therefore fails with a ClassCastException rather
            // than the missing-view message; viewDark accepts any View.
            View viewDark = ViewBindings.findChildViewById(rootView, id);
            if (viewDark == null) {
                break missingId;
            }
            // The root is cast only here, after all child lookups have passed, so a
            // non-ConstraintLayout root fails last, with a ClassCastException.
            return new ItemDetailBinding((ConstraintLayout) rootView, iconView, pager, rvMiniBanner, rvMultipleBanner, rvProductCarousel, subtitleText, txvBigTitle, txvExploreNow, txvHeroHeadingV2, txvSmallTitle, txvStartFromLabel, txvStartPrice, viewDark);
        }
        // Converts the numeric id into its readable package:type/entry resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
