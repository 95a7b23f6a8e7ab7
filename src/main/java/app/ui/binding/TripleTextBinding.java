/*
 * Binds three text views under a LinearLayout root, either from an existing tree through bind or
 * from a freshly inflated layout through inflate. bind looks the labels up in order and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * Three text labels in a linear layout.
 */
public final class TripleTextBinding implements ViewBinding {

    private final LinearLayout root;

    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;

    private TripleTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree
    ) {
        this.root = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @NonNull
    public static TripleTextBinding bind(@NonNull View view) {
        // Holds the ID of the current lookup so the message after a failed check names it; with
        // tripleTextOne and tripleTextTwo present and tripleTextThree absent, the message names
        // tripleTextThree.
        int id;

        id = ResourceIds.tripleTextOne;
        AppCompatTextView text1 = ViewBindings.findChildViewById(view, id);

        if (text1 != null) {
            id = ResourceIds.tripleTextTwo;
            AppCompatTextView text2 = ViewBindings.findChildViewById(view, id);

            if (text2 != null) {
                id = ResourceIds.tripleTextThree;
                AppCompatTextView text3 = ViewBindings.findChildViewById(view, id);

                if (text3 != null) {
                    // The root is cast to LinearLayout only after all three labels are found; a
                    // different root type throws ClassCastException.
                    return new TripleTextBinding(
                            (LinearLayout) view,
                            text1,
                            text2,
                            text3
                    );
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }

    @NonNull
    public static TripleTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach
    ) {
        // attachToRoot false lets a parent supply layout params without attaching; attach true
        // then adds the view and needs a non-null parent.
        View root = inflater.inflate(StringIds.tripleText, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
