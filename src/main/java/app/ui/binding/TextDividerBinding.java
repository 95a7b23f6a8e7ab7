/*
 * Binds a LinearLayout root holding a text view and a divider view. bind looks up the text first
 * and the divider second, builds the binding only when both exist, and otherwise throws a
 * NullPointerException with the missing id's resource name. inflate creates the tree from its
 * layout resource and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextDividerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Plain View, so any widget class may carry the bottomDivider id.
     */
    @NonNull
    public final View divider;

    private TextDividerBinding(@NonNull LinearLayout rootView,
                               @NonNull AppCompatTextView text,
                               @NonNull View divider) {
        this.rootView = rootView;
        this.text = text;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextDividerBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.dividerText;
        AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (text != null) {
            // Searched only after the text view was found, so a tree lacking both reports
            // dividerText.
            id = ResourceIds.bottomDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);

            if (divider != null) {
                // The root cast to LinearLayout fails with ClassCastException for any other root
                // class.
                return new TextDividerBinding(
                        (LinearLayout) rootView,
                        text,
                        divider);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextDividerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {

        // Inflated detached so parent just supplies layout params; adding depends on
        // attachToParent.
        View root = inflater.inflate(StringIds.textDividerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

}
