/*
 * Gives typed access to the profile screen. It resolves a tab row, an image, a Lottie view, two
 * sections, a recycler view, a shimmer layout, a scroll view, two text views and one untyped child
 * below a ConstraintLayout root. inflate loads LayoutIds.profileScreen and passes the root to
 * bind. bind searches each id in order and wraps two included roots in their own bindings as it
 * goes. The first id that cannot be found is reported in a NullPointerException, and no partial
 * binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Holds typed references to the profile layout. Two included sections are held as nested bindings,
 * TabPagerBinding and StatsBinding.
 */
public final class ProfileScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RelativeLayout tabLayout;

    public final AppCompatImageView imageView;

    /**
     * Found by ResourceIds.profileEmptyState and wrapped in a TabPagerBinding, so the field name
     * and the binding type come from different sources; reach its children through this object.
     */
    public final TabPagerBinding emptyStateView;

    public final LottieAnimationView lottieAnimationView;

    public final ConstraintLayout section1;

    public final ConstraintLayout section2;

    /**
     * Found by ResourceIds.profileShimmerSection and wrapped in a StatsBinding before the
     * remaining lookups run.
     */
    public final StatsBinding shimmerSectionView;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerFrameLayout;

    public final NestedScrollView nestedScrollView;

    public final AppCompatTextView textView1;

    public final AppCompatTextView textView2;

    /**
     * Typed as plain View because only its presence and identity are needed; it holds the child
     * found by ResourceIds.profileView.
     */
    public final View view;

    private ProfileScreenBinding(
        ConstraintLayout rootView,
        RelativeLayout tabLayout,
        AppCompatImageView imageView,
        TabPagerBinding emptyStateView,
        LottieAnimationView lottieAnimationView,
        ConstraintLayout section1,
        ConstraintLayout section2,
        StatsBinding shimmerSectionView,
        RecyclerView recyclerView,
        ShimmerFrameLayout shimmerFrameLayout,
        NestedScrollView nestedScrollView,
        AppCompatTextView textView1,
        AppCompatTextView textView2,
        View view
    ) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.imageView = imageView;
        this.emptyStateView = emptyStateView;
        this.lottieAnimationView = lottieAnimationView;
        this.section1 = section1;
        this.section2 = section2;
        this.shimmerSectionView = shimmerSectionView;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.nestedScrollView = nestedScrollView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a container and is
     * never attached, leaving placement to the caller.
     */
    public static ProfileScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, parent only shapes the layout params; with true,
     * addView attaches the root, so parent must then be non-null.
     */
    public static ProfileScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.profileScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileScreenBinding bind(View view) {
        int id;
        search: {
            id = ResourceIds.profileTabLayout;
            RelativeLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break search;
            }
            id = ResourceIds.profileImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break search;
            }
            id = ResourceIds.profileEmptyState;
            // The included root is looked up as a plain View and only then handed to
            // TabPagerBinding.bind, so a missing include is caught here with this class's message.
            View emptyStateRoot = ViewBindings.findChildViewById(view, id);
            if (emptyStateRoot == null) {
                break search;
            }
            TabPagerBinding emptyStateView = TabPagerBinding.bind(emptyStateRoot);
            id = ResourceIds.lottieView;
            // Shares ResourceIds.lottieView with the list screen binding; the search covers only
            // this root's children, so the same id in another layout is not matched.
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView == null) {
                break search;
            }
            id = ResourceIds.profileSection1;
            ConstraintLayout section1 = ViewBindings.findChildViewById(view, id);
            if (section1 == null) {
                break search;
            }
            id = ResourceIds.profileSection2;
            ConstraintLayout section2 = ViewBindings.findChildViewById(view, id);
            if (section2 == null) {
                break search;
            }
            id = ResourceIds.profileShimmerSection;
            // Same two-step pattern as the empty state: confirm the included root exists, then
            // bind it with StatsBinding.
            View shimmerSectionRoot = ViewBindings.findChildViewById(view, id);
            if (shimmerSectionRoot == null) {
                break search;
            }
            StatsBinding shimmerSectionView = StatsBinding.bind(shimmerSectionRoot);
            id = ResourceIds.profileRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break search;
            }
            id = ResourceIds.profileShimmerLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(view, id);
            if (shimmerFrameLayout == null) {
                break search;
            }
            id = ResourceIds.profileScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, id);
            if (nestedScrollView == null) {
                break search;
            }
            id = ResourceIds.profileTextView1;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(view, id);
            if (textView1 == null) {
                break search;
            }
            id = ResourceIds.profileTextView2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break search;
            }
            id = ResourceIds.profileView;
            // Named childView so that it does not shadow the parameter view, which is still needed
            // for the root cast and for error reporting.
            View childView = ViewBindings.findChildViewById(view, id);
            if (childView == null) {
                break search;
            }
            // Fourteen arguments in fixed order; several share ConstraintLayout or
            // AppCompatTextView, so swapping two still compiles but binds the wrong views.
            return new ProfileScreenBinding(
                (ConstraintLayout) view,
                tabLayout,
                imageView,
                emptyStateView,
                lottieAnimationView,
                section1,
                section2,
                shimmerSectionView,
                recyclerView,
                shimmerFrameLayout,
                nestedScrollView,
                textView1,
                textView2,
                childView
            );
        }
        // id still holds the lookup that failed; e.g. if every child before profileScrollView was
        // found, the message names profileScrollView's resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(String.valueOf("Missing required view with ID: ").concat(missingId));
    }
}
