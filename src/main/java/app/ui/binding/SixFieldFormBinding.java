/*
 * Gathers six edit fields from an already inflated LinearLayout tree; there is no inflate method,
 * so callers pass the root of a layout they inflated themselves. bind searches for the fields in
 * order one to six and throws on the first one absent, naming its resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Six edit fields.
 */
public final class SixFieldFormBinding implements ViewBinding {

    /**
     * Same view passed to bind, cast to LinearLayout when the binding is built.
     */
    private final LinearLayout root;

    public final AppCompatEditText fieldOne;
    public final AppCompatEditText fieldTwo;
    public final AppCompatEditText fieldThree;
    public final AppCompatEditText fieldFour;
    public final AppCompatEditText fieldFive;
    public final AppCompatEditText fieldSix;

    private SixFieldFormBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatEditText fieldOne,
            @NonNull AppCompatEditText fieldTwo,
            @NonNull AppCompatEditText fieldThree,
            @NonNull AppCompatEditText fieldFour,
            @NonNull AppCompatEditText fieldFive,
            @NonNull AppCompatEditText fieldSix
    ) {
        this.root = rootView;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
        this.fieldSix = fieldSix;
    }

    @NonNull
    public static SixFieldFormBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; when one returns null, the throw reads this variable, so
        // the message names the field that failed, e.g. formFieldFour when fields one to three
        // exist and four does not.
        int id;

        id = ResourceIds.formFieldOne;
        // Assigning to AppCompatEditText casts the found view; a view with the right ID but
        // another type throws ClassCastException rather than yielding null.
        AppCompatEditText field1 = ViewBindings.findChildViewById(rootView, id);

        if (field1 != null) {
            id = ResourceIds.formFieldTwo;
            AppCompatEditText field2 = ViewBindings.findChildViewById(rootView, id);

            if (field2 != null) {
                id = ResourceIds.formFieldThree;
                AppCompatEditText field3 = ViewBindings.findChildViewById(rootView, id);

                if (field3 != null) {
                    id = ResourceIds.formFieldFour;
                    AppCompatEditText field4 = ViewBindings.findChildViewById(rootView, id);

                    if (field4 != null) {
                        id = ResourceIds.formFieldFive;
                        AppCompatEditText field5 = ViewBindings.findChildViewById(rootView, id);

                        if (field5 != null) {
                            id = ResourceIds.formFieldSix;
                            AppCompatEditText field6 = ViewBindings.findChildViewById(rootView, id);

                            if (field6 != null) {
                                // Argument order must match the constructor parameters; since all
                                // six share one type, swapping two would still compile and bind
                                // the wrong fields.
                                return new SixFieldFormBinding(
                                        (LinearLayout) rootView,
                                        field1,
                                        field2,
                                        field3,
                                        field4,
                                        field5,
                                        field6
                                );
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
