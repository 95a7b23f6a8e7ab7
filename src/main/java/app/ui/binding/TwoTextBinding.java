/*
 * Binds a ConstraintLayout root holding two text views. inflate builds the tree, adds it to a
 * parent if asked, and passes the root to bind. bind casts the root first, then finds the first
 * and second text in that order. It throws a NullPointerException naming the first id that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class TwoTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as the private rootView, since bind casts the root once and passes it
     * for both.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    private TwoTextBinding(ConstraintLayout rootView,
                           ConstraintLayout constraintLayout, AppCompatTextView firstText,
                           AppCompatTextView secondText) {
        this.rootView = rootView;
        this.contentLayout = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // The parent only supplies layout params; attach false makes the inflater return the
        // ConstraintLayout root that bind needs.
        View root = inflater.inflate(StringIds.two_text, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextBinding bind(View rootView) {
        int id;
        // The cast comes before both lookups, so a root of another type fails with
        // ClassCastException even if both texts exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is left at the failing id when a check fails; a missing second text reports
        // two_text_second.
        id = ResourceIds.two_text_first;
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ResourceIds.two_text_second;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // The same root goes in twice, filling both rootView and contentLayout.
                return new TwoTextBinding((ConstraintLayout) rootView, constraintLayout, firstText, secondText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
