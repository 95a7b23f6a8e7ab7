/*
 * Gives typed access to a layout with a header bar, a tab strip, a list, four text labels and an
 * included sub-layout. inflate creates the layout detached, attaches it only on request, and calls
 * bind. bind resolves eleven children by ID in a fixed order and binds the included sub-layout
 * through its own binding class. On success it uses the root view both as the root and as
 * constraintMain. On the first missing view it throws with that view's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.res.ResourceIds;
import app.res.StringIds;

public final class TabbedListBinding2 implements ViewBinding {
    /**
     * Same object as constraintMain: both are the root given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootConstraint;

    public final LinearLayoutCompat headerBar;

    public final LinearLayout linearContent;

    /**
     * Never looked up by ID. bind fills it with the root view, so it refers to the whole layout,
     * not a child.
     */
    public final ConstraintLayout constraintMain;

    public final RelativeLayout relativeLayout;

    public final ConstraintLayout constraintFooter;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    public final AppCompatTextView textLabel1;

    public final AppCompatTextView textLabel2;

    public final AppCompatTextView textLabel3;

    public final AppCompatTextView textLabel4;

    /**
     * Holds the binding made from the included view, which is the last lookup in bind; the raw
     * included View is not kept.
     */
    public final SingleViewBinding2 includedTabs;

    /**
     * Four consecutive AppCompatTextView parameters mean swapped labels still compile, so the
     * single call in bind must keep the positions matched.
     */
    private TabbedListBinding2(ConstraintLayout rootConstraint,
            LinearLayoutCompat headerBar,
            LinearLayout linearContent,
            ConstraintLayout constraintMain,
            RelativeLayout relativeLayout,
            ConstraintLayout constraintFooter,
            RecyclerView recyclerView,
            TabLayout tabLayout,
            AppCompatTextView textLabel1,
            AppCompatTextView textLabel2,
            AppCompatTextView textLabel3,
            AppCompatTextView textLabel4,
            SingleViewBinding2 includedTabs) {
        this.rootConstraint = rootConstraint;
        this.headerBar = headerBar;
        this.linearContent = linearContent;
        this.constraintMain = constraintMain;
        this.relativeLayout = relativeLayout;
        this.constraintFooter = constraintFooter;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.includedTabs = includedTabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootConstraint;
    }

    public static TabbedListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is the layout's own root. When attachToParent is true, parent
        // must be non-null, as addView is called on it.
        View root = inflater.inflate(StringIds.tabbedList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id first, so when a null result falls out of the nest, the
     * throw reports that ID. For example, a missing tabbedListTabs stops on the sixth lookup.
     */
    public static TabbedListBinding2 bind(View rootView) {
        int id;
        id = ResourceIds.tabbedListHeader;
        LinearLayoutCompat headerBar = ViewBindings.findChildViewById(rootView, id);
        if (headerBar != null) {
            id = ResourceIds.tabbedListContent;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent != null) {
                id = ResourceIds.tabbedListRelative;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout != null) {
                    id = ResourceIds.tabbedListFooter;
                    ConstraintLayout constraintFooter = ViewBindings.findChildViewById(rootView, id);
                    if (constraintFooter != null) {
                        id = ResourceIds.tabbedListRecycler;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = ResourceIds.tabbedListTabs;
                            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                            if (tabLayout != null) {
                                id = ResourceIds.tabbedListLabel1;
                                AppCompatTextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
                                if (textLabel1 != null) {
                                    id = ResourceIds.tabbedListLabel2;
                                    AppCompatTextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
                                    if (textLabel2 != null) {
                                        id = ResourceIds.tabbedListLabel3;
                                        AppCompatTextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
                                        if (textLabel3 != null) {
                                            id = ResourceIds.tabbedListLabel4;
                                            AppCompatTextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
                                            if (textLabel4 != null) {
                                                // The included sub-layout is the last lookup, so
                                                // SingleViewBinding2.bind runs only after every
                                                // other view here has been found.
                                                id = ResourceIds.tabbedListIncludedTabs;
                                                View includedTabs = ViewBindings.findChildViewById(rootView, id);
                                                if (includedTabs != null) {
                                                    SingleViewBinding2 tabs = SingleViewBinding2.bind(includedTabs);
                                                    // The root is cast twice, for rootConstraint and
                                                    // constraintMain. A root that isn't a
                                                    // ConstraintLayout fails here with
                                                    // ClassCastException, after all eleven lookups and
                                                    // the included binding.
                                                    return new TabbedListBinding2((ConstraintLayout) rootView, headerBar, linearContent, (ConstraintLayout) rootView, relativeLayout, constraintFooter, recyclerView, tabLayout, textLabel1, textLabel2, textLabel3, textLabel4, tabs);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Report the name of the ID whose view is missing
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns id into the full package:type/name string for the message, and it
        // throws Resources.NotFoundException itself if id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
