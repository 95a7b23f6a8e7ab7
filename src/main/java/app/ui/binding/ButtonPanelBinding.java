/*
 * Gives typed access to the children of the button panel layout: an action button, a title and a
 * subtitle, all under a ConstraintLayout root. inflate creates the layout and hands the new view
 * to bind. bind can also be called directly on a view inflated elsewhere; it throws a
 * NullPointerException naming the first required ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * View binding for {@link LayoutIds#buttonPanel}.
 */
public final class ButtonPanelBinding implements ViewBinding {


    
public final AppCompatTextView subtitleText;
public final AppCompatTextView titleText;
public final AppCompatButton actionButton;


    private final ConstraintLayout root;

    private ButtonPanelBinding(ConstraintLayout root, AppCompatButton actionButton, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.root = root;

    }

    /**
     * Lookups run in a fixed order (action button, title, subtitle), so when several children are
     * absent the earliest one in that order is named.
     */
    public static ButtonPanelBinding bind(View view) {
        AppCompatButton actionButton;
        actionButton = ViewBindings.findChildViewById(view, ResourceIds.actionButton);
        if (actionButton == null) {
            String name = view.getResources().getResourceName(ResourceIds.actionButton);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView titleText;
        titleText = ViewBindings.findChildViewById(view, ResourceIds.panelTitle);
        if (titleText == null) {
            String name = view.getResources().getResourceName(ResourceIds.panelTitle);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        AppCompatTextView subtitleText;
        subtitleText = ViewBindings.findChildViewById(view, ResourceIds.panelSubtitle);
        if (subtitleText == null) {
            String name = view.getResources().getResourceName(ResourceIds.panelSubtitle);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        ConstraintLayout root;
        // The root is the passed view itself rather than a looked-up child, because
        // findChildViewById searches only beneath the given view.
        root = (ConstraintLayout) view;

        return new ButtonPanelBinding(root, actionButton, titleText, subtitleText);
    }

    
    public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.buttonPanel;
        // Inflating with attach set to false returns the layout's own root rather than parent,
        // while parent still supplies layout params; attaching is then done by hand. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
