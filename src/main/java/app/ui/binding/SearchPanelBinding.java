/*
 * Binds a ConstraintLayout-rooted search panel layout. It holds an inner ConstraintLayout, an edit
 * text for input, three icons, a Lottie animation view, a filter row, eight text views, and a
 * nested panel wrapped in its own SingleViewBinding2. inflate builds the tree from the layout
 * resource StringIds.k2 and passes it to bind. bind resolves the children in a fixed order with
 * nested null checks, resolves the nested panel last, and throws an exception naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class SearchPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the rootView handed to bind, cast only after all lookups succeed.
     */
    private final ConstraintLayout root;

    /**
     * Holds the nested binding built by SingleViewBinding2.bind from the view under
     * ResourceIds.Sy, not the raw view.
     */
    public final SingleViewBinding2 panel;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView searchIcon;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView clearIcon;
    public final LottieAnimationView loadingAnimation;
    public final LinearLayoutCompat filterLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView resultText;
    public final AppCompatTextView countText;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView footerText;

    /**
     * Private; bind is the only caller and supplies the arguments once every lookup has succeeded.
     */
    private SearchPanelBinding(ConstraintLayout root, SingleViewBinding2 panel, ConstraintLayout contentLayout, AppCompatEditText searchInput, AppCompatImageView searchIcon, AppCompatImageView backIcon, AppCompatImageView clearIcon, LottieAnimationView loadingAnimation, LinearLayoutCompat filterLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView resultText, AppCompatTextView countText, AppCompatTextView emptyText, AppCompatTextView hintText, AppCompatTextView actionText, AppCompatTextView footerText) {
        this.root = root;
        this.panel = panel;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.loadingAnimation = loadingAnimation;
        this.filterLayout = filterLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.resultText = resultText;
        this.countText = countText;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
     * returned view is the layout's own root.
     */
    public static SearchPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.k2, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * id is reassigned before each lookup. When any check fails, control drops out of all the
     * nested ifs to the throw, with id naming the failed child. A view of the wrong class under a
     * looked-up id fails its cast with ClassCastException instead.
     */
    public static SearchPanelBinding bind(View rootView) {
        int id = ResourceIds.L2;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ResourceIds.S3;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                id = ResourceIds.e7;
                AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (searchIcon != null) {
                    id = ResourceIds.z7;
                    AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (backIcon != null) {
                        id = ResourceIds.A7;
                        AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (clearIcon != null) {
                            id = ResourceIds.Da;
                            // Only presence and type are checked here; binding starts no
                            // animation.
                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                            if (loadingAnimation != null) {
                                id = ResourceIds.Jc;
                                LinearLayoutCompat filterLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                if (filterLayout != null) {
                                    id = ResourceIds.Mn;
                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ResourceIds.Nn;
                                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ResourceIds.zo;
                                            AppCompatTextView resultText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (resultText != null) {
                                                id = ResourceIds.Co;
                                                AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (countText != null) {
                                                    id = ResourceIds.Ho;
                                                    AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyText != null) {
                                                        id = ResourceIds.Sp;
                                                        AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (hintText != null) {
                                                            id = ResourceIds.bs;
                                                            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (actionText != null) {
                                                                id = ResourceIds.os;
                                                                AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (footerText != null) {
                                                                    // The nested panel is looked up last, after every
                                                                    // text view, so a layout missing both a text view
                                                                    // and the panel reports the text view.
                                                                    id = ResourceIds.Sy;
                                                                    // Held as a plain View because its typing is left to
                                                                    // SingleViewBinding2.bind.
                                                                    View panelView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (panelView != null) {
                                                                        // Runs only once panelView is known to be non-null.
                                                                        // Anything SingleViewBinding2.bind throws is not
                                                                        // caught here and passes to the caller.
                                                                        SingleViewBinding2 panel = SingleViewBinding2.bind(panelView);
                                                                        return new SearchPanelBinding((ConstraintLayout) rootView, panel, contentLayout, searchInput, searchIcon, backIcon, clearIcon, loadingAnimation, filterLayout, titleText, subtitleText, resultText, countText, emptyText, hintText, actionText, footerText);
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
                        }
                    }
                }
            }
        }
        // Example: if every lookup through resultText succeeds but ResourceIds.Co yields null, id
        // is ResourceIds.Co and the emptyText, hintText, actionText, footerText and panel lookups
        // never run. The message then names ResourceIds.Co.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
