/*
 * Wraps an inflated form layout whose root is a ConstraintLayout, and exposes seventeen of its
 * descendant views as public final fields. Either inflate overload builds the tree from
 * LayoutRes.formLayout and passes it to bind. bind looks up each required view by its IdRes id, in
 * the order the fields are declared, and stops at the first one that is absent. Only when every
 * view is found does bind cast the root and call the private constructor, so a returned binding
 * never holds a null field. Input layouts and edit texts are found by their own ids, so each id
 * must be present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.vitamin.buttons.VitaminPrimaryButton;
import com.torrodex.vitamin.radiobuttons.VitaminRadioButton;
import com.torrodex.vitamin.textinputs.VitaminTextInputLayoutOutlined;
import com.google.android.material.textfield.TextInputEditText;

import login.IdRes;
import login.LayoutRes;

public final class FormLayoutBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the view given to bind, not a looked-up
     * child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VitaminTextInputLayoutOutlined codeInput;

    @NonNull
    public final TextInputEditText codeInput1;

    @NonNull
    public final ImageView emailImage;

    @NonNull
    public final TextView header;

    @NonNull
    public final VitaminRadioButton firstRadioButton;

    @NonNull
    public final VitaminTextInputLayoutOutlined emailInput;

    @NonNull
    public final TextInputEditText emailInput1;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final VitaminTextInputLayoutOutlined emailInputStrokeExample;

    @NonNull
    public final TextInputEditText emailInputStrokeExample3;

    @NonNull
    public final VitaminTextInputLayoutOutlined phoneInput;

    @NonNull
    public final TextInputEditText phoneInput1;

    @NonNull
    public final VitaminRadioButton secondRadioButton;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final TextView tPw;

    @NonNull
    public final VitaminPrimaryButton btn;

    /**
     * Stores the references without checks; bind is the only caller and has already verified each
     * one.
     */
    private FormLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull VitaminTextInputLayoutOutlined codeInput,
            @NonNull TextInputEditText codeInput1,
            @NonNull ImageView emailImage,
            @NonNull TextView header,
            @NonNull VitaminRadioButton firstRadioButton,
            @NonNull VitaminTextInputLayoutOutlined emailInput,
            @NonNull TextInputEditText emailInput1,
            @NonNull RadioGroup radioGroup,
            @NonNull VitaminTextInputLayoutOutlined emailInputStrokeExample,
            @NonNull TextInputEditText emailInputStrokeExample3,
            @NonNull VitaminTextInputLayoutOutlined phoneInput,
            @NonNull TextInputEditText phoneInput1,
            @NonNull VitaminRadioButton secondRadioButton,
            @NonNull LinearLayout rowLayout,
            @NonNull ProgressBar spinner,
            @NonNull TextView tPw,
            @NonNull VitaminPrimaryButton btn) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.codeInput1 = codeInput1;
        this.emailImage = emailImage;
        this.header = header;
        this.firstRadioButton = firstRadioButton;
        this.emailInput = emailInput;
        this.emailInput1 = emailInput1;
        this.radioGroup = radioGroup;
        this.emailInputStrokeExample = emailInputStrokeExample;
        this.emailInputStrokeExample3 = emailInputStrokeExample3;
        this.phoneInput = phoneInput;
        this.phoneInput1 = phoneInput1;
        this.secondRadioButton = secondRadioButton;
        this.rowLayout = rowLayout;
        this.spinner = spinner;
        this.tPw = tPw;
        this.btn = btn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // parent, and parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself, which
        // bind needs; any attaching is done by hand afterwards.
        View root = inflater.inflate(LayoutRes.formLayout, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being checked; after a break out of the block it names the first view that
        // was not found.
        int id;
        missingId: {
            id = IdRes.codeInput;
            // A view with this id but a different widget class fails this cast with
            // ClassCastException, not with the missing-id message.
            VitaminTextInputLayoutOutlined codeInput = (VitaminTextInputLayoutOutlined) ViewBindings.findChildViewById(rootView, id);
            // A null result jumps past the return to the throw below, and the later lookups are
            // skipped.
            if (codeInput == null) {
                break missingId;
            }

            id = IdRes.codeInput1;
            // Edit texts are fetched by their own ids, not through their input layouts, so a
            // missing edit text id fails bind even when its layout is present.
            TextInputEditText codeInput1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (codeInput1 == null) {
                break missingId;
            }

            id = IdRes.emailImage;
            ImageView emailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emailImage == null) {
                break missingId;
            }

            id = IdRes.header;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = IdRes.firstRadioButton;
            VitaminRadioButton firstRadioButton = (VitaminRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = IdRes.emailInput;
            VitaminTextInputLayoutOutlined emailInput = (VitaminTextInputLayoutOutlined) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = IdRes.emailInput1;
            TextInputEditText emailInput1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput1 == null) {
                break missingId;
            }

            id = IdRes.radioGroup;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = IdRes.emailInputStrokeExample;
            VitaminTextInputLayoutOutlined emailInputStrokeExample = (VitaminTextInputLayoutOutlined) ViewBindings.findChildViewById(rootView, id);
            if (emailInputStrokeExample == null) {
                break missingId;
            }

            id = IdRes.emailInputStrokeExample3;
            TextInputEditText emailInputStrokeExample3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInputStrokeExample3 == null) {
                break missingId;
            }

            id = IdRes.phoneInput;
            VitaminTextInputLayoutOutlined phoneInput = (VitaminTextInputLayoutOutlined) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = IdRes.phoneInput1;
            TextInputEditText phoneInput1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput1 == null) {
                break missingId;
            }

            id = IdRes.secondRadioButton;
            VitaminRadioButton secondRadioButton = (VitaminRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = IdRes.rowLayout;
            LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = IdRes.spinner;
            ProgressBar spinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = IdRes.tPw;
            TextView tPw = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tPw == null) {
                break missingId;
            }

            id = IdRes.btn;
            VitaminPrimaryButton btn = (VitaminPrimaryButton) ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            // The root is cast only after all seventeen lookups succeed; a root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new FormLayoutBinding((ConstraintLayout) rootView, codeInput, codeInput1,
                    emailImage, header, firstRadioButton, emailInput, emailInput1, radioGroup,
                    emailInputStrokeExample, emailInputStrokeExample3, phoneInput, phoneInput1,
                    secondRadioButton, rowLayout, spinner, tPw, btn);
        }
        // Example: with codeInput through header present and firstRadioButton absent, id equals
        // IdRes.firstRadioButton, and getResourceName yields its full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view in lookup order is reported, even if later ones are also
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
