/*
 * Binds the main screen layout, giving typed access to twenty-four views: header image views and
 * containers, two LottieAnimationViews, a SlantLayout, a RecyclerView, a TabLayout and eleven text
 * views. inflate creates the view from StringIds.mainScreen, and bind walks the children in one
 * fixed order, each lookup nested inside the previous success. The first absent id ends the walk
 * with a NullPointerException naming it. The root is used twice, as rootView and as the linear
 * field. Several fields are looked up under ids whose names differ from the field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIds;
import app.res.StringIds;
import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the layout. The same object also sits in the public linear field, so changes through
     * either reach one view.
     */
    private final LinearLayoutCompat rootView;
    public final AppCompatImageView backIv;
    public final LinearLayoutCompat headerIcons;
    public final LinearLayoutCompat searchContainer;
    public final AppCompatImageView searchIconIv;
    public final AppCompatImageView imageView;
    public final LinearLayoutCompat headerContainer;
    /**
     * Looked up under ResourceIds.lottieLoader, not an id named loadingLoader, so a layout that
     * renames that id breaks this lookup.
     */
    public final LottieAnimationView loadingLoader;
    /**
     * The second LottieAnimationView, found under its own emptyLoader id, which is separate from
     * the id used for loadingLoader.
     */
    public final LottieAnimationView emptyLoader;
    public final ConstraintLayout mainContentContainer;
    public final SlantLayout testslice;
    /**
     * Not a child lookup: bind assigns the root view itself here.
     */
    public final LinearLayoutCompat linear;
    /**
     * Only the view is bound; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView itemRv;
    /**
     * Bound as found; this class creates no tabs.
     */
    public final TabLayout tabLayout;
    public final AppCompatTextView nameTv;
    /**
     * Found under ResourceIds.mainPriceTv.
     */
    public final AppCompatTextView priceTv;
    public final AppCompatTextView finalPriceTv;
    public final AppCompatTextView discountPriceTv;
    public final AppCompatTextView discountPercentageTv;
    public final AppCompatTextView ratingTv;
    public final AppCompatTextView reviewTv;
    /**
     * Found under ResourceIds.mainTitleTv.
     */
    public final AppCompatTextView titleTv;
    public final AppCompatTextView deliveryTv;
    public final AppCompatTextView descriptionTv;
    public final AppCompatTextView deliveryOptionTv;

    /**
     * Private, so instances come only from bind, which passes views that have already been found.
     * Arguments are stored as given, in the same order as the fields.
     */
    private MainScreenBinding(LinearLayoutCompat rootView, AppCompatImageView backIv, LinearLayoutCompat headerIcons, LinearLayoutCompat searchContainer, AppCompatImageView searchIconIv, AppCompatImageView imageView, LinearLayoutCompat headerContainer, LottieAnimationView loadingLoader, LottieAnimationView emptyLoader, ConstraintLayout mainContentContainer, SlantLayout testslice, LinearLayoutCompat linear, RecyclerView itemRv, TabLayout tabLayout, AppCompatTextView nameTv, AppCompatTextView priceTv, AppCompatTextView finalPriceTv, AppCompatTextView discountPriceTv, AppCompatTextView discountPercentageTv, AppCompatTextView ratingTv, AppCompatTextView reviewTv, AppCompatTextView titleTv, AppCompatTextView deliveryTv, AppCompatTextView descriptionTv, AppCompatTextView deliveryOptionTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.headerIcons = headerIcons;
        this.searchContainer = searchContainer;
        this.searchIconIv = searchIconIv;
        this.imageView = imageView;
        this.headerContainer = headerContainer;
        this.loadingLoader = loadingLoader;
        this.emptyLoader = emptyLoader;
        this.mainContentContainer = mainContentContainer;
        this.testslice = testslice;
        this.linear = linear;
        this.itemRv = itemRv;
        this.tabLayout = tabLayout;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.finalPriceTv = finalPriceTv;
        this.discountPriceTv = discountPriceTv;
        this.discountPercentageTv = discountPercentageTv;
        this.ratingTv = ratingTv;
        this.reviewTv = reviewTv;
        this.titleTv = titleTv;
        this.deliveryTv = deliveryTv;
        this.descriptionTv = descriptionTv;
        this.deliveryOptionTv = deliveryOptionTv;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayoutCompat so callers need no cast.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false so parent can supply layout params, then adds the view
     * manually when asked. With attachToRoot true, the view is added to parent before binding. A
     * bind failure therefore leaves the view already attached to parent.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(StringIds.mainScreen, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called directly on a view inflated elsewhere, as long as the root is a
     * LinearLayoutCompat containing all twenty-three child ids searched below. findChildViewById
     * returns null for an id it cannot find, which leads to the error path.
     */
    public static MainScreenBinding bind(View view) {
        // If tabLayout is absent, every lookup up to itemRv has succeeded and id holds
        // ResourceIds.tabLayout, so the message names it. nameTv and all later views are never
        // searched.
        int id = ResourceIds.backIv;
        AppCompatImageView backIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (backIv != null) {
            id = ResourceIds.headerIcons;
            LinearLayoutCompat headerIcons = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (headerIcons != null) {
                id = ResourceIds.searchContainer;
                LinearLayoutCompat searchContainer = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (searchContainer != null) {
                    id = ResourceIds.searchIconIv;
                    AppCompatImageView searchIconIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (searchIconIv != null) {
                        id = ResourceIds.imageView;
                        AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = ResourceIds.headerContainer;
                            LinearLayoutCompat headerContainer = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (headerContainer != null) {
                                // This lookup uses the lottieLoader id for the loadingLoader
                                // field, so a failure here reports lottieLoader in the message.
                                id = ResourceIds.lottieLoader;
                                LottieAnimationView loadingLoader = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (loadingLoader != null) {
                                    id = ResourceIds.emptyLoader;
                                    LottieAnimationView emptyLoader = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (emptyLoader != null) {
                                        id = ResourceIds.mainContentContainer;
                                        ConstraintLayout mainContentContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (mainContentContainer != null) {
                                            id = ResourceIds.testslice;
                                            // The cast throws ClassCastException if the view
                                            // carrying this id is not a SlantLayout.
                                            SlantLayout testslice = (SlantLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (testslice != null) {
                                                // The root cast sits inside the nesting, after
                                                // testslice is found. With a root that is not a
                                                // LinearLayoutCompat, the ClassCastException comes
                                                // before itemRv and later views are looked up, and
                                                // the id-naming error is never reached.
                                                LinearLayoutCompat linear = (LinearLayoutCompat) view;
                                                id = ResourceIds.itemRv;
                                                RecyclerView itemRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (itemRv != null) {
                                                    id = ResourceIds.tabLayout;
                                                    TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (tabLayout != null) {
                                                        id = ResourceIds.nameTv;
                                                        AppCompatTextView nameTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (nameTv != null) {
                                                            // priceTv and titleTv use the mainPriceTv and
                                                            // mainTitleTv ids, distinct from the cardPriceTv and
                                                            // summaryTitleTv ids that ProductCardBinding2 and
                                                            // SummaryRowBinding use.
                                                            id = ResourceIds.mainPriceTv;
                                                            AppCompatTextView priceTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (priceTv != null) {
                                                                id = ResourceIds.finalPriceTv;
                                                                AppCompatTextView finalPriceTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (finalPriceTv != null) {
                                                                    id = ResourceIds.discountPriceTv;
                                                                    AppCompatTextView discountPriceTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (discountPriceTv != null) {
                                                                        id = ResourceIds.discountPercentageTv;
                                                                        AppCompatTextView discountPercentageTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (discountPercentageTv != null) {
                                                                            id = ResourceIds.ratingTv;
                                                                            AppCompatTextView ratingTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (ratingTv != null) {
                                                                                id = ResourceIds.reviewTv;
                                                                                AppCompatTextView reviewTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (reviewTv != null) {
                                                                                    id = ResourceIds.mainTitleTv;
                                                                                    AppCompatTextView titleTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (titleTv != null) {
                                                                                        id = ResourceIds.deliveryTv;
                                                                                        AppCompatTextView deliveryTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (deliveryTv != null) {
                                                                                            id = ResourceIds.descriptionTv;
                                                                                            AppCompatTextView descriptionTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (descriptionTv != null) {
                                                                                                id = ResourceIds.deliveryOptionTv;
                                                                                                AppCompatTextView deliveryOptionTv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (deliveryOptionTv != null) {
                                                                                                    // The root is passed twice, as rootView and as
                                                                                                    // linear; all other arguments are the views found
                                                                                                    // above, in lookup order.
                                                                                                    return new MainScreenBinding(linear, backIv, headerIcons, searchContainer, searchIconIv, imageView, headerContainer, loadingLoader, emptyLoader, mainContentContainer, testslice, linear, itemRv, tabLayout, nameTv, priceTv, finalPriceTv, discountPriceTv, discountPercentageTv, ratingTv, reviewTv, titleTv, deliveryTv, descriptionTv, deliveryOptionTv);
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
        // Reached by falling out of any failed check. getResourceName converts the last assigned
        // id into its name; an absent deliveryOptionTv, for example, gives a message ending in
        // that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, so the log shows which view
        // id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
