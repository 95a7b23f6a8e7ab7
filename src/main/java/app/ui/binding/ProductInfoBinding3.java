/*
 * Binds a product info block whose root is a LinearLayout, holding a badge image, an included
 * stats block, five TextViews and two AppCompatTextViews. inflate builds it from
 * LayoutIds.productInfo, and bind looks up the nine children in order, wrapping the stats block in
 * a StatsBinding2 as soon as it is found. The first absent child stops the sequence and produces
 * an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ProductInfoBinding3 implements ViewBinding {
    /**
     * The root is typed as LinearLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * A nested binding built by StatsBinding2.bind from the view with ResourceIds.statsBlock; its
     * own children are reached through it.
     */
    @NonNull
    public final StatsBinding2 includedBlock;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView footerNote;

    private ProductInfoBinding3(
        @NonNull LinearLayout root,
        @NonNull AppCompatImageView badgeImage,
        @NonNull StatsBinding2 includedBlock,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView priceText,
        @NonNull TextView oldPriceText,
        @NonNull TextView stockText,
        @NonNull AppCompatTextView footerText,
        @NonNull AppCompatTextView footerNote
    ) {
        this.root = root;
        this.badgeImage = badgeImage;
        this.includedBlock = includedBlock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.stockText = stockText;
        this.footerText = footerText;
        this.footerNote = footerNote;
    }

    /**
     * id is reassigned before every lookup, and the nesting means the exception names the earliest
     * missing child. Example: with badgeImage and the stats block present but
     * ResourceIds.infoSubtitleText absent, the titleText lookup succeeds, id becomes
     * infoSubtitleText, the null check fails, and the throw names that resource.
     */
    public static ProductInfoBinding3 bind(View rootView) {
        int id = ResourceIds.badgeImage;
        AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeImage != null) {
            id = ResourceIds.statsBlock;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView != null) {
                // StatsBinding2.bind is called before the title lookup and leaves id unchanged.
                // Whatever it throws leaves this method directly, so failures inside the stats
                // block are not reported by the message below.
                StatsBinding2 includedBlock = StatsBinding2.bind(includedView);
                id = ResourceIds.infoTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.infoSubtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.priceText;
                        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (priceText != null) {
                            id = ResourceIds.oldPriceText;
                            TextView oldPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (oldPriceText != null) {
                                id = ResourceIds.stockText;
                                TextView stockText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (stockText != null) {
                                    id = ResourceIds.infoFooterText;
                                    AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        id = ResourceIds.infoFooterNote;
                                        AppCompatTextView footerNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footerNote != null) {
                                            // Several arguments share the TextView type, so the
                                            // order here must match the constructor exactly.
                                            // Otherwise values land in the wrong fields without a
                                            // compile error.
                                            return new ProductInfoBinding3(
                                                (LinearLayout) rootView,
                                                badgeImage,
                                                includedBlock,
                                                titleText,
                                                subtitleText,
                                                priceText,
                                                oldPriceText,
                                                stockText,
                                                footerText,
                                                footerNote
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductInfoBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout parameters but not attached. When attachToParent
        // is true it is added afterwards, which needs a non-null parent.
        View rootView = inflater.inflate(LayoutIds.productInfo, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
