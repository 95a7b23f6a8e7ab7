/*
 * Binds the banner_item layout: a ConstraintLayout root holding a nested ConstraintLayout, an
 * image view and a text view. A caller creates it with either inflate overload or with bind on an
 * existing view. Both routes end in bind, which checks container, icon and tvMenu in that order.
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
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the banner_item layout that the code reads.
 */
public final class BannerItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout inside the root and distinct from getRoot(); findChildViewById
     * skips the root view itself, so the two cannot be the same view.
     */
    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    public final AppCompatTextView tvMenu;

    private BannerItemBinding(ConstraintLayout rootView, ConstraintLayout container, AppCompatImageView icon, AppCompatTextView tvMenu) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.tvMenu = tvMenu;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params, and the
     * view is attached nowhere.
     */
    public static BannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root instead of parent; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static BannerItemBinding bind(View rootView) {
        // Holds the ID tried last, so after a break the message can name the missing view.
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.tvMenu;
            AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            return new BannerItemBinding((ConstraintLayout) rootView, container, icon, tvMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
