/*
 * Wraps a collapsing-toolbar list layout with a CoordinatorLayout root, exposing its app bar,
 * collapsing toolbar, toolbar, Lottie animation, RecyclerView, title text and one included layout
 * as typed fields. inflate creates the tree and delegates to bind. bind resolves the children in a
 * fixed order and wraps the included layout in its own binding. It then either returns a complete
 * instance or throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import res.LayoutIds;
import app.res.ResourceIds;

public final class CollapsingListBinding implements ViewBinding {

    private final CoordinatorLayout rootCoordinator;

    public final AppBarLayout appBar;
    public final SlantCardBinding tabBar;
    public final LottieAnimationView animationView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final RecyclerView recyclerList;
    public final AppCompatTextView titleText;

    private CollapsingListBinding(CoordinatorLayout rootCoordinator, AppBarLayout appBar, SlantCardBinding tabBar, LottieAnimationView animationView, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, RecyclerView recyclerList, AppCompatTextView titleText) {
        this.rootCoordinator = rootCoordinator;
        this.appBar = appBar;
        this.tabBar = tabBar;
        this.animationView = animationView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootCoordinator;
    }

    @NonNull
    public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be generated from it. Adding the view
        // happens below and requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(LayoutIds.collapsing_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CollapsingListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and stop at the first null. If both app_bar and toolbar are
        // missing, the message names app_bar alone.
        id = ResourceIds.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.tab_bar;
            // Only the presence of the included view is checked at this level.
            // SlantCardBinding.bind then wraps it before animation_view is looked up, so anything
            // that call requires is enforced ahead of the remaining views.
            View tabBarView = ViewBindings.findChildViewById(rootView, id);
            if (tabBarView != null) {
                SlantCardBinding tabBar = SlantCardBinding.bind(tabBarView);
                id = ResourceIds.animation_view;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (animationView != null) {
                    id = ResourceIds.collapsing_toolbar;
                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (collapsingToolbar != null) {
                        id = ResourceIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = ResourceIds.collapsing_recycler;
                            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerList != null) {
                                id = ResourceIds.collapsing_title;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    // Reached only after all seven lookups succeed. rootView must
                                    // also be a CoordinatorLayout, or this cast throws
                                    // ClassCastException.
                                    return new CollapsingListBinding((CoordinatorLayout) rootView, appBar, tabBar, animationView, collapsingToolbar, toolbar, recyclerList, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a check above fails. getResourceName turns the numeric id into its full
        // package:type/entry resource name, so the message points at the exact view that was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
