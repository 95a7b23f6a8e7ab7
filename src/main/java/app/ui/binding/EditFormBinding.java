/*
 * Collects the labelled input, the title, subtitle, hint and action texts, and three row
 * containers of a form layout rooted in a ConstraintLayout. Only bind is provided, so the view
 * tree must already exist before it is called. bind checks nine child ids in a fixed order and
 * throws a NullPointerException naming the first one missing. The root also serves as contentRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind fills it by casting the root itself instead of looking up a
     * child, so both fields refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Editable field resolved under ResourceIds.formInput; it is the single AppCompatEditText in
     * this binding.
     */
    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView hintView;

    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final ConstraintLayout firstRow;

    @NonNull
    public final ConstraintLayout secondRow;

    @NonNull
    public final ConstraintLayout thirdRow;

    /**
     * Parameter order differs from field declaration order, so arguments must follow this list:
     * root, label, input, the three rows, contentRoot, then the four text views.
     */
    private EditFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView label,
            @NonNull AppCompatEditText input,
            @NonNull ConstraintLayout firstRow,
            @NonNull ConstraintLayout secondRow,
            @NonNull ConstraintLayout thirdRow,
            @NonNull ConstraintLayout contentRoot,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView,
            @NonNull AppCompatTextView hintView,
            @NonNull AppCompatTextView actionView) {
        this.rootView = root;
        this.label = label;
        this.input = input;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.contentRoot = contentRoot;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookup order is label, input, the three rows, title, subtitle, hint and action; a layout
     * lacking several of these reports only the earliest in that order.
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        int id;

        id = ResourceIds.formLabel;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (label != null) {
            id = ResourceIds.formInput;
            AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);

            if (input != null) {
                id = ResourceIds.formFirstRow;
                // Each row container is cast to ConstraintLayout, so a row declared with another
                // layout class throws ClassCastException here.
                ConstraintLayout firstRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

                if (firstRow != null) {
                    id = ResourceIds.formSecondRow;
                    ConstraintLayout secondRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

                    if (secondRow != null) {
                        id = ResourceIds.formThirdRow;
                        ConstraintLayout thirdRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

                        if (thirdRow != null) {
                            // Needs no lookup and cannot be null, so it gets no null check; it is
                            // the root cast to ConstraintLayout.
                            ConstraintLayout contentRoot = (ConstraintLayout) rootView;
                            id = ResourceIds.formTitle;
                            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                            if (titleView != null) {
                                id = ResourceIds.formSubtitle;
                                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                if (subtitleView != null) {
                                    id = ResourceIds.formHint;
                                    AppCompatTextView hintView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                    if (hintView != null) {
                                        id = ResourceIds.formAction;
                                        AppCompatTextView actionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                        if (actionView != null) {
                                            // Example: if every view up to formSubtitle exists but
                                            // formHint does not, control skips this call, falls
                                            // out of all nested blocks, and the error names
                                            // formHint's resource.
                                            return new EditFormBinding(
                                                    (ConstraintLayout) rootView,
                                                    label,
                                                    input,
                                                    firstRow,
                                                    secondRow,
                                                    thirdRow,
                                                    contentRoot,
                                                    titleView,
                                                    subtitleView,
                                                    hintView,
                                                    actionView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName resolves the int id through the root's Resources and throws its own
        // Resources.NotFoundException if the id is unknown there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
