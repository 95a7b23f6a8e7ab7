/*
 * Binds a collapsing-header layout rooted in a CoordinatorLayout to seven children: app bar,
 * collapsing toolbar, Compose host, Lottie animation, an included scroll section, a content frame
 * and a title view. inflate creates the tree from the layout resource, can add it to the parent,
 * and always ends in bind. bind walks the seven ids in a fixed order and returns a binding only
 * when every one resolves. The included section is wrapped in its own ComposeScrollBinding rather
 * than kept as a raw view. All fields are final, so a binding keeps the views of the one tree it
 * was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class CollapsingHeaderBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ComposeView composeView;
    public final LottieAnimationView animationView;
    /**
     * Binding for the included section, built by ComposeScrollBinding.bind from the view found
     * under headerIncludedScroll; the raw view itself is not stored.
     */
    public final ComposeScrollBinding includedScroll;
    public final FrameLayout contentFrame;
    public final AppCompatTextView pageTitle;

    private CollapsingHeaderBinding(
        CoordinatorLayout root,
        AppBarLayout appBarLayout,
        CollapsingToolbarLayout collapsingToolbar,
        ComposeView composeView,
        LottieAnimationView animationView,
        ComposeScrollBinding includedScroll,
        FrameLayout contentFrame,
        AppCompatTextView pageTitle
    ) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.composeView = composeView;
        this.animationView = animationView;
        this.includedScroll = includedScroll;
        this.contentFrame = contentFrame;
        this.pageTitle = pageTitle;
    }

    /**
     * Each lookup is nested inside the success of the one before, so lookups stop at the first id
     * that does not resolve and the exception names only that id. For example, if both the
     * animation view and the title are absent, the message is built from animationId alone.
     */
    public static CollapsingHeaderBinding bind(View root) {
        int appBarId = ResourceIds.headerAppBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, appBarId);
        if (appBar != null) {
            int toolbarId = ResourceIds.headerCollapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(root, toolbarId);
            if (collapsingToolbar != null) {
                int composeId = ResourceIds.headerComposeView;
                ComposeView compose = (ComposeView) ViewBindings.findChildViewById(root, composeId);
                if (compose != null) {
                    int animationId = ResourceIds.animationView;
                    LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(root, animationId);
                    if (animation != null) {
                        int scrollId = ResourceIds.headerIncludedScroll;
                        View scroll = ViewBindings.findChildViewById(root, scrollId);
                        if (scroll != null) {
                            // The wrapping happens before the content frame is looked up, so
                            // ComposeScrollBinding.bind still runs when a later lookup goes on to
                            // throw.
                            ComposeScrollBinding scrollBinding = ComposeScrollBinding.bind(scroll);
                            int frameId = ResourceIds.headerContentFrame;
                            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(root, frameId);
                            if (frame != null) {
                                int titleId = ResourceIds.headerPageTitle;
                                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, titleId);
                                if (titleView != null) {
                                    // The cast of root happens last, after all seven children
                                    // resolved, so a root that is not a CoordinatorLayout throws
                                    // ClassCastException instead of the missing-view error.
                                    return new CollapsingHeaderBinding((CoordinatorLayout) root, appBar, collapsingToolbar, compose, animation, scrollBinding, frame, titleView);
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(titleId)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(frameId)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(scrollId)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(animationId)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(composeId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(toolbarId)));
        }
        // getResourceName turns the int id into its full resource name in package:type/entry form,
        // so the message shows a readable name rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(appBarId)));
    }

    public static CollapsingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so inflate returns the new root itself, which bind needs. The
        // separate addView then attaches it only when attach is true, and if bind then throws, the
        // view stays added to parent.
        View root = inflater.inflate(StringIds.collapsingHeader, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() { return root; }
}
