/*
 * Binds tabbed_list_binding3. inflate builds the tree from that layout, then bind finds leftPanel
 * and titleText by id and stores them with the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the tabbed_list_binding3 layout that the code reads.
 */
public final class TabbedListBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout leftPanel;

    public final AppCompatTextView titleText;

    private TabbedListBinding3(ConstraintLayout rootView, ConstraintLayout leftPanel, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TabbedListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so the parent's layout params apply while addView controls
     * attachment. attachToParent true needs a non-null parent.
     */
    public static TabbedListBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tabbed_list_binding3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static TabbedListBinding3 bind(View rootView) {
        // Holds the id being sought. The labeled block jumps past the constructor on the first
        // null, so getResourceName reports that id, for example titleText if only leftPanel was
        // found.
        int id;
        missingId: {
            id = R.id.leftPanel;
            ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the root cast requires a ConstraintLayout.
            return new TabbedListBinding3((ConstraintLayout) rootView, leftPanel, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
