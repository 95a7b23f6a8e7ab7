/*
 * Binds the label row layout: a LinearLayout root with one text view and one divider view, found
 * by ResourceIds.labelValueTv and ResourceIds.dividerView. bind requires both and throws
 * NullPointerException naming the first absent id. inflate builds the row from StringIds.labelRow
 * and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.ResourceIds;
import app.res.StringIds;

public final class LabelRowBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView valueTv;
    public final View dividerView;

    private LabelRowBinding(LinearLayout rootView, AppCompatTextView valueTv, View dividerView) {
        this.rootView = rootView;
        this.valueTv = valueTv;
        this.dividerView = dividerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LabelRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(StringIds.labelRow, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LabelRowBinding bind(View view) {
        // The field is named valueTv but is looked up under labelValueTv, so renaming either side
        // must keep that pairing.
        int id = ResourceIds.labelValueTv;
        AppCompatTextView valueTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (valueTv != null) {
            id = ResourceIds.dividerView;
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                // dividerView stays an untyped View; only the root is cast, and only after both
                // lookups pass.
                return new LabelRowBinding((LinearLayout) view, valueTv, dividerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
