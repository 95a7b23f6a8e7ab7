/*
 * Wraps an inflated ami_seller_button view tree and exposes its three required children as final
 * fields, so callers reach them without repeated lookups. A caller either calls inflate, which
 * creates the tree and passes it to bind, or calls bind directly on a view that already exists. On
 * both routes bind does every lookup once, and the resulting object never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the ami_seller_button layout that the code reads: the seller header's payment
 * button, toggle arrow and paid state.
 */
public final class AmiSellerButtonBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatButton btnStatus;

    public final AppCompatImageView imgArrow;

    public final LinearLayout mainStatusCompleted;

    private AmiSellerButtonBinding(LinearLayout rootView, AppCompatButton btnStatus, AppCompatImageView imgArrow, LinearLayout mainStatusCompleted) {
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.imgArrow = imgArrow;
        this.mainStatusCompleted = mainStatusCompleted;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static AmiSellerButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than parent, so bind receives
        // this layout's own root; parent is still passed so the root gets layout params that suit
        // it.
        View root = inflater.inflate(R.layout.ami_seller_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiSellerButtonBinding bind(View rootView) {
        // Holds the ID tried last, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.btnStatus;
            AppCompatButton btnStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }
            id = R.id.imgArrow;
            AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }
            id = R.id.mainStatusCompleted;
            LinearLayout mainStatusCompleted = ViewBindings.findChildViewById(rootView, id);
            if (mainStatusCompleted == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout; the lookups
            // before it only need the IDs to exist below it.
            return new AmiSellerButtonBinding((LinearLayout) rootView, btnStatus, imgArrow, mainStatusCompleted);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
