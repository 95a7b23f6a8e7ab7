/*
 * Binds the CoordinatorLayout-rooted main screen layout to final fields. These cover its app bar,
 * bottom navigation, toolbar, six icons, several containers, a Lottie animation view, two cards
 * and eleven text views. inflate builds the tree from the layout resource StringIds.b and forwards
 * it to bind; the one-argument inflate passes no parent and attaches nothing. bind checks each
 * required child in a fixed sequence and throws through missing at the first one it cannot find.
 * The root view itself fills both the root and coordinator fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class MainActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot; holds the same object as coordinator.
     */
    private final CoordinatorLayout root;

    public final AppBarLayout appBar;

    public final BottomNavigationView bottomNavigation;

    public final LinearLayoutCompat topBar;

    /**
     * Not looked up by id: bind fills it with rootView itself, so it is the same object as root.
     */
    public final CoordinatorLayout coordinator;

    /**
     * The six icon fields are resolved one after another in bind, from ResourceIds.l6 through
     * ResourceIds.t8, in field order.
     */
    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatImageView fourthIcon;

    public final AppCompatImageView fifthIcon;

    public final AppCompatImageView sixthIcon;

    public final LinearLayoutCompat filterBar;

    public final ConstraintLayout bannerLayout;

    public final LottieAnimationView loadingAnimation;

    public final CardView card;

    public final LinearLayout sidePanel;

    public final ConstraintLayout contentLayout;

    public final FrameLayout frameContainer;

    public final FragmentContainerView fragmentContainer;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView tabText;

    public final AppCompatTextView navText;

    public final AppCompatTextView badgeText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView helperText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;

    public final CardView cardUpdate;

    public final AppCompatTextView tvUpdate;

    /**
     * Private: bind is the only caller, and it passes rootView twice, as both root and
     * coordinator.
     */
    private MainActivityBinding(CoordinatorLayout root,
                                      AppBarLayout appBar,
                                      BottomNavigationView bottomNavigation,
                                      LinearLayoutCompat topBar,
                                      CoordinatorLayout coordinator,
                                      AppCompatImageView firstIcon,
                                      AppCompatImageView secondIcon,
                                      AppCompatImageView thirdIcon,
                                      AppCompatImageView fourthIcon,
                                      AppCompatImageView fifthIcon,
                                      AppCompatImageView sixthIcon,
                                      LinearLayoutCompat filterBar,
                                      ConstraintLayout bannerLayout,
                                      LottieAnimationView loadingAnimation,
                                      CardView card,
                                      LinearLayout sidePanel,
                                      ConstraintLayout contentLayout,
                                      FrameLayout frameContainer,
                                      FragmentContainerView fragmentContainer,
                                      Toolbar toolbar,
                                      AppCompatTextView titleText,
                                      AppCompatTextView subtitleText,
                                      AppCompatTextView tabText,
                                      AppCompatTextView navText,
                                      AppCompatTextView badgeText,
                                      AppCompatTextView statusText,
                                      AppCompatTextView infoText,
                                      AppCompatTextView helperText,
                                      AppCompatTextView captionText,
                                      AppCompatTextView footerText,
                                      CardView cardUpdate,
                                      AppCompatTextView tvUpdate) {
        this.root = root;
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.topBar = topBar;
        this.coordinator = coordinator;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.filterBar = filterBar;
        this.bannerLayout = bannerLayout;
        this.loadingAnimation = loadingAnimation;
        this.card = card;
        this.sidePanel = sidePanel;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabText = tabText;
        this.navText = navText;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.helperText = helperText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.cardUpdate = cardUpdate;
        this.tvUpdate = tvUpdate;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The returned root has no parent, so the caller attaches it, for example through
     * setContentView(getRoot()).
     */
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {

        // Inflated with attachToParent false even when attaching is requested. This makes the
        // inflater return the layout's own root rather than parent, and bind needs that root as
        // rootView.
        View view = inflater.inflate(StringIds.b, parent, false);

        // parent must be non-null here; the one-argument inflate never reaches this branch because
        // it passes false.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Each lookup is followed by its own null check, which throws at once. id is updated before
     * every lookup, so missing receives the exact id that failed.
     */
    public static MainActivityBinding bind(View rootView) {

        int id = ResourceIds.w0;
        // The cast to AppBarLayout throws ClassCastException if the id belongs to a different kind
        // of view.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);

        if (appBar == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.I0;
        // The cast needs the view under ResourceIds.I0 to be a BottomNavigationView or a subclass
        // of it.
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);

        if (bottomNavigation == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.s1;
        LinearLayoutCompat topBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);

        if (topBar == null) {
            throw missing(rootView, id);
        }

        // The root is taken as is, without a lookup. The cast fails with ClassCastException if the
        // inflated root is not a CoordinatorLayout, and it runs only after appBar,
        // bottomNavigation and topBar were found.
        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

        id = ResourceIds.l6;
        // The icon lookups begin here. A failure at any of them skips every later lookup,
        // including the containers and the text views.
        AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (firstIcon == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.y6;
        AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (secondIcon == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.d7;
        AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (thirdIcon == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.m7;
        AppCompatImageView fourthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (fourthIcon == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.q8;
        AppCompatImageView fifthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (fifthIcon == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.t8;
        AppCompatImageView sixthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (sixthIcon == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.u9;
        LinearLayoutCompat filterBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);

        if (filterBar == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.wa;
        ConstraintLayout bannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

        if (bannerLayout == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.La;
        // Only presence and type are checked; binding configures no animation.
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);

        if (loadingAnimation == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.ab;
        // This is the androidx.cardview CardView type; Material's card class extends it, so either
        // kind passes the cast.
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);

        if (card == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.jc;
        LinearLayout sidePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

        if (sidePanel == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.kc;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

        if (contentLayout == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.vd;
        // This plain FrameLayout and the FragmentContainerView below are two separate children
        // with separate ids, ResourceIds.vd and ResourceIds.fe.
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

        if (frameContainer == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.fe;
        // bind checks only that this container exists and has this type, not which fragment it
        // holds.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);

        if (fragmentContainer == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.Jj;
        // The field is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under
        // this id would fail the cast.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);

        if (toolbar == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.Cn;
        // The text lookups that follow run in the order their fields are declared, from titleText
        // through footerText.
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (titleText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.Hn;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (subtitleText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.up;
        AppCompatTextView tabText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (tabText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.Rp;
        AppCompatTextView navText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (navText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.rq;
        AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (badgeText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.Ds;
        AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (statusText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.Ku;
        AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (infoText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.vw;
        AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (helperText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.ww;
        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (captionText == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.ux;
        AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (footerText == null) {
            throw missing(rootView, id);
        }

        // Example: if every earlier view exists but the layout lacks ResourceIds.cardUpdate, id
        // holds ResourceIds.cardUpdate and the exception message names that resource; tvUpdate is
        // never searched.
        id = ResourceIds.cardUpdate;
        CardView cardUpdate = (CardView) ViewBindings.findChildViewById(rootView, id);

        if (cardUpdate == null) {
            throw missing(rootView, id);
        }

        // This is the last lookup. The binding is constructed only after it succeeds, so no partly
        // bound instance is ever created.
        id = ResourceIds.tvUpdate;
        AppCompatTextView tvUpdate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

        if (tvUpdate == null) {
            throw missing(rootView, id);
        }

        // Arguments follow the constructor's parameter order, and coordinator appears twice
        // because the root view fills both the root and the coordinator parameters. Swapping two
        // arguments of the same type would still compile but bind the wrong views.
        return new MainActivityBinding(
                coordinator,
                appBar,
                bottomNavigation,
                topBar,
                coordinator,
                firstIcon,
                secondIcon,
                thirdIcon,
                fourthIcon,
                fifthIcon,
                sixthIcon,
                filterBar,
                bannerLayout,
                loadingAnimation,
                card,
                sidePanel,
                contentLayout,
                frameContainer,
                fragmentContainer,
                toolbar,
                titleText,
                subtitleText,
                tabText,
                navText,
                badgeText,
                statusText,
                infoText,
                helperText,
                captionText,
                footerText,
                cardUpdate,
                tvUpdate
        );
    }

    /**
     * Returns the exception instead of throwing it, so each call site in bind reads throw
     * missing(...) and the compiler knows execution stops there.
     */
    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if the id is not a valid resource.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
