/*
 * Binds a RelativeLayout root holding an icon, a title, a caption and an action text. inflate
 * builds the tree and passes the root to bind. bind finds the icon first, then takes the root
 * itself as contentLayout, then looks up title, caption and action in that order. A null from any
 * lookup ends the chain with a NullPointerException naming that id. The constructor takes its
 * arguments in another order than bind finds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class RelativeItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Declared as plain TextView while title and action are AppCompatTextView; the assignment in
     * bind casts to the declared type, so each view must match its field's class.
     */
    public final TextView captionText;

    public final AppCompatImageView iconImage;

    /**
     * Holds the same object as the private rootView, because bind casts the root and passes it for
     * both.
     */
    public final RelativeLayout contentLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView actionText;

    /**
     * The parameter order (caption, icon, layout, title, action) differs from bind's lookup order.
     * Arguments are matched by position, so a reorder on either side must keep the call in bind
     * aligned.
     */
    private RelativeItemBinding(RelativeLayout rootView, TextView captionText,
                                AppCompatImageView iconImage, RelativeLayout relativeLayout,
                                AppCompatTextView titleText, AppCompatTextView actionText) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.contentLayout = relativeLayout;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RelativeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only supplies layout params; with attach false the inflater returns the
        // RelativeLayout root itself.
        View root = inflater.inflate(StringIds.relative_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelativeItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup and left alone after a success, so the message below
        // names the first absent child.
        id = ResourceIds.relative_item_icon;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            // The cast happens only after the icon is found. A wrong root type with a missing icon
            // therefore reports the missing icon, not a ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            id = ResourceIds.relative_item_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.relative_item_caption;
                TextView captionText = ViewBindings.findChildViewById(rootView, id);
                if (captionText != null) {
                    id = ResourceIds.relative_item_action;
                    AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
                    if (actionText != null) {
                        // rootView and contentLayout receive the same reference here.
                        return new RelativeItemBinding((RelativeLayout) rootView, captionText, iconImage, contentLayout, titleText, actionText);
                    }
                }
            }
        }
        // Resources.getResourceName turns the failing id into its full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
