/*
 * Holds typed references to the views of the card layout so callers need no repeated lookups.
 * inflate builds the layout from StringIds.card and hands the new view to bind, which finds each
 * required child by id and returns an immutable binding. bind can also be called directly on a
 * view inflated elsewhere. The root RelativeLayout serves both as getRoot's result and as the
 * iconContainer field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.ResourceIds;
import app.res.StringIds;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView iconIv;
    public final RelativeLayout iconContainer;
    public final RelativeLayout textContainer;
    public final TextView primaryTv;
    public final TextView secondaryTv;
    public final TextView badgeTv;

    private CardBinding(RelativeLayout rootView, ImageView iconIv, RelativeLayout iconContainer, RelativeLayout textContainer, TextView primaryTv, TextView secondaryTv, TextView badgeTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.iconContainer = iconContainer;
        this.textContainer = textContainer;
        this.primaryTv = primaryTv;
        this.secondaryTv = secondaryTv;
        this.badgeTv = badgeTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false even when asked to attach, so the inflater can take layout
     * params from parent, then adds the view itself. parent must be non-null when attachToRoot is
     * true, because addView is called on it.
     */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(StringIds.card, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding bind(View view) {
        // id is overwritten before each lookup, so when a lookup returns null, control falls
        // through to the throw with id naming that view. For example, a null textContainer leaves
        // id at ResourceIds.textContainer.
        int id = ResourceIds.iconIv;
        ImageView iconIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (iconIv != null) {
            // No child lookup is made for iconContainer: the root itself is cast here and later
            // passed as both rootView and iconContainer. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            RelativeLayout layout = (RelativeLayout) view;
            id = ResourceIds.textContainer;
            RelativeLayout textContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textContainer != null) {
                id = ResourceIds.primaryTv;
                TextView primaryTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (primaryTv != null) {
                    id = ResourceIds.secondaryTv;
                    TextView secondaryTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (secondaryTv != null) {
                        id = ResourceIds.badgeTv;
                        TextView badgeTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (badgeTv != null) {
                            return new CardBinding(layout, iconIv, layout, textContainer, primaryTv, secondaryTv, badgeTv);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
