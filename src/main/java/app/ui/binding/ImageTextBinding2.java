/*
 * Collects two image views and four text views from an already inflated ConstraintLayout tree into
 * one object with public final fields. Only bind is offered, so the caller must inflate the layout
 * elsewhere and hand over its root. Lookups go in the order images one and two, then texts one to
 * four, and the first missing one aborts the bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Two images and four text views.
 */
public final class ImageTextBinding2 implements ViewBinding {

    /**
     * The root view passed to bind, kept with its ConstraintLayout type for getRoot.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;

    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;

    private ImageTextBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour
    ) {
        this.root = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // Updated before every lookup, so after a failed lookup it still holds that lookup's ID,
        // which the exception message converts to a resource name.
        int id;

        id = ResourceIds.imageTextImageOne;
        AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);

        // Each nested check guards one lookup; a null at any depth skips straight to the throw at
        // the end, so later views are never searched. For example, if imageTextTextTwo is missing,
        // textThree and textFour are not looked up and the message names imageTextTextTwo.
        if (image1 != null) {
            id = ResourceIds.imageTextImageTwo;
            AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);

            if (image2 != null) {
                id = ResourceIds.imageTextTextOne;
                AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);

                if (text1 != null) {
                    id = ResourceIds.imageTextTextTwo;
                    AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);

                    if (text2 != null) {
                        id = ResourceIds.imageTextTextThree;
                        AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);

                        if (text3 != null) {
                            id = ResourceIds.imageTextTextFour;
                            AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);

                            if (text4 != null) {
                                // The root is cast only here, after all six children are found; a
                                // root of another type throws ClassCastException instead of the
                                // missing-view message.
                                return new ImageTextBinding2(
                                        (ConstraintLayout) rootView,
                                        image1,
                                        image2,
                                        text1,
                                        text2,
                                        text3,
                                        text4
                                );
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
