/*
 * Binds an already-inflated LinearLayout that holds a product section, a RecyclerView of variants
 * and two text views, so callers reach them as fields instead of searching by ID. Only bind is
 * offered here: it looks up each child in a fixed order, builds the nested ExchangeProductBinding
 * from the product view, and passes everything to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * The exchange option's product with its variants to choose from.
 */
public final class ExchangeVariantsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Nested binding built from the layProduct child, so the product's own views are reached
     * through this field rather than by further lookups in this class.
     */
    public final ExchangeProductBinding layProduct;

    public final RecyclerView rvVariants;

    public final AppCompatTextView txvOutOfStock;

    public final AppCompatTextView txvError;

    private ExchangeVariantsBinding(LinearLayout rootView, ExchangeProductBinding layProduct, RecyclerView rvVariants, AppCompatTextView txvOutOfStock, AppCompatTextView txvError) {
        this.rootView = rootView;
        this.layProduct = layProduct;
        this.rvVariants = rvVariants;
        this.txvOutOfStock = txvOutOfStock;
        this.txvError = txvError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ExchangeVariantsBinding bind(View rootView) {
        // Holds the ID of the lookup in progress; when a lookup fails the labeled block is left
        // and this ID names the view in the exception.
        int id;
        missingId: {
            id = R.id.layProduct;
            View layProductView = ViewBindings.findChildViewById(rootView, id);
            if (layProductView == null) {
                break missingId;
            }
            // The nested bind runs before rvVariants is searched, so any exception it throws
            // propagates first and the later lookups never happen.
            ExchangeProductBinding layProduct = ExchangeProductBinding.bind(layProductView);
            id = R.id.rvVariants;
            RecyclerView rvVariants = ViewBindings.findChildViewById(rootView, id);
            if (rvVariants == null) {
                break missingId;
            }
            id = R.id.txvOutOfStock;
            AppCompatTextView txvOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (txvOutOfStock == null) {
                break missingId;
            }
            id = R.id.txvError;
            AppCompatTextView txvError = ViewBindings.findChildViewById(rootView, id);
            if (txvError == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is not a LinearLayout.
            return new ExchangeVariantsBinding((LinearLayout) rootView, layProduct, rvVariants, txvOutOfStock, txvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
