/*
 * Gives typed access to a layout with a LinearLayout root that holds a frame, an image, two text
 * views and one more plain view. inflate creates the tree from its layout resource and passes it
 * to bind. bind looks up the five children in a fixed order and builds the binding only when every
 * one is found. The root is held twice: as rootView for getRoot and as the public layout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class FrameImageBinding2 implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout frame;

    public final AppCompatImageView image;

    public final LinearLayout layout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final View extraView;

    private FrameImageBinding2(
            LinearLayout rootView,
            FrameLayout frame,
            AppCompatImageView image,
            LinearLayout layout,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            View extraView) {
        this.rootView = rootView;
        this.frame = frame;
        this.image = image;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.extraView = extraView;
    }

    /**
     * The id local always holds the last id tried, so when a lookup returns null the nested ifs
     * fall through to the throw with that id. Example: frame and image are found but firstText is
     * not, so id still equals frameImageFirstText when the exception is built.
     */
    public static FrameImageBinding2 bind(View view) {
        int id = ResourceIds.frameImageFrame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ResourceIds.frameImageImage;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                // The root is cast only after frame and image are found. A root that is not a
                // LinearLayout throws ClassCastException at this point.
                LinearLayout layout = (LinearLayout) view;
                id = ResourceIds.frameImageFirstText;
                AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (firstText != null) {
                    id = ResourceIds.frameImageSecondText;
                    AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (secondText != null) {
                        id = ResourceIds.frameImageExtraView;
                        View extraView = ViewBindings.findChildViewById(view, id);
                        if (extraView != null) {
                            return new FrameImageBinding2(layout, frame, image, layout, firstText, secondText, extraView);
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FrameImageBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here. The view is added by hand below only when attachToParent is
        // set, and bind then runs on the attached view.
        View view = inflater.inflate(StringIds.frameImage2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return FrameImageBinding2.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
