/*
 * Binds a panel layout with a ConstraintLayout root, an image view and two AppCompatButtons, found
 * in the order logo, primaryButton, secondaryButton. bind first rejects a null root with its own
 * NullPointerException and then stops at the first missing child. Only a complete set of views
 * yields an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the button_panel_binding2 layout.
 */
public final class ButtonPanelBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView logo;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    private ButtonPanelBinding2(ConstraintLayout rootView, AppCompatImageView logo, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
        this.rootView = rootView;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and without attaching; the caller adds getRoot() to a
     * hierarchy itself.
     */
    public static ButtonPanelBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the panel's root, which bind needs; the
        // parent is still used for layout params.
        View root = inflater.inflate(R.layout.button_panel_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ButtonPanelBinding2 bind(View rootView) {
        // Checked before any lookup, so a null argument fails at once with a message naming the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // After a break, id holds the ID whose lookup returned null.
        int id;
        missingId: {
            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ButtonPanelBinding2((ConstraintLayout) rootView, logo, primaryButton, secondaryButton);
        }
        // getResourceName yields the package:type/name form of the failing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
