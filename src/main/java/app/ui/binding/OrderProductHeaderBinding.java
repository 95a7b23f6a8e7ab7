/*
 * Wraps an already inflated order product header layout, whose root must be a ConstraintLayout,
 * and exposes its four child views as final public fields. Instances come only from bind, since
 * the constructor is private. bind looks up the divider, slantLayout, title and view-all views in
 * a fixed order, then passes them with the cast root to the constructor, or throws naming the
 * first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the order_product_header layout (the recommendation floor's header) that the
 * code reads.
 */
public final class OrderProductHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View headerDivider;

    public final View slantLayout;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvViewAll;

    private OrderProductHeaderBinding(ConstraintLayout rootView, View headerDivider, View slantLayout, AppCompatTextView tvTitle, AppCompatTextView tvViewAll) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.slantLayout = slantLayout;
        this.tvTitle = tvTitle;
        this.tvViewAll = tvViewAll;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * OrderProductZalteRixBinding.bind also calls this with its included header view, so a child
     * missing here makes that outer bind fail too.
     */
    public static OrderProductHeaderBinding bind(View rootView) {
        int id;
        // id is set before every lookup and a break leaves it unchanged, so after the block it
        // holds the id whose lookup returned null. For example, if tvTitle is absent,
        // headerDivider and slantLayout are found, id ends as R.id.tvTitle, and tvViewAll is never
        // searched.
        missingId: {
            id = R.id.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }
            id = R.id.slantLayout;
            View slantLayout = ViewBindings.findChildViewById(rootView, id);
            if (slantLayout == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvViewAll;
            AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }
            // The cast runs after all four lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when every child exists.
            return new OrderProductHeaderBinding((ConstraintLayout) rootView, headerDivider, slantLayout, tvTitle, tvViewAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
