/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout. inflate
 * creates the layout from StringIds.flowList and hands the resulting root to bind. bind resolves
 * twelve child views by their ResourceIds constants and passes them, with the root, to the private
 * constructor. bind can also be called alone on a view tree that already exists. Every field is
 * final and set once, so a binding holds the views found at bind time. A view that cannot be found
 * stops bind with a NullPointerException naming the resource of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * ViewBinding с Flow, изображением, контейнерами и текстами.
 */
public final class FlowListBinding implements ViewBinding {
    /** Корневой контейнер. */
    @NonNull
    private final LinearLayout rootView;

    /** Вспомогательный элемент Flow. */
    @NonNull
    public final Flow flow;

    /**
     * Set from the view with id ResourceIds.imageView; like every public view field here it is
     * non-null, because bind builds a binding only when all twelve lookups succeed.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    /**
     * textOne through textSix come from ResourceIds.textOne through ResourceIds.textSix and are
     * looked up last, after buttonRow, so their ids appear in the error only when every earlier
     * view was found.
     */
    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * root is kept apart from the twelve children and is exposed only through getRoot.
     */
    private FlowListBinding(@NonNull LinearLayout rootView, @NonNull Flow flow,
            @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutOne,
            @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
            @NonNull LinearLayoutCompat buttonRow, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix) {
        this.rootView = rootView;
        this.flow = flow;
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.buttonRow = buttonRow;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers reach the root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent fixed to false and calls addView only when asked; this keeps
     * the view given to bind equal to the inflated root, since inflating with true returns the
     * parent, while passing parent still lets the inflater create layout params for the root.
     */
    @NonNull
    public static FlowListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.flowList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed; a view added to this chain must follow the same assign-then-find pattern, or
            // the error would name the view before it.
            id = ResourceIds.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = ResourceIds.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.layoutOne;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = ResourceIds.layoutTwo;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = ResourceIds.layoutThree;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = ResourceIds.buttonRow;
            LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = ResourceIds.textOne;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = ResourceIds.textTwo;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = ResourceIds.textThree;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = ResourceIds.textFour;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = ResourceIds.textFive;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = ResourceIds.textSix;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type fails here
            // with ClassCastException, and only after all twelve lookups have passed.
            return new FlowListBinding((LinearLayout) rootView, flow, imageView, layoutOne,
                    layoutTwo, layoutThree, buttonRow, textOne, textTwo, textThree, textFour,
                    textFive, textSix);
        }
        // Reached only by a break; getResourceName turns the numeric id into a name of the form
        // package:type/entry for the message, and throws Resources.NotFoundException itself if the
        // id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
