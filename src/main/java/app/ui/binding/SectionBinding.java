/*
 * Binds a section layout made of a content area, an included bar and two text views. inflate
 * builds the tree and passes its root to bind. bind finds each view by ID, binds the included view
 * through ButtonCardBinding, and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class SectionBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ButtonCardBinding includedBar;
    /**
     * cardView01 is not a separate child: bind stores the root itself here, so it is the same
     * object that getRoot returns.
     */
    public final ConstraintLayout cardView01;
    public final AppCompatTextView textName;
    public final AppCompatTextView textTotal;
    private final ConstraintLayout rootView;

    private SectionBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ButtonCardBinding includedBar, ConstraintLayout cardView01, AppCompatTextView textName, AppCompatTextView textTotal) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.includedBar = includedBar;
        this.cardView01 = cardView01;
        this.textName = textName;
        this.textTotal = textTotal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent; attaching
        // happens below and requires a non-null parent.
        View rootView = inflater.inflate(LayoutIds.section, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static SectionBinding bind(View rootView) {
        int id = ResourceIds.section_content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ResourceIds.included_bar;
            // The included view is found by the include's ID and handed to ButtonCardBinding.bind;
            // only the binding it returns is kept.
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included != null) {
                ButtonCardBinding includedBar = ButtonCardBinding.bind(included);
                // The root is cast only after the first two lookups succeed; a root of another
                // type throws ClassCastException here.
                ConstraintLayout cardView = (ConstraintLayout) rootView;
                id = ResourceIds.text_name;
                AppCompatTextView textName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (textName != null) {
                    id = ResourceIds.text_total;
                    AppCompatTextView textTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (textTotal != null) {
                        // The same root is passed as both rootView and cardView01.
                        return new SectionBinding(cardView, contentLayout, includedBar, cardView, textName, textTotal);
                    }
                }
            }
        }
        // id still holds the ID of the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
