/*
 * Binds a panel whose ConstraintLayout root holds a barrier, an image, two plain layouts, a label
 * and two included sections. bind looks up the seven children in a fixed order and throws at the
 * first absent one. It wraps each included section's view in its own binding through
 * IconLabelGridBinding.bind and OverlayBinding.bind. inflate inflates the panel layout and feeds
 * its root through the same bind, and the result exposes every resolved view as a final public
 * field, with the root available through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding class for a panel with a barrier and two included sections.
 */
public final class BarrierPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView image;

    /**
     * Nested binding for the included first section; its inner views are reached through this
     * object rather than as fields of the panel.
     */
    @NonNull
    public final IconLabelGridBinding firstSection;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final OverlayBinding secondSection;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView label;

    private BarrierPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull Barrier barrier,
            @NonNull ImageView image,
            @NonNull IconLabelGridBinding firstSection,
            @NonNull ConstraintLayout container,
            @NonNull OverlayBinding secondSection,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.barrier = barrier;
        this.image = image;
        this.firstSection = firstSection;
        this.container = container;
        this.secondSection = secondSection;
        this.contentLayout = contentLayout;
        this.label = label;
    }

    /**
     * Lookups follow the order barrier, image, first section, container, second section, content,
     * label. If several ids are absent, only the first in that order is reported.
     */
    public static BarrierPanelBinding bind(@NonNull View rootView) {
        int id = ResourceIds.panel_barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.panel_first_section;
        // The included section is fetched as a plain View, and a non-null result is handed to
        // IconLabelGridBinding.bind as that binding's root.
        View firstSectionView = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionView == null) {
            throw missingView(rootView, id);
        }
        // Runs before the container lookup, so any exception raised by the nested bind surfaces
        // ahead of the checks on the later panel children.
        IconLabelGridBinding firstSection = IconLabelGridBinding.bind(firstSectionView);

        id = ResourceIds.panel_container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.panel_second_section;
        View secondSectionView = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionView == null) {
            throw missingView(rootView, id);
        }
        // Same pattern as the first section: the view found under panel_second_section becomes the
        // root given to OverlayBinding.bind.
        OverlayBinding secondSection = OverlayBinding.bind(secondSectionView);

        id = ResourceIds.panel_content;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.panel_label;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw missingView(rootView, id);
        }

        return new BarrierPanelBinding(
                (ConstraintLayout) rootView,
                barrier,
                image,
                firstSection,
                container,
                secondSection,
                contentLayout,
                label
        );
    }

    @NonNull
    public static BarrierPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.barrier_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // For an id with no resource entry it throws Resources.NotFoundException instead of
        // producing this exception.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
