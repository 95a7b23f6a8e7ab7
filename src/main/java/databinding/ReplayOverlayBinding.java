/*
 * Inflates or wraps the replay_overlay layout and exposes its root ConstraintLayout and two
 * buttons, nextButton and replayButton. inflate passes the new root to bind. bind returns a
 * binding only when both buttons are found; otherwise it throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the replay_overlay layout that the code reads.
 */
public final class ReplayOverlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton nextButton;

    public final AppCompatButton replayButton;

    private ReplayOverlayBinding(ConstraintLayout rootView, AppCompatButton nextButton, AppCompatButton replayButton) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.replayButton = replayButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ReplayOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReplayOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the inflater return the layout root, which bind then searches.
        // Attaching is done separately only when requested.
        View root = inflater.inflate(R.layout.replay_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ReplayOverlayBinding bind(View rootView) {
        int id;
        // nextButton is looked up first. If both buttons are absent, the message names only
        // nextButton.
        missingId: {
            id = R.id.nextButton;
            AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.replayButton;
            AppCompatButton replayButton = ViewBindings.findChildViewById(rootView, id);
            if (replayButton == null) {
                break missingId;
            }
            return new ReplayOverlayBinding((ConstraintLayout) rootView, nextButton, replayButton);
        }
        // Turns the failed id into its resource name, such as "<package>:id/replayButton", so the
        // exception message shows the readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
