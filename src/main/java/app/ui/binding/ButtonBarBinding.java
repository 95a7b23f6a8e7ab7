/*
 * Wraps a button-bar view that has already been inflated, so callers get a typed reference to its
 * action button. There is no inflate method here, so bind must be given an existing view. It looks
 * up the one required button, casts the root to LinearLayout, and throws with the button's ID when
 * the button is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ButtonBarBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final AppCompatButton actionButton;

    public final LinearLayout layoutContainer;

    private ButtonBarBinding(LinearLayout rootLayout,
            AppCompatButton actionButton,
            LinearLayout layoutContainer) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.layoutContainer = layoutContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ButtonBarBinding bind(View rootView) {
        int id;
        id = ResourceIds.buttonBarAction;
        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            // The root fills both layout parameters, so getRoot() and layoutContainer return the
            // same view.
            return new ButtonBarBinding((LinearLayout) rootView, actionButton, (LinearLayout) rootView);
        }

        // Report the name of the ID whose view is missing
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
