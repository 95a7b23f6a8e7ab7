/*
 * Binds the seller header layout: a ConstraintLayout row, the seller name text, and an included
 * button layout wrapped in AmiSellerButtonBinding. bind checks the IDs in the order
 * lytSellerHeader, sellerButton, txvSellerName. It hands the included root to
 * AmiSellerButtonBinding.bind before going on, so a complete header binding always carries a
 * complete button binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the ami_seller_header layout that the code reads: the order summary's seller
 * header (CartAdapter, view type 153, and the seller card's header).
 */
public final class AmiSellerHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout lytSellerHeader;

    /**
     * Sub-binding over the included button layout; its root is found by the include's ID and then
     * bound on its own.
     */
    public final AmiSellerButtonBinding sellerButton;

    public final AppCompatTextView txvSellerName;

    private AmiSellerHeaderBinding(LinearLayout rootView, ConstraintLayout lytSellerHeader, AmiSellerButtonBinding sellerButton, AppCompatTextView txvSellerName) {
        this.rootView = rootView;
        this.lytSellerHeader = lytSellerHeader;
        this.sellerButton = sellerButton;
        this.txvSellerName = txvSellerName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AmiSellerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ami_seller_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiSellerHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.lytSellerHeader;
            ConstraintLayout lytSellerHeader = ViewBindings.findChildViewById(rootView, id);
            if (lytSellerHeader == null) {
                break missingId;
            }
            id = R.id.sellerButton;
            // Looked up as a plain View, since only the nested bind needs its typed children.
            View sellerButtonView = ViewBindings.findChildViewById(rootView, id);
            if (sellerButtonView == null) {
                break missingId;
            }
            // If the included layout lacks btnStatus, imgArrow or mainStatusCompleted, this throws
            // from inside the nested bind and names that ID, before txvSellerName has been
            // checked.
            AmiSellerButtonBinding sellerButton = AmiSellerButtonBinding.bind(sellerButtonView);
            id = R.id.txvSellerName;
            AppCompatTextView txvSellerName = ViewBindings.findChildViewById(rootView, id);
            if (txvSellerName == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout, even after every child
            // was found.
            return new AmiSellerHeaderBinding((LinearLayout) rootView, lytSellerHeader, sellerButton, txvSellerName);
        }
        // id still holds the ID whose lookup returned null at this level.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
