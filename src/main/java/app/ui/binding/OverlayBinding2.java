/*
 * Binds a ConstraintLayout root that holds a single overlay view found by one id. With only one
 * child, bind checks it directly and throws before building the binding when it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverlayBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain View, so whatever widget carries the overlay id is accepted.
     */
    @NonNull
    public final View overlay;

    private OverlayBinding2(@NonNull ConstraintLayout rootView,
                            @NonNull View overlay) {
        this.rootView = rootView;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayBinding2 bind(@NonNull View rootView) {
        int id = ResourceIds.overlay;
        View overlay = ViewBindings.findChildViewById(rootView, id);

        // An early throw replaces the nesting used when several children are checked; the message
        // names the resource for ResourceIds.overlay.
        if (overlay == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new OverlayBinding2(
                (ConstraintLayout) rootView,
                overlay);
    }

}
