/*
 * Finds the views of a checkable row layout once and keeps them in final fields, so callers reach
 * the checkbox, image and text without repeated lookups. inflate creates the layout and passes its
 * root to bind. bind looks up each child by id, and the constructor sets the fields, which never
 * change after that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox itemCheckBox;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView itemText;

    /**
     * Private, so instances come only from bind, which checks every view first. The rootView and
     * itemLayout arguments receive the same object.
     */
    private CheckableItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox itemCheckBox,
            @NonNull ImageView itemImage, @NonNull ConstraintLayout itemLayout, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemCheckBox = itemCheckBox;
        this.itemImage = itemImage;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while still
        // returning the layout's own root, which bind needs. addView then attaches that root. When
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(LayoutIds.checkableItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the first view that was
        // not found.
        int id;
        missingId:
        {
            id = ResourceIds.itemCheckBox;
            MaterialCheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (itemCheckBox == null) {
                break missingId;
            }

            id = ResourceIds.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // below the root and never matches the root itself. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = ResourceIds.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            return new CheckableItemBinding(itemLayout, itemCheckBox, itemImage, itemLayout, itemText);
        }
        // Reached only by a break. getResourceName turns the int id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
