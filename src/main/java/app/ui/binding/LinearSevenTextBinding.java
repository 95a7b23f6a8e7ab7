/*
 * Gives typed access to a LinearLayout root that holds seven text views, and exposes the root both
 * through getRoot and as the layout field. inflate creates the tree from its layout resource,
 * attaches it if asked, and delegates to bind. bind resolves the seven children in order from
 * first to seventh and returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class LinearSevenTextBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Holds the same instance as rootView.
     */
    public final LinearLayout layout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    public final AppCompatTextView fifthText;

    public final AppCompatTextView sixthText;

    public final AppCompatTextView seventhText;

    private LinearSevenTextBinding(
            LinearLayout rootView,
            LinearLayout layout,
            AppCompatTextView firstText,
            AppCompatTextView secondText,
            AppCompatTextView thirdText,
            AppCompatTextView fourthText,
            AppCompatTextView fifthText,
            AppCompatTextView sixthText,
            AppCompatTextView seventhText) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    public static LinearSevenTextBinding bind(View view) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException even when all seven children are present.
        LinearLayout layout = (LinearLayout) view;

        // id is reassigned before each lookup and never after it, so when the chain of ifs falls
        // through, id names the child that was not found. Example: the first four are present and
        // fifthText is absent, so id equals sevenTextFifth at the throw, and the sixth and seventh
        // are never searched.
        int id = ResourceIds.sevenTextFirst;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ResourceIds.sevenTextSecond;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                id = ResourceIds.sevenTextThird;
                AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (thirdText != null) {
                    id = ResourceIds.sevenTextFourth;
                    AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (fourthText != null) {
                        id = ResourceIds.sevenTextFifth;
                        AppCompatTextView fifthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (fifthText != null) {
                            id = ResourceIds.sevenTextSixth;
                            AppCompatTextView sixthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (sixthText != null) {
                                id = ResourceIds.sevenTextSeventh;
                                AppCompatTextView seventhText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (seventhText != null) {
                                    return new LinearSevenTextBinding(layout, layout, firstText, secondText, thirdText,
                                            fourthText, fifthText, sixthText, seventhText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package-qualified name for the message. An
        // id that the resources do not know would throw Resources.NotFoundException here instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LinearSevenTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach set to false and added to parent by this method. A true
        // attachToParent with a null parent therefore fails at addView.
        View view = inflater.inflate(StringIds.linearSevenText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return LinearSevenTextBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
