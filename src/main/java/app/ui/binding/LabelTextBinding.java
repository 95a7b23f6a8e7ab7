/*
 * Wraps a layout that is a single AppCompatTextView, so root and labelText both refer to that same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.StringIds;
import androidx.viewbinding.ViewBinding;

public final class LabelTextBinding implements ViewBinding {
    private final AppCompatTextView root;

    public final AppCompatTextView labelText;

    private LabelTextBinding(AppCompatTextView root, AppCompatTextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    public static LabelTextBinding bind(View view) {
        // There is no id search here. A null view is rejected with a NullPointerException whose
        // message is rootView, and a view that is not an AppCompatTextView fails the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        final AppCompatTextView textView = (AppCompatTextView) view;
        return new LabelTextBinding(textView, textView);
    }

    public static LabelTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View layout = inflater.inflate(StringIds.label_text, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public AppCompatTextView getRoot() {
        return root;
    }
}
