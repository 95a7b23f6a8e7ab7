/*
 * Holds typed references to a list screen rooted in a ConstraintLayout: a header, a Lottie
 * animation view, a RecyclerView and an empty-state text view. bind takes a view the caller has
 * already inflated and looks up the four children in order. It either returns the binding or
 * throws a NullPointerException naming the first absent view.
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

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;

public final class LottieListBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;
    @NonNull public final LinearLayout header;
    @NonNull public final LottieAnimationView animation;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView emptyText;

    private LottieListBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout header,
            @NonNull LottieAnimationView animation, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView emptyText) {
        this.root = root; this.header = header; this.animation = animation;
        this.recyclerView = recyclerView; this.emptyText = emptyText;
    }
    @Override @NonNull public ConstraintLayout getRoot() { return root; }

    @NonNull public static LottieListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so that, on failure, it still identifies the missing
        // view; if the recycler is absent, for instance, the message uses
        // ResourceIds.lottieRecyclerView.
        int id = ResourceIds.listHeader;
        LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = ResourceIds.lottieAnimation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation != null) {
                id = ResourceIds.lottieRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ResourceIds.lottieEmptyText;
                    AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        // The cast to ConstraintLayout runs only after all four children are
                        // found.
                        return new LottieListBinding((ConstraintLayout) rootView, header, animation,
                                recyclerView, emptyText);
                    }
                }
            }
        }
        // Any null in the chain leads here, with id still set to the view that was not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
