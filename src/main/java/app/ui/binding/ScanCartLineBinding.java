/*
 * Gives typed access to one product line of the scan_cart_line layout. inflate creates the layout
 * and passes its root to bind. bind looks up ten child views in order, takes the root itself as
 * innerLayout, and builds the binding only when every lookup succeeds; otherwise it throws with
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the scan_cart_line layout that the code reads: one product line of the scan
 * cart sheet (CartProductAdapter, which imported ProductDetailBinding2, another layout's binding).
 */
public final class ScanCartLineBinding implements ViewBinding {
    /**
     * Same object as innerLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    /**
     * Not found by id: bind assigns the root here, so innerLayout and getRoot refer to one view,
     * and this field can never cause a missing-view error.
     */
    public final ConstraintLayout innerLayout;

    public final AppCompatTextView priceText;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView reviewText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView txtOfferApplied;

    public final AppCompatTextView txvDiscountPercentage;

    public final AppCompatTextView txvOriginalPrice;

    public final AppCompatTextView txvSizeTitle;

    /**
     * Private so that instances come only from bind after its checks.
     */
    private ScanCartLineBinding(ConstraintLayout rootView, AppCompatImageView imageOne, AppCompatImageView imageTwo, ConstraintLayout innerLayout, AppCompatTextView priceText, AppCompatTextView ratingText, AppCompatTextView reviewText, AppCompatTextView titleText, AppCompatTextView txtOfferApplied, AppCompatTextView txvDiscountPercentage, AppCompatTextView txvOriginalPrice, AppCompatTextView txvSizeTitle) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.innerLayout = innerLayout;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.titleText = titleText;
        this.txtOfferApplied = txtOfferApplied;
        this.txvDiscountPercentage = txvDiscountPercentage;
        this.txvOriginalPrice = txvOriginalPrice;
        this.txvSizeTitle = txvSizeTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes false to the inflater and adds the root itself when attachToParent is true, so parent
     * must then be non-null; a given parent also supplies layout params.
     */
    public static ScanCartLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scan_cart_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ScanCartLineBinding bind(View rootView) {
        // Assigned before each lookup so that, after a break, it holds the id of the missing view.
        int id;
        // A failed check breaks out of this labeled block and reaches the throw below instead of
        // the return.
        missingId: {
            id = R.id.imageOne;
            // findChildViewById searches only below the root, which is why innerLayout is taken
            // from the root directly rather than looked up.
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.imageTwo;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            // The line's layout is the root itself.
            ConstraintLayout innerLayout = (ConstraintLayout) rootView;
            // The cast above runs before priceText is looked up, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when every child is present.
            id = R.id.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.ratingText;
            AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }
            id = R.id.reviewText;
            AppCompatTextView reviewText = ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.txtOfferApplied;
            AppCompatTextView txtOfferApplied = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferApplied == null) {
                break missingId;
            }
            id = R.id.txvDiscountPercentage;
            AppCompatTextView txvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (txvDiscountPercentage == null) {
                break missingId;
            }
            id = R.id.txvOriginalPrice;
            AppCompatTextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvOriginalPrice == null) {
                break missingId;
            }
            id = R.id.txvSizeTitle;
            AppCompatTextView txvSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvSizeTitle == null) {
                break missingId;
            }
            // The same ConstraintLayout is passed twice, once as the root and once as innerLayout.
            return new ScanCartLineBinding((ConstraintLayout) rootView, imageOne, imageTwo, innerLayout, priceText, ratingText, reviewText, titleText, txtOfferApplied, txvDiscountPercentage, txvOriginalPrice, txvSizeTitle);
        }
        // Example: if imageTwo is absent, imageOne was found, id holds R.id.imageTwo, and the
        // message names id/imageTwo; the cast and all later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so an adapter using this binding never gets a line
        // with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
