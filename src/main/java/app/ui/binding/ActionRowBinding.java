/*
 * Wraps an action-row layout whose root must be a LinearLayout and exposes its five required
 * children as public final fields. Both inflate methods inflate the layout and pass the root to
 * bind, which finds each child by ID and either builds the instance or throws, naming the first
 * child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements ViewBinding {
    /**
     * Holds the view that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout root;

    public final AppCompatImageView leadingIcon;

    public final AppCompatImageView trailingIcon;

    public final AppCompatTextView titleText;

    public final AppCompatButton actionButton;

    public final AppCompatTextView subtitleText;

    /**
     * Private, so bind is the only caller, and bind checks every child argument for null before
     * this runs.
     */
    private ActionRowBinding(LinearLayout root, AppCompatImageView leadingIcon,
      AppCompatImageView trailingIcon, AppCompatTextView titleText, AppCompatButton actionButton,
      AppCompatTextView subtitleText) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActionRowBinding inflate(LayoutInflater inflater) {
        // A null parent with false creates the row detached, so it gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // attachToRoot stays false even when attaching, so parent only shapes layout params here;
        // attachToParent true needs a non-null parent because addView is called on it directly.
        View root = inflater.inflate(R.layout.action_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the row is already attached
        // to parent.
        return bind(root);
    }

    public static ActionRowBinding bind(View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out of this block with id still set to that child's ID, skipping
        // the return. For example, if R.id.icon is found but R.id.trailing_icon is not, id stays
        // R.id.trailing_icon and the message ends with that entry's full package:id/trailing_icon
        // name.
        missingId: {
            id = R.id.icon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast runs only after all five children are found, so a root that is not a
            // LinearLayout throws ClassCastException instead of the missing-view error.
            return new ActionRowBinding((LinearLayout) rootView, leadingIcon, trailingIcon,
                titleText, actionButton, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
