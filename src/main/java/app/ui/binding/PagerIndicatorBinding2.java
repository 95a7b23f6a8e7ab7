/*
 * Binds a LinearLayout-rooted pager layout made of a circle indicator, a label and a ViewPager2.
 * inflate creates the view from StringIds.pagerIndicator and calls bind. bind looks the three
 * children up in order and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import app.res.ResourceIds;
import app.res.StringIds;

public final class PagerIndicatorBinding2 implements ViewBinding {
    @NonNull private final LinearLayout root;
    /**
     * Refers to the same LinearLayout as root, because bind passes the root view for both.
     */
    @NonNull public final LinearLayout container;
    @NonNull public final CircleIndicator3 indicator;
    @NonNull public final TextView label;
    @NonNull public final ViewPager2 pager;

    private PagerIndicatorBinding2(@NonNull LinearLayout root, @NonNull LinearLayout container,
            @NonNull CircleIndicator3 indicator, @NonNull TextView label, @NonNull ViewPager2 pager) {
        this.root = root; this.container = container; this.indicator = indicator;
        this.label = label; this.pager = pager;
    }
    @Override @NonNull public LinearLayout getRoot() { return root; }

    @NonNull public static PagerIndicatorBinding2 bind(@NonNull View rootView) {
        // Cast up front, so a root of another type fails with ClassCastException before any child
        // lookup.
        LinearLayout root = (LinearLayout) rootView;
        int id = ResourceIds.pagerIndicator;
        CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {
            id = ResourceIds.pagerLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // The pager is checked last; if both label and pager were absent, the message
                // would name the label's id, since the chain stops at the first null.
                id = ResourceIds.viewPager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    return new PagerIndicatorBinding2(root, root, indicator, label, pager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull public static PagerIndicatorBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(StringIds.pagerIndicator, parent, false);
        // The view is added to parent only here, after being inflated unattached.
        if (attach) parent.addView(view);
        return bind(view);
    }
}
