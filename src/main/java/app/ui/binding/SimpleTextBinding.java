/*
 * Binds a LinearLayout root that holds one required text view; inflate loads LayoutIds.simpleText
 * and passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class SimpleTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView textView;

    private SimpleTextBinding(
        LinearLayout rootView,
        AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SimpleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.simpleText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one lookup, the check and throw sit inline. An absent ResourceIds.simpleTextView
     * raises a NullPointerException that names that resource, and a root other than LinearLayout
     * fails the cast.
     */
    public static SimpleTextBinding bind(View view) {
        int id = ResourceIds.simpleTextView;
        AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException(String.valueOf("Missing required view with ID: ").concat(missingId));
        }
        return new SimpleTextBinding((LinearLayout) view, textView);
    }
}
