/*
 * Binds an already inflated shimmer list layout with a LinearLayout root. The layout holds a
 * shimmer container, a horizontal list, a row, four separators, a RecyclerView, an included footer
 * item, a label and a footer. bind resolves each child in order and throws a NullPointerException
 * naming the first id it cannot find. The footer item is found as a View, passed to
 * SlantBannerBinding2.bind, and the resulting nested binding is stored. The root serves as both
 * root and container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;

import app.res.ResourceIds;

/**
 * ViewBinding for the shimmer list layout with a footer.
 */
public final class ShimmerListBinding3 implements ViewBinding {

    @NonNull private final LinearLayout root;

    @NonNull public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    /**
     * Typed as RecyclerviewHorizontalScroll, and bind casts the view it finds under this id to
     * that class.
     */
    @NonNull public final RecyclerviewHorizontalScroll horizontalList;
    /**
     * The same object as root, because bind passes rootView for both.
     */
    @NonNull public final LinearLayout container;
    @NonNull public final LinearLayout row;
    /**
     * Typed as plain View because bind applies no cast to separator lookups.
     */
    @NonNull public final View separator1;
    @NonNull public final View separator2;
    @NonNull public final View separator3;
    @NonNull public final View separator4;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * A nested binding rather than a view; its root is the view found under
     * ResourceIds.shimmerListFooterItem.
     */
    @NonNull public final SlantBannerBinding2 footerItem;
    @NonNull public final AppCompatTextView label;
    @NonNull public final ConstraintLayout footer;

    /**
     * Private; instances come only from bind, with every argument already checked for null.
     */
    private ShimmerListBinding3(
            @NonNull LinearLayout root,
            @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmer,
            @NonNull RecyclerviewHorizontalScroll horizontalList,
            @NonNull LinearLayout container,
            @NonNull LinearLayout row,
            @NonNull View separator1,
            @NonNull View separator2,
            @NonNull View separator3,
            @NonNull View separator4,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull SlantBannerBinding2 footerItem,
            @NonNull AppCompatTextView label,
            @NonNull ConstraintLayout footer
    ) {
        this.root = root;
        this.shimmer = shimmer;
        this.horizontalList = horizontalList;
        this.container = container;
        this.row = row;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.recyclerView = recyclerView;
        this.footerItem = footerItem;
        this.label = label;
        this.footer = footer;
    }

    /**
     * Returns the view passed to bind, which is also stored as container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerListBinding3 bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw after the block; success returns from inside it.
        missingId: {
            id = ResourceIds.shimmerListShimmer;
            // Lookups search below rootView, not rootView itself; a view of another class under
            // this id raises ClassCastException.
            com.facebook.shimmer.ShimmerFrameLayout shimmer = (com.facebook.shimmer.ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) break missingId;

            id = ResourceIds.shimmerListHorizontalList;
            RecyclerviewHorizontalScroll horizontalList = (RecyclerviewHorizontalScroll) ViewBindings.findChildViewById(rootView, id);
            if (horizontalList == null) break missingId;

            // This cast comes after two lookups and sets no id. A root that is not a LinearLayout
            // fails here with ClassCastException, but only once shimmer and horizontalList have
            // been found.
            LinearLayout container = (LinearLayout) rootView;

            id = ResourceIds.shimmerListRow;
            LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row == null) break missingId;

            id = ResourceIds.shimmerListSeparator1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) break missingId;

            id = ResourceIds.shimmerListSeparator2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) break missingId;

            id = ResourceIds.shimmerListSeparator3;
            View separator3 = ViewBindings.findChildViewById(rootView, id);
            if (separator3 == null) break missingId;

            id = ResourceIds.shimmerListSeparator4;
            View separator4 = ViewBindings.findChildViewById(rootView, id);
            if (separator4 == null) break missingId;

            id = ResourceIds.shimmerListRecycler;
            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;

            // The footer is an included layout, bound through its own binding class.
            id = ResourceIds.shimmerListFooterItem;
            // The null check runs before delegating, so a missing include is reported with this
            // layout's id; any exception thrown inside SlantBannerBinding2.bind propagates out of
            // bind unchanged.
            View footerItemView = ViewBindings.findChildViewById(rootView, id);
            if (footerItemView == null) break missingId;
            SlantBannerBinding2 footerItem = SlantBannerBinding2.bind(footerItemView);

            id = ResourceIds.shimmerListLabel;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            id = ResourceIds.shimmerListFooter;
            ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            // container fills both the root and the container arguments.
            return new ShimmerListBinding3(
                    container,
                    shimmer,
                    horizontalList,
                    container,
                    row,
                    separator1,
                    separator2,
                    separator3,
                    separator4,
                    recyclerView,
                    footerItem,
                    label,
                    footer
            );
        }
        // The earliest missing view in lookup order is reported; for example, if both separator2
        // and label are missing, separator2's id appears in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
