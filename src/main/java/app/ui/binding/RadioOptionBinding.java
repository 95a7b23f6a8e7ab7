/*
 * Binds a LinearLayout-rooted row that holds a radio button and its text label. inflate builds it
 * from the layout resource StringIds.I2, and bind resolves the two children, throwing on the first
 * one absent. root and container are the same rootView object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class RadioOptionBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout container;
    public final AppCompatRadioButton radioButton;
    public final AppCompatTextView label;

    private RadioOptionBinding(LinearLayout root, LinearLayout container, AppCompatRadioButton radioButton, AppCompatTextView label) {
        this.root = root;
        this.container = container;
        this.radioButton = radioButton;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RadioOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.I2, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static RadioOptionBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both children exist.
        LinearLayout container = (LinearLayout) rootView;
        int id = ResourceIds.tf;
        AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (radioButton != null) {
            id = ResourceIds.Mt;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new RadioOptionBinding((LinearLayout) rootView, container, radioButton, label);
            }
        }
        // Example: if the radio button under ResourceIds.tf is missing, the label lookup is
        // skipped and id still holds ResourceIds.tf for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
