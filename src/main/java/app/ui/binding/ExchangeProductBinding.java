/*
 * Binds an already inflated product row, reading an image, brand, name, size and price text, a
 * quantity container, a quantity text and a drop image into typed public fields. bind is the only
 * factory: it looks up each id beneath the given LinearLayout root in a fixed order. It either
 * returns a fully filled binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * An ordered or chosen product row of the exchange screen.
 */
public final class ExchangeProductBinding implements ViewBinding {
    /**
     * Private root handed out by getRoot; bind casts its argument to LinearLayout to fill it.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView imgProduct;

    public final AppCompatTextView txvBrand;

    public final AppCompatTextView txvProductName;

    public final AppCompatTextView txvSize;

    /**
     * txvQty and imgDrop are looked up from the root, not from this container, so both are found
     * wherever they sit beneath the root.
     */
    public final LinearLayout layQuantity;

    public final AppCompatTextView txvQty;

    public final AppCompatImageView imgDrop;

    public final AppCompatTextView txvPrice;

    private ExchangeProductBinding(LinearLayout rootView, AppCompatImageView imgProduct, AppCompatTextView txvBrand, AppCompatTextView txvProductName, AppCompatTextView txvSize, LinearLayout layQuantity, AppCompatTextView txvQty, AppCompatImageView imgDrop, AppCompatTextView txvPrice) {
        this.rootView = rootView;
        this.imgProduct = imgProduct;
        this.txvBrand = txvBrand;
        this.txvProductName = txvProductName;
        this.txvSize = txvSize;
        this.layQuantity = layQuantity;
        this.txvQty = txvQty;
        this.imgDrop = imgDrop;
        this.txvPrice = txvPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ExchangeProductBinding bind(View rootView) {
        // Tracks the id under test so the error path below can name the first one missing. If
        // txvSize and txvPrice were both absent, the checks stop at R.id.txvSize and the message
        // names txvSize.
        int id;
        // Each break jumps past the return to the throw, and the lookups after the failing one are
        // skipped.
        missingId: {
            id = R.id.imgProduct;
            // Assigning the generic result to AppCompatImageView casts it, so a view with this id
            // but another class throws ClassCastException rather than being reported as missing.
            AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }
            id = R.id.txvBrand;
            AppCompatTextView txvBrand = ViewBindings.findChildViewById(rootView, id);
            if (txvBrand == null) {
                break missingId;
            }
            id = R.id.txvProductName;
            AppCompatTextView txvProductName = ViewBindings.findChildViewById(rootView, id);
            if (txvProductName == null) {
                break missingId;
            }
            id = R.id.txvSize;
            AppCompatTextView txvSize = ViewBindings.findChildViewById(rootView, id);
            if (txvSize == null) {
                break missingId;
            }
            id = R.id.layQuantity;
            LinearLayout layQuantity = ViewBindings.findChildViewById(rootView, id);
            if (layQuantity == null) {
                break missingId;
            }
            id = R.id.txvQty;
            AppCompatTextView txvQty = ViewBindings.findChildViewById(rootView, id);
            if (txvQty == null) {
                break missingId;
            }
            id = R.id.imgDrop;
            AppCompatImageView imgDrop = ViewBindings.findChildViewById(rootView, id);
            if (imgDrop == null) {
                break missingId;
            }
            id = R.id.txvPrice;
            AppCompatTextView txvPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvPrice == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only here, after all eight lookups have passed.
            return new ExchangeProductBinding((LinearLayout) rootView, imgProduct, txvBrand, txvProductName, txvSize, layQuantity, txvQty, imgDrop, txvPrice);
        }
        // getResourceName yields the full name, such as package:id/txvPrice. The exception thrown
        // next reaches the caller of bind uncaught.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
