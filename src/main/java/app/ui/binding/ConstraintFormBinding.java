/*
 * Holds direct references to the views of a form layout rooted in a ConstraintLayout, so callers
 * look each view up only once. bind casts the root, then looks up seven required children in a
 * fixed order. Each lookup runs only if the previous one succeeded, and the binding is built once
 * all seven are present. getRoot and the public container field return the same object. A missing
 * view ends the chain with a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ConstraintFormBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;
    /**
     * Same object as root, because bind passes the root view for both constructor arguments.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final Guideline guideline;
    @NonNull public final LinearLayout actions;
    @NonNull public final ConstraintLayout content;
    @NonNull public final TextView heading;
    @NonNull public final AppCompatTextView subheading;
    @NonNull public final TextView footer;
    @NonNull public final AppCompatTextView footnote;

    private ConstraintFormBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
            @NonNull Guideline guideline, @NonNull LinearLayout actions, @NonNull ConstraintLayout content,
            @NonNull TextView heading, @NonNull AppCompatTextView subheading,
            @NonNull TextView footer, @NonNull AppCompatTextView footnote) {
        this.root = root; this.container = container; this.guideline = guideline; this.actions = actions;
        this.content = content; this.heading = heading; this.subheading = subheading;
        this.footer = footer; this.footnote = footnote;
    }
    @Override @NonNull public ConstraintLayout getRoot() { return root; }

    @NonNull public static ConstraintFormBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child is present.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id is overwritten just before each lookup, so when the chain stops it still holds the id
        // of the first view not found; for example, if heading is absent, id equals
        // ResourceIds.formHeading and the exception names that resource.
        int id = ResourceIds.formGuideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = ResourceIds.formActions;
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions != null) {
                id = ResourceIds.formContent;
                ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
                if (content != null) {
                    id = ResourceIds.formHeading;
                    TextView heading = ViewBindings.findChildViewById(rootView, id);
                    if (heading != null) {
                        id = ResourceIds.formSubheading;
                        AppCompatTextView subheading = ViewBindings.findChildViewById(rootView, id);
                        if (subheading != null) {
                            id = ResourceIds.formFooter;
                            TextView footer = ViewBindings.findChildViewById(rootView, id);
                            if (footer != null) {
                                id = ResourceIds.formFootnote;
                                AppCompatTextView footnote = ViewBindings.findChildViewById(rootView, id);
                                if (footnote != null) {
                                    return new ConstraintFormBinding(root, root, guideline, actions, content,
                                            heading, subheading, footer, footnote);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
