/*
 * Holds typed references to the views of one inflated screen: a button, three images, a footer
 * container, a page indicator, a header bar with a title, a ViewPager, and a nested binding for
 * one included section. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order, stops at the first one missing and throws, and otherwise passes
 * every reference to the private constructor. An instance never changes once built, and getRoot
 * returns the same ConstraintLayout object that headerLayout refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

public final class BannerPagerBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts it to ConstraintLayout, so any other root type makes bind
     * throw ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Not looked up by id: bind stores the root view itself here, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final ScrollingPagerIndicator pageIndicator;

    @NonNull
    public final RelativeLayout headerBar;

    /**
     * Holds the result of SingleViewBinding2.bind applied to the view found under
     * R.id.viewStubVerifiedTokenError, not the raw view.
     */
    @NonNull
    public final SingleViewBinding2 pageIndicatorSection;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters come in a different order from the field declarations, and several share a type.
     * Swapping two AppCompatImageView or ConstraintLayout arguments in the call from bind would
     * compile but wire the wrong views to the fields.
     */
    private BannerPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull ScrollingPagerIndicator pageIndicator, @NonNull RelativeLayout headerBar,
            @NonNull AppCompatTextView titleText, @NonNull ViewPager viewPager,
            @NonNull SingleViewBinding2 pageIndicatorSection) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.pageIndicator = pageIndicator;
        this.headerBar = headerBar;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.pageIndicatorSection = pageIndicatorSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view; attaching happens below only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_ott, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, parent keeps the new view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerPagerBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // id is overwritten before each lookup, so when a break happens it still holds the id that
        // failed. Because lookups run in this fixed order, if both R.id.icon2 and R.id.layout13
        // are absent, the error names icon2.
        missingId: {
            id = R.id.buttonNavigation;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon1;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.icon2;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.icon3;
            AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            // This is the root cast again, not a child search, so there is no null check to fail.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = R.id.layout13;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.spring_dots_indicator;
            ScrollingPagerIndicator pageIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar_ep_sub;
            RelativeLayout headerBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.toolbar_ep_sub_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewStubVerifiedTokenError;
            // Only the presence of the included view is checked here; an exception thrown inside
            // SingleViewBinding2.bind leaves this method directly and skips the missing-id
            // message.
            View indicatorSectionView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorSectionView == null) {
                break missingId;
            }
            SingleViewBinding2 pageIndicatorSection = SingleViewBinding2.bind(indicatorSectionView);

            return new BannerPagerBinding((ConstraintLayout) rootView, actionButton, firstImage, secondImage, thirdImage, headerLayout, footerLayout, pageIndicator, headerBar, titleText, viewPager, pageIndicatorSection);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
