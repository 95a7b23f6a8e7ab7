/*
 * Binds the home content layout's views to typed public fields so callers can reach them without
 * repeated lookups. Callers get an instance from inflate, which inflates the layout and hands the
 * root to bind, or from bind directly on a root inflated elsewhere. bind looks up each required
 * child by resource ID in a fixed order and builds nested bindings for the header and info panels.
 * It either returns a fully populated instance or throws naming the first ID it could not find.
 * All references are final, so a binding stays tied to the views it was created with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.LayoutIds;
import app.res.ResourceIds;

public final class HomeContentBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the given root to ConstraintLayout only when building
     * the instance, so a root of another type fails with ClassCastException, and only after every
     * child lookup has succeeded.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Filled from the view with ID homeLabelView, not labelView. priceView and titleView likewise
     * come from homePriceView and homeTitleView.
     */
    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Nested binding built from the view found under the headerPanel ID, so its own fields reach
     * into that included layout.
     */
    @NonNull
    public final HeaderPanelBinding headerBinding;

    /**
     * Holds the binding built from the view under the infoPanel ID; the constructor's infoPanel
     * parameter is stored here.
     */
    @NonNull
    public final InfoPanelBinding footerBinding;

    /**
     * Private, so the only way in is through bind, which passes an argument only after its lookup
     * returned non-null.
     */
    private HomeContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView countView,
            @NonNull LinearLayout emptyLayout, @NonNull AppCompatTextView labelView,
            @NonNull AppCompatTextView priceView, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleView, @NonNull LottieAnimationView animationView,
            @NonNull AppCompatButton actionButton, @NonNull HeaderPanelBinding headerPanel,
            @NonNull InfoPanelBinding infoPanel) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.countView = countView;
        this.emptyLayout = emptyLayout;
        this.labelView = labelView;
        this.priceView = priceView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.headerBinding = headerPanel;
        this.footerBinding = infoPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that parent, when given, still supplies layout
        // parameters, then attaches separately below. attachToParent true requires a non-null
        // parent, because addView is called on it directly.
        View root = inflater.inflate(LayoutIds.layout_home_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Freshly inflated views go through the same lookups as a root supplied from outside, so a
        // layout missing a required view fails here too.
        return bind(root);
    }

    @NonNull
    public static HomeContentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before searching, so when a lookup returns null and breaks out
        // of this block, id still names that view. For example, if countView is found but
        // contentLayout is not, id equals ResourceIds.contentLayout at the throw.
        missingId: {
            id = ResourceIds.countView;
            AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.headerPanel;
            View headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }
            // The header binding is created as soon as its container is found, before the
            // remaining lookups run.
            HeaderPanelBinding headerPanelBinding = HeaderPanelBinding.bind(headerPanel);

            id = ResourceIds.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.infoPanel;
            View infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }
            InfoPanelBinding infoPanelBinding = InfoPanelBinding.bind(infoPanel);

            id = ResourceIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ResourceIds.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResourceIds.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.homeLabelView;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ResourceIds.homePriceView;
            AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ResourceIds.homeTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new HomeContentBinding((ConstraintLayout) rootView, bodyLayout, bottomLayout,
                    contentLayout, countView, emptyLayout, labelView, priceView, recyclerView,
                    titleView, animationView, actionButton, headerPanelBinding, infoPanelBinding);
        }
        // getResourceName turns the integer ID into its full resource name, so the message names
        // the view as declared in resources rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
