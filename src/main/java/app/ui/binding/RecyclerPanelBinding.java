/*
 * Binds the layout named by StringIds.recycler_panel: a LinearLayout root holding a RecyclerView
 * and a count text. bind finds them under ResourceIds.panel_list and ResourceIds.panel_count,
 * stores them as itemList and countText, and throws a NullPointerException naming the first id it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView itemList;

    public final AppCompatTextView countText;

    private RecyclerPanelBinding(LinearLayout root, RecyclerView itemList,
            AppCompatTextView countText) {
        this.root = root;
        this.itemList = itemList;
        this.countText = countText;
    }

    public static RecyclerPanelBinding bind(View view) {
        // The ids differ from the field names, so renaming a field does not change what is looked
        // up.
        int id = ResourceIds.panel_list;
        missingId: {
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }
            id = ResourceIds.panel_count;
            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (countText == null) {
                break missingId;
            }
            return new RecyclerPanelBinding((LinearLayout) view, itemList, countText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind gets the layout root. parent must be non-null when
        // attachToParent is true.
        View layout = inflater.inflate(StringIds.recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
