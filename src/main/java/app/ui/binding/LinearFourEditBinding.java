/*
 * Wraps an already inflated LinearLayout that holds four edit text fields, found by id in order
 * from first to fourth. bind is the only factory, so callers pass a view tree they inflated
 * elsewhere. All four fields are required. The first lookup that returns null ends the chain, and
 * the thrown NullPointerException carries that field's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class LinearFourEditBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AppCompatEditText firstEdit;

    public final AppCompatEditText secondEdit;

    public final AppCompatEditText thirdEdit;

    public final AppCompatEditText fourthEdit;

    private LinearFourEditBinding(
            LinearLayout rootView,
            AppCompatEditText firstEdit,
            AppCompatEditText secondEdit,
            AppCompatEditText thirdEdit,
            AppCompatEditText fourthEdit) {
        this.rootView = rootView;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
    }

    /**
     * Example: firstEdit and secondEdit resolve but thirdEdit does not. id was last set to
     * fourEditThird, so the message names that resource, and fourEditFourth is never queried.
     */
    public static LinearFourEditBinding bind(View view) {
        int id = ResourceIds.fourEditFirst;
        AppCompatEditText firstEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (firstEdit != null) {
            id = ResourceIds.fourEditSecond;
            AppCompatEditText secondEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (secondEdit != null) {
                id = ResourceIds.fourEditThird;
                AppCompatEditText thirdEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                if (thirdEdit != null) {
                    id = ResourceIds.fourEditFourth;
                    AppCompatEditText fourthEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                    if (fourthEdit != null) {
                        // The root is cast only here, after all four edit fields exist. A root
                        // that is not a LinearLayout throws ClassCastException instead of the
                        // missing-view error.
                        return new LinearFourEditBinding((LinearLayout) view, firstEdit, secondEdit, thirdEdit, fourthEdit);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
