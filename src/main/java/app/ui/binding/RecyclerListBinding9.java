/*
 * Binds a list layout: a LinearLayout root holding a RecyclerView and a footer AppCompatTextView.
 * inflate creates it, and bind finds both children by id, throwing with the name of the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerListBinding9 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView footerText;

    private RecyclerListBinding9(
        @NonNull LinearLayout root,
        @NonNull RecyclerView list,
        @NonNull AppCompatTextView footerText
    ) {
        this.root = root;
        this.list = list;
        this.footerText = footerText;
    }

    /**
     * The list is looked up first, so if both children are absent the message names
     * ResourceIds.recyclerList. If only the footer is absent, it names
     * ResourceIds.recyclerFooterText.
     */
    public static RecyclerListBinding9 bind(View rootView) {
        int id = ResourceIds.recyclerList;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = ResourceIds.recyclerFooterText;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText != null) {
                return new RecyclerListBinding9((LinearLayout) rootView, list, footerText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RecyclerListBinding9 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the layout resource named in this call against parent for its layout parameters
        // but unattached, then adds it when attachToParent is true; parent must then be non-null.
        View rootView = inflater.inflate(com.zalrador.evacustomer.R.layout.recycler_list_binding9, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
