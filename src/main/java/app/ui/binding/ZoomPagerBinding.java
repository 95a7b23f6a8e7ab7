/*
 * Binds a pager layout made of a guideline, an image, a circle indicator and a zoomable image
 * pager to four typed fields. inflate builds the tree from LayoutIds.zoomPager and defers to bind.
 * bind checks the four ids in order and throws for the first one that is absent. No adapter is set
 * here, and the indicator is not linked to the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.ZoomImageViewPager;

import me.relex.circleindicator.CircleIndicator;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ZoomPagerBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * A ConstraintLayout Guideline, found by id like any other child even though it only positions
     * siblings.
     */
    public final Guideline guideline;

    /**
     * Looked up under ResourceIds.clearIcon, so the error message names clearIcon when this view
     * is absent.
     */
    public final AppCompatImageView imageView;

    public final CircleIndicator indicator;

    public final ZoomImageViewPager pager;

    private ZoomPagerBinding(ConstraintLayout root, Guideline guideline, AppCompatImageView imageView,
            CircleIndicator indicator, ZoomImageViewPager pager) {
        this.root = root;
        this.guideline = guideline;
        this.imageView = imageView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflater never attaches the root; addView does so when attachToParent is true, which
     * needs a non-null parent.
     */
    public static ZoomPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.zoomPager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZoomPagerBinding bind(View rootView) {
        // id of the first required view that is missing
        int id;
        missingId: {
            Guideline guideline;
            guideline = ViewBindings.findChildViewById(rootView, ResourceIds.guideline);
            if (guideline == null) {
                id = ResourceIds.guideline;
                break missingId;
            }
            AppCompatImageView imageView;
            imageView = ViewBindings.findChildViewById(rootView, ResourceIds.clearIcon);
            if (imageView == null) {
                id = ResourceIds.clearIcon;
                break missingId;
            }
            CircleIndicator indicator;
            indicator = ViewBindings.findChildViewById(rootView, ResourceIds.indicator);
            if (indicator == null) {
                id = ResourceIds.indicator;
                break missingId;
            }
            ZoomImageViewPager pager;
            pager = ViewBindings.findChildViewById(rootView, ResourceIds.zoomPager);
            if (pager == null) {
                id = ResourceIds.zoomPager;
                break missingId;
            }
            // The root cast occurs only after all four children exist, so a wrong root class
            // throws ClassCastException here.
            return new ZoomPagerBinding((ConstraintLayout) rootView, guideline, imageView, indicator, pager);
        }
        // Converts the stored id into its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
