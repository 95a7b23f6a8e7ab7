/*
 * Gives typed access to the views of the returns_mode_screen layout, among them a retry button,
 * several container layouts and their text views. inflate creates the layout and passes its root
 * to bind, which checks ten ids in order and returns a binding only when all are found, otherwise
 * throwing with the first missing id. Nothing here changes visibility or text; the binding only
 * holds references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the returns_mode_screen layout that ReturnsModeFragment reads.
 */
public final class ReturnsModeScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts it, so the layout's root element must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton btnRetry;

    public final LinearLayout layoutContent;

    public final LinearLayout layoutError;

    /**
     * Declared as an AppCompatTextView despite its name; the view under R.id.layoutNoService must
     * be one, or the assignment in bind throws ClassCastException.
     */
    public final AppCompatTextView layoutNoService;

    public final LinearLayout layoutPickUpAtHome;

    public final LinearLayout layoutStoreReturn;

    public final AppCompatTextView txvAddress;

    public final AppCompatTextView txvErrorMessage;

    public final AppCompatTextView txvPickUpNote;

    public final AppCompatTextView txvStoreNote;

    /**
     * Private so that instances exist only after bind has found every view.
     */
    private ReturnsModeScreenBinding(ConstraintLayout rootView, AppCompatButton btnRetry, LinearLayout layoutContent, LinearLayout layoutError, AppCompatTextView layoutNoService, LinearLayout layoutPickUpAtHome, LinearLayout layoutStoreReturn, AppCompatTextView txvAddress, AppCompatTextView txvErrorMessage, AppCompatTextView txvPickUpNote, AppCompatTextView txvStoreNote) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.layoutContent = layoutContent;
        this.layoutError = layoutError;
        this.layoutNoService = layoutNoService;
        this.layoutPickUpAtHome = layoutPickUpAtHome;
        this.layoutStoreReturn = layoutStoreReturn;
        this.txvAddress = txvAddress;
        this.txvErrorMessage = txvErrorMessage;
        this.txvPickUpNote = txvPickUpNote;
        this.txvStoreNote = txvStoreNote;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes false to the inflater and adds the root itself when attachToParent is true, so parent
     * must then be non-null; a given parent also supplies the root's layout params.
     */
    public static ReturnsModeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.returns_mode_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ReturnsModeScreenBinding bind(View rootView) {
        // Assigned before each lookup so that, after a break, it still holds the id that failed.
        int id;
        // Any failed check breaks out of this labeled block, skipping the return and reaching the
        // throw below.
        missingId: {
            id = R.id.btnRetry;
            // findChildViewById searches only below the root, so these ids must sit on
            // descendants, not on the root element.
            AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.layoutError;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }
            id = R.id.layoutNoService;
            AppCompatTextView layoutNoService = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoService == null) {
                break missingId;
            }
            id = R.id.layoutPickUpAtHome;
            LinearLayout layoutPickUpAtHome = ViewBindings.findChildViewById(rootView, id);
            if (layoutPickUpAtHome == null) {
                break missingId;
            }
            id = R.id.layoutStoreReturn;
            LinearLayout layoutStoreReturn = ViewBindings.findChildViewById(rootView, id);
            if (layoutStoreReturn == null) {
                break missingId;
            }
            id = R.id.txvAddress;
            AppCompatTextView txvAddress = ViewBindings.findChildViewById(rootView, id);
            if (txvAddress == null) {
                break missingId;
            }
            id = R.id.txvErrorMessage;
            AppCompatTextView txvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (txvErrorMessage == null) {
                break missingId;
            }
            id = R.id.txvPickUpNote;
            AppCompatTextView txvPickUpNote = ViewBindings.findChildViewById(rootView, id);
            if (txvPickUpNote == null) {
                break missingId;
            }
            id = R.id.txvStoreNote;
            AppCompatTextView txvStoreNote = ViewBindings.findChildViewById(rootView, id);
            if (txvStoreNote == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ReturnsModeScreenBinding((ConstraintLayout) rootView, btnRetry, layoutContent, layoutError, layoutNoService, layoutPickUpAtHome, layoutStoreReturn, txvAddress, txvErrorMessage, txvPickUpNote, txvStoreNote);
        }
        // Example: with txvPickUpNote absent, the first eight views are found, id ends on
        // R.id.txvPickUpNote, and the message names id/txvPickUpNote; txvStoreNote is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never see a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
