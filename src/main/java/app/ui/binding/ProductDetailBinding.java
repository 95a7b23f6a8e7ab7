/*
 * Collects typed references to every widget of a product detail layout whose root is a
 * LinearLayout. bind runs 29 ID lookups in a fixed order, each nested inside the success of the
 * previous one, and builds the binding only when all succeed. The first lookup that returns null
 * ends the chain and is reported through a NullPointerException naming its resource. The root
 * needs no lookup and is stored twice. inflate creates the layout under an optional parent,
 * attaches it only when asked and then runs bind on the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import res.LayoutIds;
import app.res.ResourceIds;

public final class ProductDetailBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView icon;

    public final LinearLayoutCompat tagsRow;

    public final LinearLayoutCompat actionRow;

    public final AppCompatCheckBox checkBox;

    public final AppCompatImageView imageFirst;

    public final AppCompatImageView imageSecond;

    /**
     * Only referenced here: this class neither loads nor starts an animation.
     */
    public final LottieAnimationView animationView;

    /**
     * The first of six required ConstraintLayout sections. bind looks the six up in the same
     * relative order as they are declared.
     */
    public final ConstraintLayout headerLayout;

    /**
     * Found by ID, unlike rightPanel, which is the root view itself.
     */
    public final LinearLayout leftPanel;

    /**
     * Always the same object that getRoot returns, because the private constructor is called only
     * from bind, with the root passed for both.
     */
    public final LinearLayout rightPanel;

    public final ConstraintLayout infoLayout;

    public final ConstraintLayout optionLayout;

    public final ConstraintLayout summaryLayout;

    public final ConstraintLayout deliveryLayout;

    public final ConstraintLayout bottomLayout;

    public final FrameLayout frameContainer;

    public final SlantLayout slantContainer;

    /**
     * Only the RecyclerView reference is kept; no adapter or layout manager is set in this class.
     */
    public final RecyclerView recyclerList;

    /**
     * The first of twelve required text views, declared in the same order in which bind looks them
     * up.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView oldPriceText;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView reviewText;

    public final AppCompatTextView soldText;

    public final AppCompatTextView badgeText;

    public final AppCompatTextView shippingText;

    public final AppCompatTextView discountText;

    public final AppCompatTextView stockText;

    public final AppCompatTextView footerText;

    /**
     * Private, so instances come only from bind, which passes a non-null reference for every
     * parameter.
     */
    private ProductDetailBinding(LinearLayout root, AppCompatImageView icon,
            LinearLayoutCompat tagsRow, LinearLayoutCompat actionRow, AppCompatCheckBox checkBox,
            AppCompatImageView imageFirst, AppCompatImageView imageSecond,
            LottieAnimationView animationView, ConstraintLayout headerLayout, LinearLayout leftPanel,
            LinearLayout rightPanel, ConstraintLayout infoLayout, ConstraintLayout optionLayout,
            ConstraintLayout summaryLayout, ConstraintLayout deliveryLayout, ConstraintLayout bottomLayout,
            FrameLayout frameContainer, SlantLayout slantContainer, RecyclerView recyclerList,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView priceText, AppCompatTextView oldPriceText,
            AppCompatTextView ratingText, AppCompatTextView reviewText,
            AppCompatTextView soldText, AppCompatTextView badgeText,
            AppCompatTextView shippingText, AppCompatTextView discountText,
            AppCompatTextView stockText, AppCompatTextView footerText) {
        this.root = root;
        this.icon = icon;
        this.tagsRow = tagsRow;
        this.actionRow = actionRow;
        this.checkBox = checkBox;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.animationView = animationView;
        this.headerLayout = headerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.infoLayout = infoLayout;
        this.optionLayout = optionLayout;
        this.summaryLayout = summaryLayout;
        this.deliveryLayout = deliveryLayout;
        this.bottomLayout = bottomLayout;
        this.frameContainer = frameContainer;
        this.slantContainer = slantContainer;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.soldText = soldText;
        this.badgeText = badgeText;
        this.shippingText = shippingText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Expects the inflated layout root. Because the checks are nested, each runs only if every
     * earlier one passed, so on success all 30 public fields are non-null.
     */
    public static ProductDetailBinding bind(View view) {
        // Each successful lookup overwrites id before the next one, so when the chain breaks id
        // holds the ID of the view that was not found.
        int id;
        // Lookup order decides which view is named when several are missing. With both icon and
        // footerText absent, only icon is reported, because the chain stops at the first null.
        id = ResourceIds.icon;
        // findChildViewById searches the children of view and their subtrees, not view itself. It
        // returns null when no descendant has the ID.
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIds.tagsRow;
            LinearLayoutCompat tagsRow = ViewBindings.findChildViewById(view, id);
            if (tagsRow != null) {
                id = ResourceIds.actionRow;
                LinearLayoutCompat actionRow = ViewBindings.findChildViewById(view, id);
                if (actionRow != null) {
                    // The check box is looked up like any other view; its checked state is neither
                    // read nor set here.
                    id = ResourceIds.checkBox;
                    AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, id);
                    if (checkBox != null) {
                        // imageFirst is read from ResourceIds.overlayImage, the fifth lookup in
                        // the chain.
                        id = ResourceIds.overlayImage;
                        AppCompatImageView imageFirst = ViewBindings.findChildViewById(view, id);
                        if (imageFirst != null) {
                            // imageSecond is read from ResourceIds.image, directly after
                            // imageFirst.
                            id = ResourceIds.image;
                            AppCompatImageView imageSecond = ViewBindings.findChildViewById(view, id);
                            if (imageSecond != null) {
                                // The Lottie view is required like the others, so a layout without
                                // it fails here even if every later view exists.
                                id = ResourceIds.animationView;
                                LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                                if (animationView != null) {
                                    id = ResourceIds.headerLayout;
                                    ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
                                    if (headerLayout != null) {
                                        id = ResourceIds.leftPanel;
                                        LinearLayout leftPanel = ViewBindings.findChildViewById(view, id);
                                        if (leftPanel != null) {
                                            // The root view serves both as root and as rightPanel.
                                            LinearLayout rightPanel = (LinearLayout) view;
                                            // The root cast above runs only after the first nine
                                            // lookups succeed. If one of those fails, the missing
                                            // child is reported; otherwise a root of the wrong
                                            // type throws ClassCastException. The cast leaves id
                                            // unchanged, so a failure here still names infoLayout.
                                            id = ResourceIds.infoLayout;
                                            ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id);
                                            if (infoLayout != null) {
                                                id = ResourceIds.optionLayout;
                                                ConstraintLayout optionLayout = ViewBindings.findChildViewById(view, id);
                                                if (optionLayout != null) {
                                                    id = ResourceIds.summaryLayout;
                                                    ConstraintLayout summaryLayout = ViewBindings.findChildViewById(view, id);
                                                    if (summaryLayout != null) {
                                                        id = ResourceIds.deliveryLayout;
                                                        ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(view, id);
                                                        if (deliveryLayout != null) {
                                                            id = ResourceIds.bottomLayout;
                                                            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                                            if (bottomLayout != null) {
                                                                id = ResourceIds.frameContainer;
                                                                FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
                                                                if (frameContainer != null) {
                                                                    // A child with this ID that is not a SlantLayout
                                                                    // fails with ClassCastException at this assignment,
                                                                    // not with the missing-view exception.
                                                                    id = ResourceIds.slantContainer;
                                                                    SlantLayout slantContainer = ViewBindings.findChildViewById(view, id);
                                                                    if (slantContainer != null) {
                                                                        id = ResourceIds.recyclerList;
                                                                        RecyclerView recyclerList = ViewBindings.findChildViewById(view, id);
                                                                        if (recyclerList != null) {
                                                                            // The remaining lookups are all text views. For
                                                                            // example, if subtitleText and stockText are both
                                                                            // absent, titleText is found, the subtitleText check
                                                                            // fails, and stockText is never looked up.
                                                                            id = ResourceIds.titleText;
                                                                            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                                                                            if (titleText != null) {
                                                                                id = ResourceIds.subtitleText;
                                                                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                                                if (subtitleText != null) {
                                                                                    id = ResourceIds.priceText;
                                                                                    AppCompatTextView priceText = ViewBindings.findChildViewById(view, id);
                                                                                    if (priceText != null) {
                                                                                        id = ResourceIds.oldPriceText;
                                                                                        AppCompatTextView oldPriceText = ViewBindings.findChildViewById(view, id);
                                                                                        if (oldPriceText != null) {
                                                                                            id = ResourceIds.ratingText;
                                                                                            AppCompatTextView ratingText = ViewBindings.findChildViewById(view, id);
                                                                                            if (ratingText != null) {
                                                                                                id = ResourceIds.reviewText;
                                                                                                AppCompatTextView reviewText = ViewBindings.findChildViewById(view, id);
                                                                                                if (reviewText != null) {
                                                                                                    id = ResourceIds.soldText;
                                                                                                    AppCompatTextView soldText = ViewBindings.findChildViewById(view, id);
                                                                                                    if (soldText != null) {
                                                                                                        id = ResourceIds.badgeText;
                                                                                                        AppCompatTextView badgeText = ViewBindings.findChildViewById(view, id);
                                                                                                        if (badgeText != null) {
                                                                                                            id = ResourceIds.shippingText;
                                                                                                            AppCompatTextView shippingText = ViewBindings.findChildViewById(view, id);
                                                                                                            if (shippingText != null) {
                                                                                                                id = ResourceIds.discountText;
                                                                                                                AppCompatTextView discountText = ViewBindings.findChildViewById(view, id);
                                                                                                                if (discountText != null) {
                                                                                                                    id = ResourceIds.stockText;
                                                                                                                    AppCompatTextView stockText = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (stockText != null) {
                                                                                                                        id = ResourceIds.footerText;
                                                                                                                        AppCompatTextView footerText = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (footerText != null) {
                                                                                                                            // Arguments follow the constructor's parameter order
                                                                                                                            // exactly. Swapping two of the same type, such as
                                                                                                                            // two ConstraintLayouts or two text views, would
                                                                                                                            // still compile but would store each view in the
                                                                                                                            // other's field.
                                                                                                                            return new ProductDetailBinding(rightPanel, icon, tagsRow, actionRow, checkBox, imageFirst, imageSecond, animationView, headerLayout, leftPanel, rightPanel, infoLayout, optionLayout, summaryLayout, deliveryLayout, bottomLayout, frameContainer, slantContainer, recyclerList, titleText, subtitleText, priceText, oldPriceText, ratingText, reviewText, soldText, badgeText, shippingText, discountText, stockText, footerText);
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
        // Reached from any of the 29 failed checks. getResourceName turns the numeric id into the
        // resource's full name; for example, if priceText is the first missing view, the message
        // ends with the name of ResourceIds.priceText.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates the product detail layout and binds it in one call. The binding's getRoot is always
     * the inflated view, never the parent.
     */
    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false this returns the new root rather than the parent, which is
        // what bind needs, while a non-null parent still supplies layout parameters.
        View root = inflater.inflate(LayoutIds.productDetail, parent, false);
        // When true, parent must be non-null because addView is called on it. The view is attached
        // before bind runs, so a failed bind leaves it added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
