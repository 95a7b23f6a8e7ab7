/*
 * Binds an order item layout rooted at a ConstraintLayout: an image, several nested layouts,
 * eleven text views, a divider and an included sub-layout. inflate builds the tree from its layout
 * resource. bind then resolves seventeen children in a fixed order, stopping at the first absent
 * one. The included sub-layout is found as a plain view and handed to SingleViewBinding2.bind,
 * whose result is exposed as includedBinding. The constructor is private, so a binding always
 * carries every reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ItemOrderBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView oldPriceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final AppCompatTextView sizeText;

    @NonNull
    public final AppCompatTextView colorText;

    @NonNull
    public final AppCompatTextView quantityText;

    @NonNull
    public final AppCompatTextView stockText;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final View divider;

    /**
     * includedBinding holds the result of SingleViewBinding2.bind on the view found under
     * item_order_included, not that view itself.
     */
    @NonNull
    public final SingleViewBinding2 includedBinding;

    /**
     * The eighteen parameters map one to one onto the fields. Many share the same type, so
     * argument order must match the field list exactly or the wrong view lands in a field.
     */
    private ItemOrderBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image, @NonNull ConstraintLayout container, @NonNull LinearLayout linearLayout, @NonNull LinearLayoutCompat infoLayout, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView oldPriceText, @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView brandText, @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView colorText, @NonNull AppCompatTextView quantityText, @NonNull AppCompatTextView stockText, @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView noteText, @NonNull View divider, @NonNull SingleViewBinding2 includedBinding) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.linearLayout = linearLayout;
        this.infoLayout = infoLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.nameText = nameText;
        this.brandText = brandText;
        this.sizeText = sizeText;
        this.colorText = colorText;
        this.quantityText = quantityText;
        this.stockText = stockText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.divider = divider;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root, which bind needs, instead
        // of the parent. Attaching is then done by addView only when requested.
        View root = inflater.inflate(StringIds.item_order, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        int id;
        // Seventeen lookups follow. If item_order_color alone were absent, the ten before it
        // succeed, and the break leaves id set to item_order_color.
        missingId: {
        id = ResourceIds.item_order_image;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = ResourceIds.item_order_container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            break missingId;
        }

        id = ResourceIds.item_order_linear_layout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            break missingId;
        }

        id = ResourceIds.item_order_info_layout;
        // LinearLayoutCompat is a separate class from LinearLayout, so the view under
        // item_order_info_layout must be the compat type or the inferred cast fails.
        LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            break missingId;
        }

        id = ResourceIds.item_order_price;
        AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_old_price;
        AppCompatTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
        if (oldPriceText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_discount;
        AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
        if (discountText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_name;
        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_brand;
        AppCompatTextView brandText = ViewBindings.findChildViewById(rootView, id);
        if (brandText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_size;
        AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
        if (sizeText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_color;
        AppCompatTextView colorText = ViewBindings.findChildViewById(rootView, id);
        if (colorText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_quantity;
        AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
        if (quantityText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_stock;
        AppCompatTextView stockText = ViewBindings.findChildViewById(rootView, id);
        if (stockText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_total;
        AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
        if (totalText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_note;
        AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) {
            break missingId;
        }

        id = ResourceIds.item_order_divider;
        // The divider is typed as View, so it may be any view class; only its presence is checked.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            break missingId;
        }

        id = ResourceIds.item_order_included;
        // The include is found as a plain View first, so a missing include is reported through
        // this method's own message naming item_order_included.
        View includedView = ViewBindings.findChildViewById(rootView, id);
        if (includedView == null) {
            break missingId;
        }
        // This call runs only after the include was found, so it never receives null. Any
        // exception it raises comes from that class, not from the labeled block here.
        SingleViewBinding2 includedBinding = SingleViewBinding2.bind(includedView);

        // The root cast comes last, after every lookup and the nested bind, so child problems are
        // reported before a wrong root type.
        return new ItemOrderBinding((ConstraintLayout) rootView, image, container, linearLayout, infoLayout, priceText, oldPriceText, discountText, nameText, brandText, sizeText, colorText, quantityText, stockText, totalText, noteText, divider, includedBinding);
        }
                // getResourceName resolves id to a readable resource name; id holds the last ID
                // assigned before the break.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
