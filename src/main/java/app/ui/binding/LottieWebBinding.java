/*
 * Binds a layout whose ConstraintLayout root holds a Lottie animation view and a WebView. The
 * one-argument inflate delegates to inflateWithParent with no parent and no attach;
 * inflateWithParent inflates the layout and hands the root to bind. bind casts the root first and
 * then looks up both children in order, throwing with the id of the first one missing.
 * contentLayout and the private rootView end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import app.res.ResourceIds;
import app.res.StringIds;

public final class LottieWebBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LottieAnimationView animationView;

    public final ConstraintLayout contentLayout;

    public final WebView webView;

    private LottieWebBinding(ConstraintLayout rootView,
                             ConstraintLayout constraintLayout,
                             LottieAnimationView animationView, WebView webView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.contentLayout = constraintLayout;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LottieWebBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to build layout params. Passing
        // false keeps the code from calling addView on null.
        return inflateWithParent(inflater, null, false);
    }

    public static LottieWebBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(StringIds.lottie_web, parent, false);
        // parent must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieWebBinding bind(View rootView) {
        int id;
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        id = ResourceIds.lottie_animation;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            // id is overwritten only after the previous child was found, which keeps the error
            // message pointing at the first absent view.
            id = ResourceIds.lottie_web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The same root reference is passed twice, as rootView and as the constraintLayout
                // argument that fills contentLayout.
                return new LottieWebBinding((ConstraintLayout) rootView, constraintLayout, animationView, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
