/*
 * Holds typed references to a ConstraintLayout root, a text view and a Lottie animation view
 * inside it. The static bind method looks up the text view first and then the animation, and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException that carries
 * the resource name of the missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import app.res.ResourceIds;

public final class AnimatedTextBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView title;

    public final LottieAnimationView animation;

    private AnimatedTextBinding(ConstraintLayout root, AppCompatTextView title,
            LottieAnimationView animation) {
        this.root = root;
        this.title = title;
        this.animation = animation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AnimatedTextBinding bind(View view) {
        int id;
        id = ResourceIds.animatedTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ResourceIds.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
            if (animation != null) {
                return new AnimatedTextBinding((ConstraintLayout) view, title, animation);
            }
        }
        // Reached only after a lookup returned null, and id still holds that lookup's ID. For
        // example, if title is found but animation is absent, id is ResourceIds.animation and the
        // message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
