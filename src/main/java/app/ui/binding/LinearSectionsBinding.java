/*
 * Binds a LinearLayout root holding two nested LinearLayout sections and three labels. inflate
 * inflates the linear_sections layout, optionally adds it to the parent, and calls bind. bind
 * resolves the two sections and then the three labels by id, throwing a NullPointerException at
 * the first one absent. The root is kept typed as LinearLayout, so getRoot returns that type
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding class for a linear layout containing multiple sections.
 */
public final class LinearSectionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up by id like the labels; bind searches from rootView for every id, so whether a
     * label sits inside a section does not affect its lookup.
     */
    @NonNull
    public final LinearLayout section1;

    @NonNull
    public final LinearLayout section2;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    private LinearSectionsBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout section1,
            @NonNull LinearLayout section2,
            @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2,
            @NonNull AppCompatTextView label3
    ) {
        this.root = root;
        this.section1 = section1;
        this.section2 = section2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /**
     * Sections are resolved before labels, so an absent section is reported even if a label is
     * also absent.
     */
    public static LinearSectionsBinding bind(@NonNull View rootView) {
        int id = ResourceIds.sections_section1;
        LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (section1 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.sections_section2;
        LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (section2 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.sections_label1;
        AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label1 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.sections_label2;
        AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.sections_label3;
        AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label3 == null) {
            throw missingView(rootView, id);
        }

        // The root is cast to LinearLayout, not ConstraintLayout, so the linear_sections layout
        // must keep a LinearLayout as its top view.
        return new LinearSectionsBinding(
                (LinearLayout) rootView, section1, section2, label1, label2, label3
        );
    }

    public static LinearSectionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed only so the inflater can build matching layout params; attaching is
        // left to the check below.
        View root = inflater.inflate(LayoutIds.linear_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
