/*
 * Gives typed access to the seven controls and texts of the form_screen_3 layout, among them a
 * spinner, a radio group and a rating bar. Both inflate paths end in bind, which resolves the
 * children in a fixed order and builds the object only once all are found; otherwise it throws
 * with the first missing id. Ids such as emailInput and nameInput also appear in FormBinding; each
 * binding resolves them inside whatever tree is passed to its own bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the form_screen_3 layout that the code reads.
 */
public final class FormScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatSpinner countrySpinner;

    public final AppCompatEditText emailInput;

    public final RadioGroup genderGroup;

    public final AppCompatTextView helperText;

    public final AppCompatTextView hintText;

    public final AppCompatEditText nameInput;

    /**
     * A view with this id but of another class makes bind fail with a ClassCastException, not with
     * the missing-view message.
     */
    public final AppCompatRatingBar ratingBar;

    /**
     * Private; bind calls this only after all seven lookups have succeeded.
     */
    private FormScreenBinding(ConstraintLayout rootView, AppCompatSpinner countrySpinner, AppCompatEditText emailInput, RadioGroup genderGroup, AppCompatTextView helperText, AppCompatTextView hintText, AppCompatEditText nameInput, AppCompatRatingBar ratingBar) {
        this.rootView = rootView;
        this.countrySpinner = countrySpinner;
        this.emailInput = emailInput;
        this.genderGroup = genderGroup;
        this.helperText = helperText;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.ratingBar = ratingBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds to parent by hand, so bind gets the inflated root. A
     * true attachToParent requires a non-null parent.
     */
    public static FormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.form_screen_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static FormScreenBinding bind(View rootView) {
        // Holds the id of the current lookup, so the error path names exactly the one that failed.
        int id;
        missingId: {
            // Checked in this order; if countrySpinner and ratingBar are both missing, only
            // countrySpinner is reported.
            id = R.id.countrySpinner;
            AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinner == null) {
                break missingId;
            }
            id = R.id.emailInput;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.genderGroup;
            RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
            if (genderGroup == null) {
                break missingId;
            }
            id = R.id.helperText;
            AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }
            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.nameInput;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.ratingBar;
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            // Every child has been found at this point; the remaining failure is the cast, if the
            // root is not a ConstraintLayout.
            return new FormScreenBinding((ConstraintLayout) rootView, countrySpinner, emailInput, genderGroup, helperText, hintText, nameInput, ratingBar);
        }
        // A missing ratingBar, for example, gives "Missing required view with ID:
        // com.zalrador.evacustomer:id/ratingBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
