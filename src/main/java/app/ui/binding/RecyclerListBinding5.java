/*
 * Wraps a layout whose root view is itself the RecyclerView, so root and list always refer to the
 * same object and no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.StringIds;

/**
 * Recycler-only content view.
 */
public final class RecyclerListBinding5 implements ViewBinding {

    private final RecyclerView root;

    public final RecyclerView list;

    private RecyclerListBinding5(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.root = rootView;
        this.list = list;
    }

    @NonNull
    public static RecyclerListBinding5 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated or supplied root is any other view type.
        RecyclerView recycler = (RecyclerView) rootView;
        return new RecyclerListBinding5(recycler, recycler);
    }

    @NonNull
    public static RecyclerListBinding5 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // Inflates without attaching so a given parent only supplies layout params; attach true
        // then requires a non-null parent.
        View root = inflater.inflate(com.zalrador.evacustomer.R.layout.recycler_list_binding, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }
}
