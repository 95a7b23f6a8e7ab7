/*
 * Binds a form with two Spinner controls and two labels from a caller-supplied ConstraintLayout
 * root, with bind as the only factory. The root is cast before any lookup, then each child id is
 * checked in turn, and the first one absent raises a NullPointerException naming it. container is
 * the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Binding class for a form with two spinner controls.
 */
public final class SpinnerFormBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds the same reference as root, because bind passes rootLayout for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    private SpinnerFormBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull Spinner firstSpinner,
            @NonNull Spinner secondSpinner,
            @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2
    ) {
        this.root = root;
        this.container = container;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.label1 = label1;
        this.label2 = label2;
    }

    public static SpinnerFormBinding2 bind(@NonNull View rootView) {
        // Casting first means a root of the wrong class fails with ClassCastException before any
        // child is searched, unlike the bindings that cast at the end.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id = ResourceIds.first_spinner;
        Spinner firstSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
        if (firstSpinner == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.second_spinner;
        // The second spinner is checked only after the first is found, so for a form lacking both,
        // the message names first_spinner.
        Spinner secondSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
        if (secondSpinner == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.spinner_label1;
        AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label1 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.spinner_label2;
        AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) {
            throw missingView(rootView, id);
        }

        return new SpinnerFormBinding2(
                rootLayout, rootLayout,
                firstSpinner, secondSpinner, label1, label2
        );
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
