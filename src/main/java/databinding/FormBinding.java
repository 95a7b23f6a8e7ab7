/*
 * Gives typed access to the input controls and label of the form_2 layout. bind looks up each
 * control by id in a fixed order and constructs the object only when all are present; otherwise it
 * throws, naming the first missing id. Reading or writing the controls' values is left to callers,
 * since the binding stores references and nothing else.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the form_2 layout that the code reads.
 */
public final class FormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatEditText emailInput;

    public final AppCompatTextView labelSix;

    public final AppCompatCheckBox nameCheckBox;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText phoneInput;

    /**
     * Typed as the framework RadioGroup, unlike the AppCompat types of the other fields.
     */
    public final RadioGroup radioGroup;

    public final AppCompatSpinner spinner;

    /**
     * Only bind calls this, so every field is non-null on a constructed instance.
     */
    private FormBinding(ConstraintLayout rootView, AppCompatEditText emailInput, AppCompatTextView labelSix, AppCompatCheckBox nameCheckBox, AppCompatEditText nameInput, AppCompatEditText phoneInput, RadioGroup radioGroup, AppCompatSpinner spinner) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.labelSix = labelSix;
        this.nameCheckBox = nameCheckBox;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.radioGroup = radioGroup;
        this.spinner = spinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds to parent if asked. Letting the inflater attach would make
     * it return parent, and bind would then search the wrong root.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.form_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static FormBinding bind(View rootView) {
        // Records the id being looked up so the failure branch can name it.
        int id;
        missingId: {
            // The order of lookups decides which id is reported when several are missing;
            // emailInput is checked first.
            id = R.id.emailInput;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.labelSix;
            AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }
            id = R.id.nameCheckBox;
            AppCompatCheckBox nameCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (nameCheckBox == null) {
                break missingId;
            }
            id = R.id.nameInput;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.spinner;
            // The spinner is checked last, so it is reported only if all six earlier views were
            // found.
            AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            return new FormBinding((ConstraintLayout) rootView, emailInput, labelSix, nameCheckBox, nameInput, phoneInput, radioGroup, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A tree of the wrong shape surfaces as a NullPointerException, so only a handler for that
        // type, or a broader one, catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
