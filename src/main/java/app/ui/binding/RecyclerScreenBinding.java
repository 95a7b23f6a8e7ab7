/*
 * Binds the recycler screen layout, whose root is a LinearLayoutCompat, to an image, a
 * ConstraintLayout container, a RecyclerView and title and subtitle texts. bind looks up each
 * child beneath the passed view and fails with a NullPointerException naming the first missing ID.
 * It stores the root view twice, once as content and once as root. inflate creates the layout and
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * View binding for {@link LayoutIds#recyclerScreen}.
 */
public final class RecyclerScreenBinding implements ViewBinding {


    
public final RecyclerView recyclerView;
public final TextView subtitleText;
/**
 * content is the root view itself, not a separate child, so changes made through content apply to
 * the whole screen.
 */
public final LinearLayoutCompat content;
public final AppCompatImageView imageView;
public final ConstraintLayout container;
public final TextView titleText;


    /**
     * Same object as content; exposed through getRoot().
     */
    private final LinearLayoutCompat root;

    private RecyclerScreenBinding(LinearLayoutCompat root, AppCompatImageView imageView, ConstraintLayout container, LinearLayoutCompat content, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.content = content;
        this.imageView = imageView;
        this.container = container;
        this.root = root;
        this.titleText = titleText;

    }

    /**
     * Lookups run in a fixed order, so an absent image view is reported before an absent container
     * or list.
     */
    public static RecyclerScreenBinding bind(View view) {
        AppCompatImageView imageView;
        // iconView is also the ID behind DetailSheetBinding.iconOne; lookups are confined to this
        // view's subtree, so the two layouts do not conflict.
        imageView = ViewBindings.findChildViewById(view, ResourceIds.iconView);
        if (imageView == null) {
            String name = view.getResources().getResourceName(ResourceIds.iconView);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        ConstraintLayout container;
        container = ViewBindings.findChildViewById(view, ResourceIds.container);
        if (container == null) {
            String name = view.getResources().getResourceName(ResourceIds.container);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        LinearLayoutCompat content;
        // Both content and root come from casting the same view. A view that is not a
        // LinearLayoutCompat fails here with ClassCastException, after the image and container are
        // found but before the list and texts are searched.
        content = (LinearLayoutCompat) view;
        LinearLayoutCompat root;
        root = (LinearLayoutCompat) view;
        RecyclerView recyclerView;
        recyclerView = ViewBindings.findChildViewById(view, ResourceIds.recyclerView);
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(ResourceIds.recyclerView);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        TextView titleText;
        // The title and subtitle are typed as plain TextView, so any TextView subclass under these
        // IDs is accepted.
        titleText = ViewBindings.findChildViewById(view, ResourceIds.screenTitle);
        if (titleText == null) {
            String name = view.getResources().getResourceName(ResourceIds.screenTitle);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        TextView subtitleText;
        subtitleText = ViewBindings.findChildViewById(view, ResourceIds.screenSubtitle);
        if (subtitleText == null) {
            String name = view.getResources().getResourceName(ResourceIds.screenSubtitle);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        return new RecyclerScreenBinding(root, imageView, container, content, recyclerView, titleText, subtitleText);
    }

    
    public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.recyclerScreen;
        // Inflating with attach set to false returns the layout's own root rather than parent;
        // attachment is done by hand, and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    
    @Override
    public LinearLayoutCompat getRoot() {
        // Returns the same object as the content field.
        return root;
    }

}
