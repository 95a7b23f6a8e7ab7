/*
 * Binds a page whose ConstraintLayout root holds a notice view, two Lottie animation views, a
 * RecyclerView and four included sections. bind works through eight ids in a fixed order. For each
 * included section it fetches the view as a plain View and passes it to the matching nested
 * binding's bind. The sections are therefore exposed as PairTextBinding, LinearTwoTextBinding,
 * ConstraintFormBinding and TripleTextRowBinding instances rather than raw views. inflate inflates
 * the notice_list layout and runs the same bind, and any absent id stops the process with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.noticeview.CustomNoticeView;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding class for page layout containing notice views and a list.
 */
public final class NoticeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CustomNoticeView noticeView;

    /**
     * Nested binding for the included toolbar section, created from the view found under
     * notice_toolbar_section.
     */
    @NonNull
    public final PairTextBinding toolbarSection;

    /**
     * The two Lottie views have distinct ids, and bind requires both to be present.
     */
    @NonNull
    public final LottieAnimationView animationView1;

    @NonNull
    public final LottieAnimationView animationView2;

    @NonNull
    public final LinearTwoTextBinding firstItemSection;

    @NonNull
    public final ConstraintFormBinding secondItemSection;

    @NonNull
    public final TripleTextRowBinding thirdItemSection;

    @NonNull
    public final RecyclerView recyclerView;

    private NoticeListBinding(
            @NonNull ConstraintLayout root,
            @NonNull CustomNoticeView noticeView,
            @NonNull PairTextBinding toolbarSection,
            @NonNull LottieAnimationView animationView1,
            @NonNull LottieAnimationView animationView2,
            @NonNull LinearTwoTextBinding firstItemSection,
            @NonNull ConstraintFormBinding secondItemSection,
            @NonNull TripleTextRowBinding thirdItemSection,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.noticeView = noticeView;
        this.toolbarSection = toolbarSection;
        this.animationView1 = animationView1;
        this.animationView2 = animationView2;
        this.firstItemSection = firstItemSection;
        this.secondItemSection = secondItemSection;
        this.thirdItemSection = thirdItemSection;
        this.recyclerView = recyclerView;
    }

    /**
     * The order is notice view, toolbar section, both animations, three item sections, then the
     * recycler. Nested binds run inline, so an exception from a nested bind surfaces before the
     * later ids here are checked.
     */
    public static NoticeListBinding bind(@NonNull View rootView) {
        int id = ResourceIds.notice_view;
        CustomNoticeView noticeView = (CustomNoticeView) ViewBindings.findChildViewById(rootView, id);
        if (noticeView == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.notice_toolbar_section;
        // Kept as a plain View because only the nested binding casts it to a concrete type.
        View toolbarSectionView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarSectionView == null) {
            throw missingView(rootView, id);
        }
        PairTextBinding toolbarSection = PairTextBinding.bind(toolbarSectionView);

        id = ResourceIds.notice_animation1;
        LottieAnimationView animationView1 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animationView1 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.notice_animation2;
        LottieAnimationView animationView2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animationView2 == null) {
            throw missingView(rootView, id);
        }

        id = ResourceIds.notice_first_item;
        View firstItemView = ViewBindings.findChildViewById(rootView, id);
        if (firstItemView == null) {
            throw missingView(rootView, id);
        }
        // The first item's view becomes the root that LinearTwoTextBinding.bind resolves its own
        // children from.
        LinearTwoTextBinding firstItemSection = LinearTwoTextBinding.bind(firstItemView);

        id = ResourceIds.notice_second_item;
        View secondItemView = ViewBindings.findChildViewById(rootView, id);
        if (secondItemView == null) {
            throw missingView(rootView, id);
        }
        ConstraintFormBinding secondItemSection = ConstraintFormBinding.bind(secondItemView);

        id = ResourceIds.notice_third_item;
        View thirdItemView = ViewBindings.findChildViewById(rootView, id);
        if (thirdItemView == null) {
            throw missingView(rootView, id);
        }
        TripleTextRowBinding thirdItemSection = TripleTextRowBinding.bind(thirdItemView);

        id = ResourceIds.notice_recycler;
        // The RecyclerView is checked last, so it is reported only when all earlier views and
        // nested bindings have resolved.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingView(rootView, id);
        }

        return new NoticeListBinding(
                (ConstraintLayout) rootView,
                noticeView,
                toolbarSection,
                animationView1,
                animationView2,
                firstItemSection,
                secondItemSection,
                thirdItemSection,
                recyclerView
        );
    }

    public static NoticeListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.notice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Builds the exception thrown when a required child view is absent. */
    private static NullPointerException missingView(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
