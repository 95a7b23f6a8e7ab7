/*
 * Gives typed access to the views of a layout that holds a Lottie animation, a scrolling area, a
 * list and four text labels. inflate builds the layout detached, attaches it only on request, and
 * hands the root to bind. bind can also be called directly on a view inflated elsewhere. It looks
 * up every child by ID in a fixed order. It either builds the binding from all of them or throws,
 * naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import app.res.StringIds;

public final class LottieScrollBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout only after all
     * lookups succeed, so any other root type fails with ClassCastException at that point.
     */
    private final ConstraintLayout rootConstraint;

    public final LinearLayoutCompat headerLinear;

    public final AppCompatTextView titleText;

    public final ConstraintLayout constraintTop;

    public final ConstraintLayout constraintMiddle;

    /**
     * Holds the binding built from the included sub-layout, not the raw included view.
     */
    public final GuidelinePanelBinding includedHeader;

    public final ConstraintLayout constraintContainer;

    public final LottieAnimationView lottieAnimation;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView textLabel1;

    public final AppCompatTextView textLabel2;

    public final AppCompatTextView textLabel3;

    public final AppCompatTextView textLabel4;

    /**
     * Private, so instances come only from bind, which passes each looked-up view only after
     * checking it is not null.
     */
    private LottieScrollBinding(ConstraintLayout rootConstraint,
            LinearLayoutCompat headerLinear,
            AppCompatTextView titleText,
            ConstraintLayout constraintTop,
            ConstraintLayout constraintMiddle,
            GuidelinePanelBinding includedHeader,
            ConstraintLayout constraintContainer,
            LottieAnimationView lottieAnimation,
            NestedScrollView scrollView,
            RecyclerView recyclerView,
            AppCompatTextView textLabel1,
            AppCompatTextView textLabel2,
            AppCompatTextView textLabel3,
            AppCompatTextView textLabel4) {
        this.rootConstraint = rootConstraint;
        this.headerLinear = headerLinear;
        this.titleText = titleText;
        this.constraintTop = constraintTop;
        this.constraintMiddle = constraintMiddle;
        this.includedHeader = includedHeader;
        this.constraintContainer = constraintContainer;
        this.lottieAnimation = lottieAnimation;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootConstraint;
    }

    /**
     * Inflating with attachToParent false and calling addView separately means the root is always
     * created detached first. When attachToParent is true, parent must not be null, or addView
     * throws NullPointerException.
     */
    public static LottieScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(StringIds.lottieScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup overwrites id before searching. When a check fails, id still holds the ID that
     * was missing, and the shared error path after the nest reports it.
     */
    public static LottieScrollBinding bind(View rootView) {
        int id;
        id = ResourceIds.lottieScrollHeader;
        LinearLayoutCompat headerLinear = ViewBindings.findChildViewById(rootView, id);
        if (headerLinear != null) {
            id = ResourceIds.lottieScrollTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.lottieScrollConstraint;
                ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
                if (constraintTop != null) {
                    // Uses the same ID as the constraintTop lookup, so both fields are filled from
                    // the same search.
                    id = ResourceIds.lottieScrollConstraint;
                    ConstraintLayout constraintMiddle = ViewBindings.findChildViewById(rootView, id);
                    if (constraintMiddle != null) {
                        id = ResourceIds.lottieScrollIncludedHeader;
                        // Found as a plain View and then passed to GuidelinePanelBinding.bind.
                        // That call happens before the remaining lookups, so it runs even when a
                        // later view turns out to be missing.
                        View includedHeader = ViewBindings.findChildViewById(rootView, id);
                        if (includedHeader != null) {
                            GuidelinePanelBinding header = GuidelinePanelBinding.bind(includedHeader);
                            id = ResourceIds.lottieScrollContainer;
                            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
                            if (constraintContainer != null) {
                                id = ResourceIds.lottieScrollAnimation;
                                LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
                                if (lottieAnimation != null) {
                                    id = ResourceIds.lottieScrollScrollView;
                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                        id = ResourceIds.lottieScrollRecycler;
                                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = ResourceIds.lottieScrollLabel1;
                                            AppCompatTextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
                                            if (textLabel1 != null) {
                                                id = ResourceIds.lottieScrollLabel2;
                                                AppCompatTextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
                                                if (textLabel2 != null) {
                                                    id = ResourceIds.lottieScrollLabel3;
                                                    AppCompatTextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
                                                    if (textLabel3 != null) {
                                                        id = ResourceIds.lottieScrollLabel4;
                                                        AppCompatTextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
                                                        if (textLabel4 != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The root cast happens here, after every search.
                                                            return new LottieScrollBinding((ConstraintLayout) rootView, headerLinear, titleText, constraintTop, constraintMiddle, header, constraintContainer, lottieAnimation, scrollView, recyclerView, textLabel1, textLabel2, textLabel3, textLabel4);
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

        // Report the name of the ID whose view is missing
        String resourceName = rootView.getResources().getResourceName(id);
        // Example: if the header and title are found but the lookup under lottieScrollConstraint
        // returns null, id is lottieScrollConstraint here. getResourceName turns it into the
        // resource's full name for the message, and it throws Resources.NotFoundException itself
        // if the ID has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
