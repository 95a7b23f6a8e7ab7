/*
 * Binds the layout named by StringIds.detail_panel. bind collects two sections, a list, a title
 * and two included children, and wraps each included child in its own binding class. The root view
 * serves as both root and bodyPanel, so both fields hold the same ConstraintLayout. A missing
 * child raises a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout bodyPanel;

    public final LinearLayoutCompat headerSection;

    public final LinearLayoutCompat footerSection;

    public final PanelIncludeBinding panelInclude;

    public final RecyclerView recyclerList;

    public final ListIncludeBinding listInclude;

    public final AppCompatTextView panelTitle;

    private DetailPanelBinding(ConstraintLayout root, ConstraintLayout bodyPanel,
            LinearLayoutCompat headerSection, LinearLayoutCompat footerSection,
            PanelIncludeBinding panelInclude, RecyclerView recyclerList,
            ListIncludeBinding listInclude, AppCompatTextView panelTitle) {
        this.root = root;
        this.bodyPanel = bodyPanel;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.panelInclude = panelInclude;
        this.recyclerList = recyclerList;
        this.listInclude = listInclude;
        this.panelTitle = panelTitle;
    }

    public static DetailPanelBinding bind(View view) {
        // The root is cast first, before any lookup, so a root of the wrong class fails with
        // ClassCastException even when children are missing. It is taken directly because
        // findChildViewById does not search the root itself.
        ConstraintLayout bodyPanel = (ConstraintLayout) view;
        // id is updated before each lookup, so after a break it names the missing view for the
        // message below.
        int id = ResourceIds.header_section;
        missingId: {
            LinearLayoutCompat headerSection = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (headerSection == null) {
                break missingId;
            }
            id = ResourceIds.footer_section;
            LinearLayoutCompat footerSection = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (footerSection == null) {
                break missingId;
            }
            id = ResourceIds.panel_include;
            View panelIncludeView = ViewBindings.findChildViewById(view, id);
            if (panelIncludeView == null) {
                break missingId;
            }
            // Runs as soon as its view is found, before recycler_list and the later ids are
            // checked.
            PanelIncludeBinding panelInclude = PanelIncludeBinding.bind(panelIncludeView);
            id = ResourceIds.recycler_list;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerList == null) {
                break missingId;
            }
            id = ResourceIds.list_include;
            View listIncludeView = ViewBindings.findChildViewById(view, id);
            if (listIncludeView == null) {
                break missingId;
            }
            ListIncludeBinding listInclude = ListIncludeBinding.bind(listIncludeView);
            id = ResourceIds.panel_title;
            AppCompatTextView panelTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (panelTitle == null) {
                break missingId;
            }
            // bodyPanel fills both the root and the bodyPanel parameters, so getRoot() and the
            // bodyPanel field return one object.
            return new DetailPanelBinding(bodyPanel, bodyPanel, headerSection, footerSection, panelInclude, recyclerList, listInclude, panelTitle);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent must be non-null when attachToParent is true. The layout is inflated with attach
     * false, so the layout root, not parent, reaches bind.
     */
    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View layout = inflater.inflate(StringIds.detail_panel, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
