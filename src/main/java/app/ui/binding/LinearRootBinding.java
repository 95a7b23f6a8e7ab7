/*
 * Wraps a view that must already be a LinearLayout and does no child lookups; root and layout both
 * refer to that same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout layout;

    private LinearRootBinding(LinearLayout root, LinearLayout layout) {
        this.root = root;
        this.layout = layout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException for a null rootView and ClassCastException when rootView is not
     * a LinearLayout.
     */
    public static LinearRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout layout = (LinearLayout) rootView;
        return new LinearRootBinding(layout, layout);
    }
}
