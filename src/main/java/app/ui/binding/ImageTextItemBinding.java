/*
 * Inflates or binds a small item layout whose root is a ConstraintLayout that holds an icon and a
 * label. inflate builds the tree from LayoutIds.imageTextItem and passes it to bind. bind casts
 * the root, finds the two children and stores them, or stops with a NullPointerException that
 * names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * ViewBinding for an item layout with an icon and a label.
 */
public final class ImageTextItemBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    /**
     * Another name for the root: bind passes the same ConstraintLayout for both root and
     * container.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView label;

    private ImageTextItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so that a non-null parent can supply layout params, then adds the
     * view itself when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root cast, not a lookup, because findChildViewById searches
            // only below rootView. A root of another type fails here with ClassCastException
            // before either child is looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.imageTextIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = ResourceIds.imageTextLabel;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            // The same object is passed twice, once as root and once as container.
            return new ImageTextItemBinding(
                    container,
                    container,
                    icon,
                    label
            );
        }
        // If both children are absent, only the icon's id is reported, because the icon is checked
        // first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
