/*
 * Binds an existing LinearLayout that holds two text views found by id, and exposes the root as
 * both rootView and layout. Only bind builds instances, from a view the caller has already
 * inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class LinearTwoTextBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout layout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    private LinearTwoTextBinding(
            LinearLayout rootView,
            LinearLayout layout,
            AppCompatTextView firstText,
            AppCompatTextView secondText) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static LinearTwoTextBinding bind(View view) {
        // The cast comes before the lookups, so a root of another type throws ClassCastException
        // before any child is searched.
        LinearLayout layout = (LinearLayout) view;

        int id = ResourceIds.twoTextFirst;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ResourceIds.twoTextSecond;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                return new LinearTwoTextBinding(layout, layout, firstText, secondText);
            }
        }

        // Reached only when a lookup returned null. id then holds twoTextFirst or twoTextSecond,
        // whichever failed first.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
