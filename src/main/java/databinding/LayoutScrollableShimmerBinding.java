package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the layout_scrollable_shimmer layout that the code reads.
 */
public final class LayoutScrollableShimmerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShimmerFrameLayout benefitsShimmer;

    public final CardView cvHorizontalScroll;

    public final LayoutScrollableShimmerLayoutHowDoesItWorkBinding layoutHowDoesItWork;

    public final ConstraintLayout layoutTransactions;

    public final SwipeRefreshLayout swipeRefresh;

    public final View walletBenefits;

    private LayoutScrollableShimmerBinding(ConstraintLayout rootView, ShimmerFrameLayout benefitsShimmer, CardView cvHorizontalScroll, LayoutScrollableShimmerLayoutHowDoesItWorkBinding layoutHowDoesItWork, ConstraintLayout layoutTransactions, SwipeRefreshLayout swipeRefresh, View walletBenefits) {
        this.rootView = rootView;
        this.benefitsShimmer = benefitsShimmer;
        this.cvHorizontalScroll = cvHorizontalScroll;
        this.layoutHowDoesItWork = layoutHowDoesItWork;
        this.layoutTransactions = layoutTransactions;
        this.swipeRefresh = swipeRefresh;
        this.walletBenefits = walletBenefits;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutScrollableShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutScrollableShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_scrollable_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static LayoutScrollableShimmerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.benefitsShimmer;
            ShimmerFrameLayout benefitsShimmer = ViewBindings.findChildViewById(rootView, id);
            if (benefitsShimmer == null) {
                break missingId;
            }
            id = R.id.cvHorizontalScroll;
            CardView cvHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (cvHorizontalScroll == null) {
                break missingId;
            }
            id = R.id.layoutHowDoesItWork;
            View layoutHowDoesItWorkView = ViewBindings.findChildViewById(rootView, id);
            if (layoutHowDoesItWorkView == null) {
                break missingId;
            }
            LayoutScrollableShimmerLayoutHowDoesItWorkBinding layoutHowDoesItWork = LayoutScrollableShimmerLayoutHowDoesItWorkBinding.bind(layoutHowDoesItWorkView);
            id = R.id.layoutTransactions;
            ConstraintLayout layoutTransactions = ViewBindings.findChildViewById(rootView, id);
            if (layoutTransactions == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.walletBenefits;
            View walletBenefits = ViewBindings.findChildViewById(rootView, id);
            if (walletBenefits == null) {
                break missingId;
            }
            return new LayoutScrollableShimmerBinding((ConstraintLayout) rootView, benefitsShimmer, cvHorizontalScroll, layoutHowDoesItWork, layoutTransactions, swipeRefresh, walletBenefits);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
