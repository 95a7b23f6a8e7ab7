/*
 * Wraps a RelativeLayout-rooted layout with three text views and a horizontal scroll view, and
 * exposes them as public final fields. inflate builds the tree from LayoutRes.scrollLabels and
 * passes it to bind. bind looks up the four children by IdRes id in order and stops at the first
 * absent one with a NullPointerException that names it. The root serves both as the private root
 * and as the public rView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import login.IdRes;
import login.LayoutRes;

public final class ScrollLabelsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView imageName;

    @NonNull
    public final TextView timer;

    @NonNull
    public final TextView tInfom;

    @NonNull
    public final HorizontalScrollView hScroll;

    /**
     * Not looked up by id; bind fills it with the root itself, so rView and getRoot() are the same
     * object.
     */
    @NonNull
    public final RelativeLayout rView;

    private ScrollLabelsBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageName,
            @NonNull TextView timer, @NonNull TextView tInfom,
            @NonNull HorizontalScrollView hScroll, @NonNull RelativeLayout rView) {
        this.rootView = rootView;
        this.imageName = imageName;
        this.timer = timer;
        this.tInfom = tInfom;
        this.hScroll = hScroll;
        this.rView = rView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutRes.scrollLabels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollLabelsBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so the throw below can name the missing view.
        int id;
        missingId: {
            id = IdRes.imageName;
            TextView imageName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imageName == null) {
                break missingId;
            }

            id = IdRes.timer;
            TextView timer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = IdRes.tInfom;
            TextView tInfom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tInfom == null) {
                break missingId;
            }

            id = IdRes.hScroll;
            HorizontalScrollView hScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (hScroll == null) {
                break missingId;
            }

            // Cast only after all four lookups succeed; a root that is not a RelativeLayout throws
            // ClassCastException here.
            RelativeLayout rView = (RelativeLayout) rootView;

            return new ScrollLabelsBinding((RelativeLayout) rootView, imageName, timer, tInfom,
                    hScroll, rView);
        }
        // Example: if imageName and timer exist but tInfom does not, id is IdRes.tInfom, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
