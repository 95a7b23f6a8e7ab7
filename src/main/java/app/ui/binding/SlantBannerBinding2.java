/*
 * Binds a banner layout with a slanted container, a divider and two text lines to typed fields.
 * inflate builds the layout detached, optionally attaches it, and hands the root to bind. bind
 * resolves the four children in a fixed order and builds the binding only when all are present;
 * otherwise it throws with the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;

import app.res.ResourceIds;
import app.res.StringIds;

public final class SlantBannerBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final SlantLayout slantLayout;

    /**
     * Typed as plain View, so any view class under slantBannerDivider is accepted without a cast
     * failure.
     */
    public final View dividerView;

    public final AppCompatTextView textTitle;

    public final AppCompatTextView textSubtitle;

    private SlantBannerBinding2(LinearLayout rootLayout,
            SlantLayout slantLayout,
            View dividerView,
            AppCompatTextView textTitle,
            AppCompatTextView textSubtitle) {
        this.rootLayout = rootLayout;
        this.slantLayout = slantLayout;
        this.dividerView = dividerView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static SlantBannerBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is the layout itself. parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.slant_banner_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with the slant and divider present but slantBannerTitle absent, the third lookup
     * returns null, id stays slantBannerTitle, and the throw below reports it. The subtitle is
     * never searched.
     */
    public static SlantBannerBinding2 bind(View rootView) {
        int id;
        id = ResourceIds.slantBannerSlant;
        SlantLayout slantLayout = ViewBindings.findChildViewById(rootView, id);
        if (slantLayout != null) {
            id = ResourceIds.slantBannerDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                id = ResourceIds.slantBannerTitle;
                AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
                if (textTitle != null) {
                    id = ResourceIds.slantBannerSubtitle;
                    AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (textSubtitle != null) {
                        return new SlantBannerBinding2((LinearLayout) rootView, slantLayout, dividerView, textTitle, textSubtitle);
                    }
                }
            }
        }

        // Report the name of the ID whose view is missing
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
