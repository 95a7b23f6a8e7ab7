/*
 * Binds an already inflated ConstraintLayout containing a Flow helper, two icons and three text
 * views. There is no inflate method, so callers must obtain the view tree themselves and pass it
 * to bind. bind resolves each child by id in a fixed order and throws NullPointerException naming
 * the first id that is missing. It otherwise returns an instance whose fields are all set and
 * never change.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

public final class FlowTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatImageView leftIcon;

    /**
     * Not a separate child: bind stores the root view here, so this field equals getRoot().
     */
    @NonNull
    public final ConstraintLayout bodyLayout;

    /**
     * Flow is a ConstraintLayout helper that positions the views it references; bind treats it
     * like any other required child.
     */
    @NonNull
    public final Flow flowHelper;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * Parameter order differs from field declaration order. Two AppCompatImageView and three
     * AppCompatTextView parameters share types, so swapped arguments would compile and bind the
     * wrong views.
     */
    private FlowTextBinding2(@NonNull ConstraintLayout rootView, @NonNull Flow flowHelper,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
            @NonNull ConstraintLayout bodyLayout, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.flowHelper = flowHelper;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bodyLayout = bodyLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlowTextBinding2 bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // Lookups run in this order, and id always holds the one being tried. If both R.id.list
        // and R.id.txtTitle are absent, the message names list, because it is checked first.
        missingId: {
            id = R.id.list;
            Flow flowHelper = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flowHelper == null) {
                break missingId;
            }

            id = R.id.imageViewSuccess;
            AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.imageViewFields;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // This is the root itself, cast without a lookup, so it cannot trigger the missing-id
            // path.
            ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

            id = R.id.txtDeviceFourthSubText;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.txtpathheader;
            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // rootView is cast a second time here; both casts yield the same object as bodyLayout.
            return new FlowTextBinding2((ConstraintLayout) rootView, flowHelper, leftIcon, rightIcon, bodyLayout, firstText, secondText, thirdText);
        }
        // Reached only by a break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
