/*
 * Inflates or wraps the product_chat_bot layout and exposes its root ConstraintLayout plus five
 * children: a container, two image views and two text views. inflate passes the new root to bind,
 * and bind looks up each child by id. A binding is only built when every child is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the product_chat_bot layout that the code reads.
 */
public final class ProductChatBotBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A child found by id inside the layout. It is a separate view from rootView, which is the
     * layout's own root.
     */
    public final ConstraintLayout container;

    public final AppCompatImageView iconView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView tvExpertMessage;

    public final AppCompatTextView tvExpertTitle;

    private ProductChatBotBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatImageView iconView, AppCompatImageView imageView, AppCompatTextView tvExpertMessage, AppCompatTextView tvExpertTitle) {
        this.rootView = rootView;
        this.container = container;
        this.iconView = iconView;
        this.imageView = imageView;
        this.tvExpertMessage = tvExpertMessage;
        this.tvExpertTitle = tvExpertTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProductChatBotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductChatBotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the layout root itself, which is
        // what bind must search.
        View root = inflater.inflate(R.layout.product_chat_bot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ProductChatBotBinding bind(View rootView) {
        int id;
        // Lookups run in the order container, iconView, imageView, tvExpertMessage, tvExpertTitle.
        // If both imageView and tvExpertTitle are absent, only imageView is named, because the
        // block exits at the first null.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tvExpertMessage;
            AppCompatTextView tvExpertMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvExpertMessage == null) {
                break missingId;
            }
            id = R.id.tvExpertTitle;
            AppCompatTextView tvExpertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExpertTitle == null) {
                break missingId;
            }
            // The cast requires the root passed to bind to be a ConstraintLayout. Otherwise it
            // throws a ClassCastException here.
            return new ProductChatBotBinding((ConstraintLayout) rootView, container, iconView, imageView, tvExpertMessage, tvExpertTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
