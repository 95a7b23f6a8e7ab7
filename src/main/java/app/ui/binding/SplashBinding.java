/*
 * Binds a splash screen whose root ConstraintLayout holds a header, a Lottie loading animation, a
 * footer and a nav bar. The header, footer and nav bar are included layouts, each handed to its
 * own binding class as soon as it is found. bind stops at the first missing view and throws with
 * that view's identifier. The one-argument inflate delegates to the three-argument form with no
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import app.res.StringIds;

public final class SplashBinding implements ViewBinding {
    /**
     * container and the private rootView both refer to the root ConstraintLayout passed to bind.
     */
    public final ConstraintLayout container;
    private final ConstraintLayout rootView;
    public final AnimatedTextBinding header;
    public final LottieAnimationView loadingAnimation;
    public final FlowTextBinding2 footer;
    public final ImageTextBinding2 navBar;

    private SplashBinding(
        final ConstraintLayout rootView,
        final ConstraintLayout container,
        final AnimatedTextBinding header,
        final LottieAnimationView loadingAnimation,
        final FlowTextBinding2 footer,
        final ImageTextBinding2 navBar
    ) {
        this.container = container;
        this.header = header;
        this.loadingAnimation = loadingAnimation;
        this.footer = footer;
        this.navBar = navBar;
        this.rootView = rootView;
    }

    public static SplashBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // before any missing view is reported.
        final ConstraintLayout container = (ConstraintLayout) rootView;
        int id = ResourceIds.splashHeader;
        final View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // The header's binding is created before the animation is looked up, so any exception
            // from it propagates before later views are checked.
            AnimatedTextBinding headerBinding = AnimatedTextBinding.bind(header);
            id = ResourceIds.loadingAnimation;
            final LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation != null) {
                id = ResourceIds.splashFooter;
                final View footer = ViewBindings.findChildViewById(rootView, id);
                if (footer != null) {
                    FlowTextBinding2 footerBinding = FlowTextBinding2.bind(footer);
                    id = ResourceIds.splashNavBar;
                    final View navBar = ViewBindings.findChildViewById(rootView, id);
                    if (navBar != null) {
                        ImageTextBinding2 navBarBinding = ImageTextBinding2.bind(navBar);
                        // container is passed twice, once as rootView and once as the public
                        // container field.
                        return new SplashBinding(container, container, headerBinding, loadingAnimation, footerBinding, navBarBinding);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * With a null parent the inflater has no parent to build layout params from, so the layout_
     * attributes on the splash root are not applied.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout. A true attachToParent then needs a
        // non-null parent for addView.
        View root = inflater.inflate(StringIds.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
