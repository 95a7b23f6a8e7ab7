/*
 * Binds the single-text floating_toast layout: bind checks for the one required child and wraps it
 * together with the root. The root is cast to LinearLayoutCompat, unlike the ConstraintLayout
 * roots of the other bindings here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the floating_toast layout: the message line BaseFragment shows as a toast.
 */
public final class FloatingToastBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Declared as TextView, so any TextView subclass with this id satisfies the lookup.
     */
    public final TextView messageText;

    private FloatingToastBinding(LinearLayoutCompat rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static FloatingToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds to parent only on request, so bind sees the layout's own root. A
     * true attachToParent needs a non-null parent.
     */
    public static FloatingToastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.floating_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static FloatingToastBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // A root that is not a LinearLayoutCompat fails here with a ClassCastException, after
            // the child check has passed.
            return new FloatingToastBinding((LinearLayoutCompat) rootView, messageText);
        }
        // Reached only when messageText is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
