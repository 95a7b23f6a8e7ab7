/*
 * Exposes the views of a list row whose ConstraintLayout root holds a guideline, an image inside a
 * FrameLayout, a LinearLayout, five text views and a divider. bind resolves ten children by id,
 * each lookup nested inside the previous success. It throws a NullPointerException that names the
 * first missing id. inflate creates the tree from its layout resource, optionally adds it to a
 * parent, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineListBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that other children constrain against and that draws nothing; it
     * is required like any other child, so a layout without it cannot be bound.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Container found under ResourceIds.imageFrame; the image below is looked up from the root,
     * not from this frame.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final AppCompatTextView ratingView;

    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final LinearLayout row;

    /**
     * Plain View, so the divider id may name any widget type without a cast failure.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments follow lookup order, with row before the five text views, which differs from field
     * declaration order; this list and the call in bind must stay aligned.
     */
    private GuidelineListBinding2(@NonNull ConstraintLayout rootView,
                                  @NonNull Guideline guideline,
                                  @NonNull FrameLayout frame,
                                  @NonNull AppCompatImageView image,
                                  @NonNull LinearLayout row,
                                  @NonNull AppCompatTextView titleView,
                                  @NonNull AppCompatTextView subtitleView,
                                  @NonNull AppCompatTextView priceView,
                                  @NonNull AppCompatTextView ratingView,
                                  @NonNull AppCompatTextView countView,
                                  @NonNull View divider) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.frame = frame;
        this.image = image;
        this.row = row;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.countView = countView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if guideline, frame, image and row resolve but listTitle does not, the chain stops
     * at the fifth check and the remaining five ids are never searched.
     */
    @NonNull
    public static GuidelineListBinding2 bind(@NonNull View rootView) {
        int id;

        id = ResourceIds.guideline;
        // The first check is for the guideline, so a layout without one fails here before any
        // other child is searched.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);

        if (guideline != null) {
            id = ResourceIds.imageFrame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

            if (frame != null) {
                id = ResourceIds.listImage;
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

                if (image != null) {
                    id = ResourceIds.listRow;
                    LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                    if (row != null) {
                        id = ResourceIds.listTitle;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                        if (titleView != null) {
                            id = ResourceIds.listSubtitle;
                            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                            if (subtitleView != null) {
                                id = ResourceIds.listPrice;
                                AppCompatTextView priceView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                if (priceView != null) {
                                    id = ResourceIds.listRating;
                                    AppCompatTextView ratingView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                    if (ratingView != null) {
                                        id = ResourceIds.listCount;
                                        AppCompatTextView countView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                        if (countView != null) {
                                            id = ResourceIds.listDivider;
                                            // This last lookup needs no cast, unlike the nine
                                            // before it, each of which throws ClassCastException
                                            // on a widget of another type.
                                            View divider = ViewBindings.findChildViewById(rootView, id);

                                            if (divider != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all ten children were found.
                                                return new GuidelineListBinding2(
                                                        (ConstraintLayout) rootView,
                                                        guideline,
                                                        frame,
                                                        image,
                                                        row,
                                                        titleView,
                                                        subtitleView,
                                                        priceView,
                                                        ratingView,
                                                        countView,
                                                        divider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the failed lookup's id, because each assignment comes right before its
        // own lookup and no later assignment runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuidelineListBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {

        // The parent is passed with attachToRoot false, so the row gets layout params from parent
        // without being added yet.
        View root = inflater.inflate(StringIds.guidelineListLayout, parent, false);
        // Adding happens before bind, so when attachToParent is true the view is already in parent
        // when the lookups run.
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

}
