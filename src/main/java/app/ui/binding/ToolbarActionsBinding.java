/*
 * Binds a toolbar-style layout rooted in a ConstraintLayout, with four text views, three image
 * buttons, a status text and a divider view. bind looks up the nine children in sequence, each
 * only after the previous one was found. It returns a binding whose root and container fields both
 * hold the root view. When a lookup fails, the NullPointerException names the resource of the
 * first missing view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Fields are final and set once in the private constructor, so a binding keeps the views found at
 * bind time.
 */
public final class ToolbarActionsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView timeText;
    @NonNull public final AppCompatTextView dateText;
    @NonNull public final AppCompatImageButton firstButton;
    @NonNull public final AppCompatImageButton secondButton;
    @NonNull public final AppCompatImageButton thirdButton;
    @NonNull public final AppCompatTextView statusText;
    /**
     * Same object as root: bind casts rootView once for this field and again for root.
     */
    @NonNull public final ConstraintLayout container;
    /**
     * Typed only as View, so any view class with that id satisfies the lookup.
     */
    @NonNull public final View divider;

    private ToolbarActionsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView dateText, @NonNull AppCompatImageButton firstButton,
            @NonNull AppCompatImageButton secondButton, @NonNull AppCompatImageButton thirdButton,
            @NonNull AppCompatTextView statusText, @NonNull ConstraintLayout container,
            @NonNull View divider) {
        this.root = root; this.titleText = titleText; this.subtitleText = subtitleText;
        this.timeText = timeText; this.dateText = dateText; this.firstButton = firstButton;
        this.secondButton = secondButton; this.thirdButton = thirdButton; this.statusText = statusText;
        this.container = container; this.divider = divider;
    }
    /**
     * Returns the root view, the same one passed to bind.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return root; }

    @NonNull public static ToolbarActionsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup; if, say, secondButton is absent, id stays at
        // ResourceIds.toolbarSecondButton and the message names it.
        int id = ResourceIds.toolbarTitleText;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.toolbarSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ResourceIds.toolbarTimeText;
                AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
                if (timeText != null) {
                    id = ResourceIds.toolbarDateText;
                    AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        id = ResourceIds.toolbarFirstButton;
                        AppCompatImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
                        if (firstButton != null) {
                            id = ResourceIds.toolbarSecondButton;
                            AppCompatImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
                            if (secondButton != null) {
                                id = ResourceIds.toolbarThirdButton;
                                AppCompatImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
                                if (thirdButton != null) {
                                    id = ResourceIds.toolbarStatusText;
                                    AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        // The cast sits between the statusText and divider
                                        // lookups, so a root that is not a ConstraintLayout throws
                                        // ClassCastException only after the first eight children
                                        // were found, and before the divider is checked.
                                        ConstraintLayout container = (ConstraintLayout) rootView;
                                        id = ResourceIds.toolbarDivider;
                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            // rootView is cast again here; both casts yield the
                                            // same object.
                                            return new ToolbarActionsBinding((ConstraintLayout) rootView,
                                                    titleText, subtitleText, timeText, dateText,
                                                    firstButton, secondButton, thirdButton,
                                                    statusText, container, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null along the chain ends up here, with id naming the view that was missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
