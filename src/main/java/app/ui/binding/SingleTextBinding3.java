/*
 * Wraps a layout rooted at a ConstraintLayout holding one TextView under single_text. Only bind is
 * offered, so the view must already be inflated, and bind throws naming single_text when that view
 * is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SingleTextBinding3 implements ViewBinding {
        @NonNull
        private final ConstraintLayout root;

    @NonNull
    public final TextView text;

    private SingleTextBinding3(@NonNull ConstraintLayout root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = ResourceIds.single_text;
        // The field is typed TextView, so any TextView subclass under single_text satisfies the
        // inferred cast.
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            break missingId;
        }

        return new SingleTextBinding3((ConstraintLayout) rootView, text);
        }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
