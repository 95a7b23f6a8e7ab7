/*
 * Binds a layout whose root ConstraintLayout doubles as the container and holds three
 * AppCompatTextView children for title, subtitle and footer. inflate creates the tree from
 * constraint_three_text and delegates to bind. bind casts the root, checks the three text ids in
 * order, and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintThreeTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;

    private ConstraintThreeTextBinding(ConstraintLayout root, ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static ConstraintThreeTextBinding bind(View view) {

        // The cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException even when all children exist.
        ConstraintLayout root = (ConstraintLayout) view;

        // The container is the root itself rather than a looked-up child, because
        // findChildViewById searches only beneath the root; root and container refer to the same
        // object.
        ConstraintLayout container = root;

        int id = com.zalrador.evacustomer.R.id.three_text_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {

            id = com.zalrador.evacustomer.R.id.three_text_subtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {

                id = com.zalrador.evacustomer.R.id.three_text_footer;
                AppCompatTextView footerText = ViewBindings.findChildViewById(view, id);
                if (footerText != null) {
                    // Reached only when all three text views were found, so no field of the result
                    // is null.
                    return new ConstraintThreeTextBinding(
                            root,
                            container,
                            titleText,
                            subtitleText,
                            footerText);
                }
            }
        }
        // Example: if three_text_title and three_text_subtitle are found but three_text_footer is
        // not, id is three_text_footer here and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ConstraintThreeTextBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.constraint_three_text, parent, false);

        // addView needs a non-null parent whenever attachToParent is true.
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
