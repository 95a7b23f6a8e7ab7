/*
 * Wraps a header_panel layout whose ConstraintLayout root holds three divider views, an image and
 * two text views, exposing each as a field. The inflate overloads produce the root view, and bind
 * resolves the six children in declaration order, stopping at the first one absent and reporting
 * its resource name. Only when all six are found is the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the header_panel layout that the code reads.
 */
public final class HeaderPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The dividers are typed as plain View, so no widget-specific methods are available through
     * these fields without a cast.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final AppCompatImageView icon2;

    public final AppCompatTextView text1;

    public final AppCompatTextView text5;

    private HeaderPanelBinding(ConstraintLayout rootView, View divider1, View divider2, View divider3, AppCompatImageView icon2, AppCompatTextView text1, AppCompatTextView text5) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.icon2 = icon2;
        this.text1 = text1;
        this.text5 = text5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HeaderPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so root is always the inflated layout and not
        // the parent that the inflater would return if it attached.
        View root = inflater.inflate(R.layout.header_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static HeaderPanelBinding bind(View rootView) {
        // Tracks the ID searched last; if divider1 and divider2 are found but divider3 is not, the
        // break leaves id as R.id.divider3 and the message carries that resource's name.
        int id;
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            id = R.id.icon2;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }
            id = R.id.text1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text5;
            AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }
            // The constructor takes the views by position, and text1 and text5 share a type, so
            // swapping them here would still compile and silently assign the wrong views to the
            // fields.
            return new HeaderPanelBinding((ConstraintLayout) rootView, divider1, divider2, divider3, icon2, text1, text5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
