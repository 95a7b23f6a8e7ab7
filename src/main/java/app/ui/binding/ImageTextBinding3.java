/*
 * Binds a layout holding a title, status text and a retry control. inflate builds it and passes
 * the root to bind, which finds five child views by ID and returns them with the root, or throws a
 * NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ImageTextBinding3 implements ViewBinding {
    /**
     * bodyLayout is not a child view: bind assigns it the root view itself, so it is the same
     * RelativeLayout that getRoot returns.
     */
    public final RelativeLayout bodyLayout;
    public final ConstraintLayout errorLayout;
    public final AppCompatImageView retryIcon;
    public final AppCompatTextView retryView;
    public final TextView statusText;
    public final AppCompatTextView titleView;
    private final RelativeLayout rootView;

    private ImageTextBinding3(RelativeLayout rootView, RelativeLayout bodyLayout, ConstraintLayout errorLayout, AppCompatImageView retryIcon, AppCompatTextView retryView, TextView statusText, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.errorLayout = errorLayout;
        this.retryIcon = retryIcon;
        this.retryView = retryView;
        this.statusText = statusText;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ImageTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than parent;
        // attaching is done by hand below and needs a non-null parent.
        View rootView = inflater.inflate(LayoutIds.image_text, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ImageTextBinding3 bind(View rootView) {
        // id is updated before each lookup, so if any lookup fails the message after the nested
        // blocks names that view.
        int id = ResourceIds.retry_icon;
        AppCompatImageView retryIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (retryIcon != null) {
            // The root is cast only after retryIcon is found; if the root is not a RelativeLayout,
            // this throws ClassCastException instead of the missing-view error.
            RelativeLayout bodyLayout = (RelativeLayout) rootView;
            id = ResourceIds.retry_view;
            AppCompatTextView retryView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (retryView != null) {
                id = ResourceIds.error_layout;
                ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (errorLayout != null) {
                    id = ResourceIds.status_text;
                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (statusText != null) {
                        // titleView is found under status_title_view, not under an ID named
                        // title_view.
                        id = ResourceIds.status_title_view;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            // The same cast root is passed twice, once as rootView and once as
                            // bodyLayout.
                            return new ImageTextBinding3(bodyLayout, bodyLayout, errorLayout, retryIcon, retryView, statusText, titleView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
