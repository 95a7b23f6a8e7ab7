/*
 * Binds a text input row rooted in a LinearLayout that holds a Material TextInputEditText and a
 * TextInputLayout. inflate builds the layout and calls bind, which finds the edit text first and
 * then the layout, and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.ResourceIds;
import app.res.StringIds;

public final class TextInputFieldBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final TextInputEditText inputEditText;

    public final TextInputLayout inputLayout;

    private TextInputFieldBinding(LinearLayout rootLayout, TextInputEditText inputEditText,
            TextInputLayout inputLayout) {
        this.rootLayout = rootLayout;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

    /**
     * The edit text is located before its layout, so when both are absent the message names
     * ResourceIds.Z3. Both are searched by ID under the root, not through each other.
     */
    public static TextInputFieldBinding bind(View rootView) {
        int id;
        id = ResourceIds.Z3;
        TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (inputEditText != null) {
            id = ResourceIds.oj;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                return new TextInputFieldBinding((LinearLayout) rootView, inputEditText, inputLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the result is detached and its root has no parent-derived
     * layout parameters.
     */
    public static TextInputFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the view is added after inflation, so parent must not be null in
     * that case.
     */
    public static TextInputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(StringIds.N4, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
