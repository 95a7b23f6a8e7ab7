/*
 * Binds an already inflated guideline panel layout; callers supply the view tree and call bind.
 * bind looks up the start and end guidelines, three icons, a left panel, five text views and four
 * divider views by their ResourceIds constants, and stores them in final fields. The right panel
 * is not looked up: it is the root itself, so panelRight and getRoot return the same object. A
 * missing child stops bind with a NullPointerException that names its resource, and no instance is
 * created.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * ViewBinding for a guideline-based panel layout.
 */
public final class GuidelinePanelBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    /**
     * Guidelines are views in the tree, so they are found and null-checked like any other child.
     */
    @NonNull public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView icon1;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView icon2;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView icon3;
    @NonNull public final ConstraintLayout panelLeft;
    /**
     * The same object as root, because bind passes rootView for it.
     */
    @NonNull public final ConstraintLayout panelRight;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView text1;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView text2;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView text3;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView text4;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView text5;

    /**
     * Typed as plain View because bind applies no cast to the divider lookups, so a view of any
     * class under a divider id is accepted.
     */
    @NonNull public final View divider1;
    @NonNull public final View divider2;
    @NonNull public final View divider3;
    @NonNull public final View divider4;

    /**
     * Private; instances come only from bind, with every argument already checked for null.
     */
    private GuidelinePanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineStart,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineEnd,
            @NonNull androidx.appcompat.widget.AppCompatImageView icon1,
            @NonNull androidx.appcompat.widget.AppCompatImageView icon2,
            @NonNull androidx.appcompat.widget.AppCompatImageView icon3,
            @NonNull ConstraintLayout panelLeft,
            @NonNull ConstraintLayout panelRight,
            @NonNull androidx.appcompat.widget.AppCompatTextView text1,
            @NonNull androidx.appcompat.widget.AppCompatTextView text2,
            @NonNull androidx.appcompat.widget.AppCompatTextView text3,
            @NonNull androidx.appcompat.widget.AppCompatTextView text4,
            @NonNull androidx.appcompat.widget.AppCompatTextView text5,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3,
            @NonNull View divider4
    ) {
        this.root = root;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    /**
     * Returns the view passed to bind, which is also stored as panelRight.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuidelinePanelBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the message after the block names the view that
        // was missing.
        int id;
        // A null result breaks out to the throw after the block, and a complete set of children
        // returns from inside it.
        missingId: {
            id = ResourceIds.guidelinePanelStart;
            // The lookup searches below rootView, not rootView itself; a view of another class
            // under this id raises ClassCastException.
            androidx.constraintlayout.widget.Guideline guidelineStart =
                    (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) break missingId;

            id = ResourceIds.guidelinePanelEnd;
            androidx.constraintlayout.widget.Guideline guidelineEnd =
                    (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) break missingId;

            id = ResourceIds.guidelinePanelIcon1;
            androidx.appcompat.widget.AppCompatImageView icon1 =
                    (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) break missingId;

            id = ResourceIds.guidelinePanelIcon2;
            androidx.appcompat.widget.AppCompatImageView icon2 =
                    (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) break missingId;

            id = ResourceIds.guidelinePanelIcon3;
            androidx.appcompat.widget.AppCompatImageView icon3 =
                    (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) break missingId;

            id = ResourceIds.guidelinePanelLeft;
            ConstraintLayout panelLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelLeft == null) break missingId;

            // Taken from rootView rather than looked up, so it sets no id and needs no null check.
            // If rootView is not a ConstraintLayout, this cast throws ClassCastException after the
            // six earlier lookups have already run.
            ConstraintLayout panelRight = (ConstraintLayout) rootView;

            id = ResourceIds.guidelinePanelText1;
            androidx.appcompat.widget.AppCompatTextView text1 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) break missingId;

            id = ResourceIds.guidelinePanelText2;
            androidx.appcompat.widget.AppCompatTextView text2 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) break missingId;

            id = ResourceIds.guidelinePanelText3;
            androidx.appcompat.widget.AppCompatTextView text3 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) break missingId;

            id = ResourceIds.guidelinePanelText4;
            androidx.appcompat.widget.AppCompatTextView text4 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) break missingId;

            id = ResourceIds.guidelinePanelText5;
            androidx.appcompat.widget.AppCompatTextView text5 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) break missingId;

            id = ResourceIds.guidelinePanelDivider1;
            // There is no cast here, so a divider of any View subclass matches.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) break missingId;

            id = ResourceIds.guidelinePanelDivider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) break missingId;

            id = ResourceIds.guidelinePanelDivider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) break missingId;

            id = ResourceIds.guidelinePanelDivider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) break missingId;

            // This root cast repeats the panelRight cast and yields the same object.
            return new GuidelinePanelBinding(
                    (ConstraintLayout) rootView,
                    guidelineStart,
                    guidelineEnd,
                    icon1,
                    icon2,
                    icon3,
                    panelLeft,
                    panelRight,
                    text1,
                    text2,
                    text3,
                    text4,
                    text5,
                    divider1,
                    divider2,
                    divider3,
                    divider4
            );
        }
        // Lookups run in the order above, so when several views are absent the first one checked
        // is named; for example, text2 missing along with divider3 reports text2.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
