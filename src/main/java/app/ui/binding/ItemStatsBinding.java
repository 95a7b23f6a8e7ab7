/*
 * Inflates or binds a stats item layout with eleven child widgets: image views, text views and an
 * inner container. inflate builds the view tree and hands its root to bind. bind checks each child
 * one at a time and throws at the first one that is missing. Only when all are present does it
 * build the binding, whose root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the nested-if bindings nearby, this one reports a missing view right after each lookup.
 * The outcome is the same: only the first missing view is named.
 */
public final class ItemStatsBinding implements ViewBinding {

    public final ConstraintLayout container;
    public final AppCompatImageView badge;
    public final AppCompatImageView icon;
    public final AppCompatImageView arrow;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView checkIcon;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView countText;
    public final AppCompatTextView priceText;

    /**
     * The parameter order differs from both the field order and the lookup order in bind. Five
     * parameters are AppCompatImageView and five are AppCompatTextView, so swapping two of the
     * same type still compiles and silently wires the wrong widget.
     */
    private ItemStatsBinding(
            ConstraintLayout rootView,
            AppCompatImageView badge,
            AppCompatImageView icon,
            ConstraintLayout container,
            AppCompatImageView arrow,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatImageView thumbnail,
            AppCompatImageView checkIcon,
            AppCompatTextView descriptionText,
            AppCompatTextView countText,
            AppCompatTextView priceText
    ) {
        this.container = container;
        this.badge = badge;
        this.icon = icon;
        this.arrow = arrow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.checkIcon = checkIcon;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.priceText = priceText;
        // rootView is declared below the constructor; Java allows this, and the field is still
        // assigned exactly once here.
        this.rootView = rootView;
    }

    private final ConstraintLayout rootView;

    @NonNull
    public static ItemStatsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while returning the layout's own root; with true it would return parent, and bind would
        // search the wrong view.
        View root = inflater.inflate(app.res.StringIds.itemStats, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root as the inflated layout, so bind below still receives
            // that layout's root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatsBinding bind(@NonNull View rootView) {
        // id is reused for every lookup, and each check builds its message from the value it holds
        // at that moment.
        int id;

        // The order of these checks decides which view is reported when several are absent.
        // Example: if both titleText and priceText are missing, only titleText is named.
        id = app.res.ResourceIds.statsTitleText;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsIcon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsContainer;
        // This container is a child ConstraintLayout found by identifier. It is a different object
        // from the root passed to bind.
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsSubtitleText;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsPriceText;
        AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsDescriptionText;
        AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsCountText;
        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsThumbnail;
        AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsBadge;
        AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsArrow;
        AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        id = app.res.ResourceIds.statsCheckIcon;
        AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        // The cast happens only after all eleven lookups succeed. The arguments follow the
        // constructor's own order, starting badge, icon, container, which is not the order the
        // views were found.
        return new ItemStatsBinding(
                (ConstraintLayout) rootView,
                badge,
                icon,
                container,
                arrow,
                titleText,
                subtitleText,
                thumbnail,
                checkIcon,
                descriptionText,
                countText,
                priceText
        );
    }

    /**
     * Returns the root the binding was created with, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
