/*
 * Wraps a layout whose root is itself an AppCompatImageView, so there are no children to search.
 * bind casts the given view and stores it twice, once as the root and once as image. inflate
 * creates the view from the layout resource and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.res.StringIds;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    /**
     * Refers to the same object as rootView, not to a child.
     */
    @NonNull
    public final AppCompatImageView image;

    private ImageItemBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.image_item_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // Despite the @NonNull annotation, a null argument is rejected explicitly here, with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any other type fails this cast with ClassCastException.
        AppCompatImageView image = (AppCompatImageView) rootView;
        return new ImageItemBinding((AppCompatImageView) rootView, image);
    }
}
