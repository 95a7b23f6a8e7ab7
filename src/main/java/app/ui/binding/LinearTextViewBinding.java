/*
 * Binds a LinearLayout holding one AppCompatTextView and a divider view. inflate builds it from
 * linear_text_view, and bind checks the txt id, then the divider id, throwing with the resource
 * name of the first id missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextViewBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatTextView text;
    public final View divider;

    private LinearTextViewBinding(LinearLayout root, AppCompatTextView text, View divider) {
        this.root = root;
        this.text = text;
        this.divider = divider;
    }

    public static LinearTextViewBinding bind(View view) {
        int id = com.zalrador.evacustomer.R.id.txt;
        // The cast makes a child of another type under txt fail here with ClassCastException; a
        // null result passes the cast and leads to the throw below.
        AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (text != null) {

            id = com.zalrador.evacustomer.R.id.divider;

            View divider = ViewBindings.findChildViewById(view, id);

            if (divider != null) {
                // The root cast happens only after both children are found, so a missing child is
                // reported before a wrong root type.
                return new LinearTextViewBinding((LinearLayout) view, text, divider);
            }
        }
        // id is txt if the text view is missing and divider if only the divider is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public static LinearTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        final int layoutId = com.zalrador.evacustomer.R.layout.linear_text_view;
        // Inflated detached so bind runs on the bare root; attaching, if asked, is done just
        // below, and parent must then be non-null.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override public LinearLayout getRoot() {
        return root;
    }
}
