/*
 * Exposes a list section rooted at a LinearLayoutCompat: a separator, an image, header and footer
 * layouts, a RecyclerView and an empty-state text. bind looks up the children in order but takes
 * actions from the root itself, so the constructor receives the root twice, as root and as
 * actions. inflate builds the tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ListSectionBinding2 implements ViewBinding {
        @NonNull
        private final LinearLayoutCompat root;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ConstraintLayout footer;

    /**
     * actions is the same object as getRoot, so children added or properties changed through
     * actions affect the whole section.
     */
    @NonNull
    public final LinearLayoutCompat actions;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatTextView emptyText;

    private ListSectionBinding2(@NonNull LinearLayoutCompat root, @NonNull View separator, @NonNull AppCompatImageView image, @NonNull ConstraintLayout header, @NonNull ConstraintLayout footer, @NonNull LinearLayoutCompat actions, @NonNull RecyclerView recycler, @NonNull AppCompatTextView emptyText) {
        this.root = root;
        this.separator = separator;
        this.image = image;
        this.header = header;
        this.footer = footer;
        this.actions = actions;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ListSectionBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, the addView call below throws, so callers
        // that attach must pass the parent.
        View root = inflater.inflate(StringIds.item_list_section, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ListSectionBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = ResourceIds.section_separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            break missingId;
        }

        id = ResourceIds.section_image;
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = ResourceIds.section_header;
        ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            break missingId;
        }

        // findChildViewById searches only below the root, so the root cannot be found by ID; it is
        // assigned directly just after this lookup.
        id = ResourceIds.section_footer;
        ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
            break missingId;
        }
        // 루트 뷰 자체가 actions 로도 쓰인다
        LinearLayoutCompat actions = (LinearLayoutCompat) rootView;

        // The root cast above runs before this lookup, so a root of another type throws
        // ClassCastException even if recycler and emptyText are absent.
        id = ResourceIds.section_recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            break missingId;
        }

        id = ResourceIds.section_empty_text;
        // If only section_empty_text were absent, the first four lookups and recycler succeed, the
        // root is cast, and the message names section_empty_text.
        AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            break missingId;
        }

        // rootView is cast a second time for the root parameter, so root and actions refer to the
        // same object.
        return new ListSectionBinding2((LinearLayoutCompat) rootView, separator, image, header, footer, actions, recycler, emptyText);
        }
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
