/*
 * Binds a list row rooted in a ConstraintLayout that holds two images inside an image container
 * and a title and a subtitle. Two inflate overloads exist: one takes only an inflater and forwards
 * with no parent and no attaching; the full one inflates, optionally attaches, then calls bind.
 * bind resolves children in a fixed order and throws NullPointerException naming the first missing
 * id. The root is stored twice, as rootView and as rowLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

public final class ImageTextRowBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child ConstraintLayout found under R.id.imgLayout, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Holds the root view itself, so it is the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are in a different order from the fields; the two ImageView, two ConstraintLayout
     * and two TextView parameters can be swapped without a compile error.
     */
    private ImageTextRowBinding3(@NonNull ConstraintLayout rootView,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ConstraintLayout imageContainer, @NonNull ConstraintLayout rowLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.imageContainer = imageContainer;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding3 inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean no parent layout parameters are applied and the view is
        // never attached, which suits callers such as list adapters that add the view themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached; attaching is handled just below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.language_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding3 bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // Five id lookups in this order; id keeps the value of the one that fails, and the message
        // reports it.
        missingId: {
            id = R.id.callback_icon;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.icon_option;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.imgLayout;
            ConstraintLayout imageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // The root is cast once here and reused below for both the root and rowLayout
            // arguments.
            ConstraintLayout rowLayout = (ConstraintLayout) rootView;

            id = R.id.notification_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txt_visible_option;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // rowLayout is passed twice, so rootView and rowLayout end up as the same object.
            return new ImageTextRowBinding3(rowLayout, firstImage, secondImage, imageContainer, rowLayout, titleText, subtitleText);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
