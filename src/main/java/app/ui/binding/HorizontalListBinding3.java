/*
 * Wraps a horizontal list section rooted at a LinearLayout: a custom horizontal scroll view, a
 * RecyclerView and a title. inflate creates the section from its layout resource. bind resolves
 * the three children and returns a binding only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;

import app.res.ResourceIds;
import app.res.StringIds;

public final class HorizontalListBinding3 implements ViewBinding {
        @NonNull
        private final LinearLayout root;

    /**
     * The scroll field's type comes from outside the androidx and platform packages. bind only
     * stores the reference and relies on the lookup's inferred cast to check its class.
     */
    @NonNull
    public final RecyclerviewHorizontalScroll scroll;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView titleText;

    private HorizontalListBinding3(@NonNull LinearLayout root, @NonNull RecyclerviewHorizontalScroll scroll, @NonNull RecyclerView list, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.scroll = scroll;
        this.list = list;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HorizontalListBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the section's LinearLayout
        // rather than the parent, which bind then casts.
        View root = inflater.inflate(StringIds.item_horizontal_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static HorizontalListBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
        // The scroll view is resolved first, so a layout missing both it and the list reports
        // horizontal_scroll.
        id = ResourceIds.horizontal_scroll;
        RecyclerviewHorizontalScroll scroll = ViewBindings.findChildViewById(rootView, id);
        if (scroll == null) {
            break missingId;
        }

        id = ResourceIds.horizontal_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            break missingId;
        }

        id = ResourceIds.horizontal_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        // The cast comes only after the three lookups, so a missing child is reported before a
        // wrong root type.
        return new HorizontalListBinding3((LinearLayout) rootView, scroll, list, titleText);
        }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
