/*
 * Holds typed references to four image views and four text views found under a ConstraintLayout
 * root, so callers reach them without repeated lookups. The static bind method is the only way to
 * get an instance: it looks each child up by id in a fixed order, icons first and then labels, and
 * passes them with the root to the private constructor. When any lookup returns null, bind stops
 * and throws an exception that names the id it was looking for. Building the view tree is left to
 * whoever supplies rootView.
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

public final class IconLabelGridBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot. bind casts the given rootView to
     * ConstraintLayout only after every child has been found, so a root of another type fails with
     * ClassCastException at that last step.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AppCompatImageView iconFourth;

    @NonNull
    public final AppCompatTextView labelFirst;

    @NonNull
    public final AppCompatTextView labelSecond;

    @NonNull
    public final AppCompatTextView labelThird;

    @NonNull
    public final AppCompatTextView labelFourth;

    /**
     * Private, so instances are built only in bind, after every child has been found. Each
     * argument is stored unchanged in a final field.
     */
    private IconLabelGridBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView iconFirst,
        @NonNull AppCompatImageView iconSecond,
        @NonNull AppCompatImageView iconThird,
        @NonNull AppCompatImageView iconFourth,
        @NonNull AppCompatTextView labelFirst,
        @NonNull AppCompatTextView labelSecond,
        @NonNull AppCompatTextView labelThird,
        @NonNull AppCompatTextView labelFourth
    ) {
        this.root = root;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    /**
     * Each step sets id first and then looks it up, so id always holds the id of the lookup that
     * just ran. A null result skips the rest of the nesting and falls through to the throw with
     * that id. Example: if iconFirst and iconSecond are found but iconThird is not, id is still
     * ResourceIds.iconThird and the message names that resource. A child of the wrong class fails
     * its cast instead of reaching the message.
     */
    public static IconLabelGridBinding bind(View rootView) {
        int id = ResourceIds.iconFirst;
        AppCompatImageView iconFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconFirst != null) {
            id = ResourceIds.iconSecond;
            AppCompatImageView iconSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSecond != null) {
                id = ResourceIds.iconThird;
                AppCompatImageView iconThird = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconThird != null) {
                    id = ResourceIds.iconFourth;
                    AppCompatImageView iconFourth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconFourth != null) {
                        id = ResourceIds.labelFirst;
                        AppCompatTextView labelFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelFirst != null) {
                            id = ResourceIds.labelSecond;
                            AppCompatTextView labelSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelSecond != null) {
                                id = ResourceIds.labelThird;
                                AppCompatTextView labelThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (labelThird != null) {
                                    id = ResourceIds.labelFourth;
                                    AppCompatTextView labelFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelFourth != null) {
                                        return new IconLabelGridBinding(
                                            (ConstraintLayout) rootView,
                                            iconFirst,
                                            iconSecond,
                                            iconThird,
                                            iconFourth,
                                            labelFirst,
                                            labelSecond,
                                            labelThird,
                                            labelFourth
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its resource name for the message. This line
        // is reached only when a lookup returned null, because a full match returns earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
