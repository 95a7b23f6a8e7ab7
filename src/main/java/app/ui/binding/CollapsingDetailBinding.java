/*
 * Gives typed access to the views of a detail screen built around an app bar and a collapsing
 * toolbar. inflate creates the view tree from the layout and passes its root to bind. bind looks
 * up twelve child views by ID, one after another, and each lookup runs only when the previous one
 * succeeded; it then stores them with the root in final fields. If any view is absent, bind stops
 * at that point and throws a NullPointerException naming the missing resource, so the twelve child
 * fields of a returned instance are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import res.LayoutIds;
import app.res.ResourceIds;

public final class CollapsingDetailBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView dataImageView;
    public final LinearLayout detailInfo;
    public final RecyclerView recyclerLeft;
    public final RecyclerView recyclerRight;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final CardView topInfoCard;
    public final LottieAnimationView loadingLottie;
    public final AppCompatTextView textDescription;
    public final AppCompatTextView textTagline;
    public final AppCompatTextView textTitle;
    /**
     * The root is private and exposed only through getRoot; it is the same view that was passed to
     * bind, cast to CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    /**
     * Parameters follow field order, not the order in which bind looks views up, and the call in
     * bind matches them by position; the two RecyclerViews and the three text views share types,
     * so the compiler cannot catch a swap among them, and both sides must be edited together.
     */
    private CollapsingDetailBinding(
        CoordinatorLayout rootView,
        AppBarLayout appBarLayout,
        AppCompatImageView dataImageView,
        LinearLayout detailInfo,
        RecyclerView recyclerLeft,
        RecyclerView recyclerRight,
        Toolbar toolbar,
        CollapsingToolbarLayout toolbarLayout,
        CardView topInfoCard,
        LottieAnimationView loadingLottie,
        AppCompatTextView textDescription,
        AppCompatTextView textTagline,
        AppCompatTextView textTitle
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.dataImageView = dataImageView;
        this.detailInfo = detailInfo;
        this.recyclerLeft = recyclerLeft;
        this.recyclerRight = recyclerRight;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.topInfoCard = topInfoCard;
        this.loadingLottie = loadingLottie;
        this.textDescription = textDescription;
        this.textTagline = textTagline;
        this.textTitle = textTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CollapsingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate yields the layout's own root; a non-null parent only
        // supplies layout params. When attachToParent is true the root is added by hand, which
        // needs a non-null parent.
        View rootView = inflater.inflate(LayoutIds.collapsing_detail, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static CollapsingDetailBinding bind(View rootView) {
        // id is reassigned before every lookup, so when the chain breaks it still holds the failed
        // ID, which the code after the nested blocks turns into the error message.
        int id = ResourceIds.app_bar_layout;
        // Each cast assumes the layout declares that view class; a different class under the same
        // ID throws ClassCastException here rather than reaching the missing-view error.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        // The order of these lookups decides which ID is reported when several views are missing:
        // only the first absent one in this sequence is named.
        if (appBarLayout != null) {
            id = ResourceIds.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout != null) {
                id = ResourceIds.top_info_card;
                CardView topInfoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (topInfoCard != null) {
                    id = ResourceIds.data_image_view;
                    AppCompatImageView dataImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (dataImageView != null) {
                        id = ResourceIds.detail_info;
                        LinearLayout detailInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (detailInfo != null) {
                            id = ResourceIds.loading_lottie;
                            LottieAnimationView loadingLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                            if (loadingLottie != null) {
                                id = ResourceIds.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = ResourceIds.recycler_left;
                                    // recyclerLeft and recyclerRight are found under separate IDs,
                                    // so the layout must contain both even though they share a
                                    // type.
                                    RecyclerView recyclerLeft = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerLeft != null) {
                                        id = ResourceIds.recycler_right;
                                        RecyclerView recyclerRight = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerRight != null) {
                                            id = ResourceIds.text_title;
                                            AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textTitle != null) {
                                                id = ResourceIds.text_description;
                                                AppCompatTextView textDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textDescription != null) {
                                                    id = ResourceIds.text_tagline;
                                                    AppCompatTextView textTagline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textTagline != null) {
                                                        // The root itself is never looked up; it is cast to
                                                        // CoordinatorLayout, so bind must receive the top
                                                        // view of this layout, not one of its children or a
                                                        // root of another type.
                                                        return new CollapsingDetailBinding(
                                                            (CoordinatorLayout) rootView,
                                                            appBarLayout,
                                                            dataImageView,
                                                            detailInfo,
                                                            recyclerLeft,
                                                            recyclerRight,
                                                            toolbar,
                                                            toolbarLayout,
                                                            topInfoCard,
                                                            loadingLottie,
                                                            textDescription,
                                                            textTagline,
                                                            textTitle
                                                        );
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
        // Every failed check falls through to here; getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the resource rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
