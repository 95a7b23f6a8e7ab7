/*
 * Gives typed access to the views of the replacement_thank_you layout, including two sections that
 * get their own binding classes. inflate creates the layout without attaching it and passes its
 * root to bind. bind looks up sixteen ids in a fixed order, builds each section's binding as soon
 * as its view is found, and creates this binding only when every lookup succeeds. Field names
 * differ from the ids they come from, for example titleText from thank_you_title_text, so that
 * mapping lives only in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zalrador.evacustomer.R;
import me.relex.circleindicator.CircleIndicator3;

/**
 * Holds the views of the replacement_thank_you layout that ReplacementThankYouFragment reads.
 */
public final class ReplacementThankYouBinding implements ViewBinding {
    /**
     * Returned by getRoot and cast in bind, so the layout's root must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView actionText;

    public final ViewPager2 bannerPager;

    public final ConstraintLayout cartLayout;

    public final NestedScrollView contentScroll;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout menuLayout;

    /**
     * bind finds this indicator but does not connect it to bannerPager.
     */
    public final CircleIndicator3 pageIndicator;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView reviewText;

    /**
     * Created through TitleBarBinding.bind from the view under thank_you_section_one, not held as
     * a plain view.
     */
    public final TitleBarBinding sectionOne;

    /**
     * Created through ItemBarrierBinding.bind from the view under thank_you_section_two.
     */
    public final ItemBarrierBinding sectionTwo;

    public final AppCompatTextView shippingText;

    public final AppCompatTextView stockText;

    public final AppCompatTextView subtitleText;

    public final ConstraintLayout tabLayout;

    public final AppCompatTextView titleText;

    /**
     * Private so that only bind, after all lookups pass, creates instances.
     */
    private ReplacementThankYouBinding(ConstraintLayout rootView, AppCompatTextView actionText, ViewPager2 bannerPager, ConstraintLayout cartLayout, NestedScrollView contentScroll, ConstraintLayout headerLayout, ConstraintLayout menuLayout, CircleIndicator3 pageIndicator, AppCompatTextView ratingText, AppCompatTextView reviewText, TitleBarBinding sectionOne, ItemBarrierBinding sectionTwo, AppCompatTextView shippingText, AppCompatTextView stockText, AppCompatTextView subtitleText, ConstraintLayout tabLayout, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.bannerPager = bannerPager;
        this.cartLayout = cartLayout;
        this.contentScroll = contentScroll;
        this.headerLayout = headerLayout;
        this.menuLayout = menuLayout;
        this.pageIndicator = pageIndicator;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.shippingText = shippingText;
        this.stockText = stockText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate here; it passes false to the inflater and adds the root itself when
     * attachToParent is true, so parent must then be non-null, and a given parent also supplies
     * layout params.
     */
    public static ReplacementThankYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.replacement_thank_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ReplacementThankYouBinding bind(View rootView) {
        // Tracks the id being looked up; a break leaves it on the missing view's id for the
        // message below.
        int id;
        missingId: {
            id = R.id.thank_you_action_text;
            // findChildViewById searches below the root, never the root itself.
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.thank_you_banner_pager;
            ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }
            id = R.id.thank_you_cart_layout;
            ConstraintLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartLayout == null) {
                break missingId;
            }
            id = R.id.thank_you_content_scroll;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }
            id = R.id.thank_you_header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.thank_you_menu_layout;
            ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }
            id = R.id.thank_you_page_indicator;
            CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.thank_you_rating_text;
            AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }
            id = R.id.thank_you_review_text;
            AppCompatTextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }
            id = R.id.thank_you_section_one;
            // Fetched as a plain View; only a null here counts as missing for this method, and
            // what lies inside it is left to TitleBarBinding.bind.
            View sectionOneView = ViewBindings.findChildViewById(rootView, id);
            if (sectionOneView == null) {
                break missingId;
            }
            // Bound right away, before the later lookups; if a later view is missing, this binding
            // is discarded with everything else when the exception is thrown.
            TitleBarBinding sectionOne = TitleBarBinding.bind(sectionOneView);
            id = R.id.thank_you_section_two;
            View sectionTwoView = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwoView == null) {
                break missingId;
            }
            // Same pattern as sectionOne, one lookup later in the order.
            ItemBarrierBinding sectionTwo = ItemBarrierBinding.bind(sectionTwoView);
            id = R.id.thank_you_shipping_text;
            AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }
            id = R.id.thank_you_stock_text;
            AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
            if (stockText == null) {
                break missingId;
            }
            id = R.id.thank_you_subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.thank_you_tab_layout;
            ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.thank_you_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only after all sixteen lookups; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ReplacementThankYouBinding((ConstraintLayout) rootView, actionText, bannerPager, cartLayout, contentScroll, headerLayout, menuLayout, pageIndicator, ratingText, reviewText, sectionOne, sectionTwo, shippingText, stockText, subtitleText, tabLayout, titleText);
        }
        // Example: if thank_you_stock_text is absent, both sections have already been bound, id
        // holds R.id.thank_you_stock_text, and the message ends with id/thank_you_stock_text;
        // subtitleText, tabLayout and titleText are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
