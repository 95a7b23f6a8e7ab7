/*
 * Binds a screen layout holding a shimmer container, a horizontal list, a swipe-refresh view, a
 * RecyclerView and five included sections, each section wrapped in its own nested binding. inflate
 * builds the tree from LayoutIds.shimmerSwipe and passes it to bind. bind walks the ids in a fixed
 * order. For each included section it first checks that the view exists and then immediately calls
 * that section's bind on it, so nested bindings are created between the outer checks. The first
 * missing outer id ends the call with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.CustomSwipeRefresh;
import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ShimmerSwipeBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is rootView cast to ConstraintLayout, and no other field
     * points at it.
     */
    private final ConstraintLayout root;

    public final ShimmerFrameLayout shimmerLayout;

    public final RecyclerviewHorizontalScroll horizontalList;

    /**
     * One of five nested bindings, with headerBinding, footerBinding, middleBinding and
     * lastSectionBinding. Each wraps the view found under its own id, not rootView.
     */
    public final ProductInfoBinding productInfoBinding;

    public final LinearLayout linearLayout;

    public final CustomSwipeRefresh swipeRefresh;

    public final ConstraintLayout detailLayout;

    /**
     * Typed as plain View, so a view of any class under ResourceIds.dividerView is accepted.
     */
    public final View dividerView;

    public final HeaderBinding3 headerBinding;

    public final RecyclerView recyclerView;

    public final FooterBinding footerBinding;

    public final MiddleBinding middleBinding;

    public final LastSectionBinding lastSectionBinding;

    private ShimmerSwipeBinding(ConstraintLayout root, ShimmerFrameLayout shimmerLayout,
            RecyclerviewHorizontalScroll horizontalList, ProductInfoBinding productInfoBinding,
            LinearLayout linearLayout, CustomSwipeRefresh swipeRefresh,
            ConstraintLayout detailLayout, View dividerView, HeaderBinding3 headerBinding,
            RecyclerView recyclerView, FooterBinding footerBinding, MiddleBinding middleBinding,
            LastSectionBinding lastSectionBinding) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
        this.horizontalList = horizontalList;
        this.productInfoBinding = productInfoBinding;
        this.linearLayout = linearLayout;
        this.swipeRefresh = swipeRefresh;
        this.detailLayout = detailLayout;
        this.dividerView = dividerView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
        this.middleBinding = middleBinding;
        this.lastSectionBinding = lastSectionBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToRoot is always false. A true attachToParent adds the root through addView, so parent
     * must then be non-null.
     */
    public static ShimmerSwipeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.shimmerSwipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because each nested bind runs as soon as its view is found, a failure inside, say,
     * HeaderBinding3.bind surfaces before contentRecyclerView, footer, middle or lastSection are
     * checked.
     */
    public static ShimmerSwipeBinding bind(View rootView) {
        // id of the first required view that is missing
        int id;
        missingId: {
            ShimmerFrameLayout shimmerLayout;
            shimmerLayout = ViewBindings.findChildViewById(rootView, ResourceIds.shimmerLayout);
            if (shimmerLayout == null) {
                id = ResourceIds.shimmerLayout;
                break missingId;
            }
            RecyclerviewHorizontalScroll horizontalList;
            horizontalList = ViewBindings.findChildViewById(rootView, ResourceIds.horizontalList);
            if (horizontalList == null) {
                id = ResourceIds.horizontalList;
                break missingId;
            }
            View productInfoView;
            productInfoView = ViewBindings.findChildViewById(rootView, ResourceIds.productInfo);
            if (productInfoView == null) {
                id = ResourceIds.productInfo;
                break missingId;
            }
            ProductInfoBinding productInfoBinding;
            // Runs before linearLayout is searched. If a later id is missing, this nested binding
            // is built and then dropped when the exception is thrown.
            productInfoBinding = ProductInfoBinding.bind(productInfoView);
            LinearLayout linearLayout;
            linearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.linearLayout);
            if (linearLayout == null) {
                id = ResourceIds.linearLayout;
                break missingId;
            }
            CustomSwipeRefresh swipeRefresh;
            swipeRefresh = ViewBindings.findChildViewById(rootView, ResourceIds.swipeRefresh);
            if (swipeRefresh == null) {
                id = ResourceIds.swipeRefresh;
                break missingId;
            }
            ConstraintLayout detailLayout;
            detailLayout = ViewBindings.findChildViewById(rootView, ResourceIds.detailLayout);
            if (detailLayout == null) {
                id = ResourceIds.detailLayout;
                break missingId;
            }
            View dividerView;
            dividerView = ViewBindings.findChildViewById(rootView, ResourceIds.dividerView);
            if (dividerView == null) {
                id = ResourceIds.dividerView;
                break missingId;
            }
            View headerView;
            headerView = ViewBindings.findChildViewById(rootView, ResourceIds.header);
            if (headerView == null) {
                id = ResourceIds.header;
                break missingId;
            }
            HeaderBinding3 headerBinding;
            headerBinding = HeaderBinding3.bind(headerView);
            RecyclerView recyclerView;
            recyclerView = ViewBindings.findChildViewById(rootView, ResourceIds.contentRecyclerView);
            if (recyclerView == null) {
                id = ResourceIds.contentRecyclerView;
                break missingId;
            }
            View footerView;
            footerView = ViewBindings.findChildViewById(rootView, ResourceIds.footer);
            if (footerView == null) {
                id = ResourceIds.footer;
                break missingId;
            }
            FooterBinding footerBinding;
            footerBinding = FooterBinding.bind(footerView);
            View middleView;
            middleView = ViewBindings.findChildViewById(rootView, ResourceIds.middle);
            if (middleView == null) {
                id = ResourceIds.middle;
                break missingId;
            }
            MiddleBinding middleBinding;
            middleBinding = MiddleBinding.bind(middleView);
            View lastSectionView;
            lastSectionView = ViewBindings.findChildViewById(rootView, ResourceIds.lastSection);
            if (lastSectionView == null) {
                id = ResourceIds.lastSection;
                break missingId;
            }
            LastSectionBinding lastSectionBinding;
            lastSectionBinding = LastSectionBinding.bind(lastSectionView);
            // All twelve lookups succeeded here, so the root cast is the only step left that can
            // fail, with ClassCastException.
            return new ShimmerSwipeBinding((ConstraintLayout) rootView, shimmerLayout, horizontalList, productInfoBinding, linearLayout, swipeRefresh, detailLayout, dividerView, headerBinding, recyclerView, footerBinding, middleBinding, lastSectionBinding);
        }
        // getResourceName gives the package:type/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
