/*
 * Binds a RelativeLayout root that holds a SlantLayout and a text label, from a view tree the
 * caller has already inflated. The root serves as both getRoot and the container field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;

/**
 * Slant layout with a text label.
 */
public final class SlantLabelBinding implements ViewBinding {

    private final RelativeLayout root;

    public final SlantLayout slant;
    public final RelativeLayout container;
    public final AppCompatTextView label;

    private SlantLabelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull SlantLayout slant,
            @NonNull RelativeLayout container,
            @NonNull AppCompatTextView label
    ) {
        this.root = rootView;
        this.slant = slant;
        this.container = container;
        this.label = label;
    }

    @NonNull
    public static SlantLabelBinding bind(@NonNull View rootView) {
        int id;

        id = ResourceIds.labelSlant;
        SlantLayout slantView = ViewBindings.findChildViewById(rootView, id);

        if (slantView != null) {
            // The cast runs after the slant is found and before the label lookup, so a wrong root
            // type throws ClassCastException even when the label is missing.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = ResourceIds.slantLabelText;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);

            if (labelView != null) {
                // rootLayout is passed twice, once as root and once as container, so both fields
                // hold the same object.
                return new SlantLabelBinding(rootLayout, slantView, rootLayout, labelView);
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
