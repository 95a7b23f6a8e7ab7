/*
 * Binds the order product ZalteRix layout: two dividers, a horizontal scroll view, a RecyclerView,
 * a shimmer layout and an included header that is itself wrapped in an OrderProductHeaderBinding.
 * bind walks the six ids in a fixed order. When it reaches the header, it delegates at once to the
 * header's own bind, so the nested binding is complete before the remaining siblings are checked.
 * Any lookup that returns null ends in a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the order_product_zalte_rix layout that the code reads.
 */
public final class OrderProductZalteRixBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View bottomDivider;

    /**
     * Nested binding whose root is the same view found under R.id.header, so header.getRoot() and
     * that child are one object.
     */
    public final OrderProductHeaderBinding header;

    public final View horizontalScroll;

    public final RecyclerView rvReco;

    public final ShimmerFrameLayout shimmer;

    public final View topDivider;

    private OrderProductZalteRixBinding(ConstraintLayout rootView, View bottomDivider, OrderProductHeaderBinding header, View horizontalScroll, RecyclerView rvReco, ShimmerFrameLayout shimmer, View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.header = header;
        this.horizontalScroll = horizontalScroll;
        this.rvReco = rvReco;
        this.shimmer = shimmer;
        this.topDivider = topDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderProductZalteRixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then attaches by hand, so bind receives the layout root. With
     * attachToParent true, parent must be non-null or addView throws NullPointerException.
     */
    public static OrderProductZalteRixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_product_zalte_rix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static OrderProductZalteRixBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header view must itself be a ConstraintLayout holding the four header children.
            // If one of them is absent, the exception comes from OrderProductHeaderBinding.bind
            // and names that inner id. It propagates out of this method before horizontalScroll,
            // rvReco, shimmer or topDivider are checked.
            OrderProductHeaderBinding header = OrderProductHeaderBinding.bind(headerView);
            id = R.id.horizontalScroll;
            View horizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScroll == null) {
                break missingId;
            }
            id = R.id.rvReco;
            // The generic lookup takes its type from the assignment. A view under R.id.rvReco that
            // is not a RecyclerView therefore throws ClassCastException here rather than returning
            // null.
            RecyclerView rvReco = ViewBindings.findChildViewById(rootView, id);
            if (rvReco == null) {
                break missingId;
            }
            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
            return new OrderProductZalteRixBinding((ConstraintLayout) rootView, bottomDivider, header, horizontalScroll, rvReco, shimmer, topDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
