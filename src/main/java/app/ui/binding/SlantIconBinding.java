/*
 * Binds a LinearLayout root holding an icon, a SlantLayout and two text views. bind resolves the
 * four children in the order icon, slant, title, caption, and throws a NullPointerException that
 * names the first missing id. inflate creates the tree from its layout resource and binds it.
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

import app.res.ResourceIds;
import app.res.StringIds;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlantIconBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SlantLayout slant;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Filled from ResourceIds.caption, so the field name and the id differ.
     */
    @NonNull
    public final AppCompatTextView subtitleView;

    private SlantIconBinding(@NonNull LinearLayout rootView,
                             @NonNull AppCompatImageView icon,
                             @NonNull SlantLayout slant,
                             @NonNull AppCompatTextView titleView,
                             @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.icon = icon;
        this.slant = slant;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Nested null checks mean each later lookup runs only when all earlier ones succeeded, and id
     * always tracks the current one.
     */
    @NonNull
    public static SlantIconBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.slantIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (icon != null) {
            id = ResourceIds.slant;
            // Uses the same slant id as SlantCornerBinding; the search stays below this root, so
            // the two layouts are independent.
            SlantLayout slant = (SlantLayout) ViewBindings.findChildViewById(rootView, id);

            if (slant != null) {
                id = ResourceIds.slantTitle;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                if (titleView != null) {
                    id = ResourceIds.caption;
                    AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                    if (subtitleView != null) {
                        // The root cast requires a LinearLayout; any other root class fails here
                        // with ClassCastException even though all four children exist.
                        return new SlantIconBinding(
                                (LinearLayout) rootView,
                                icon,
                                slant,
                                titleView,
                                subtitleView);
                    }
                }
            }
        }

        // Example: a tree with icon and slant but no slantTitle reaches this line with id equal to
        // ResourceIds.slantTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SlantIconBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {

        // Detached inflation lets parent supply layout params; attachToParent then decides whether
        // to add the view.
        View root = inflater.inflate(StringIds.slantIconLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

}
