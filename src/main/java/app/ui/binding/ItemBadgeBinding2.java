/*
 * Looks up the image and text views inside the item_badge_binding2 layout once and keeps them in
 * final fields, so callers reach them without searching the view tree again. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each required child in a
 * fixed order and builds the instance only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing resource id.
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
 * Holds the views of the item_badge_binding2 layout that the code reads.
 */
public final class ItemBadgeBinding2 implements ViewBinding {
    /**
     * The inflated layout root that getRoot returns. bind casts it to ConstraintLayout, so a
     * layout with any other root type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView imvToastImage;

    public final AppCompatTextView label;

    private ItemBadgeBinding2(ConstraintLayout rootView, AppCompatImageView imvToastImage, AppCompatTextView label) {
        this.rootView = rootView;
        this.imvToastImage = imvToastImage;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBadgeBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBadgeBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so bind always receives the
        // layout's own root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_badge_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ItemBadgeBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imvToastImage;
            AppCompatImageView imvToastImage = ViewBindings.findChildViewById(rootView, id);
            if (imvToastImage == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new ItemBadgeBinding2((ConstraintLayout) rootView, imvToastImage, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
