/*
 * Gives typed access to the child views of a card layout rooted in a ConstraintLayout, resolving
 * each child once by id. inflate builds the tree from a layout resource and hands it to bind, and
 * bind can also be called on a tree inflated elsewhere. Two children are wrapped in their own
 * binding classes rather than held as views. A missing child stops bind with a
 * NullPointerException that names that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardButtonBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Binding for the sub-tree under ResourceIds.cardInfo, produced by CardButtonBinding.bind on
     * that sub-tree rather than kept as a bare view.
     */
    @NonNull
    public final CardButtonBinding cardInfo;

    @NonNull
    public final LottieListBinding buttonBar;

    @NonNull
    public final AppCompatButton button;

    private CardButtonBinding2(@NonNull ConstraintLayout rootView,
                               @NonNull CardView cardView,
                               @NonNull CardButtonBinding cardInfo,
                               @NonNull LottieListBinding buttonBar,
                               @NonNull AppCompatButton button) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardInfo = cardInfo;
        this.buttonBar = buttonBar;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup sits inside the previous null check, so the first missing view skips the rest
     * and leaves id set to that view's id for the error below.
     */
    @NonNull
    public static CardButtonBinding2 bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);

        if (cardView != null) {
            id = ResourceIds.cardInfo;
            View cardInfoRoot = ViewBindings.findChildViewById(rootView, id);

            if (cardInfoRoot != null) {
                // Binds the nested layout before the button bar is searched; an exception from
                // that call leaves bind at once.
                CardButtonBinding cardInfo = CardButtonBinding.bind(cardInfoRoot);

                id = ResourceIds.buttonBar;
                View buttonBarRoot = ViewBindings.findChildViewById(rootView, id);

                if (buttonBarRoot != null) {
                    LottieListBinding buttonBar = LottieListBinding.bind(buttonBarRoot);

                    id = ResourceIds.button;
                    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);

                    if (button != null) {
                        return new CardButtonBinding2(
                                (ConstraintLayout) rootView,
                                cardView,
                                cardInfo,
                                buttonBar,
                                button);
                    }
                }
            }
        }

        // Example: with cardView and cardInfo found but buttonBar absent, id still equals
        // ResourceIds.buttonBar here, so the message carries that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardButtonBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {

            // Passing false for attachToRoot lets parent supply layout params, while
            // attachToParent alone decides whether the view is added.
            View root = inflater.inflate(StringIds.cardButtonLayout, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
   
}
