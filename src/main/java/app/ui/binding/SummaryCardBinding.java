/*
 * Wraps the views of a summary card layout rooted at a ConstraintLayout: a card, two images,
 * nested layouts and three text views. Only bind is offered, so the caller must obtain the root
 * view first and pass it in. bind searches the children by id and stops and throws at the first
 * one missing. Otherwise it builds the binding with the root stored twice, once as rootView and
 * once as summaryRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SummaryCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final AppCompatImageView summaryImage;

    @NonNull
    public final AppCompatImageView summaryIcon;

    @NonNull
    public final ConstraintLayout summaryContent;

    @NonNull
    public final ConstraintLayout summaryDetails;

    /**
     * Same object as rootView: bind passes the cast root for both arguments, so changes through
     * either field affect one view.
     */
    @NonNull
    public final ConstraintLayout summaryRoot;

    @NonNull
    public final AppCompatTextView summaryTitle;

    @NonNull
    public final AppCompatTextView summarySubtitle;

    @NonNull
    public final AppCompatTextView summaryValue;

    /**
     * Private, reachable only from bind once every child lookup has succeeded.
     */
    private SummaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView summaryCard,
            @NonNull AppCompatImageView summaryImage, @NonNull AppCompatImageView summaryIcon,
            @NonNull ConstraintLayout summaryContent,
            @NonNull ConstraintLayout summaryDetails, @NonNull ConstraintLayout summaryRoot,
            @NonNull AppCompatTextView summaryTitle,
            @NonNull AppCompatTextView summarySubtitle, @NonNull AppCompatTextView summaryValue) {
        this.rootView = rootView;
        this.summaryCard = summaryCard;
        this.summaryImage = summaryImage;
        this.summaryIcon = summaryIcon;
        this.summaryContent = summaryContent;
        this.summaryDetails = summaryDetails;
        this.summaryRoot = summaryRoot;
        this.summaryTitle = summaryTitle;
        this.summarySubtitle = summarySubtitle;
        this.summaryValue = summaryValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryCardBinding bind(@NonNull View rootView) {
        // Set before each search; after a break it holds the id that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.summaryCard;
            // findChildViewById looks only below the root, so a view found here is never the root
            // itself. It returns null if rootView has no matching descendant or is not a
            // ViewGroup.
            CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }

            id = ResourceIds.summaryImage;
            AppCompatImageView summaryImage = ViewBindings.findChildViewById(rootView, id);
            if (summaryImage == null) {
                break missingId;
            }

            id = ResourceIds.summaryIcon;
            AppCompatImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (summaryIcon == null) {
                break missingId;
            }

            id = ResourceIds.summaryContent;
            ConstraintLayout summaryContent = ViewBindings.findChildViewById(rootView, id);
            if (summaryContent == null) {
                break missingId;
            }

            id = ResourceIds.summaryDetails;
            ConstraintLayout summaryDetails = ViewBindings.findChildViewById(rootView, id);
            if (summaryDetails == null) {
                break missingId;
            }

            // The cast happens partway through the sequence, before the text lookups. A root that
            // is not a ConstraintLayout throws ClassCastException here, and the remaining lookups
            // never run.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = ResourceIds.summaryTitle;
            AppCompatTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            id = ResourceIds.summarySubtitle;
            AppCompatTextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (summarySubtitle == null) {
                break missingId;
            }

            id = ResourceIds.summaryValue;
            AppCompatTextView summaryValue = ViewBindings.findChildViewById(rootView, id);
            if (summaryValue == null) {
                break missingId;
            }

            return new SummaryCardBinding(rootLayout, summaryCard, summaryImage, summaryIcon, summaryContent,
                    summaryDetails, rootLayout,
                    summaryTitle, summarySubtitle, summaryValue);
        }
        // Reached only by a break. The int id is turned into its resource name so the thrown
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
