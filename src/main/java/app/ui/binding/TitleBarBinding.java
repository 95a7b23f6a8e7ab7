/*
 * Binds the title bar layout: a LinearLayoutCompat root with one TextView child for the message.
 * inflate creates the layout, optionally attaches it to parent, and passes it to bind. bind throws
 * a NullPointerException naming the message view's ID if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * View binding for {@link LayoutIds#titleBar}.
 */
public final class TitleBarBinding implements ViewBinding {


    
public final TextView messageText;


    private final LinearLayoutCompat root;

    private TitleBarBinding(LinearLayoutCompat root, TextView messageText) {
        
        this.messageText = messageText;
        this.root = root;

    }

    public static TitleBarBinding bind(View view) {
        TextView messageText;
        messageText = ViewBindings.findChildViewById(view, ResourceIds.messageText);
        if (messageText == null) {
            String name = view.getResources().getResourceName(ResourceIds.messageText);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The root cast follows the lookup, so a root of another type fails with
        // ClassCastException only after the message view is found.
        return new TitleBarBinding((LinearLayoutCompat) view, messageText);
    }

    
    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.titleBar;
        // Attach is set to false so the layout's own root is returned; a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

}
