/*
 * Binds nineteen required child views of a ConstraintLayout root: an inner content layout, a
 * RecyclerView, seventeen text views and a separator. bind searches for them one by one in a fixed
 * order and builds the binding only when every search succeeds. If any search fails, it throws
 * naming the first missing id. inflate creates the tree from LayoutIds.recycler_text_layout,
 * attaches it on request and hands it to bind. getRoot returns the same root view that bind was
 * given, and every public field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerTextLayoutBinding implements ViewBinding {
    /**
     * Private root reference, reached through getRoot.
     */
    private final ConstraintLayout rootLayout;
    /**
     * This contentLayout is looked up under ResourceIds.content_layout; a similarly named id in
     * another layout does not satisfy it.
     */
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView originalPriceText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView reviewCountText;
    public final AppCompatTextView shippingText;
    public final AppCompatTextView stockText;
    public final AppCompatTextView brandText;
    public final AppCompatTextView sellerText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView footerText;
    /**
     * Typed as plain View, so bind accepts any widget under separator_view without a cast.
     */
    public final View separatorView;

    /**
     * Only bind calls this, and by then all nineteen children have been verified non-null.
     */
    private RecyclerTextLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView originalPriceText, AppCompatTextView discountText, AppCompatTextView ratingText, AppCompatTextView reviewCountText, AppCompatTextView shippingText, AppCompatTextView stockText, AppCompatTextView brandText, AppCompatTextView sellerText, AppCompatTextView timeText, AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView actionText, AppCompatTextView footerText, View separatorView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.shippingText = shippingText;
        this.stockText = stockText;
        this.brandText = brandText;
        this.sellerText = sellerText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.separatorView = separatorView;
    }

    /**
     * The nested ifs run the lookups in the same order as the constructor parameters. id is
     * reassigned before each search, so when a search returns null it still holds that view's id
     * and the remaining lookups are skipped. For example, if the first eighteen views are found
     * but separator_view is not, the exception message names separator_view.
     */
    public static RecyclerTextLayoutBinding bind(View rootView) {
        int id = ResourceIds.content_layout;
        // findChildViewById returns null when the id is absent below rootView, and the cast throws
        // ClassCastException if the view found is not a ConstraintLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ResourceIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIds.title_text;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.subtitle_text;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.price_text;
                        AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (priceText != null) {
                            // originalPriceText and priceText use separate ids, so both text views
                            // must exist even if one is hidden at runtime.
                            id = ResourceIds.original_price_text;
                            AppCompatTextView originalPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (originalPriceText != null) {
                                id = ResourceIds.discount_text;
                                AppCompatTextView discountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (discountText != null) {
                                    id = ResourceIds.rating_text;
                                    AppCompatTextView ratingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (ratingText != null) {
                                        id = ResourceIds.review_count_text;
                                        AppCompatTextView reviewCountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (reviewCountText != null) {
                                            id = ResourceIds.shipping_text;
                                            AppCompatTextView shippingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (shippingText != null) {
                                                id = ResourceIds.stock_text;
                                                AppCompatTextView stockText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (stockText != null) {
                                                    id = ResourceIds.brand_text;
                                                    AppCompatTextView brandText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (brandText != null) {
                                                        id = ResourceIds.seller_text;
                                                        AppCompatTextView sellerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (sellerText != null) {
                                                            id = ResourceIds.time_text;
                                                            AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (timeText != null) {
                                                                id = ResourceIds.date_text;
                                                                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (dateText != null) {
                                                                    id = ResourceIds.status_text;
                                                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (statusText != null) {
                                                                        id = ResourceIds.action_text;
                                                                        AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (actionText != null) {
                                                                            id = ResourceIds.footer_text;
                                                                            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (footerText != null) {
                                                                                id = ResourceIds.separator_view;
                                                                                // No cast is needed here because the field type is
                                                                                // View.
                                                                                View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (separatorView != null) {
                                                                                    // rootView is cast last, after all lookups, so a
                                                                                    // root of the wrong type is reported as
                                                                                    // ClassCastException only when every child was
                                                                                    // found.
                                                                                    return new RecyclerTextLayoutBinding((ConstraintLayout) rootView, contentLayout, recyclerView, titleText, subtitleText, priceText, originalPriceText, discountText, ratingText, reviewCountText, shippingText, stockText, brandText, sellerText, timeText, dateText, statusText, actionText, footerText, separatorView);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName converts the stored id so the
        // error names the missing view instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflating with attachToRoot false returns the new root, which bind requires, instead of the
     * parent. parent is still passed so the inflater can build the root's layout params. addView
     * then attaches the root only on request, so parent must be non-null when attachToParent is
     * true.
     */
    public static RecyclerTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.recycler_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return RecyclerTextLayoutBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
