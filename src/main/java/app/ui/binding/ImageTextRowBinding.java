/*
 * Binds a two-view row, an image and a text view inside a LinearLayout. inflate creates it from
 * StringIds.imageTextRow, and bind fetches both children, throwing with the name of whichever is
 * missing first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull private final LinearLayout root;
    @NonNull public final AppCompatImageView image;
    @NonNull public final AppCompatTextView text;

    private ImageTextRowBinding(@NonNull LinearLayout root,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView text) {
        this.root = root; this.image = image; this.text = text;
    }
    @Override @NonNull public LinearLayout getRoot() { return root; }

    @NonNull public static ImageTextRowBinding bind(@NonNull View rootView) {
        // The image is looked up under ResourceIds.traceW9Click; if it is missing the chain stops
        // here, the text lookup never runs, and the message names this id.
        int id = ResourceIds.traceW9Click;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = ResourceIds.rowText;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The root is cast to LinearLayout only once both children exist.
                return new ImageTextRowBinding((LinearLayout) rootView, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // parent, when given, only supplies layout params at inflate time; attaching is left to
        // the next line.
        View view = inflater.inflate(StringIds.imageTextRow, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }
}
