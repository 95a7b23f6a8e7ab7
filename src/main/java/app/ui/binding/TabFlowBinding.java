/*
 * Binds a ConstraintLayout screen with a Flow helper, a Material TabLayout and six text views, and
 * exposes each as a public final field. inflate builds the tree, adds it to parent when asked, and
 * calls bind. bind resolves eight children by id in a fixed order and throws NullPointerException
 * naming the first missing one. The root is also stored as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

public final class TabFlowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set to the root view in bind rather than found by id, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found under R.id.container; it is a Flow helper, not a view group, despite that id.
     */
    @NonNull
    public final Flow flowHelper;

    /**
     * Material Components tab strip; bind requires the view under R.id.tab_layout_dash to be a
     * TabLayout or the cast fails.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * The six AppCompatTextView parameters come in a row, so the order of the call in bind alone
     * decides which text view lands in which field.
     */
    private TabFlowBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flowHelper,
            @NonNull ConstraintLayout contentLayout, @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix) {
        this.rootView = rootView;
        this.flowHelper = flowHelper;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the explicit addView below is the only way the root joins
        // parent.
        View root = inflater.inflate(R.layout.androidbooster_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabFlowBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // Eight lookups run in this order, with id updated before each. If both
        // R.id.tab_layout_dash and R.id.textParam5 are missing, the error names tab_layout_dash.
        missingId: {
            id = R.id.container;
            Flow flowHelper = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flowHelper == null) {
                break missingId;
            }

            // The root is cast here without a lookup; a root of a different type throws
            // ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tab_layout_dash;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // textOne to textSix are assigned in lookup order: text1, textFieldBatteryTitle, then
            // textParam2 through textParam5.
            id = R.id.text1;
            AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textFieldBatteryTitle;
            AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.textParam2;
            AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textParam3;
            AppCompatTextView textFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.textParam4;
            AppCompatTextView textFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.textParam5;
            AppCompatTextView textSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new TabFlowBinding((ConstraintLayout) rootView, flowHelper, contentLayout, tabLayout, textOne, textTwo, textThree, textFour, textFive, textSix);
        }
        // Only a break reaches this point, so id holds the value of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
