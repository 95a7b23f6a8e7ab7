/*
 * Gives typed, final access to the views of the filter panel layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from LayoutIds.filterPanel, optionally
 * adds it to the parent, and hands it to bind. bind looks up each required child by its
 * ResourceIds constant and casts it. It then either passes every reference to the private
 * constructor or throws a NullPointerException naming the first id it could not find. Instances
 * hold only view references and no other state, and the root that bind receives must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * ViewBinding for the filter panel.
 */
public final class FilterPanelBinding implements ViewBinding {

    /**
     * Root of the bound tree, which is the exact view passed to bind; it is private and exposed
     * only through getRoot.
     */
    @NonNull private final ConstraintLayout root;

    /**
     * Found by id among the root's descendants, so it is a separate view from root, unlike the
     * container fields in several sibling bindings.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final androidx.constraintlayout.helper.widget.Flow firstFlow;
    @NonNull public final androidx.constraintlayout.helper.widget.Flow secondFlow;
    /**
     * Looked up through ResourceIds.actionIcon, the same id constant SearchToolbarBinding uses for
     * its menu button; each binding searches only its own tree, so the two never collide.
     */
    @NonNull public final androidx.appcompat.widget.AppCompatImageView image1;
    @NonNull public final androidx.appcompat.widget.AppCompatImageView image2;
    @NonNull public final ConstraintLayout footer;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView label1;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView label2;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView label3;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView label4;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView label5;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView label6;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView label7;
    @NonNull public final androidx.appcompat.widget.AppCompatTextView label8;

    /**
     * Private so that instances come only from bind, after every argument has passed its null
     * check; the constructor itself only stores the references.
     */
    private FilterPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull androidx.constraintlayout.helper.widget.Flow firstFlow,
            @NonNull androidx.constraintlayout.helper.widget.Flow secondFlow,
            @NonNull androidx.appcompat.widget.AppCompatImageView image1,
            @NonNull androidx.appcompat.widget.AppCompatImageView image2,
            @NonNull ConstraintLayout footer,
            @NonNull NestedScrollView scrollView,
            @NonNull androidx.appcompat.widget.AppCompatTextView label1,
            @NonNull androidx.appcompat.widget.AppCompatTextView label2,
            @NonNull androidx.appcompat.widget.AppCompatTextView label3,
            @NonNull androidx.appcompat.widget.AppCompatTextView label4,
            @NonNull androidx.appcompat.widget.AppCompatTextView label5,
            @NonNull androidx.appcompat.widget.AppCompatTextView label6,
            @NonNull androidx.appcompat.widget.AppCompatTextView label7,
            @NonNull androidx.appcompat.widget.AppCompatTextView label8
    ) {
        this.root = root;
        this.container = container;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.image1 = image1;
        this.image2 = image2;
        this.footer = footer;
        this.scrollView = scrollView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
    }

    /**
     * Returns the same object that was passed to bind, typed as ConstraintLayout rather than plain
     * View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false so that a non-null parent can still supply layout params
     * for the root, then attaches by hand with addView when asked. For example, attachToParent
     * true adds the root as parent's last child before binding, while false leaves it detached for
     * the caller to place. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.filterPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterPanelBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block. Falling out of the block reaches
        // the throw below, while success returns from inside it, so the code after the block runs
        // only when a view is missing.
        missingId: {
            id = ResourceIds.filterPanelContainer;
            // findChildViewById searches the descendants of rootView, not rootView itself. A view
            // found under this id whose class does not match the cast fails with
            // ClassCastException instead of the missing-view error.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;

            id = ResourceIds.filterPanelFirstFlow;
            androidx.constraintlayout.helper.widget.Flow firstFlow =
                    (androidx.constraintlayout.helper.widget.Flow) ViewBindings.findChildViewById(rootView, id);
            if (firstFlow == null) break missingId;

            id = ResourceIds.filterPanelSecondFlow;
            androidx.constraintlayout.helper.widget.Flow secondFlow =
                    (androidx.constraintlayout.helper.widget.Flow) ViewBindings.findChildViewById(rootView, id);
            if (secondFlow == null) break missingId;

            id = ResourceIds.actionIcon;
            androidx.appcompat.widget.AppCompatImageView image1 =
                    (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) break missingId;

            id = ResourceIds.filterPanelSecondImage;
            androidx.appcompat.widget.AppCompatImageView image2 =
                    (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) break missingId;

            id = ResourceIds.filterPanelFooter;
            ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            id = ResourceIds.filterPanelScroll;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = ResourceIds.filterPanelLabel1;
            androidx.appcompat.widget.AppCompatTextView label1 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) break missingId;

            id = ResourceIds.filterPanelLabel2;
            androidx.appcompat.widget.AppCompatTextView label2 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) break missingId;

            id = ResourceIds.filterPanelLabel3;
            androidx.appcompat.widget.AppCompatTextView label3 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) break missingId;

            id = ResourceIds.filterPanelLabel4;
            androidx.appcompat.widget.AppCompatTextView label4 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) break missingId;

            id = ResourceIds.filterPanelLabel5;
            androidx.appcompat.widget.AppCompatTextView label5 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) break missingId;

            id = ResourceIds.filterPanelLabel6;
            androidx.appcompat.widget.AppCompatTextView label6 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) break missingId;

            id = ResourceIds.filterPanelLabel7;
            androidx.appcompat.widget.AppCompatTextView label7 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) break missingId;

            id = ResourceIds.filterPanelLabel8;
            androidx.appcompat.widget.AppCompatTextView label8 =
                    (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) break missingId;

            // rootView is cast only here, after all fifteen lookups have succeeded; a root that is
            // not a ConstraintLayout fails at this point with ClassCastException.
            return new FilterPanelBinding(
                    (ConstraintLayout) rootView,
                    container,
                    firstFlow,
                    secondFlow,
                    image1,
                    image2,
                    footer,
                    scrollView,
                    label1,
                    label2,
                    label3,
                    label4,
                    label5,
                    label6,
                    label7,
                    label8
            );
        }
        // Converts the numeric id into its resource name for the message. Lookups run in field
        // order, so when several views are absent only the first is reported; for example, missing
        // both label3 and label7 reports label3's id.
        String resourceName = rootView.getResources().getResourceName(id);
        // Nothing is constructed on this path, so a caller never sees a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
