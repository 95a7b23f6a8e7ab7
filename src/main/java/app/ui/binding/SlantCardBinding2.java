/*
 * Binds a CardView card containing a frame, an image, a LinearLayout, two SlantLayout views, five
 * text views and a divider. inflate creates the tree from the slant_card resource and hands it to
 * bind. bind resolves each child by resource id in order and builds the binding only once all
 * eleven are found. The first null lookup ends the search and throws a NullPointerException with
 * that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class SlantCardBinding2 implements ViewBinding {
    /**
     * Exposed through getRoot as a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * Typed as plain View; only its presence under the id is checked.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final SlantLayout slantTop;

    @NonNull
    public final SlantLayout slantBottom;

    /**
     * Private; bind supplies the views in lookup order after each one is known to be non-null.
     */
    private SlantCardBinding2(@NonNull CardView rootView,
            @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull SlantLayout slantTop,
            @NonNull SlantLayout slantBottom, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView originalPriceText,
            @NonNull AppCompatTextView discountText, @NonNull View divider) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.slantTop = slantTop;
        this.slantBottom = slantBottom;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SlantCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only lends layout params; attaching below needs a non-null
        // parent.
        View root = inflater.inflate(StringIds.slant_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SlantCardBinding2 bind(@NonNull View rootView) {
        // Declared before the block so it remains readable at the throw.
        int id;
        missingId: {
        // frame_layout is also the id LinearItemBinding2 reads into frameBottom; each binding
        // searches only under the root it is given.
        id = ResourceIds.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

        id = ResourceIds.slant_card_image;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

        id = ResourceIds.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

        id = ResourceIds.slant_top;
            // findChildViewById returns its result cast to the target type, so a view of another
            // class under slant_top raises ClassCastException here rather than yielding null.
            SlantLayout slantTop = ViewBindings.findChildViewById(rootView, id);
            if (slantTop == null) {
                break missingId;
            }

        id = ResourceIds.slant_bottom;
            SlantLayout slantBottom = ViewBindings.findChildViewById(rootView, id);
            if (slantBottom == null) {
                break missingId;
            }

        id = ResourceIds.name_text;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

        id = ResourceIds.description_text;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

        // Price and discount use slant_card_-prefixed ids, while name_text, description_text and
        // original_price_text do not; the id decides which view is bound.
        id = ResourceIds.slant_card_price;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

        id = ResourceIds.original_price_text;
            AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

        id = ResourceIds.slant_card_discount;
            AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

        // This is the last lookup; if it returns a view, all eleven children are non-null.
        id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException for a root that is not a CardView.
            return new SlantCardBinding2((CardView) rootView, frameLayout, imageView, linearLayout,
                slantTop, slantBottom, nameText, descriptionText, priceText, originalPriceText,
                discountText, divider);
            }
        // Example: if slant_bottom is absent, id holds ResourceIds.slant_bottom here, and that
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
