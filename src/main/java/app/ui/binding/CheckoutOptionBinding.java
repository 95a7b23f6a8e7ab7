/*
 * Resolves a checkout option row rooted at a ConstraintLayout: a checkbox, a ComposeView, three
 * nested row layouts and four text views. Only bind is offered, so the caller supplies a view that
 * is already inflated. bind looks up the nine children in a fixed order and stops at the first one
 * that is absent. The root is cast to ConstraintLayout only once every child has been found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class CheckoutOptionBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout root;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout optionRow;

    @NonNull
    public final ConstraintLayout priceRow;

    @NonNull
    public final ConstraintLayout detailRow;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * The constructor is private, so every instance comes from bind with all ten references
     * filled.
     */
    private CheckoutOptionBinding(@NonNull ConstraintLayout root, @NonNull AppCompatCheckBox checkbox, @NonNull ComposeView composeView, @NonNull ConstraintLayout optionRow, @NonNull ConstraintLayout priceRow, @NonNull ConstraintLayout detailRow, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView badgeText) {
        this.root = root;
        this.checkbox = checkbox;
        this.composeView = composeView;
        this.optionRow = optionRow;
        this.priceRow = priceRow;
        this.detailRow = detailRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckoutOptionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw after it, skipping
        // the constructor, so the lookups act as a chain of preconditions.
        missingId: {
        id = ResourceIds.option_checkbox;
        // The result type is inferred from the variable. A view found under this ID but of another
        // class therefore fails with a ClassCastException rather than yielding null.
        AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox == null) {
            break missingId;
        }

        id = ResourceIds.option_compose_view;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            break missingId;
        }

        id = ResourceIds.option_row;
        ConstraintLayout optionRow = ViewBindings.findChildViewById(rootView, id);
        if (optionRow == null) {
            break missingId;
        }

        id = ResourceIds.option_price_row;
        ConstraintLayout priceRow = ViewBindings.findChildViewById(rootView, id);
        if (priceRow == null) {
            break missingId;
        }

        id = ResourceIds.option_detail_row;
        ConstraintLayout detailRow = ViewBindings.findChildViewById(rootView, id);
        if (detailRow == null) {
            break missingId;
        }

        id = ResourceIds.option_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        // This lookup uses info_text rather than an option-prefixed ID. FooterBinding looks up the
        // same ID for its address text, but each search is limited to its own root, so the two
        // layouts do not interfere.
        id = ResourceIds.info_text;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ResourceIds.option_price;
        AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            break missingId;
        }

        id = ResourceIds.option_badge;
        AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
            break missingId;
        }

        // The cast of rootView happens after the lookups, so a wrong root type surfaces as a
        // ClassCastException only when every child exists.
        return new CheckoutOptionBinding((ConstraintLayout) rootView, checkbox, composeView, optionRow, priceRow, detailRow, titleText, subtitleText, priceText, badgeText);
        }
                // getResourceName turns the numeric id into its package:type/entry name, which
                // makes the message readable. id is whichever lookup broke last.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
