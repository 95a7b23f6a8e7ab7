/*
 * Binds the views of a list layout with a header, an animation view, a footer and a RecyclerView
 * to twelve typed public fields. inflate builds the tree from LayoutIds.lottieList4 and passes it
 * to bind, which must succeed for the binding to exist. bind checks eleven ids in a fixed order
 * and uses the root itself as contentLayout. It throws on the first id it cannot find, and the
 * private constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class LottieListBinding4 implements ViewBinding {
    /**
     * The rootView passed to bind; getRoot returns it, and contentLayout refers to the same
     * object.
     */
    private final LinearLayoutCompat root;

    public final AppCompatTextView titleText;

    public final AppCompatImageView iconImage;

    /**
     * Not a child: bind assigns the root itself here, so changes made through contentLayout act on
     * the binding's root.
     */
    public final LinearLayoutCompat contentLayout;

    public final ConstraintLayout headerLayout;

    public final AppCompatImageView badgeImage;

    public final AppCompatTextView priceText;

    public final LottieAnimationView lottieView;

    public final LinearLayoutCompat footerLayout;

    public final ConstraintLayout bodyLayout;

    public final TextView countText;

    /**
     * Found under ResourceIds.itemsRecyclerView. No adapter or layout manager is set on it here.
     */
    public final RecyclerView recyclerView;

    public final AppCompatTextView moreText;

    private LottieListBinding4(LinearLayoutCompat root, AppCompatTextView titleText,
            AppCompatImageView iconImage, LinearLayoutCompat contentLayout,
            ConstraintLayout headerLayout, AppCompatImageView badgeImage,
            AppCompatTextView priceText, LottieAnimationView lottieView,
            LinearLayoutCompat footerLayout, ConstraintLayout bodyLayout, TextView countText,
            RecyclerView recyclerView, AppCompatTextView moreText) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.lottieView = lottieView;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.moreText = moreText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * attachToRoot is always false in the inflater call, so the inflater only reads parent's
     * layout params, and the explicit addView attaches the root when asked. A true attachToParent
     * with a null parent throws NullPointerException from addView.
     */
    public static LottieListBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.lottieList4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if all earlier ones succeeded. Reordering these blocks therefore
     * changes which id the error names when more than one is absent.
     */
    public static LottieListBinding4 bind(View rootView) {
        // id of the first required view that is missing
        int id;
        missingId: {
            AppCompatTextView titleText;
            titleText = ViewBindings.findChildViewById(rootView, ResourceIds.titleText);
            if (titleText == null) {
                id = ResourceIds.titleText;
                break missingId;
            }
            AppCompatImageView iconImage;
            iconImage = ViewBindings.findChildViewById(rootView, ResourceIds.iconImage);
            if (iconImage == null) {
                id = ResourceIds.iconImage;
                break missingId;
            }
            LinearLayoutCompat contentLayout;
            // The root is cast here, before headerLayout is checked. A root of another class thus
            // fails with ClassCastException once titleText and iconImage exist.
            contentLayout = (LinearLayoutCompat) rootView;
            ConstraintLayout headerLayout;
            headerLayout = ViewBindings.findChildViewById(rootView, ResourceIds.headerLayout);
            if (headerLayout == null) {
                id = ResourceIds.headerLayout;
                break missingId;
            }
            AppCompatImageView badgeImage;
            badgeImage = ViewBindings.findChildViewById(rootView, ResourceIds.badgeImage);
            if (badgeImage == null) {
                id = ResourceIds.badgeImage;
                break missingId;
            }
            AppCompatTextView priceText;
            priceText = ViewBindings.findChildViewById(rootView, ResourceIds.priceText);
            if (priceText == null) {
                id = ResourceIds.priceText;
                break missingId;
            }
            LottieAnimationView lottieView;
            // The generic lookup casts to LottieAnimationView. A view of another type under this
            // id raises ClassCastException instead of the missing-id error.
            lottieView = ViewBindings.findChildViewById(rootView, ResourceIds.lottieView);
            if (lottieView == null) {
                id = ResourceIds.lottieView;
                break missingId;
            }
            LinearLayoutCompat footerLayout;
            footerLayout = ViewBindings.findChildViewById(rootView, ResourceIds.footerLayout);
            if (footerLayout == null) {
                id = ResourceIds.footerLayout;
                break missingId;
            }
            ConstraintLayout bodyLayout;
            bodyLayout = ViewBindings.findChildViewById(rootView, ResourceIds.bodyLayout);
            if (bodyLayout == null) {
                id = ResourceIds.bodyLayout;
                break missingId;
            }
            TextView countText;
            countText = ViewBindings.findChildViewById(rootView, ResourceIds.countText);
            if (countText == null) {
                id = ResourceIds.countText;
                break missingId;
            }
            RecyclerView recyclerView;
            recyclerView = ViewBindings.findChildViewById(rootView, ResourceIds.itemsRecyclerView);
            if (recyclerView == null) {
                id = ResourceIds.itemsRecyclerView;
                break missingId;
            }
            AppCompatTextView moreText;
            moreText = ViewBindings.findChildViewById(rootView, ResourceIds.moreText);
            if (moreText == null) {
                id = ResourceIds.moreText;
                break missingId;
            }
            // rootView is cast a second time for root, so root and contentLayout end up as the
            // same LinearLayoutCompat.
            return new LottieListBinding4((LinearLayoutCompat) rootView, titleText, iconImage, contentLayout, headerLayout, badgeImage, priceText, lottieView, footerLayout, bodyLayout, countText, recyclerView, moreText);
        }
        // getResourceName turns the saved id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
