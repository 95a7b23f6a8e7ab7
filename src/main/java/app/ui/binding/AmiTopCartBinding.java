package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the ami_top_cart layout that the code reads: the order summary's list of
 * sellers to pay (CartAdapter, view type 151).
 */
public final class AmiTopCartBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvTopCart;

    private AmiTopCartBinding(LinearLayout rootView, RecyclerView rvTopCart) {
        this.rootView = rootView;
        this.rvTopCart = rvTopCart;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AmiTopCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ami_top_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static AmiTopCartBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvTopCart;
            RecyclerView rvTopCart = ViewBindings.findChildViewById(rootView, id);
            if (rvTopCart == null) {
                break missingId;
            }
            return new AmiTopCartBinding((LinearLayout) rootView, rvTopCart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
