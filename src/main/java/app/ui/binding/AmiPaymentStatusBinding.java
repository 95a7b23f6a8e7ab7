/*
 * Inflates or binds the payment status layout and keeps typed references to its two LinearLayout
 * sections and three text views. inflate creates the row unattached, adds it to the parent when
 * asked, and passes it to bind. bind looks up the five views by id in field order and builds the
 * holder only when all are present, throwing an exception that names the first missing one
 * otherwise. The root must be a LinearLayout, since bind casts it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the ami_payment_status layout that the code reads: the order summary's
 * payment status row (CartAdapter, view type 150).
 */
public final class AmiPaymentStatusBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout lytAllPaid;

    public final LinearLayout lytPartlyPaid;

    public final AppCompatTextView txvAllPaidCount;

    public final AppCompatTextView txvPaidCount;

    public final AppCompatTextView txvPaymentResult;

    /**
     * Called only from bind once all five lookups succeeded, so no field holds null.
     */
    private AmiPaymentStatusBinding(LinearLayout rootView, LinearLayout lytAllPaid, LinearLayout lytPartlyPaid, AppCompatTextView txvAllPaidCount, AppCompatTextView txvPaidCount, AppCompatTextView txvPaymentResult) {
        this.rootView = rootView;
        this.lytAllPaid = lytAllPaid;
        this.lytPartlyPaid = lytPartlyPaid;
        this.txvAllPaidCount = txvAllPaidCount;
        this.txvPaidCount = txvPaidCount;
        this.txvPaymentResult = txvPaymentResult;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AmiPaymentStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this row itself; the optional addView
        // attaches it afterwards.
        View root = inflater.inflate(R.layout.ami_payment_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiPaymentStatusBinding bind(View rootView) {
        // Keeps the id of the current lookup for the error message after a break.
        int id;
        // For example, if lytPartlyPaid is absent, lytAllPaid is found first, the second lookup
        // breaks here with id still set to lytPartlyPaid's id, and the three text views are never
        // looked up.
        missingId: {
            id = R.id.lytAllPaid;
            LinearLayout lytAllPaid = ViewBindings.findChildViewById(rootView, id);
            if (lytAllPaid == null) {
                break missingId;
            }
            id = R.id.lytPartlyPaid;
            LinearLayout lytPartlyPaid = ViewBindings.findChildViewById(rootView, id);
            if (lytPartlyPaid == null) {
                break missingId;
            }
            id = R.id.txvAllPaidCount;
            AppCompatTextView txvAllPaidCount = ViewBindings.findChildViewById(rootView, id);
            if (txvAllPaidCount == null) {
                break missingId;
            }
            id = R.id.txvPaidCount;
            AppCompatTextView txvPaidCount = ViewBindings.findChildViewById(rootView, id);
            if (txvPaidCount == null) {
                break missingId;
            }
            id = R.id.txvPaymentResult;
            AppCompatTextView txvPaymentResult = ViewBindings.findChildViewById(rootView, id);
            if (txvPaymentResult == null) {
                break missingId;
            }
            return new AmiPaymentStatusBinding((LinearLayout) rootView, lytAllPaid, lytPartlyPaid, txvAllPaidCount, txvPaidCount, txvPaymentResult);
        }
        // Turns the numeric id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
