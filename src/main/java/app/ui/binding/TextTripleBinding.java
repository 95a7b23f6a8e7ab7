/*
 * Binds a ConstraintLayout layout holding three text views. inflate builds the tree from
 * LayoutIds.textTriple and delegates to bind. bind casts the root, finds the title, subtitle and
 * caption in that order, and builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * ViewBinding for a layout with three text views (title, subtitle, caption).
 */
public final class TextTripleBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    /**
     * The same object as root; bind passes the root for both.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final AppCompatTextView title;
    @NonNull public final AppCompatTextView subtitle;
    @NonNull public final AppCompatTextView caption;

    private TextTripleBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView caption
    ) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached so that a non-null parent can supply layout params, then calls addView
     * when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.textTriple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextTripleBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw; finding all three returns from
        // inside it.
        missingId: {
            // The root is cast rather than looked up, because findChildViewById searches only
            // below rootView; a root of another type fails here with ClassCastException before any
            // lookup runs.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.textTripleTitle;
            // A view of a different class under this id raises ClassCastException instead of the
            // missing-view error.
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = ResourceIds.textTripleSubtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = ResourceIds.textTripleCaption;
            AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) break missingId;

            // container is passed twice, once as root and once as container.
            return new TextTripleBinding(
                    container,
                    container,
                    title,
                    subtitle,
                    caption
            );
        }
        // Lookups run title, subtitle, caption, so if both subtitle and caption are missing the
        // message names subtitle.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
