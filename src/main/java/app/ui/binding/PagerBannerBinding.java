/*
 * Binds the pager banner layout, whose root is a LinearLayout rather than the ConstraintLayout
 * used by the sibling bindings. It exposes a ViewPager and its scrolling page indicator alongside
 * image, button and text views, so callers can wire the pager and indicator together from one
 * object. inflate inflates the layout and delegates to bind. bind finds nine required children in
 * a fixed order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import res.LayoutIds;
import app.res.ResourceIds;

public final class PagerBannerBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so handing it a root of another type throws
     * ClassCastException after all nine lookups pass.
     */
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView captionView;

    @NonNull
    public final AppCompatTextView footerView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Held in the same binding as pager so both come from one inflated layout. Nothing here
     * connects the two; the caller has to do that.
     */
    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final ViewPager pager;

    /**
     * Looked up through bannerSubtitleView, and titleView through bannerTitleView, rather than
     * through IDs named after the fields.
     */
    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameter order follows the field order, not the lookup order in bind, so a new view has to
     * be added consistently to both.
     */
    private PagerBannerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
            @NonNull AppCompatTextView captionView, @NonNull AppCompatTextView footerView,
            @NonNull AppCompatImageView imageView, @NonNull ScrollingPagerIndicator indicator,
            @NonNull AppCompatTextView labelView, @NonNull ViewPager pager,
            @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.captionView = captionView;
        this.footerView = footerView;
        this.imageView = imageView;
        this.indicator = indicator;
        this.labelView = labelView;
        this.pager = pager;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only provides layout parameters. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.layout_pager_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBannerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every search, so a break leaves it pointing at the failed
        // lookup. pager is checked last, so a layout lacking both pager and titleView reports
        // titleView.
        missingId: {
            id = ResourceIds.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.captionView;
            AppCompatTextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = ResourceIds.footerView;
            AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = ResourceIds.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.indicator;
            ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = ResourceIds.labelView;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ResourceIds.bannerSubtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.bannerTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new PagerBannerBinding((LinearLayout) rootView, button, captionView, footerView,
                    imageView, indicator, labelView, pager, subtitleView, titleView);
        }
        // The resource name is resolved only on failure, so the successful path makes no lookups
        // by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
