/*
 * Binds the product card layout: a ConstraintLayout root with a button, a RecyclerView and three
 * text views. inflate builds it from StringIds.productCard and passes it to bind. bind checks the
 * children in a fixed order and throws NullPointerException naming the first id it cannot find.
 * The root serves as both rootView and infoContainer, so only five child lookups run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ProductCardBinding2 implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Bound as an AppCompatButton; the cast in bind requires the view with id imageContainer to be
     * one.
     */
    public final AppCompatButton imageContainer;
    public final ConstraintLayout infoContainer;
    public final RecyclerView productsRv;
    public final TextView titleTv;
    public final TextView priceTv;
    public final TextView discountTv;

    private ProductCardBinding2(ConstraintLayout rootView, AppCompatButton imageContainer, ConstraintLayout infoContainer, RecyclerView productsRv, TextView titleTv, TextView priceTv, TextView discountTv) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.infoContainer = infoContainer;
        this.productsRv = productsRv;
        this.titleTv = titleTv;
        this.priceTv = priceTv;
        this.discountTv = discountTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProductCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(StringIds.productCard, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductCardBinding2 bind(View view) {
        int id = ResourceIds.imageContainer;
        AppCompatButton imageContainer = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imageContainer != null) {
            // The root is cast here, after the first lookup succeeds, and reused as infoContainer
            // with no child lookup for it. A root that is not a ConstraintLayout therefore throws
            // ClassCastException before productsRv is searched.
            ConstraintLayout infoContainer = (ConstraintLayout) view;
            id = ResourceIds.productsRv;
            RecyclerView productsRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (productsRv != null) {
                // titleTv and priceTv are found under cardTitleTv and cardPriceTv, ids distinct
                // from those MainScreenBinding and SummaryRowBinding use for their same-named
                // fields.
                id = ResourceIds.cardTitleTv;
                TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (titleTv != null) {
                    id = ResourceIds.cardPriceTv;
                    TextView priceTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (priceTv != null) {
                        id = ResourceIds.discountTv;
                        TextView discountTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (discountTv != null) {
                            return new ProductCardBinding2(infoContainer, imageContainer, infoContainer, productsRv, titleTv, priceTv, discountTv);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
