/*
 * Wraps an inflated scan_cart_section tree and exposes typed references to its views. inflate
 * builds the tree and hands it to bind. bind looks up each required child by id in a fixed order
 * and constructs the binding only when all are found. Two of the lookups yield nested
 * SingleTextBinding4 objects rather than plain views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the scan_cart_section layout that the code reads: the scan cart sheet's product
 * section (ProductSectionAdapter, which imported ListScreenBinding3, another layout's binding).
 */
public final class ScanCartSectionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SingleTextBinding4 columnOne;

    public final AppCompatTextView emptyText;

    public final LinearLayout layoutInf0;

    public final RecyclerView listView;

    public final SingleTextBinding4 title;

    private ScanCartSectionBinding(LinearLayout rootView, SingleTextBinding4 columnOne, AppCompatTextView emptyText, LinearLayout layoutInf0, RecyclerView listView, SingleTextBinding4 title) {
        this.rootView = rootView;
        this.columnOne = columnOne;
        this.emptyText = emptyText;
        this.layoutInf0 = layoutInf0;
        this.listView = listView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and adds the view itself with addView, so parent must be
     * non-null when attachToParent is true. Unlike the other bindings here, there is no overload
     * that takes only an inflater.
     */
    public static ScanCartSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scan_cart_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ScanCartSectionBinding bind(View rootView) {
        // id holds the id most recently looked up, so after a break it names the absent view. For
        // example, if columnOne is found but emptyText is not, the message carries emptyText's
        // resource name.
        int id;
        missingId: {
            id = R.id.columnOne;
            View columnOneView = ViewBindings.findChildViewById(rootView, id);
            if (columnOneView == null) {
                break missingId;
            }
            // The view found under this id is passed to SingleTextBinding4.bind, and the resulting
            // binding, not the view, is kept; title is handled the same way.
            SingleTextBinding4 columnOne = SingleTextBinding4.bind(columnOneView);
            id = R.id.emptyText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.layoutInf0;
            LinearLayout layoutInf0 = ViewBindings.findChildViewById(rootView, id);
            if (layoutInf0 == null) {
                break missingId;
            }
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.title;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            SingleTextBinding4 title = SingleTextBinding4.bind(titleView);
            // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
            return new ScanCartSectionBinding((LinearLayout) rootView, columnOne, emptyText, layoutInf0, listView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
