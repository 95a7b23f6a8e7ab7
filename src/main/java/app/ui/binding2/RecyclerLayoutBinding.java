/*
 * Wraps a FrameLayout-rooted layout that holds one required RecyclerView, exposed as rView.
 * inflate builds the tree from LayoutRes.recyclerLayout and hands it to bind. bind finds the
 * RecyclerView by id, casts the root, and throws when the child is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import login.IdRes;
import login.LayoutRes;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rView;

    private RecyclerLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rView) {
        this.rootView = rootView;
        this.rView = rView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means no layout params from a parent and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; a true attachToParent needs
        // a non-null parent for addView.
        View root = inflater.inflate(LayoutRes.recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.rView;
            // A view with this id that is not a RecyclerView fails the cast before the null check
            // is reached.
            RecyclerView rView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rView == null) {
                break missingId;
            }

            return new RecyclerLayoutBinding((FrameLayout) rootView, rView);
        }
        // Example: if no view under the root has IdRes.rView, the message carries that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
