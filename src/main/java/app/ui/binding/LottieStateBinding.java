/*
 * Binds an existing view tree rooted in a ConstraintLayout that holds a Lottie animation view, a
 * divider and four text views. bind resolves seven children by id and takes the root itself as
 * footerLayout. It passes that same object as both rootView and footerLayout to the private
 * constructor. No inflate method is defined, so the layout must be inflated elsewhere first. A
 * child that cannot be found ends bind with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;

public final class LottieStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Typed only as View, so bind accepts any view type under ResourceIds.divider.
     */
    @NonNull
    public final View divider;

    /**
     * The same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * titleView, subtitleView and valueView come from ResourceIds.stateTitleView,
     * stateSubtitleView and stateValueView.
     */
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView valueView;

    @NonNull
    public final AppCompatTextView footerTextView;

    private LottieStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView animationView,
            @NonNull View divider, @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
            @NonNull AppCompatTextView valueView, @NonNull AppCompatTextView footerTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.footerTextView = footerTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static LottieStateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Taken by cast rather than lookup, after contentLayout, animationView and divider
            // were found; a root that is not a ConstraintLayout throws ClassCastException here,
            // before the four text views are looked up.
            ConstraintLayout footerLayout = (ConstraintLayout) rootView;

            // id is set before each remaining lookup so that a break reports the view that failed.
            id = ResourceIds.stateTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.stateSubtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.stateValueView;
            AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = ResourceIds.footerTextView;
            AppCompatTextView footerTextView = ViewBindings.findChildViewById(rootView, id);
            if (footerTextView == null) {
                break missingId;
            }

            return new LottieStateBinding(footerLayout, contentLayout, animationView, divider,
                    footerLayout, titleView, subtitleView, valueView, footerTextView);
        }
        // Reached only by a break; the message carries the package:type/entry name of the failing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
