/*
 * Binds a layout made of a button, an inner ConstraintLayout, an image and a platform NumberPicker
 * to four typed fields. inflate creates the tree from LayoutIds.numberPicker and hands it to bind.
 * bind looks the four children up by id in order and throws for the first one that is absent. The
 * binding stores references only; it sets no picker range or value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class NumberPickerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatButton button;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView imageView;

    /**
     * A plain android.widget.NumberPicker found under ResourceIds.numberPicker. This class leaves
     * its minimum, maximum and listeners untouched.
     */
    public final NumberPicker numberPicker;

    private NumberPickerBinding(ConstraintLayout root, AppCompatButton button,
            ConstraintLayout contentLayout, AppCompatImageView imageView, NumberPicker numberPicker) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.numberPicker = numberPicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflater never attaches the root itself. With attachToParent true, the root is added
     * through addView, which requires a non-null parent.
     */
    public static NumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.numberPicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NumberPickerBinding bind(View rootView) {
        // id of the first required view that is missing
        int id;
        missingId: {
            AppCompatButton button;
            button = ViewBindings.findChildViewById(rootView, ResourceIds.pickerButton);
            if (button == null) {
                id = ResourceIds.pickerButton;
                break missingId;
            }
            ConstraintLayout contentLayout;
            // contentLayout is a child found by id, so it is a separate view from root rather than
            // the root reused.
            contentLayout = ViewBindings.findChildViewById(rootView, ResourceIds.contentLayout);
            if (contentLayout == null) {
                id = ResourceIds.contentLayout;
                break missingId;
            }
            AppCompatImageView imageView;
            imageView = ViewBindings.findChildViewById(rootView, ResourceIds.pickerImage);
            if (imageView == null) {
                id = ResourceIds.pickerImage;
                break missingId;
            }
            NumberPicker numberPicker;
            numberPicker = ViewBindings.findChildViewById(rootView, ResourceIds.numberPicker);
            if (numberPicker == null) {
                id = ResourceIds.numberPicker;
                break missingId;
            }
            // The root is cast only here, after all four lookups. A wrong root class is therefore
            // reported only when every child exists.
            return new NumberPickerBinding((ConstraintLayout) rootView, button, contentLayout, imageView, numberPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
