/*
 * Collects the children of a list section under a ConstraintLayout root: two LinearLayout rows,
 * two text views, an icon, two scrolling lists, a shimmer placeholder, a Lottie animation view, a
 * separator and a nested progress block. bind looks them up in a fixed order, nesting each lookup
 * inside the previous null check, and binds the progress block through SingleViewBinding2 last.
 * inflate creates the tree from its layout resource and passes it to bind. bind throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.RecyclerviewHorizontalScroll;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerListBinding8 implements ViewBinding {

    /**
     * Root returned by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * A RecyclerviewHorizontalScroll widget under ResourceIds.horizontalList; the cast requires
     * that class or a subclass at that id.
     */
    @NonNull
    public final RecyclerviewHorizontalScroll horizontalList;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView moreView;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Plain RecyclerView under ResourceIds.itemList, held separately from the horizontalList
     * widget above.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * ShimmerFrameLayout animates a shimmer over its children; this binding only holds it and does
     * not start or stop the effect.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final LinearLayout footerRow;

    /**
     * Plain View, so the separator id needs no particular widget class.
     */
    @NonNull
    public final View separator;

    /**
     * Nested binding built from the sub-tree under ResourceIds.progressBlock, not a view itself.
     */
    @NonNull
    public final SingleViewBinding2 progressBlock;

    /**
     * Argument order follows the lookups in bind, not field declaration order; separator comes
     * first and progressBlock last.
     */
    private ShimmerListBinding8(@NonNull ConstraintLayout rootView,
                                @NonNull View separator,
                                @NonNull LottieAnimationView lottieView,
                                @NonNull RecyclerviewHorizontalScroll horizontalList,
                                @NonNull AppCompatImageView icon,
                                @NonNull LinearLayout headerRow,
                                @NonNull LinearLayout footerRow,
                                @NonNull RecyclerView itemList,
                                @NonNull ShimmerFrameLayout loadingShimmer,
                                @NonNull AppCompatTextView titleView,
                                @NonNull AppCompatTextView moreView,
                                @NonNull SingleViewBinding2 progressBlock) {
        this.rootView = rootView;
        this.separator = separator;
        this.lottieView = lottieView;
        this.horizontalList = horizontalList;
        this.icon = icon;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.itemList = itemList;
        this.loadingShimmer = loadingShimmer;
        this.titleView = titleView;
        this.moreView = moreView;
        this.progressBlock = progressBlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerListBinding8 bind(@NonNull View rootView) {
        int id;

        // The separator is checked first, so a layout without it fails before any other child is
        // searched.
        id = ResourceIds.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);

        if (separator != null) {
            id = ResourceIds.lottieView;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);

            if (lottieView != null) {
                id = ResourceIds.horizontalList;
                RecyclerviewHorizontalScroll horizontalList =
                        (RecyclerviewHorizontalScroll) ViewBindings.findChildViewById(rootView, id);

                if (horizontalList != null) {
                    // Same id as the image in ComposeImageBinding; lookups search only below this
                    // root, so the two layouts do not clash.
                    id = ResourceIds.iconImage;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

                    if (icon != null) {
                        id = ResourceIds.headerRow;
                        LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                        if (headerRow != null) {
                            id = ResourceIds.footerRow;
                            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                            if (footerRow != null) {
                                id = ResourceIds.itemList;
                                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

                                if (itemList != null) {
                                    id = ResourceIds.loadingShimmer;
                                    ShimmerFrameLayout loadingShimmer =
                                            (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);

                                    if (loadingShimmer != null) {
                                        id = ResourceIds.shimmerTitle;
                                        AppCompatTextView titleView =
                                                (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                        if (titleView != null) {
                                            id = ResourceIds.moreText;
                                            AppCompatTextView moreView =
                                                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);

                                            if (moreView != null) {
                                                id = ResourceIds.progressBlock;
                                                // Found as a plain View and handed to
                                                // SingleViewBinding2.bind, so this code does not
                                                // check that sub-tree's children itself.
                                                View progressRoot = ViewBindings.findChildViewById(rootView, id);
                                                if (progressRoot != null) {
                                                    // The nested binding runs last, after all ten other
                                                    // children were found; if it throws, that exception
                                                    // propagates instead of the NullPointerException
                                                    // below.
                                                    SingleViewBinding2 progressBlock =
                                                            SingleViewBinding2.bind(progressRoot);
                                                    // The root must be a ConstraintLayout; for any other
                                                    // root class the cast fails with ClassCastException
                                                    // after the nested binding has already run.
                                                    return new ShimmerListBinding8(
                                                            (ConstraintLayout) rootView,
                                                            separator,
                                                            lottieView,
                                                            horizontalList,
                                                            icon,
                                                            headerRow,
                                                            footerRow,
                                                            itemList,
                                                            loadingShimmer,
                                                            titleView,
                                                            moreView,
                                                            progressBlock);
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

        // Example: with every view through moreText present but progressBlock absent, id equals
        // ResourceIds.progressBlock and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShimmerListBinding8 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {

        // Inflated detached so parent only supplies layout params; attachToParent decides whether
        // the view is added.
        View root = inflater.inflate(StringIds.shimmerListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
            return bind(root);
        }

}
