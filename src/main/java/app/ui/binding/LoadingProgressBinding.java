/*
 * Binds a loading layout whose ConstraintLayout root holds two Guideline views, a ProgressBar, and
 * two TextViews for a title and a message. inflate builds the view tree from its layout id and
 * hands the root to bind, which looks up the five children in order and fails on the first one not
 * found. The result keeps each view in a final public field and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class LoadingProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Guidelines are looked up like the visible children, so removing either one from the layout
     * makes bind throw.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private LoadingProgressBinding(
        @NonNull ConstraintLayout root,
        @NonNull Guideline startGuideline,
        @NonNull Guideline endGuideline,
        @NonNull ProgressBar progressBar,
        @NonNull TextView titleText,
        @NonNull TextView messageText
    ) {
        this.root = root;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Lookups run in this order: start guideline, end guideline, progress bar, title, message. id
     * is updated before each one, so the exception names the first of these that is absent. For
     * example, it names ResourceIds.progressBar when both guidelines exist but the bar does not.
     */
    public static LoadingProgressBinding bind(View rootView) {
        int id = ResourceIds.startGuideline;
        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (startGuideline != null) {
            id = ResourceIds.endGuideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline != null) {
                id = ResourceIds.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = ResourceIds.progressTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.progressMessageText;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            return new LoadingProgressBinding(
                                (ConstraintLayout) rootView,
                                startGuideline,
                                endGuideline,
                                progressBar,
                                titleText,
                                messageText
                            );
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoadingProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so rootView is the layout's own root.
        // The optional addView afterwards gives the same attached result.
        View rootView = inflater.inflate(LayoutIds.loadingProgress, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
