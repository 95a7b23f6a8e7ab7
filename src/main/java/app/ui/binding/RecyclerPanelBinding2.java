/*
 * Binds a LinearLayout root holding a RelativeLayout, an image, a RecyclerView, a text label and
 * an included sub-layout, the last wrapped in its own SingleViewBinding2. inflate builds the view
 * tree and passes its root to bind, which looks the five children up in order and throws for the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * Recycler list with an image, a text label and an included panel.
 */
public final class RecyclerPanelBinding2 implements ViewBinding {

    private final LinearLayout root;

    public final RelativeLayout container;
    public final AppCompatImageView image;
    public final RecyclerView list;
    public final AppCompatTextView label;

    /**
     * Nested binding created from the included view inside bind, so its fields are reached through
     * this object rather than by searching the tree again.
     */
    public final SingleViewBinding2 panel;

    private RecyclerPanelBinding2(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout container,
            @NonNull AppCompatImageView image,
            @NonNull RecyclerView list,
            @NonNull AppCompatTextView label,
            @NonNull SingleViewBinding2 panel
    ) {
        this.root = rootView;
        this.container = container;
        this.image = image;
        this.list = list;
        this.label = label;
        this.panel = panel;
    }

    @NonNull
    public static RecyclerPanelBinding2 bind(@NonNull View view) {
        // Keeps the ID of the latest lookup so the final exception names the child that was
        // missing.
        int id;

        id = ResourceIds.panelContainer;
        RelativeLayout container = ViewBindings.findChildViewById(view, id);

        if (container != null) {
            id = ResourceIds.panelImage;
            AppCompatImageView image = ViewBindings.findChildViewById(view, id);

            if (image != null) {
                id = ResourceIds.panelList;
                RecyclerView list = ViewBindings.findChildViewById(view, id);

                if (list != null) {
                    id = ResourceIds.panelLabel;
                    AppCompatTextView label = ViewBindings.findChildViewById(view, id);

                    if (label != null) {
                        id = ResourceIds.panelInclude;
                        // The included view is fetched as a plain View; its type and contents are
                        // left to SingleViewBinding2.bind.
                        View panelView = ViewBindings.findChildViewById(view, id);

                        if (panelView != null) {
                            // Arguments are evaluated left to right, so the root cast to
                            // LinearLayout happens first and SingleViewBinding2.bind runs last,
                            // only after all five lookups here succeed; nothing here catches what
                            // either of them throws.
                            return new RecyclerPanelBinding2(
                                    (LinearLayout) view,
                                    container,
                                    image,
                                    list,
                                    label,
                                    SingleViewBinding2.bind(panelView)
                            );
                        }
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // The parent only supplies layout params here; with attach true it must be non-null
        // because addView is called on it.
        View root = inflater.inflate(StringIds.recyclerPanel, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
