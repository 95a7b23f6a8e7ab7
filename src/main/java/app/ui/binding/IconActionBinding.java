/*
 * Binds a row with a leading icon, two labels, an image and an action button on a ConstraintLayout
 * root. It is built either from an existing view through bind or by inflating the icon_action
 * layout through inflate. bind checks five child ids in order and throws at the first absent one.
 * The container field is never looked up; it is the root itself, so root and container always
 * refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding class for an icon-label row with an action button.
 */
public final class IconActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Same object as root, because bind passes the cast root for both, so anything done through
     * container applies to the whole row.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView label2;

    private IconActionBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull AppCompatTextView label1,
            @NonNull AppCompatImageView image,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatButton actionButton,
            @NonNull AppCompatTextView label2
    ) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.label1 = label1;
        this.image = image;
        this.container = container;
        this.actionButton = actionButton;
        this.label2 = label2;
    }

    public static IconActionBinding bind(@NonNull View rootView) {
        int id = ResourceIds.icon_leading;
        AppCompatImageView leadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.icon_label1;
        AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label1 == null) {
            throw missingView(rootView, id);
        }

        // Uses the shared image id, the same field name BarrierPanelBinding resolves, rather than
        // an icon_-prefixed id.
        id = ResourceIds.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missingView(rootView, id);
        }

        // The cast happens before the action button lookup, so a root that is not a
        // ConstraintLayout throws ClassCastException even when the remaining children exist.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        id = ResourceIds.icon_action_button;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.icon_label2;
        AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) {
            throw missingView(rootView, id);
        }

        // rootLayout is passed twice: once as root and once as container.
        return new IconActionBinding(
                rootLayout,
                leadingIcon,
                label1,
                image,
                rootLayout,
                actionButton,
                label2
        );
    }

    public static IconActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The returned binding's root is the inflated view whether or not it was attached, since
        // bind receives root rather than parent.
        View root = inflater.inflate(LayoutIds.icon_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
