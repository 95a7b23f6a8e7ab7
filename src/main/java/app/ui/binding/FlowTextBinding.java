/*
 * Binds a ConstraintLayout-rooted layout that holds a Flow helper, one image and four text views,
 * keeping a typed reference to each. inflate creates the layout from StringIds.flowText,
 * optionally adds it to a parent and hands it to bind. bind looks up the six children in order and
 * returns a binding only if all are found; otherwise it throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class FlowTextBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;
    @NonNull public final Flow flow;
    @NonNull public final AppCompatImageView image;
    @NonNull public final AppCompatTextView firstText;
    @NonNull public final AppCompatTextView secondText;
    @NonNull public final AppCompatTextView thirdText;
    @NonNull public final AppCompatTextView fourthText;

    private FlowTextBinding(@NonNull ConstraintLayout root, @NonNull Flow flow,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText) {
        this.root = root; this.flow = flow; this.image = image; this.firstText = firstText;
        this.secondText = secondText; this.thirdText = thirdText; this.fourthText = fourthText;
    }
    @Override @NonNull public ConstraintLayout getRoot() { return root; }

    @NonNull public static FlowTextBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so a failure leaves id pointing at the missing
        // view's resource for the message below.
        int id = ResourceIds.textFlow;
        Flow flow = ViewBindings.findChildViewById(rootView, id);
        if (flow != null) {
            id = ResourceIds.flowImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ResourceIds.flowFirstText;
                AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = ResourceIds.flowSecondText;
                    AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        id = ResourceIds.flowThirdText;
                        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                        if (thirdText != null) {
                            id = ResourceIds.flowFourthText;
                            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                            if (fourthText != null) {
                                // The root is cast only here, after all six children were found,
                                // so a wrong root type shows up as ClassCastException only when no
                                // child is missing.
                                return new FlowTextBinding((ConstraintLayout) rootView, flow,
                                        image, firstText, secondText, thirdText, fourthText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull public static FlowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; addView then attaches it separately, and bind always receives
        // the inflated view itself rather than the parent.
        View view = inflater.inflate(StringIds.flowText, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }
}
