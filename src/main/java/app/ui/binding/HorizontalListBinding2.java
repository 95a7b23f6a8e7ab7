/*
 * Binds the horizontal list layout: a LinearLayout root holding a RecyclerviewHorizontalScroll
 * container, a RecyclerView and a text view, emptyTv. inflate creates the view from
 * StringIds.horizontalList and passes it to bind. bind resolves the three children by id in a
 * fixed order, stopping at the first absent one with a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;

public final class HorizontalListBinding2 implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerviewHorizontalScroll listContainer;
    public final RecyclerView listRv;
    public final AppCompatTextView emptyTv;

    private HorizontalListBinding2(LinearLayout rootView, RecyclerviewHorizontalScroll listContainer, RecyclerView listRv, AppCompatTextView emptyTv) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.listRv = listRv;
        this.emptyTv = emptyTv;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching so parent can supply layout params, then calls addView only when
     * attachToRoot is true. A null parent is acceptable only with attachToRoot false.
     */
    public static HorizontalListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(StringIds.horizontalList, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HorizontalListBinding2 bind(View view) {
        // If listRv is absent, id still holds ResourceIds.listRv when control reaches the throw,
        // so the message names listRv's resource and emptyTv is never looked up.
        int id = ResourceIds.listContainer;
        RecyclerviewHorizontalScroll listContainer = (RecyclerviewHorizontalScroll) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (listContainer != null) {
            id = ResourceIds.listRv;
            RecyclerView listRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (listRv != null) {
                id = ResourceIds.emptyTv;
                AppCompatTextView emptyTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (emptyTv != null) {
                    // Only here is the root cast to LinearLayout, after all three lookups
                    // succeeded; a different root type throws ClassCastException.
                    return new HorizontalListBinding2((LinearLayout) view, listContainer, listRv, emptyTv);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
