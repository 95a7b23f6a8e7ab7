/*
 * Binds the shimmer list layout to typed fields for its header row, shimmer placeholder, list and
 * title. It offers only bind, so the layout must be inflated elsewhere and its root passed in.
 * bind checks four children and reuses the root itself as contentLayout, so getRoot and
 * contentLayout return the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.ResourceIds;

public final class ShimmerListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as the root, so changes made through this field apply to the whole layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout listHeader;

    private ShimmerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView titleText,
            @NonNull LinearLayout listHeader) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.listHeader = listHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.listHeader;
            // Checked before the root cast below, so a missing header is reported by ID even when
            // the root is not a ConstraintLayout. With the header present, a wrongly typed root
            // throws ClassCastException instead.
            LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
            if (listHeader == null) {
                break missingId;
            }

            // The root layout doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ResourceIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Looked up under shimmerTitleText, not a titleText ID.
            id = ResourceIds.shimmerTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Argument order is root, content, list, shimmer, title, header, which differs from
            // the lookup order of header, shimmer, list, title.
            return new ShimmerListBinding(contentLayout, contentLayout, listView,
                    shimmerLayout, titleText, listHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
