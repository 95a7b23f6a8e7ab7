/*
 * Collects the views of a row layout that holds a ComposeView, an included panel, an actions area,
 * a button and three text views, looking each one up once so later code reads fields instead of
 * searching. inflate builds the layout and hands its root to bind. bind searches the children in a
 * fixed order, stops at the first id it cannot find and throws with that id's name. Otherwise it
 * passes all the views to the private constructor. The fields are final, so a binding always
 * reflects the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ComposeRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout panelLayout;

    // Looked up by the same id as panelLayout.
    @NonNull
    public final ConstraintLayout samePanelLayout;

    /**
     * Not a view itself: it holds what GuidelinePanelBinding.bind returned for the view found
     * under the includedPanel id.
     */
    @NonNull
    public final GuidelinePanelBinding includedPanel;

    @NonNull
    public final LinearLayoutCompat actionsLayout;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatButton rowButton;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    /**
     * Private, so every instance comes from bind after each lookup has returned a non-null view.
     */
    private ComposeRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentContainer,
            @NonNull ComposeView composeView, @NonNull ConstraintLayout panelLayout,
            @NonNull ConstraintLayout samePanelLayout,
            @NonNull GuidelinePanelBinding includedPanel, @NonNull LinearLayoutCompat actionsLayout,
            @NonNull ConstraintLayout innerLayout, @NonNull AppCompatButton rowButton,
            @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
            @NonNull AppCompatTextView tertiaryText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.composeView = composeView;
        this.panelLayout = panelLayout;
        this.samePanelLayout = samePanelLayout;
        this.includedPanel = includedPanel;
        this.actionsLayout = actionsLayout;
        this.innerLayout = innerLayout;
        this.rowButton = rowButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ComposeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's root rather than parent, which
        // bind requires, while parent still supplies layout params. addView then attaches the
        // root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.composeRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeRowBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before searching, so when a step breaks out of the labeled block,
        // id still names the missing view. The lookup order therefore decides which id is reported
        // when several are absent.
        int id;
        missingId:
        {
            id = ResourceIds.contentContainer;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, and returns null when nothing matches. A match of another class fails
            // the assignment with ClassCastException instead of breaking out.
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIds.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = ResourceIds.panelLayout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = ResourceIds.panelLayout;
            ConstraintLayout samePanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (samePanelLayout == null) {
                break missingId;
            }

            id = ResourceIds.includedPanel;
            // The included layout's root is fetched as a plain View and only passed to
            // GuidelinePanelBinding.bind after the null check, so that call never receives null.
            View includedPanelView = ViewBindings.findChildViewById(rootView, id);
            if (includedPanelView == null) {
                break missingId;
            }
            GuidelinePanelBinding includedPanel = GuidelinePanelBinding.bind(includedPanelView);

            id = ResourceIds.actionsLayout;
            LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = ResourceIds.innerLayout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = ResourceIds.rowButton;
            AppCompatButton rowButton = ViewBindings.findChildViewById(rootView, id);
            if (rowButton == null) {
                break missingId;
            }

            id = ResourceIds.primaryText;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.secondaryText;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ResourceIds.tertiaryText;
            AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. Any other root throws
            // ClassCastException here, even though every child was found.
            return new ComposeRowBinding((ConstraintLayout) rootView, contentContainer, composeView, panelLayout,
                    samePanelLayout, includedPanel, actionsLayout,
                    innerLayout, rowButton, primaryText, secondaryText, tertiaryText);
        }
        // Reached only through a break. The name comes from the root's resources, so the message
        // shows the id's name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
