/*
 * Gives typed access to the search toolbar layout: an input field, buttons, an animation view, a
 * list, a toolbar and text views under a RelativeLayout root. Both inflate overloads build the
 * tree from LayoutIds.searchToolbar and delegate to bind. bind looks up twelve children in a fixed
 * order and either constructs the binding or throws a NullPointerException naming the first
 * missing id. The one-argument inflate produces a detached tree with no parent layout params.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * ViewBinding for the search toolbar layout.
 */
public final class SearchToolbarBinding implements ViewBinding {

    @NonNull private final RelativeLayout root;

    @NonNull public final AppCompatEditText searchInput;
    @NonNull public final AppCompatImageView backButton;
    /**
     * Found through ResourceIds.actionIcon, the same constant FilterPanelBinding uses for image1;
     * each lookup is limited to its own root, so the two bindings do not interfere.
     */
    @NonNull public final AppCompatImageView menuButton;
    /**
     * Animation view from the com.airbnb.lottie library; bind casts the found view to this class.
     */
    @NonNull public final LottieAnimationView animation;
    @NonNull public final AppCompatImageView clearButton;
    @NonNull public final LinearLayout panel;
    @NonNull public final AppCompatTextView title;
    @NonNull public final RecyclerView list;
    @NonNull public final FrameLayout frame;
    /**
     * This is the appcompat Toolbar, not the platform android.widget.Toolbar, and the cast in bind
     * requires this class.
     */
    @NonNull public final Toolbar toolbar;
    @NonNull public final AppCompatTextView subtitle;
    @NonNull public final AppCompatTextView caption;

    private SearchToolbarBinding(
            @NonNull RelativeLayout root,
            @NonNull AppCompatEditText searchInput,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView menuButton,
            @NonNull LottieAnimationView animation,
            @NonNull AppCompatImageView clearButton,
            @NonNull LinearLayout panel,
            @NonNull AppCompatTextView title,
            @NonNull RecyclerView list,
            @NonNull FrameLayout frame,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView caption
    ) {
        this.root = root;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.animation = animation;
        this.clearButton = clearButton;
        this.panel = panel;
        this.title = title;
        this.list = list;
        this.frame = frame;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attach, so the inflated root gets no layout params from a parent
     * and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that a non-null parent can still supply layout params, then adds the
     * root itself when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.searchToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies the view that was missing.
        int id;
        // A null lookup breaks to the throw below the block; only a full set of children returns
        // from inside it.
        missingId: {
            id = ResourceIds.searchInput;
            // findChildViewById skips rootView itself; a view of another class under this id
            // raises ClassCastException rather than the missing-view error.
            AppCompatEditText searchInput =
                    (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) break missingId;

            id = ResourceIds.searchBackButton;
            AppCompatImageView backButton =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = ResourceIds.actionIcon;
            AppCompatImageView menuButton =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) break missingId;

            id = ResourceIds.searchAnimation;
            LottieAnimationView animation =
                    (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) break missingId;

            id = ResourceIds.searchClearButton;
            AppCompatImageView clearButton =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) break missingId;

            id = ResourceIds.searchPanel;
            LinearLayout panel =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) break missingId;

            id = ResourceIds.searchTitle;
            AppCompatTextView title =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = ResourceIds.searchList;
            RecyclerView list =
                    (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) break missingId;

            id = ResourceIds.searchFrame;
            FrameLayout frame =
                    (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) break missingId;

            // ResourceIds.searchToolbar here is a view id looked up in the tree, while inflate
            // uses LayoutIds.searchToolbar to choose the layout.
            id = ResourceIds.searchToolbar;
            Toolbar toolbar =
                    (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = ResourceIds.searchSubtitle;
            AppCompatTextView subtitle =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = ResourceIds.searchCaption;
            AppCompatTextView caption =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) break missingId;

            // The root is cast only after all twelve lookups succeed; a root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new SearchToolbarBinding(
                    (RelativeLayout) rootView,
                    searchInput,
                    backButton,
                    menuButton,
                    animation,
                    clearButton,
                    panel,
                    title,
                    list,
                    frame,
                    toolbar,
                    subtitle,
                    caption
            );
        }
        // Lookups follow field order, so when several views are absent the earliest is reported;
        // for example, missing both title and caption reports title.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
