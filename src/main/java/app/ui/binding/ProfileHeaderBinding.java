/*
 * Gives typed access to the views of the profile_header_3 layout. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each required view by id in a fixed order,
 * builds the included panel's binding through SingleViewBinding2.bind, and passes everything to
 * the private constructor, so every instance comes from bind with each looked-up view non-null. A
 * missing view stops bind with an exception instead of yielding a partial binding, and getRoot
 * returns the inflated root that callers place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the profile_header_3 layout that the code reads.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires; bind
     * casts the root to ConstraintLayout, so the layout's root element must be one.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView leadIcon;

    public final ConstraintLayout lytCustomTab1;

    public final ConstraintLayout lytVideo;

    public final ConstraintLayout parentLayout;

    public final RecyclerView recyclerView;

    public final RecyclerView rvCustomTab1;

    public final RecyclerView rvCustomTab2;

    public final RecyclerView rvVideos;

    public final View separator;

    public final AppCompatImageView startIcon;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final AppCompatImageView trailIcon;

    public final AppCompatTextView headerText;


    public final ConstraintLayout lytCustomTab2;



    public final AppCompatTextView subheaderText;




    /**
     * Built by bind from the view found under R.id.includedPanel rather than held as a plain view.
     */
    public final SingleViewBinding2 includedPanel;

    /**
     * Private so that instances come only from bind, after every lookup has passed; the order of
     * the assignments has no effect because each field is independent.
     */
    private ProfileHeaderBinding(ConstraintLayout rootView, AppCompatImageView closeIcon, AppCompatImageView leadIcon, ConstraintLayout lytCustomTab1, ConstraintLayout lytVideo, ConstraintLayout parentLayout, RecyclerView recyclerView, RecyclerView rvCustomTab1, RecyclerView rvCustomTab2, RecyclerView rvVideos, View separator, AppCompatImageView startIcon, AppCompatTextView subtitleView, AppCompatTextView titleView, AppCompatImageView trailIcon, AppCompatTextView headerText, ConstraintLayout lytCustomTab2, AppCompatTextView subheaderText, SingleViewBinding2 includedPanel) {
        this.includedPanel = includedPanel;
        this.subheaderText = subheaderText;
        this.lytCustomTab2 = lytCustomTab2;
        this.headerText = headerText;
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.leadIcon = leadIcon;
        this.lytCustomTab1 = lytCustomTab1;
        this.lytVideo = lytVideo;
        this.parentLayout = parentLayout;
        this.recyclerView = recyclerView;
        this.rvCustomTab1 = rvCustomTab1;
        this.rvCustomTab2 = rvCustomTab2;
        this.rvVideos = rvVideos;
        this.separator = separator;
        this.startIcon = startIcon;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.trailIcon = trailIcon;
    }

    /**
     * Returns the same root view that was passed to bind, which inflate created.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the inflater has no parent to build the
     * root's layout params from; use the three-argument form when a container is known.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and adds the root afterwards, so a given parent supplies layout
     * params either way; parent must be non-null when attachToParent is true, because addView is
     * called on it.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_header_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ProfileHeaderBinding bind(View rootView) {
        // Holds the id of the view being looked up, so after a break it names exactly the one that
        // was missing; each id is assigned before its lookup for that reason.
        int id;
        // Every failed lookup breaks out of this labeled block, which skips the return and lands
        // on the throw below.
        missingId: {
            id = R.id.closeIcon;
            // findChildViewById searches below the root through its children, so a view is found
            // anywhere under the root, but the root itself never matches.
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.leadIcon;
            AppCompatImageView leadIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadIcon == null) {
                break missingId;
            }
            id = R.id.lytCustomTab1;
            ConstraintLayout lytCustomTab1 = ViewBindings.findChildViewById(rootView, id);
            if (lytCustomTab1 == null) {
                break missingId;
            }
            id = R.id.lytVideo;
            ConstraintLayout lytVideo = ViewBindings.findChildViewById(rootView, id);
            if (lytVideo == null) {
                break missingId;
            }
            id = R.id.parentLayout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rvCustomTab1;
            RecyclerView rvCustomTab1 = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomTab1 == null) {
                break missingId;
            }
            id = R.id.rvCustomTab2;
            RecyclerView rvCustomTab2 = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomTab2 == null) {
                break missingId;
            }
            id = R.id.rvVideos;
            RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
            if (rvVideos == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.startIcon;
            AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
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
            id = R.id.trailIcon;
            AppCompatImageView trailIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailIcon == null) {
                break missingId;
            }
            id = R.id.headerText;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.lytCustomTab2;
            ConstraintLayout lytCustomTab2 = ViewBindings.findChildViewById(rootView, id);
            if (lytCustomTab2 == null) {
                break missingId;
            }
            id = R.id.subheaderText;
            AppCompatTextView subheaderText = ViewBindings.findChildViewById(rootView, id);
            if (subheaderText == null) {
                break missingId;
            }
            id = R.id.includedPanel;
            // Fetched as a plain View and handed to SingleViewBinding2.bind below; only a null
            // here counts as missing for this method.
            View includedPanelView = ViewBindings.findChildViewById(rootView, id);
            if (includedPanelView == null) {
                break missingId;
            }
            SingleViewBinding2 includedPanel = SingleViewBinding2.bind(includedPanelView);
            // Reached only when all eighteen lookups succeeded; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, closeIcon, leadIcon, lytCustomTab1, lytVideo, parentLayout, recyclerView, rvCustomTab1, rvCustomTab2, rvVideos, separator, startIcon, subtitleView, titleView, trailIcon, headerText, lytCustomTab2, subheaderText, includedPanel);
        }
        // Example: if trailIcon is absent, id is R.id.trailIcon when the block is left,
        // getResourceName returns its package:type/entry name, and the message ends with
        // id/trailIcon; headerText and the views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers get either a binding with every view
        // present or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
