/*
 * Binds a small rating layout rooted in a ConstraintLayout that holds a rating bar and a text
 * view. inflate creates the layout and passes it to bind. bind finds the two children by ID,
 * rating bar first, and throws naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ReviewRatingBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatRatingBar ratingBar;

    public final AppCompatTextView reviewText;

    private ReviewRatingBinding(ConstraintLayout rootLayout, AppCompatRatingBar ratingBar,
            AppCompatTextView reviewText) {
        this.rootLayout = rootLayout;
        this.ratingBar = ratingBar;
        this.reviewText = reviewText;
    }

    /**
     * If the rating bar lookup fails, id is still ResourceIds.y3 at the throw and the text view is
     * never searched. If only the text view is missing, id is ResourceIds.jj.
     */
    public static ReviewRatingBinding bind(View rootView) {
        int id;
        id = ResourceIds.y3;
        AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
        if (ratingBar != null) {
            id = ResourceIds.jj;
            AppCompatTextView reviewText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (reviewText != null) {
                // The root is cast here, so a root that is not a ConstraintLayout fails with
                // ClassCastException only after both children were found.
                return new ReviewRatingBinding((ConstraintLayout) rootView, ratingBar, reviewText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    public static ReviewRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout parameters. Attachment happens through
     * addView when attachToParent is true, which needs a non-null parent.
     */
    public static ReviewRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(StringIds.G4, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
