/*
 * Binds a LinearLayout root that contains a ViewPager2 and a CircleIndicator3. bind casts the root
 * first and then looks up the pager and the indicator, so only those two children can be reported
 * missing. inflate creates the layout and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;
import res.LayoutIds;
import app.res.ResourceIds;

public final class PagerIndicatorBinding3 implements ViewBinding {
    private final LinearLayout root;

    /**
     * Refers to the same object as root, so a change made through either one affects the same
     * view.
     */
    public final LinearLayout contentLayout;

    public final ViewPager2 pager;

    public final CircleIndicator3 indicator;

    private PagerIndicatorBinding3(LinearLayout root, LinearLayout contentLayout, ViewPager2 pager,
            CircleIndicator3 indicator) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.indicator = indicator;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PagerIndicatorBinding3 bind(View view) {
        int id;
        // The root view is also exposed as contentLayout.
        LinearLayout contentLayout = (LinearLayout) view;
        // The cast above runs before any lookup. A root that is not a LinearLayout therefore fails
        // with ClassCastException, not with the missing-view exception.
        id = ResourceIds.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(view, id);
        if (pager != null) {
            id = ResourceIds.indicator;
            CircleIndicator3 indicator = ViewBindings.findChildViewById(view, id);
            if (indicator != null) {
                return new PagerIndicatorBinding3(contentLayout, contentLayout, pager, indicator);
            }
        }
        // id is the pager or indicator ID here, whichever lookup returned null first.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PagerIndicatorBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pagerIndicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
