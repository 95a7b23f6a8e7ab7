/*
 * Gives typed access to the views of the recycler_container layout. inflate creates the layout and
 * passes its root to bind. bind checks eight required views in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws with the first missing id. The
 * fields are plain view references: this class sets no listeners, adapters or content on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the recycler_container layout that the code reads.
 */
public final class RecyclerContainerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts it, so the layout's root element must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton btViewProduct;

    public final CardView cvBanner;

    public final AppCompatImageView imvBannerBackground;

    public final View indicator;

    public final ConstraintLayout lytBanner;

    public final RecyclerView rvQuickFilterItem;

    public final AppCompatTextView tvClearAll;

    public final ViewPager2 vpBanner;

    private RecyclerContainerBinding(ConstraintLayout rootView, AppCompatButton btViewProduct, CardView cvBanner, AppCompatImageView imvBannerBackground, View indicator, ConstraintLayout lytBanner, RecyclerView rvQuickFilterItem, AppCompatTextView tvClearAll, ViewPager2 vpBanner) {
        this.rootView = rootView;
        this.btViewProduct = btViewProduct;
        this.cvBanner = cvBanner;
        this.imvBannerBackground = imvBannerBackground;
        this.indicator = indicator;
        this.lytBanner = lytBanner;
        this.rvQuickFilterItem = rvQuickFilterItem;
        this.tvClearAll = tvClearAll;
        this.vpBanner = vpBanner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attach, so the root gets no layout params from a
     * parent.
     */
    public static RecyclerContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and calls addView itself; a true attachToParent with a null
     * parent fails on that call.
     */
    public static RecyclerContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static RecyclerContainerBinding bind(View rootView) {
        // Assigned before each lookup so that, after a break, it holds the id of the view that was
        // not found.
        int id;
        // A break from any check below skips the return and falls through to the throw after this
        // block.
        missingId: {
            id = R.id.btViewProduct;
            // findChildViewById looks only below the root, so none of these ids may belong to the
            // root element itself.
            AppCompatButton btViewProduct = ViewBindings.findChildViewById(rootView, id);
            if (btViewProduct == null) {
                break missingId;
            }
            id = R.id.cvBanner;
            CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
            if (cvBanner == null) {
                break missingId;
            }
            id = R.id.imvBannerBackground;
            AppCompatImageView imvBannerBackground = ViewBindings.findChildViewById(rootView, id);
            if (imvBannerBackground == null) {
                break missingId;
            }
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.lytBanner;
            ConstraintLayout lytBanner = ViewBindings.findChildViewById(rootView, id);
            if (lytBanner == null) {
                break missingId;
            }
            id = R.id.rvQuickFilterItem;
            RecyclerView rvQuickFilterItem = ViewBindings.findChildViewById(rootView, id);
            if (rvQuickFilterItem == null) {
                break missingId;
            }
            id = R.id.tvClearAll;
            AppCompatTextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
            if (tvClearAll == null) {
                break missingId;
            }
            id = R.id.vpBanner;
            ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
            if (vpBanner == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new RecyclerContainerBinding((ConstraintLayout) rootView, btViewProduct, cvBanner, imvBannerBackground, indicator, lytBanner, rvQuickFilterItem, tvClearAll, vpBanner);
        }
        // Example: with indicator absent, the block breaks at R.id.indicator after btViewProduct,
        // cvBanner and imvBannerBackground were found, and the message names id/indicator;
        // lytBanner and the later views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so no caller ever holds a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
