/*
 * Gives typed access to an info item layout: a nested ConstraintLayout, an image and three text
 * views. inflate creates the layout from LayoutIds.infoItem and passes the root to bind. bind
 * checks each child in order and either returns a filled binding or throws a NullPointerException
 * that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class InfoItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the root passed to bind, distinct from the nested
     * constraintLayout field, which is a child found by ResourceIds.infoLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout constraintLayout;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    public final AppCompatTextView textView3;

    private InfoItemBinding(
        ConstraintLayout rootView,
        ConstraintLayout constraintLayout,
        AppCompatImageView imageView,
        AppCompatTextView textView1,
        AppCompatTextView textView2,
        AppCompatTextView textView3
    ) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates against parent without attaching, so layout params come from parent, then adds the
     * root only when attachToParent is true; parent may be null only when attachToParent is false.
     */
    public static InfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.infoItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoItemBinding bind(View view) {
        int id;
        // Breaking out leaves id at the failed lookup; e.g. with infoLayout and the image present
        // but infoTextView1 absent, the exception names infoTextView1 and textView2 and textView3
        // are never searched.
        search: {
            id = ResourceIds.infoLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
            if (constraintLayout == null) {
                break search;
            }
            id = ResourceIds.infoImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break search;
            }
            id = ResourceIds.infoTextView1;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(view, id);
            if (textView1 == null) {
                break search;
            }
            id = ResourceIds.infoTextView2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break search;
            }
            id = ResourceIds.infoTextView3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break search;
            }
            // The root is cast to ConstraintLayout only after all five children are found, so a
            // root of another class surfaces as ClassCastException.
            return new InfoItemBinding(
                (ConstraintLayout) view,
                constraintLayout,
                imageView,
                textView1,
                textView2,
                textView3
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(String.valueOf("Missing required view with ID: ").concat(missingId));
    }
}
