/*
 * Binds the radio row layout: a ConstraintLayout root holding a nested ConstraintLayout row, a
 * radio button and a text label. inflate creates the layout and passes it to bind. bind finds the
 * three children, throws a NullPointerException naming the first missing one, and keeps the passed
 * view as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * View binding for {@link LayoutIds#radioRow}.
 */
public final class RadioRowBinding implements ViewBinding {


    
public final AppCompatRadioButton radioButton;
/**
 * rowLayout is a separate ConstraintLayout located by ID beneath the root, whereas root is the
 * passed view itself.
 */
public final ConstraintLayout rowLayout;
public final AppCompatTextView labelText;


    private final ConstraintLayout root;

    private RadioRowBinding(ConstraintLayout root, ConstraintLayout rowLayout, AppCompatRadioButton radioButton, AppCompatTextView labelText) {
        
        this.radioButton = radioButton;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.root = root;

    }

    /**
     * Children are checked in the order row, radio button, label, so when several are absent the
     * earliest in that order is named.
     */
    public static RadioRowBinding bind(View view) {
        ConstraintLayout rowLayout;
        rowLayout = ViewBindings.findChildViewById(view, ResourceIds.rowLayout);
        if (rowLayout == null) {
            String name = view.getResources().getResourceName(ResourceIds.rowLayout);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatRadioButton radioButton;
        radioButton = ViewBindings.findChildViewById(view, ResourceIds.radioButton);
        if (radioButton == null) {
            String name = view.getResources().getResourceName(ResourceIds.radioButton);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView labelText;
        labelText = ViewBindings.findChildViewById(view, ResourceIds.rowLabel);
        if (labelText == null) {
            String name = view.getResources().getResourceName(ResourceIds.rowLabel);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The root cast happens only after all three lookups succeed, so a root of another type
        // fails with ClassCastException only when every child exists.
        return new RadioRowBinding((ConstraintLayout) view, rowLayout, radioButton, labelText);
    }

    
    public static RadioRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.radioRow;
        // Inflating with attach set to false returns the layout's own root, with parent used only
        // for layout params. Attaching happens by hand when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
