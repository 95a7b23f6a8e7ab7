/*
 * Binds an input dialog whose root is a ConstraintLayout. inflate builds it from
 * StringIds.dialogInput, and bind finds two buttons, one edit field and three text views by
 * ResourceIds constant. The lookups run reject, apply, input, message, normal, tip, and the first
 * one that returns null stops the chain and is named in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class DialogInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under ResourceIds.dialogReject. reject and apply are both AppCompatButton, so only the
     * field name and the id tell them apart.
     */
    @NonNull
    public final AppCompatButton reject;

    @NonNull
    public final AppCompatButton apply;

    /**
     * Found under ResourceIds.dialogInputField. dialogInput, without the Field suffix, is the
     * layout constant in StringIds.
     */
    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView normal;

    @NonNull
    public final AppCompatTextView tip;

    private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton reject,
                               @NonNull AppCompatButton apply, @NonNull AppCompatEditText input,
                               @NonNull AppCompatTextView message, @NonNull AppCompatTextView normal,
                               @NonNull AppCompatTextView tip) {
        this.rootView = rootView;
        this.reject = reject;
        this.apply = apply;
        this.input = input;
        this.message = message;
        this.normal = normal;
        this.tip = tip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true, which then
     * requires a non-null parent. The returned binding wraps the inflated ConstraintLayout, not
     * parent.
     */
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.dialogInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        int id = ResourceIds.dialogReject;
        AppCompatButton reject = ViewBindings.findChildViewById(rootView, id);
        if (reject != null) {
            id = ResourceIds.dialogApply;
            AppCompatButton apply = ViewBindings.findChildViewById(rootView, id);
            if (apply != null) {
                id = ResourceIds.dialogInputField;
                AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
                if (input != null) {
                    id = ResourceIds.dialogMessage;
                    AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
                    if (message != null) {
                        id = ResourceIds.dialogNormal;
                        AppCompatTextView normal = ViewBindings.findChildViewById(rootView, id);
                        if (normal != null) {
                            id = ResourceIds.dialogTip;
                            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
                            if (tip != null) {
                                // All six views were found. The cast throws ClassCastException if
                                // the root is not a ConstraintLayout.
                                return new DialogInputBinding((ConstraintLayout) rootView, reject, apply, input,
                                                              message, normal, tip);
                            }
                        }
                    }
                }
            }
        }

        // id still holds the constant of the lookup that returned null. For example, if reject,
        // apply and input were found but message was not, it holds ResourceIds.dialogMessage.
        int resourceId = id;
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(resourceId));
    }
}
