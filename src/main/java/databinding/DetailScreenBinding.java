/*
 * Binds the detail_screen_3 layout to typed fields, including two nested sub-layouts that get
 * their own binding objects. bind looks up the direct children in a fixed order. For each nested
 * block it finds the container view by id and passes it to that sub-binding's bind, which checks
 * the inner views. One call thus checks the whole screen, nested parts included, and callers reach
 * inner views through stepIndicator and storeInfo.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the detail_screen_3 layout that the code reads.
 */
public final class DetailScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView cancelReason;

    public final AppCompatButton confirmButton;

    public final ConstraintLayout reasonContainer;

    /**
     * Built from the view with id stepIndicator, so its getRoot returns that child, not this
     * layout's root.
     */
    public final DetailScreenStepIndicatorBinding stepIndicator;

    public final DetailScreenStoreInfoBinding storeInfo;

    public final AppCompatTextView userComment;

    /**
     * Only bind calls this, so every field is non-null on a constructed instance.
     */
    private DetailScreenBinding(ConstraintLayout rootView, AppCompatTextView cancelReason, AppCompatButton confirmButton, ConstraintLayout reasonContainer, DetailScreenStepIndicatorBinding stepIndicator, DetailScreenStoreInfoBinding storeInfo, AppCompatTextView userComment) {
        this.rootView = rootView;
        this.cancelReason = cancelReason;
        this.confirmButton = confirmButton;
        this.reasonContainer = reasonContainer;
        this.stepIndicator = stepIndicator;
        this.storeInfo = storeInfo;
        this.userComment = userComment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching off and adds to parent afterwards, so bind receives the layout's own
     * root and not parent. A true attachToParent with a null parent throws in addView.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_screen_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static DetailScreenBinding bind(View rootView) {
        // Last id attempted; the error path uses it to name the missing view.
        int id;
        missingId: {
            id = R.id.cancelReason;
            AppCompatTextView cancelReason = ViewBindings.findChildViewById(rootView, id);
            if (cancelReason == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.reasonContainer;
            ConstraintLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (reasonContainer == null) {
                break missingId;
            }
            id = R.id.stepIndicator;
            // Looked up as a plain View because only its presence matters here; the typed checks
            // happen in the sub-binding's bind.
            View stepIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (stepIndicatorView == null) {
                break missingId;
            }
            // DetailScreenStepIndicatorBinding.bind throws its own NullPointerException naming the
            // missing inner view, so such a failure leaves from there and not through this
            // method's error path. That bind also casts the found view to ConstraintLayout.
            DetailScreenStepIndicatorBinding stepIndicator = DetailScreenStepIndicatorBinding.bind(stepIndicatorView);
            id = R.id.storeInfo;
            View storeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (storeInfoView == null) {
                break missingId;
            }
            // Same delegation for the store block. A missing userComment is found only after both
            // nested bindings have been built.
            DetailScreenStoreInfoBinding storeInfo = DetailScreenStoreInfoBinding.bind(storeInfoView);
            id = R.id.userComment;
            AppCompatTextView userComment = ViewBindings.findChildViewById(rootView, id);
            if (userComment == null) {
                break missingId;
            }
            return new DetailScreenBinding((ConstraintLayout) rootView, cancelReason, confirmButton, reasonContainer, stepIndicator, storeInfo, userComment);
        }
        // A missing cancelReason, for example, leaves id at R.id.cancelReason and yields "Missing
        // required view with ID: com.zalrador.evacustomer:id/cancelReason".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
