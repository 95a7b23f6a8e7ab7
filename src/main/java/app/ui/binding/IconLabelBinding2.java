/*
 * Binds a small ConstraintLayout with an icon and a text label. inflate builds it from the layout
 * resource, adds it to parent when asked, then calls bind. bind finds the two children by id and
 * throws NullPointerException with the resource name of whichever is absent first. The root is
 * exposed both through getRoot and through labelLayout.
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
import res.R;

public final class IconLabelBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Set to the root view by bind, not found by id, so it is the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout labelLayout;

    @NonNull
    public final AppCompatTextView labelText;

    private IconLabelBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout labelLayout,
            @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelLayout = labelLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconLabelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation; adding the view is done by the
        // next lines, and requires a non-null parent.
        View root = inflater.inflate(R.layout.add_device_Fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding2 bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // The icon is checked before the label, so if both are missing, the error names
        // R.id.ic_clear.
        missingId: {
            id = R.id.ic_clear;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Cast of the root; if the root is not a ConstraintLayout, this throws
            // ClassCastException before the label lookup.
            ConstraintLayout labelLayout = (ConstraintLayout) rootView;

            id = R.id.textView11;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Both labelLayout and the first argument refer to rootView.
            return new IconLabelBinding2((ConstraintLayout) rootView, iconView, labelLayout, labelText);
        }
        // Builds the message from the id left over from the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
