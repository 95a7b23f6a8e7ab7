/*
 * Binds the detail screen layout: inflate creates it from StringIds.detailScreen and bind resolves
 * twelve public fields, failing with a NullPointerException that names the first child id it
 * cannot find. The children found under ratingCard and productMrpTV are not kept as raw views.
 * Instead they are wrapped by FooterBinding.bind and GuidelinePanelBinding.bind, so their inner
 * views are reached through nested bindings. Lookups run in a fixed order, and the root is cast to
 * ConstraintLayout only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.res.ResourceIds;
import app.res.StringIds;
import com.airbnb.lottie.LottieAnimationView;

public final class DetailScreenBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * The root view passed to bind, exposed through getRoot with its ConstraintLayout type rather
     * than a plain View.
     */
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat backlay;
    public final AppCompatTextView getviewllcrtlny;
    /**
     * A nested binding rather than a view. It is built only after the ratingCard child has been
     * found.
     */
    public final FooterBinding ratingCard;
    public final ConstraintLayout totalPriceLay;
    public final ConstraintLayout productListRv;
    public final GuidelinePanelBinding productMrpTV;
    public final ConstraintLayout sizeSelectorCon;
    public final LottieAnimationView lottieLoader;
    public final NestedScrollView productScrollview;
    public final AppCompatTextView productPriceTV;
    public final AppCompatTextView productRatingbar;
    public final AppCompatTextView colorRv;

    private DetailScreenBinding2(ConstraintLayout rootView, LinearLayoutCompat backlay, AppCompatTextView getviewllcrtlny, FooterBinding ratingCard, ConstraintLayout totalPriceLay, ConstraintLayout productListRv, GuidelinePanelBinding productMrpTV, ConstraintLayout sizeSelectorCon, LottieAnimationView lottieLoader, NestedScrollView productScrollview, AppCompatTextView productPriceTV, AppCompatTextView productRatingbar, AppCompatTextView colorRv) {
        this.rootView = rootView;
        this.backlay = backlay;
        this.getviewllcrtlny = getviewllcrtlny;
        this.ratingCard = ratingCard;
        this.totalPriceLay = totalPriceLay;
        this.productListRv = productListRv;
        this.productMrpTV = productMrpTV;
        this.sizeSelectorCon = sizeSelectorCon;
        this.lottieLoader = lottieLoader;
        this.productScrollview = productScrollview;
        this.productPriceTV = productPriceTV;
        this.productRatingbar = productRatingbar;
        this.colorRv = colorRv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so layout params come from parent
     * without attaching, then attaches manually if asked. With attachToRoot true and a null
     * parent, this fails at addView.
     */
    public static DetailScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(StringIds.detailScreen, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailScreenBinding2 bind(View view) {
        // Each lookup first stores its id in id, and a null result skips every deeper lookup. If
        // sizeSelectorCon is absent, for example, id still equals ResourceIds.sizeSelectorCon at
        // the throw, and lottieLoader and later views are never searched.
        int id = ResourceIds.backlay;
        LinearLayoutCompat backlay = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (backlay != null) {
            id = ResourceIds.getviewllcrtlny;
            AppCompatTextView getviewllcrtlny = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (getviewllcrtlny != null) {
                id = ResourceIds.ratingCard;
                // Fetched as a plain View because the subtree is handed to FooterBinding.bind
                // rather than cast. The null check here covers only the lookup itself.
                View ratingCardView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (ratingCardView != null) {
                    FooterBinding ratingCard = FooterBinding.bind(ratingCardView);
                    id = ResourceIds.totalPriceLay;
                    ConstraintLayout totalPriceLay = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (totalPriceLay != null) {
                        id = ResourceIds.totalPriceLay;
                        ConstraintLayout productListRv = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (productListRv != null) {
                            id = ResourceIds.productMrpTV;
                            // Same pattern as ratingCard: the found view is passed to
                            // GuidelinePanelBinding.bind, and the resulting binding is stored in
                            // place of the view.
                            View productMrpTVView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (productMrpTVView != null) {
                                GuidelinePanelBinding productMrpTV = GuidelinePanelBinding.bind(productMrpTVView);
                                id = ResourceIds.sizeSelectorCon;
                                ConstraintLayout sizeSelectorCon = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (sizeSelectorCon != null) {
                                    id = ResourceIds.lottieLoader;
                                    LottieAnimationView lottieLoader = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (lottieLoader != null) {
                                        id = ResourceIds.productScrollview;
                                        NestedScrollView productScrollview = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (productScrollview != null) {
                                            id = ResourceIds.productPriceTV;
                                            AppCompatTextView productPriceTV = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (productPriceTV != null) {
                                                id = ResourceIds.productRatingbar;
                                                AppCompatTextView productRatingbar = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (productRatingbar != null) {
                                                    id = ResourceIds.colorRv;
                                                    AppCompatTextView colorRv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (colorRv != null) {
                                                        // Reached only when all lookups returned non-null.
                                                        // The root cast happens here, so a root that is not
                                                        // a ConstraintLayout throws ClassCastException after
                                                        // every child was found.
                                                        return new DetailScreenBinding2((ConstraintLayout) view, backlay, getviewllcrtlny, ratingCard, totalPriceLay, productListRv, productMrpTV, sizeSelectorCon, lottieLoader, productScrollview, productPriceTV, productRatingbar, colorRv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the last assigned
        // numeric id into its resource name for the message, and the error is thrown as
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
