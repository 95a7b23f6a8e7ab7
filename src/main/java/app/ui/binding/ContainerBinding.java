/*
 * Wraps a layout whose root is a ConstraintLayout with one button-bar child, and gives typed
 * access to both. inflate builds the view tree from its layout resource and passes it to bind.
 * bind finds the button-bar child by id and wraps it in its own ButtonBarBinding. If that child is
 * absent, bind throws a NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ContainerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ButtonBarBinding buttonBar;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both.
     */
    public final ConstraintLayout container;

    private ContainerBinding(
            ConstraintLayout rootView,
            ButtonBarBinding buttonBar,
            ConstraintLayout container) {
        this.rootView = rootView;
        this.buttonBar = buttonBar;
        this.container = container;
    }

    public static ContainerBinding bind(View view) {
        int id = ResourceIds.containerButtonBar;
        View buttonBarView = ViewBindings.findChildViewById(view, id);
        if (buttonBarView == null) {
            // Turning the id into its resource name lets the exception message name the missing
            // view instead of showing a bare integer.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ButtonBarBinding buttonBar = ButtonBarBinding.bind(buttonBarView);
        ConstraintLayout layout = (ConstraintLayout) view;
        return new ContainerBinding(layout, buttonBar, layout);
    }

    public static ContainerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with the parent but with attach set to false, so the parent
        // supplies the layout params while this method decides on attaching. parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(StringIds.container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ContainerBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
