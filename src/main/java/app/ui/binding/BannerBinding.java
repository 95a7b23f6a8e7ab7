/*
 * Holds typed references to the eight required child views of a banner layout whose root is a
 * RelativeLayout. inflate builds the view tree from its layout resource and hands it to bind. bind
 * looks up each child by ID in a fixed order and either returns a binding that holds all of them
 * or throws, naming the first ID that was not found. All fields are final and set once in the
 * private constructor, so a binding keeps pointing at the view tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.NonSwipableViewPager;

import me.relex.circleindicator.CircleIndicator;

import app.res.ResourceIds;
import app.res.StringIds;

public final class BannerBinding implements ViewBinding {
    /**
     * The view passed to bind. It is exposed through getRoot rather than as a public field.
     */
    private final RelativeLayout rootLayout;
    public final CardView cardContainer;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView bannerImage;

    public final LottieAnimationView loadingAnimation;

    public final CircleIndicator pageIndicator;

    public final FrameLayout pagerContainer;

    public final NonSwipableViewPager bannerPager;

    /**
     * Only bind calls this, after every lookup has succeeded. The parameter subtextText is stored
     * in the subtitleText field.
     */
    private BannerBinding(RelativeLayout rootLayout, CardView cardContainer,
            AppCompatTextView titleText, AppCompatTextView subtextText,
            AppCompatImageView bannerImage, LottieAnimationView loadingAnimation,
            CircleIndicator pageIndicator, FrameLayout pagerContainer, NonSwipableViewPager bannerPager) {
        this.rootLayout = rootLayout;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.subtitleText = subtextText;
        this.bannerImage = bannerImage;
        this.loadingAnimation = loadingAnimation;
        this.pageIndicator = pageIndicator;
        this.pagerContainer = pagerContainer;
        this.bannerPager = bannerPager;
    }

    /**
     * Each lookup runs only when the one before it succeeded, and id is reassigned just before
     * each lookup, so after a failure id names the missing view. For example, if the card and the
     * title are found but the subtitle is not, id is ResourceIds.i1 when control falls out of the
     * nested blocks. The final cast requires the root itself to be a RelativeLayout; any other
     * root type fails with ClassCastException rather than with the missing-view message.
     */
    public static BannerBinding bind(View rootView) {
        int id;
        id = ResourceIds.y0;
        CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardContainer != null) {
            id = ResourceIds.U0;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.i1;
                AppCompatTextView subtextText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtextText != null) {
                    id = ResourceIds.F6;
                    AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (bannerImage != null) {
                        id = ResourceIds.Ba;
                        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                        if (loadingAnimation != null) {
                            id = ResourceIds.Qe;
                            CircleIndicator pageIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
                            if (pageIndicator != null) {
                                id = ResourceIds.jf;
                                FrameLayout pagerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (pagerContainer != null) {
                                    id = ResourceIds.kf;
                                    NonSwipableViewPager bannerPager = (NonSwipableViewPager) ViewBindings.findChildViewById(rootView, id);
                                    if (bannerPager != null) {
                                        return new BannerBinding((RelativeLayout) rootView, cardContainer, titleText, subtextText, bannerImage, loadingAnimation, pageIndicator, pagerContainer, bannerPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so the root takes no layout parameters from a
     * parent and is not attached anywhere.
     */
    public static BannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true, the view is added to
     * parent afterwards, so parent must be non-null in that case. Passing parent to inflate still
     * lets the layout's root take layout parameters from it.
     */
    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(StringIds.e, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the same RelativeLayout object that was passed to bind.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
