/*
 * Provides typed access to an image card rooted at a CardView, holding a container, an image, a
 * title and a plain divider view. inflate builds the card, and bind looks up its four children in
 * order. bind either throws with the first absent ID or returns a binding that holds all of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ImageCardBinding2 implements ViewBinding {
        @NonNull
        private final CardView root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The divider is typed as plain View, so any view class under image_card_divider satisfies the
     * lookup; only its presence is checked.
     */
    @NonNull
    public final View divider;

    private ImageCardBinding2(@NonNull CardView root, @NonNull FrameLayout container, @NonNull AppCompatImageView image, @NonNull AppCompatTextView titleText, @NonNull View divider) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.item_image_card, parent, false);
        // When attachToParent is true, the card is added to parent before binding, so bind sees it
        // already attached. A null parent throws here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
        // card_container is also looked up by CardItemBinding3. The search is limited to this
        // root's descendants, so the IDs of the two layouts do not clash.
        id = ResourceIds.card_container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            break missingId;
        }

        id = ResourceIds.image_card_image;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = ResourceIds.image_card_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ResourceIds.image_card_divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            break missingId;
        }

        return new ImageCardBinding2((CardView) rootView, container, image, titleText, divider);
        }
                // For example, if image_card_divider is absent, the first three lookups succeed
                // and the message names image_card_divider.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
