/*
 * Turns an inflated card layout into typed fields. inflate builds the view tree and always goes
 * through bind, which looks up each required child by id, wraps the two included sub-layouts in
 * their own bindings and only then creates the instance. A binding is therefore never built with a
 * missing view; such failures surface as an exception from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the billed_items layout that the code reads.
 */
public final class BilledItemsBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which fixes its type as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton button;

    public final BilledItemsButtonBarBinding buttonBar;

    public final BilledItemsCardInfoBinding cardInfo;

    public final CardView cardView;

    private BilledItemsBinding(ConstraintLayout rootView, AppCompatButton button, BilledItemsButtonBarBinding buttonBar, BilledItemsCardInfoBinding cardInfo, CardView cardView) {
        this.rootView = rootView;
        this.button = button;
        this.buttonBar = buttonBar;
        this.cardInfo = cardInfo;
        this.cardView = cardView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BilledItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BilledItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still giving the parent lets the parent supply the
        // root's layout parameters, and addView then attaches the root only when asked.
        View root = inflater.inflate(R.layout.billed_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static BilledItemsBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so when the block is left early it still holds the id
        // that failed, which the message below names.
        missingId: {
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.buttonBar;
            View buttonBarView = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarView == null) {
                break missingId;
            }
            // The nested bind runs its own checks and can throw for a view inside the button bar
            // before cardInfo is even looked up.
            BilledItemsButtonBarBinding buttonBar = BilledItemsButtonBarBinding.bind(buttonBarView);
            id = R.id.cardInfo;
            View cardInfoView = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoView == null) {
                break missingId;
            }
            BilledItemsCardInfoBinding cardInfo = BilledItemsCardInfoBinding.bind(cardInfoView);
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // rather than the missing-view error.
            return new BilledItemsBinding((ConstraintLayout) rootView, button, buttonBar, cardInfo, cardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
