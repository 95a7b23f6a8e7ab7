/*
 * Binds an info_panel layout: a ConstraintLayout root holding an editable input, four text views
 * and a plain content view. inflate creates the root and attaches it to a parent only on request,
 * and bind looks up the six children in a fixed order, stopping with the resource name of the
 * first one not found. All fields are final, so each binding keeps the views it found when bind
 * ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the info_panel layout that the code reads.
 */
public final class InfoPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView actionView;

    /**
     * A plain View, so only View methods apply to it without a cast.
     */
    public final View contentRoot;

    /**
     * The only editable view here; typed as AppCompatEditText, so its text can be read back
     * directly.
     */
    public final AppCompatEditText input;

    public final AppCompatTextView label;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    private InfoPanelBinding(ConstraintLayout rootView, AppCompatTextView actionView, View contentRoot, AppCompatEditText input, AppCompatTextView label, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.contentRoot = contentRoot;
        this.input = input;
        this.label = label;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's XML layout attributes are not turned into layout params, and
     * the view comes back unattached.
     */
    public static InfoPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static InfoPanelBinding bind(View rootView) {
        // id tracks the lookup in progress; with actionView, contentRoot and input found but label
        // missing, the break leaves id at R.id.label and no further views are searched.
        int id;
        missingId: {
            id = R.id.actionView;
            AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.contentRoot;
            View contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }
            id = R.id.input;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Arguments are positional and four share the AppCompatTextView type, so their order
            // must match the constructor's or fields get the wrong views.
            return new InfoPanelBinding((ConstraintLayout) rootView, actionView, contentRoot, input, label, subtitleView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException that carries the full resource name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
