/*
 * Gives typed access to a list layout rooted in a ConstraintLayout that holds a RecyclerView, a
 * ShimmerFrameLayout, a title and an included placeholder. inflate creates it from
 * StringIds.listLayout and passes the root to bind, which finds four views by id. bind then binds
 * the placeholder view with SingleViewBinding2.bind and stores that nested binding instead of the
 * raw view. A view that cannot be found ends bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.ResourceIds;
import app.res.StringIds;

public final class ShimmerListBinding10 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Filled from ResourceIds.listTitleView.
     */
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * A nested binding, so callers reach the placeholder's views through it rather than through
     * this class.
     */
    @NonNull
    public final SingleViewBinding2 placeholder;

    private ShimmerListBinding10(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView titleView,
            @NonNull SingleViewBinding2 placeholder) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.titleView = titleView;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root with addView only when asked, so bind receives
     * the inflated root rather than the parent.
     */
    @NonNull
    public static ShimmerListBinding10 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.listLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerListBinding10 bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ResourceIds.listTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The placeholder is found as a plain View and only then given to
            // SingleViewBinding2.bind; any exception that call throws is not caught here and
            // leaves this method unchanged.
            id = ResourceIds.placeholder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            SingleViewBinding2 binding_placeholder = SingleViewBinding2.bind(placeholder);

            return new ShimmerListBinding10((ConstraintLayout) rootView, listContainer, recyclerView,
                    shimmerLayout, titleView, binding_placeholder);
        }
        // Reached only by a break, with id holding the first of the five ids whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
