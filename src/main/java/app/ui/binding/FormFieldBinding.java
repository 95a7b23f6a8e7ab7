/*
 * Holds the views of a form field layout whose root is a LinearLayout: a text input with its edit
 * text, a button, an icon, a container and an icon button. inflate creates the layout and passes
 * its root to bind. bind looks up each child by id in order and throws with the first missing id's
 * name; otherwise it hands every view to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.zalrador.evacustomer.common.view.CenteredIconButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormFieldBinding implements ViewBinding {
    /**
     * Typed LinearLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot
     * returns a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton formButton;

    @NonNull
    public final TextInputEditText formEditText;

    @NonNull
    public final AppCompatImageView formIcon;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final TextInputLayout formInputLayout;

    @NonNull
    public final CenteredIconButton formIconButton;

    /**
     * Private; only bind calls it, after confirming that each view is non-null.
     */
    private FormFieldBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton formButton,
            @NonNull TextInputEditText formEditText, @NonNull AppCompatImageView formIcon,
            @NonNull LinearLayout formContainer, @NonNull TextInputLayout formInputLayout,
            @NonNull CenteredIconButton formIconButton) {
        this.rootView = rootView;
        this.formButton = formButton;
        this.formEditText = formEditText;
        this.formIcon = formIcon;
        this.formContainer = formContainer;
        this.formInputLayout = formInputLayout;
        this.formIconButton = formIconButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false, so the returned View is the layout's root and not
        // parent. parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(LayoutIds.formField, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormFieldBinding bind(@NonNull View rootView) {
        // id is updated before each search, so a break leaves the missing view's id in it for the
        // error message.
        int id;
        missingId:
        {
            id = ResourceIds.formButton;
            // findChildViewById skips the root and searches only its descendants, returning null
            // when rootView has no match or is not a ViewGroup.
            MaterialButton formButton = ViewBindings.findChildViewById(rootView, id);
            if (formButton == null) {
                break missingId;
            }

            id = ResourceIds.formEditText;
            TextInputEditText formEditText = ViewBindings.findChildViewById(rootView, id);
            if (formEditText == null) {
                break missingId;
            }

            id = ResourceIds.formIcon;
            AppCompatImageView formIcon = ViewBindings.findChildViewById(rootView, id);
            if (formIcon == null) {
                break missingId;
            }

            id = ResourceIds.formContainer;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = ResourceIds.formInputLayout;
            TextInputLayout formInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (formInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.formIconButton;
            // The lookup succeeds only if the view with this id is a CenteredIconButton. A view of
            // another class makes the assignment throw ClassCastException instead of breaking out.
            CenteredIconButton formIconButton = ViewBindings.findChildViewById(rootView, id);
            if (formIconButton == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even though every
            // child was found.
            return new FormFieldBinding((LinearLayout) rootView, formButton, formEditText, formIcon,
                    formContainer, formInputLayout, formIconButton);
        }
        // Reached only by a break. The int id becomes its resource name so the message can be
        // read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
