/*
 * Wraps the step-bar section: three step images and four plain View line pieces, all gathered by
 * bind under a LinearLayout root. ExchangeScreenBinding.bind calls this bind first among its
 * lookups, on the view under R.id.layStatus. Its errors therefore surface before any other view of
 * the screen is checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * The step bar of the exchange screen (reason, option, summary).
 */
public final class ExchangeStatusBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView imgStepOne;

    /**
     * Held as a plain View, so any view class under this id passes the assignment cast in bind.
     */
    public final View viewStatusLine1;

    public final View viewHalfStatusLine1;

    public final AppCompatImageView imgStepTwo;

    public final View viewStatusLine2;

    public final View viewHalfStatusLine2;

    public final AppCompatImageView imgStepThree;

    private ExchangeStatusBinding(LinearLayout rootView, AppCompatImageView imgStepOne, View viewStatusLine1, View viewHalfStatusLine1, AppCompatImageView imgStepTwo, View viewStatusLine2, View viewHalfStatusLine2, AppCompatImageView imgStepThree) {
        this.rootView = rootView;
        this.imgStepOne = imgStepOne;
        this.viewStatusLine1 = viewStatusLine1;
        this.viewHalfStatusLine1 = viewHalfStatusLine1;
        this.imgStepTwo = imgStepTwo;
        this.viewStatusLine2 = viewStatusLine2;
        this.viewHalfStatusLine2 = viewHalfStatusLine2;
        this.imgStepThree = imgStepThree;
    }

    /**
     * Returns the LinearLayout that bind cast and stored.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ExchangeStatusBinding bind(View rootView) {
        // Tracks the id of the current lookup so the message after the block can name the one that
        // failed.
        int id;
        missingId: {
            id = R.id.imgStepOne;
            AppCompatImageView imgStepOne = ViewBindings.findChildViewById(rootView, id);
            if (imgStepOne == null) {
                break missingId;
            }
            id = R.id.viewStatusLine1;
            View viewStatusLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusLine1 == null) {
                break missingId;
            }
            id = R.id.viewHalfStatusLine1;
            View viewHalfStatusLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewHalfStatusLine1 == null) {
                break missingId;
            }
            id = R.id.imgStepTwo;
            AppCompatImageView imgStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgStepTwo == null) {
                break missingId;
            }
            id = R.id.viewStatusLine2;
            View viewStatusLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusLine2 == null) {
                break missingId;
            }
            id = R.id.viewHalfStatusLine2;
            View viewHalfStatusLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewHalfStatusLine2 == null) {
                break missingId;
            }
            id = R.id.imgStepThree;
            AppCompatImageView imgStepThree = ViewBindings.findChildViewById(rootView, id);
            if (imgStepThree == null) {
                break missingId;
            }
            // Reached only when all seven views were found. The root passed in must itself be a
            // LinearLayout for this cast to succeed.
            return new ExchangeStatusBinding((LinearLayout) rootView, imgStepOne, viewStatusLine1, viewHalfStatusLine1, imgStepTwo, viewStatusLine2, viewHalfStatusLine2, imgStepThree);
        }
        // If viewHalfStatusLine2 is missing, the sixth lookup breaks, and the message carries that
        // id's resource name in package:id/viewHalfStatusLine2 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
