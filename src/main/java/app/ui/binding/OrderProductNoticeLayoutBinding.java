/*
 * Inflates or wraps the order product notice layout and exposes its single notice text view. Both
 * inflate overloads end in bind. bind looks up tvNotice under the given root, casts the root to
 * ConstraintLayout and builds the binding, or throws a NullPointerException carrying the resource
 * name of the missing id.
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
 * Holds the views of the order_product_notice_layout layout that the code reads.
 */
public final class OrderProductNoticeLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView tvNotice;

    private OrderProductNoticeLayoutBinding(ConstraintLayout rootView, AppCompatTextView tvNotice) {
        this.rootView = rootView;
        this.tvNotice = tvNotice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderProductNoticeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderProductNoticeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root that bind
        // expects, while parent still supplies layout parameters. Attaching happens by hand below,
        // and with attachToParent true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.order_product_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static OrderProductNoticeLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The block has only one break, so the exception below can only ever name the tvNotice
            // resource.
            id = R.id.tvNotice;
            AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }
            return new OrderProductNoticeLayoutBinding((ConstraintLayout) rootView, tvNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
