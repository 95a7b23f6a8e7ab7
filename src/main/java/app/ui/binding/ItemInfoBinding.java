/*
 * Binds a ConstraintLayout screen with a status image, a RelativeLayout, and three text views for
 * a label, a value and a note. inflate builds the tree, attaches it to parent when asked, and
 * calls bind. bind resolves children by id in a fixed order and throws NullPointerException naming
 * the first id missing. The root ConstraintLayout is exposed both by getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

public final class ItemInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned the root view in bind rather than a looked-up child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A child RelativeLayout found under R.id.rl_title_left; bind's cast requires that type.
     */
    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView valueText;

    /**
     * Argument order differs from field order; the three TextView parameters in particular can be
     * swapped silently.
     */
    private ItemInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout,
            @NonNull RelativeLayout detailLayout, @NonNull TextView labelText,
            @NonNull TextView valueText, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout parameters during inflation; the view joins parent only
        // through the addView that follows.
        View root = inflater.inflate(R.layout.dashboard_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // Lookups proceed in this order, and id tracks the current one. If R.id.status_icon and
        // R.id.toolbar_title are both absent, the error names status_icon.
        missingId: {
            id = R.id.status_icon;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root itself, cast to ConstraintLayout; a different root type throws
            // ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rl_title_left;
            RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.status_title;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.status_value;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded.
            return new ItemInfoBinding((ConstraintLayout) rootView, imageView, contentLayout, detailLayout, labelText, valueText, noteText);
        }
        // Only a break reaches this point, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
