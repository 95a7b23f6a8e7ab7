/*
 * Binds a card item. inflate builds it from StringIds.itemCard, and bind looks up a background
 * image, a name text, a second image and a buy button in that order, throwing on the first one
 * that is missing. The root must be a ConstraintLayout, which a cast checks only after all four
 * lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Found under the shared ResourceIds.image, which has no card prefix. OrderItemBinding looks
     * up the same constant, so both layouts use that id name.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatButton btnBuy;

    private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView background,
                            @NonNull AppCompatTextView name, @NonNull AppCompatImageView image,
                            @NonNull AppCompatButton btnBuy) {
        this.rootView = rootView;
        this.background = background;
        this.name = name;
        this.image = image;
        this.btnBuy = btnBuy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent. With false, parent only supplies layout params
     * and the root is returned unattached.
     */
    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.itemCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id = ResourceIds.cardBackground;
        AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = ResourceIds.cardName;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = ResourceIds.image;
                AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = ResourceIds.cardBuy;
                    AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
                    if (btnBuy != null) {
                        return new ItemCardBinding((ConstraintLayout) rootView, background, name, image, btnBuy);
                    }
                }
            }
        }

        // For example, if background and name were found but image was not, id is
        // ResourceIds.image here and the message names that resource.
        int resourceId = id;
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(resourceId));
    }
}
