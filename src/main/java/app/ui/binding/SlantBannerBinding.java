/*
 * Gives typed access to a banner layout rooted in a ConstraintLayout: a SlantLayout, a frame, a
 * Lottie animation view, a nested header bound as a SixFieldFormBinding, and seven text views.
 * inflate builds the view from StringIds.slantBanner, optionally attaches it, and passes it to
 * bind. bind walks the children in a fixed order, each lookup guarded by the previous one. For the
 * header it hands the found sub-view to SixFieldFormBinding.bind before continuing. If any direct
 * lookup returns null, the method throws a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;

import app.res.ResourceIds;
import app.res.StringIds;

public final class SlantBannerBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;
    @NonNull public final SlantLayout slant;
    @NonNull public final FrameLayout frame;
    @NonNull public final LottieAnimationView animation;
    /**
     * Not a view but a binding built over the view found under ResourceIds.bannerHeader; that
     * layout's views are reached through this object.
     */
    @NonNull public final SixFieldFormBinding header;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView priceText;
    @NonNull public final AppCompatTextView detailText;
    @NonNull public final AppCompatTextView ratingText;
    @NonNull public final AppCompatTextView countText;
    @NonNull public final AppCompatTextView footerText;

    private SlantBannerBinding(@NonNull ConstraintLayout root, @NonNull SlantLayout slant,
            @NonNull FrameLayout frame, @NonNull LottieAnimationView animation,
            @NonNull SixFieldFormBinding header, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView ratingText,
            @NonNull AppCompatTextView countText, @NonNull AppCompatTextView footerText) {
        this.root = root; this.slant = slant; this.frame = frame; this.animation = animation;
        this.header = header; this.titleText = titleText; this.subtitleText = subtitleText;
        this.priceText = priceText; this.detailText = detailText; this.ratingText = ratingText;
        this.countText = countText; this.footerText = footerText;
    }
    @Override @NonNull public ConstraintLayout getRoot() { return root; }

    @NonNull public static SlantBannerBinding bind(@NonNull View rootView) {
        int id = ResourceIds.bannerSlant;
        SlantLayout slant = ViewBindings.findChildViewById(rootView, id);
        if (slant != null) {
            id = ResourceIds.bannerFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame != null) {
                // Uses ResourceIds.lottieAnimation, the same id LottieListBinding looks up for its
                // animation view.
                id = ResourceIds.lottieAnimation;
                LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
                if (animation != null) {
                    id = ResourceIds.bannerHeader;
                    // Fetched as a plain View because it is not stored directly; only the binding
                    // created from it is kept.
                    View headerView = ViewBindings.findChildViewById(rootView, id);
                    if (headerView != null) {
                        // The nested bind runs before the remaining text lookups, so the header is
                        // resolved before titleText and the later fields are checked; whatever
                        // SixFieldFormBinding.bind does on its own failures comes from that call,
                        // not from the message at the end of this method.
                        SixFieldFormBinding header = SixFieldFormBinding.bind(headerView);
                        id = ResourceIds.bannerTitleText;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.bannerSubtitleText;
                            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ResourceIds.bannerPriceText;
                                AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
                                if (priceText != null) {
                                    id = ResourceIds.bannerDetailText;
                                    AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
                                    if (detailText != null) {
                                        id = ResourceIds.bannerRatingText;
                                        AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
                                        if (ratingText != null) {
                                            id = ResourceIds.bannerCountText;
                                            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
                                            if (countText != null) {
                                                id = ResourceIds.bannerFooterText;
                                                AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    // Reached only when all eleven direct lookups
                                                    // succeeded; the root is cast to ConstraintLayout
                                                    // here.
                                                    return new SlantBannerBinding((ConstraintLayout) rootView,
                                                            slant, frame, animation, header, titleText, subtitleText, priceText,
                                                            detailText, ratingText, countText, footerText);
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
        // id holds the last id assigned, which belongs to the lookup that returned null; for
        // example, a missing priceText leaves id at ResourceIds.bannerPriceText.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Form with no parent: the view is inflated without layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull public static SlantBannerBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static SlantBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Always inflates unattached so that bind gets the new view; attaching, if requested, is a
        // separate addView call.
        View view = inflater.inflate(StringIds.slantBanner, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }
}
