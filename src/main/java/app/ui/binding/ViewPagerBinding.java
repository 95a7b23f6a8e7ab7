/*
 * Binds a ConstraintLayout root holding a ViewPager2, a card, an image, a circle page indicator
 * and a RelativeLayout footer. inflate creates the tree and passes the root to bind. bind finds
 * the pager and the card, casts the root, then finds the image, the indicator and the footer. It
 * throws a NullPointerException naming the first absent id. The constructor receives the same root
 * twice, as rootView and as contentLayout, and its parameter order matches neither the field order
 * nor the lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;
import app.res.ResourceIds;
import app.res.StringIds;

public final class ViewPagerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final CircleIndicator3 pageIndicator;

    public final CardView pagerCard;

    public final ViewPager2 viewPager;

    /**
     * Same object as the private rootView; bind fills it with the cast root rather than with a
     * lookup.
     */
    public final ConstraintLayout contentLayout;

    public final RelativeLayout footerLayout;

    /**
     * Arguments are matched by position, and this order (pager, card, layout, image, indicator,
     * footer) differs from the field declarations. Any change here must be mirrored in bind's
     * call.
     */
    private ViewPagerBinding(ConstraintLayout rootView, ViewPager2 viewPager,
                             CardView pagerCard, ConstraintLayout constraintLayout,
                             ImageView imageView, CircleIndicator3 pageIndicator,
                             RelativeLayout footerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pageIndicator = pageIndicator;
        this.pagerCard = pagerCard;
        this.viewPager = viewPager;
        this.contentLayout = constraintLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is used only to build layout params; the inflated root itself is returned so
        // bind can cast it.
        View root = inflater.inflate(StringIds.view_pager, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPagerBinding bind(View rootView) {
        int id;
        // id is updated before each lookup and kept after a failure, so the closing message names
        // the first missing child.
        id = ResourceIds.pager_view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
            id = ResourceIds.pager_card;
            CardView pagerCard = ViewBindings.findChildViewById(rootView, id);
            if (pagerCard != null) {
                // The cast follows the pager and card lookups. A wrong root type with both of
                // those present throws ClassCastException here; with either missing, the missing
                // id is reported instead.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = ResourceIds.pager_image;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ResourceIds.pager_indicator;
                    // The result is cast to CircleIndicator3 on assignment, so the layout must use
                    // that class or a subclass for this id.
                    CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (pageIndicator != null) {
                        id = ResourceIds.pager_footer;
                        RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {
                            // Only reached when all five lookups succeeded, so every field of the
                            // new binding is non-null.
                            return new ViewPagerBinding((ConstraintLayout) rootView, viewPager, pagerCard,
                                    constraintLayout, imageView, pageIndicator, footerLayout);
                        }
                    }
                }
            }
        }
        // Resources.getResourceName gives the full package:type/entry name of the failing id,
        // which is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
