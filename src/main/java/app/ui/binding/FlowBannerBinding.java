/*
 * Resolves a banner whose ConstraintLayout root carries a Flow helper, an image and three labels.
 * bind is the only entry point: it takes an already inflated root and looks up the flow first,
 * then the image and the labels. It throws a NullPointerException naming the first id it cannot
 * find; otherwise it returns a binding whose final fields reference those views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Binding class for a constraint layout with a flow helper.
 */
public final class FlowBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * The Flow helper is a view in the ConstraintLayout hierarchy, so it is resolved by id exactly
     * like the visible children.
     */
    @NonNull
    public final Flow flow;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    private FlowBannerBinding(
            @NonNull ConstraintLayout root,
            @NonNull Flow flow,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2,
            @NonNull AppCompatTextView label3
    ) {
        this.root = root;
        this.flow = flow;
        this.image = image;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /**
     * Five lookups run in the order flow, image, label1, label2, label3. A banner lacking both
     * banner_image and banner_label2 reports only banner_image.
     */
    public static FlowBannerBinding bind(@NonNull View rootView) {
        int id = ResourceIds.banner_flow;
        Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
        if (flow == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.banner_image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.banner_label1;
        AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label1 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.banner_label2;
        AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.banner_label3;
        AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label3 == null) {
            throw missingView(rootView, id);
        }

        // The root is cast here, after every child lookup has passed, so a root that is not a
        // ConstraintLayout is detected only once all five children were found.
        return new FlowBannerBinding(
                (ConstraintLayout) rootView, flow, image, label1, label2, label3
        );
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
