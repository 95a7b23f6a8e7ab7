/*
 * Binds a LinearLayout-rooted layout that holds an image, a RecyclerView and two text views.
 * inflate builds the tree from the layout resource StringIds.G3 and passes it to bind. bind finds
 * the four children in a fixed order and throws on the first one that is absent, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ListSectionBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView image;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    private ListSectionBinding(LinearLayout root, ImageView image, RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.root = root;
        this.image = image;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static ListSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.G3, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Lookup order is image, recyclerView, titleText, subtitleText; id always holds the last id
     * tried.
     */
    public static ListSectionBinding bind(View rootView) {
        int id = ResourceIds.M5;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = ResourceIds.Kg;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIds.on;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.Ct;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        return new ListSectionBinding((LinearLayout) rootView, image, recyclerView, titleText, subtitleText);
                    }
                }
            }
        }
        // Example: if the image is found but ResourceIds.Kg yields null, the titleText and
        // subtitleText lookups are skipped and the message names ResourceIds.Kg.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
