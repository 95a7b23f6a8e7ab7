/*
 * Binds a product section: a ConstraintLayout root with a title, a cover image, arrow and badge
 * icons, a loading animation, content and empty RelativeLayouts, a header ConstraintLayout, a
 * RecyclerView for items and a footer text. inflate builds the tree from LayoutIds.productSection,
 * and bind finds the ten children by id, one after another, and stores them with the root. If any
 * child is missing, bind stops with an exception naming it; otherwise callers work with the views
 * through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ProductSectionBinding implements ViewBinding {
    /**
     * The outer root, separate from headerLayout, which is another ConstraintLayout found beneath
     * it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView coverImage;

    /**
     * contentLayout and emptyLayout are both required RelativeLayouts. bind does not set the
     * visibility of either one, so that is left to callers.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Bound with no adapter or layout manager attached; bind only finds it.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView footerText;

    private ProductSectionBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatImageView coverImage,
        @NonNull RelativeLayout contentLayout,
        @NonNull AppCompatImageView arrowIcon,
        @NonNull AppCompatImageView badgeIcon,
        @NonNull LottieAnimationView loadingAnimation,
        @NonNull RelativeLayout emptyLayout,
        @NonNull ConstraintLayout headerLayout,
        @NonNull RecyclerView itemList,
        @NonNull AppCompatTextView footerText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.loadingAnimation = loadingAnimation;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.footerText = footerText;
    }

    /**
     * Ten nested lookups, starting with ResourceIds.sectionTitleText and ending with
     * ResourceIds.sectionFooterText. Each sets id first, so at the throw id names the lookup that
     * failed. For instance, if the first five succeed and loadingAnimation is missing, the message
     * carries the name of ResourceIds.loadingAnimation. A found view of a class other than the
     * cast fails with ClassCastException instead of this message.
     */
    public static ProductSectionBinding bind(View rootView) {
        int id = ResourceIds.sectionTitleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.coverImage;
            AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                id = ResourceIds.contentLayout;
                RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ResourceIds.arrowIcon;
                    AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (arrowIcon != null) {
                        id = ResourceIds.badgeIcon;
                        AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (badgeIcon != null) {
                            id = ResourceIds.loadingAnimation;
                            // The animation view is only located here; bind neither starts nor
                            // stops it.
                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                            if (loadingAnimation != null) {
                                id = ResourceIds.emptyLayout;
                                RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (emptyLayout != null) {
                                    id = ResourceIds.headerLayout;
                                    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (headerLayout != null) {
                                        id = ResourceIds.itemList;
                                        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (itemList != null) {
                                            id = ResourceIds.sectionFooterText;
                                            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (footerText != null) {
                                                // Constructed only after all ten lookups succeed.
                                                // The cast of rootView to ConstraintLayout comes
                                                // last, so a wrong root type shows up only when
                                                // every child exists.
                                                return new ProductSectionBinding(
                                                    (ConstraintLayout) rootView,
                                                    titleText,
                                                    coverImage,
                                                    contentLayout,
                                                    arrowIcon,
                                                    badgeIcon,
                                                    loadingAnimation,
                                                    emptyLayout,
                                                    headerLayout,
                                                    itemList,
                                                    footerText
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
        // Converts the integer id of the failed lookup into its resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root its layout parameters from parent
        // while still returning the root itself. The manual addView then attaches it, which needs
        // a non-null parent.
        View rootView = inflater.inflate(LayoutIds.productSection, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
