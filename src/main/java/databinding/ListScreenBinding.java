/*
 * Inflates or wraps the list_screen_3 layout and hands back typed references to its root
 * ConstraintLayout and nine child views. Both inflate overloads pass the new root to bind. Callers
 * can also call bind directly on a root they already inflated. bind looks each child up by id and
 * builds the instance through the private constructor. All fields are final and set once, so an
 * instance stays tied to the one view tree it was bound to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrador.evacustomer.R;
import com.zalrador.evacustomer.common.view.noticeview.CustomNoticeView;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;

/**
 * Holds the views of the list_screen_3 layout that the code reads.
 */
public final class ListScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton actionButton;

    public final LottieAnimationView animationView2;

    public final ConstraintLayout contentLayout;

    public final CustomNoticeView noticeView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final RibbonView ribbonView;

    public final ShimmerFrameLayout shimmerView;

    public final AppCompatTextView titleText;

    private ListScreenBinding(ConstraintLayout rootView, AppCompatButton actionButton, LottieAnimationView animationView2, ConstraintLayout contentLayout, CustomNoticeView noticeView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, RibbonView ribbonView, ShimmerFrameLayout shimmerView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.animationView2 = animationView2;
        this.contentLayout = contentLayout;
        this.noticeView = noticeView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.ribbonView = ribbonView;
        this.shimmerView = shimmerView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent. bind therefore always searches the layout's own tree. The parent still supplies
        // the layout params, and the root is attached by hand only when asked.
        View root = inflater.inflate(R.layout.list_screen_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ListScreenBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path below. id
        // is set before each lookup, so after a break it holds the id that came back null.
        missingId: {
            id = R.id.actionButton;
            // findChildViewById searches the descendants of rootView. The result type is inferred
            // from the variable, so a view of another class under this id fails with a
            // ClassCastException, not a null.
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.animationView2;
            LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
            if (animationView2 == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.noticeView;
            CustomNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.ribbonView;
            RibbonView ribbonView = ViewBindings.findChildViewById(rootView, id);
            if (ribbonView == null) {
                break missingId;
            }
            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only when all nine lookups found a view, so every public field is non-null.
            return new ListScreenBinding((ConstraintLayout) rootView, actionButton, animationView2, contentLayout, noticeView, recyclerView, refreshLayout, ribbonView, shimmerView, titleText);
        }
        // getResourceName gives the full name. For example, if the first eight lookups pass and
        // noticeView is absent, the message ends in "<package>:id/noticeView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
