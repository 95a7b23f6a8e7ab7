/*
 * Holds typed references to two buttons and two text views under one ConstraintLayout root.
 * inflate and inflateWithGroup both create the layout and end in bind, which can also be called on
 * a tree inflated elsewhere. bind looks each child up by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * Two buttons and two text labels inside one container.
 */
public final class ButtonPairBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final AppCompatButton buttonOne;
    public final AppCompatButton buttonTwo;
    /**
     * The same object as root, since bind passes the cast root view for both.
     */
    public final ConstraintLayout container;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;

    private ButtonPairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonOne,
            @NonNull AppCompatButton buttonTwo,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo
    ) {
        this.root = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.container = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @NonNull
    public static ButtonPairBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so the throw below names the lookup that failed; with
        // pairButtonOne found and pairButtonTwo missing, the message names pairButtonTwo.
        int id;

        id = ResourceIds.pairButtonOne;
        AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);

        if (button1 != null) {
            id = ResourceIds.pairButtonTwo;
            AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);

            if (button2 != null) {
                // Runs only after both buttons are found, so a root of another type throws
                // ClassCastException instead of the missing-view message.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = ResourceIds.pairTextOne;
                AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);

                if (text1 != null) {
                    id = ResourceIds.pairTextTwo;
                    AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);

                    if (text2 != null) {
                        return new ButtonPairBinding(
                                container,
                                button1,
                                button2,
                                container,
                                text1,
                                text2
                        );
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }

    @NonNull
    public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means nothing is attached and the root gets no layout params from a
        // parent.
        return inflateWithGroup(inflater, null, false);
    }

    @NonNull
    public static ButtonPairBinding inflateWithGroup(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // attachToRoot false still lets a non-null parent supply layout params; attaching happens
        // below, and with attach true parent must be non-null because addView is called on it.
        View root = inflater.inflate(StringIds.buttonPair, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
