/*
 * Binds a vertical pager layout: a LinearLayout root holding a circle page indicator and a
 * ViewPager2. bind casts the root first, then finds the indicator and the pager among its
 * descendants. It returns the binding or throws, naming the first missing identifier. The
 * indicator is not linked to the pager here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import app.res.ResourceIds;
import app.res.StringIds;

public final class PagerIndicatorBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * contentLayout is the root itself rather than a separate child; both fields point to the same
     * LinearLayout.
     */
    public final LinearLayout contentLayout;
    public final CircleIndicator3 pageIndicator;
    public final ViewPager2 viewPager;

    private PagerIndicatorBinding(
        final LinearLayout rootView,
        final LinearLayout contentLayout,
        final CircleIndicator3 pageIndicator,
        final ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    public static PagerIndicatorBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even if both children exist.
        final LinearLayout contentLayout = (LinearLayout) rootView;
        int id = ResourceIds.pageIndicator;
        final CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
        if (pageIndicator != null) {
            id = ResourceIds.viewPager;
            final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                // The same object is passed for both rootView and contentLayout.
                return new PagerIndicatorBinding(contentLayout, contentLayout, pageIndicator, viewPager);
            }
        }

        // Example: if the indicator is found but the pager is not, id equals ResourceIds.viewPager
        // and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's root; if attachToParent is true it is
        // added by hand, which needs a non-null parent.
        View root = inflater.inflate(StringIds.pagerIndicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
