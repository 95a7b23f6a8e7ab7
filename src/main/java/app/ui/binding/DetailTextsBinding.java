/*
 * Binds a ConstraintLayout-rooted layout to final fields for one divider view and eleven text
 * views, so callers reach them without doing their own id lookups. inflate builds the view tree
 * from the layout resource StringIds.h3 and hands it to bind. bind can also be called directly on
 * a tree built elsewhere. bind resolves each child id in a fixed order and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class DetailTextsBinding implements ViewBinding {
    /**
     * The top view of the bound layout, returned by getRoot. It is the rootView passed to bind,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Typed as a plain View because bind only requires that the view under ResourceIds.na exists;
     * it applies no cast to it.
     */
    public final View divider;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView captionText;
    public final AppCompatTextView actionText;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private DetailTextsBinding(ConstraintLayout root, View divider, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView valueText, AppCompatTextView labelText, AppCompatTextView hintText, AppCompatTextView statusText, AppCompatTextView detailText, AppCompatTextView subtitleText, AppCompatTextView footerText, AppCompatTextView captionText, AppCompatTextView actionText) {
        this.root = root;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.actionText = actionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false and adds the view itself afterwards, so parent still
     * supplies layout parameters during inflation. parent may be null only when attachToParent is
     * false, because addView is called on it otherwise.
     */
    public static DetailTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.h3, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Looks up each child under rootView in turn and stops at the first null. id is reassigned
     * before every lookup, so when control falls out of the nested ifs it holds the id that
     * failed. A view that has the right id but a different class fails its cast with
     * ClassCastException, not with the NullPointerException below.
     */
    public static DetailTextsBinding bind(View rootView) {
        int id = ResourceIds.na;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ResourceIds.Kn;
            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
                id = ResourceIds.Ln;
                AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (secondaryText != null) {
                    id = ResourceIds.qo;
                    AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        id = ResourceIds.to;
                        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelText != null) {
                            id = ResourceIds.Cr;
                            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                                id = ResourceIds.Dr;
                                AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    id = ResourceIds.Er;
                                    AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (detailText != null) {
                                        id = ResourceIds.ds;
                                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ResourceIds.es;
                                            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (footerText != null) {
                                                id = ResourceIds.fs;
                                                AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (captionText != null) {
                                                    id = ResourceIds.gs;
                                                    AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (actionText != null) {
                                                        // The root is cast only after every child is found,
                                                        // so a root that is not a ConstraintLayout still
                                                        // reports missing children first.
                                                        return new DetailTextsBinding((ConstraintLayout) rootView, divider, primaryText, secondaryText, valueText, labelText, hintText, statusText, detailText, subtitleText, footerText, captionText, actionText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the divider, primaryText and secondaryText lookups succeed but valueText is
        // null, id is ResourceIds.qo here. The message then ends with that resource's full name as
        // returned by getResourceName.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
