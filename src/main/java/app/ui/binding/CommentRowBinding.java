/*
 * Builds typed access to a comment row rooted at a ConstraintLayout, made of a content layout and
 * five text views. inflate creates the row from its layout resource, and bind resolves the
 * children in order. A caller therefore gets either a binding with every reference set or an
 * exception naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * All fields are final and annotated non-null. bind checks each one before construction, so no
 * field is null once an instance exists.
 */
public final class CommentRowBinding implements ViewBinding {
        @NonNull
        private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView ratingText;

    @NonNull
    public final AppCompatTextView badgeText;

    private CommentRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView ratingText, @NonNull AppCompatTextView badgeText) {
        this.root = root;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row's own root rather than the parent,
        // which is what bind must receive. addView then handles attaching, so one code path serves
        // both choices.
        View root = inflater.inflate(StringIds.item_comment_row, parent, false);
        // If the flag is true and parent is null, this line throws, because parent is dereferenced
        // without a check.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CommentRowBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in declaration order. If comment_rating and comment_badge were both
        // absent, only comment_rating is reported, because the break at the first miss ends the
        // search.
        missingId: {
        id = ResourceIds.comment_content;
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            break missingId;
        }

        id = ResourceIds.comment_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ResourceIds.comment_subtitle;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ResourceIds.comment_price;
        AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            break missingId;
        }

        id = ResourceIds.comment_rating;
        AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
        if (ratingText == null) {
            break missingId;
        }

        id = ResourceIds.comment_badge;
        AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
            break missingId;
        }

        // The cast assumes the layout's root is a ConstraintLayout. A different root type fails
        // here rather than in the lookups.
        return new CommentRowBinding((ConstraintLayout) rootView, content, titleText, subtitleText, priceText, ratingText, badgeText);
        }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
