/*
 * Wraps a layout whose root view is itself the only text view, so rootView and text are the same
 * object. inflate creates it from its layout resource, and bind just checks and casts the root
 * without any child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.res.StringIds;

public final class SingleTextBinding5 implements ViewBinding {

    private final AppCompatTextView rootView;

    public final AppCompatTextView text;

    private SingleTextBinding5(
            AppCompatTextView rootView,
            AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static SingleTextBinding5 bind(View view) {
        // Besides the cast, this is the only failure path: a null view throws with the message
        // rootView before any cast is tried.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) view;

        return new SingleTextBinding5(textView, textView);
    }

    public static SingleTextBinding5 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(StringIds.singleText5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return SingleTextBinding5.bind(view);
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
