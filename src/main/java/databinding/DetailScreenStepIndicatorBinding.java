/*
 * Gives typed access to the six views of the detail_screen_step_indicator block, which
 * DetailScreenBinding binds through its stepIndicator child and which can also be inflated on its
 * own. bind resolves the children by id in a fixed order and constructs the object only when all
 * are found; otherwise it throws, naming the first gap. The object stores references only, and its
 * final fields never change after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the detail_screen_step_indicator layout that the code reads.
 */
public final class DetailScreenStepIndicatorBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind. When bind is called from DetailScreenBinding, that view
     * is the child with id stepIndicator, so that child must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView firstStepIcon;

    public final AppCompatTextView firstStepLabel;

    public final AppCompatImageView secondStepIcon;

    public final AppCompatTextView secondStepLabel;

    public final ConstraintLayout stepContainer;

    /**
     * Typed as plain View, so any view class with this id is accepted.
     */
    public final View stepDivider;

    /**
     * Private; bind builds the instance only after all six lookups have succeeded.
     */
    private DetailScreenStepIndicatorBinding(ConstraintLayout rootView, AppCompatImageView firstStepIcon, AppCompatTextView firstStepLabel, AppCompatImageView secondStepIcon, AppCompatTextView secondStepLabel, ConstraintLayout stepContainer, View stepDivider) {
        this.rootView = rootView;
        this.firstStepIcon = firstStepIcon;
        this.firstStepLabel = firstStepLabel;
        this.secondStepIcon = secondStepIcon;
        this.secondStepLabel = secondStepLabel;
        this.stepContainer = stepContainer;
        this.stepDivider = stepDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailScreenStepIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailScreenStepIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-attach order as the other bindings: the inflater itself never
        // attaches, so root stays the layout's own top view for bind.
        View root = inflater.inflate(R.layout.detail_screen_step_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static DetailScreenStepIndicatorBinding bind(View rootView) {
        // Tracks the lookup in progress so the error path can name it.
        int id;
        missingId: {
            // Lookups run in this order, so if both icons are missing, only firstStepIcon is
            // reported.
            id = R.id.firstStepIcon;
            AppCompatImageView firstStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstStepIcon == null) {
                break missingId;
            }
            id = R.id.firstStepLabel;
            AppCompatTextView firstStepLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstStepLabel == null) {
                break missingId;
            }
            id = R.id.secondStepIcon;
            AppCompatImageView secondStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondStepIcon == null) {
                break missingId;
            }
            id = R.id.secondStepLabel;
            AppCompatTextView secondStepLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondStepLabel == null) {
                break missingId;
            }
            id = R.id.stepContainer;
            ConstraintLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepContainer == null) {
                break missingId;
            }
            id = R.id.stepDivider;
            // Requested as View, so this lookup cannot fail on type, only on absence.
            View stepDivider = ViewBindings.findChildViewById(rootView, id);
            if (stepDivider == null) {
                break missingId;
            }
            return new DetailScreenStepIndicatorBinding((ConstraintLayout) rootView, firstStepIcon, firstStepLabel, secondStepIcon, secondStepLabel, stepContainer, stepDivider);
        }
        // getResourceName maps the int id back to its "package:id/name" form for the message, e.g.
        // "com.zalrador.evacustomer:id/stepDivider".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
