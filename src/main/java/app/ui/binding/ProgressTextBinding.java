/*
 * Binds a ConstraintLayout holding a progress bar with a title and a subtitle text. inflate builds
 * it from progress_text, and bind checks progress, progress_title and progress_subtitle in that
 * order, throwing with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressTextBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ProgressBar progress;
    public final TextView titleText;
    public final TextView subtitleText;

    private ProgressTextBinding(ConstraintLayout root, ProgressBar progress, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ProgressTextBinding bind(View view) {

        int id = com.zalrador.evacustomer.R.id.progress;
        // Returns null when no descendant carries the id, which skips to the throw with id still
        // set to progress.
        ProgressBar progress = ViewBindings.findChildViewById(view, id);
        if (progress != null) {

            id = com.zalrador.evacustomer.R.id.progress_title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {

                id = com.zalrador.evacustomer.R.id.progress_subtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // Reached only when all three lookups found a view, so no field of the result
                    // is null; the root must be a ConstraintLayout or the cast throws.
                    return new ProgressTextBinding(
                            (ConstraintLayout) view,
                            progress,
                            titleText,
                            subtitleText);
                }
            }
        }
        // The message names whichever of the three ids failed first; e.g. with only
        // progress_subtitle absent it names progress_subtitle.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ProgressTextBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflated detached so attachment stays under the control of the flag below.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.progress_text, parent, false);

        // parent must be non-null when attachToParent is true.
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
