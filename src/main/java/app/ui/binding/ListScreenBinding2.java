/*
 * Gives typed access to a list screen whose root is a RelativeLayout. The screen holds a button, a
 * notice view, a ribbon, a shimmer layout, two Lottie animations, a swipe-refresh wrapper around a
 * parent recycler view, an included header and a text view. bind resolves each child in a fixed
 * order. The included header is handed on to HeaderBinding.bind, so its views are reached through
 * the header field. The root is exposed twice, as getRoot and as rootLayout. inflate, placed after
 * bind, creates the layout and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.CustomParentRecyclerView;
import com.zalrador.evacustomer.common.view.CustomSwipeRefresh;
import com.zalrador.evacustomer.common.view.noticeview.CustomNoticeView;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;
import com.facebook.shimmer.ShimmerFrameLayout;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ListScreenBinding2 implements ViewBinding {
    /**
     * Holds the same RelativeLayout object as rootLayout; both are set from one cast in bind.
     */
    private final RelativeLayout rootView;

    public final AppCompatButton button;

    public final CustomNoticeView customNoticeView;

    public final RibbonView ribbonView;

    public final ShimmerFrameLayout shimmerFrameLayout;

    public final LinearLayout linearLayout;

    public final LottieAnimationView lottieAnimationView1;

    public final LottieAnimationView lottieAnimationView2;

    /**
     * Not a child lookup: it is the root view itself, so callers can reach the root by field as
     * well as through getRoot.
     */
    public final RelativeLayout rootLayout;

    public final CustomSwipeRefresh customSwipeRefresh;

    public final CustomParentRecyclerView customParentRecyclerView;

    /**
     * A nested binding over the included header view rather than a raw View, so header children
     * are reached as header's own fields.
     */
    public final HeaderBinding header;

    public final AppCompatTextView textView;

    private ListScreenBinding2(
        RelativeLayout rootView,
        AppCompatButton button,
        CustomNoticeView customNoticeView,
        RibbonView ribbonView,
        ShimmerFrameLayout shimmerFrameLayout,
        LinearLayout linearLayout,
        LottieAnimationView lottieAnimationView1,
        LottieAnimationView lottieAnimationView2,
        RelativeLayout rootLayout,
        CustomSwipeRefresh customSwipeRefresh,
        CustomParentRecyclerView customParentRecyclerView,
        HeaderBinding header,
        AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.customNoticeView = customNoticeView;
        this.ribbonView = ribbonView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.linearLayout = linearLayout;
        this.lottieAnimationView1 = lottieAnimationView1;
        this.lottieAnimationView2 = lottieAnimationView2;
        this.rootLayout = rootLayout;
        this.customSwipeRefresh = customSwipeRefresh;
        this.customParentRecyclerView = customParentRecyclerView;
        this.header = header;
        this.textView = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * view must be the non-null root; each lookup sets id first, and a break leaves id on the
     * first missing child so the message names it.
     */
    public static ListScreenBinding2 bind(View view) {
        int id;
        search: {
            id = ResourceIds.listButton;
            AppCompatButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break search;
            }
            id = ResourceIds.listNoticeView;
            CustomNoticeView customNoticeView = ViewBindings.findChildViewById(view, id);
            if (customNoticeView == null) {
                break search;
            }
            id = ResourceIds.listRibbonView;
            RibbonView ribbonView = ViewBindings.findChildViewById(view, id);
            if (ribbonView == null) {
                break search;
            }
            id = ResourceIds.listShimmerLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(view, id);
            if (shimmerFrameLayout == null) {
                break search;
            }
            id = ResourceIds.listLinearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout == null) {
                break search;
            }
            id = ResourceIds.lottieView;
            // Uses ResourceIds.lottieView, the same id the profile binding looks up; each search
            // is confined to the given root, so the two layouts do not interfere.
            LottieAnimationView lottieAnimationView1 = ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView1 == null) {
                break search;
            }
            id = ResourceIds.secondLottieView;
            LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView2 == null) {
                break search;
            }
            // This cast happens midway, before the swipe-refresh lookup, so a root that is not a
            // RelativeLayout throws ClassCastException even when later children are missing.
            RelativeLayout rootLayout = (RelativeLayout) view;
            id = ResourceIds.listSwipeRefresh;
            CustomSwipeRefresh customSwipeRefresh = ViewBindings.findChildViewById(view, id);
            if (customSwipeRefresh == null) {
                break search;
            }
            id = ResourceIds.listParentRecyclerView;
            CustomParentRecyclerView customParentRecyclerView = ViewBindings.findChildViewById(view, id);
            if (customParentRecyclerView == null) {
                break search;
            }
            id = ResourceIds.listHeader;
            // The header is first found as a plain View so that any root type is accepted here;
            // its own structure is then checked by HeaderBinding.bind.
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) {
                break search;
            }
            HeaderBinding header = HeaderBinding.bind(headerView);
            id = ResourceIds.listTextView;
            AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break search;
            }
            // rootLayout fills both the rootView and rootLayout parameters, which is why the two
            // fields always refer to the same object.
            return new ListScreenBinding2(
                rootLayout,
                button,
                customNoticeView,
                ribbonView,
                shimmerFrameLayout,
                linearLayout,
                lottieAnimationView1,
                lottieAnimationView2,
                rootLayout,
                customSwipeRefresh,
                customParentRecyclerView,
                header,
                textView
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(String.valueOf("Missing required view with ID: ").concat(missingId));
    }

    /**
     * Same inflate-then-bind path as bind's callers expect: parent supplies layout params, and
     * addView runs only when attachToParent is true, so parent must then be non-null.
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
