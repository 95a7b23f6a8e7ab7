/*
 * Binds a layout with a ConstraintLayout root holding two nested ConstraintLayouts, an image view,
 * an editable text input and three text views. inflate creates the view tree and passes it to
 * bind, which resolves all seven views by ID in field order and stops at the first one not found.
 * The private constructor is only called from bind, so every public field refers to a view inside
 * the same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the image_text5 layout that the code reads.
 */
public final class ImageText5Binding implements ViewBinding {
    /**
     * Typed ConstraintLayout rather than View because bind casts the root to that class before
     * storing it here.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView footerText;

    public final AppCompatImageView imageView;

    public final AppCompatEditText searchInput;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    private ImageText5Binding(ConstraintLayout rootView, ConstraintLayout container, ConstraintLayout contentLayout, AppCompatTextView footerText, AppCompatImageView imageView, AppCompatEditText searchInput, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.imageView = imageView;
        this.searchInput = searchInput;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Returns the root with the narrower ConstraintLayout type, whereas the ViewBinding interface
     * only promises a View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageText5Binding inflate(LayoutInflater inflater) {
        // With a null parent, no layout params are built for the root and nothing is attached, so
        // the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    public static ImageText5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ImageText5Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            // findChildViewById searches under rootView and casts to the variable's type. A view
            // with this ID but another class therefore throws ClassCastException here instead of
            // being reported as missing.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            return new ImageText5Binding((ConstraintLayout) rootView, container, contentLayout, footerText, imageView, searchInput, subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends bind with a NullPointerException instead of returning null, so
        // callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
