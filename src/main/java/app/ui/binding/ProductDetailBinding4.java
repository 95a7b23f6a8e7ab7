/*
 * Binds the product detail screen: a ConstraintLayout root holding twenty required children. Among
 * them are notice, ribbon and slant views, three Lottie animation views, a RecyclerView, several
 * nested layouts, text views, a button and an included toolbar block. inflate creates the tree and
 * passes its root to bind, which looks up each child by id in one fixed sequence and stops at the
 * first absent one. The included block is not stored as a raw view: bind wraps it in a
 * ToolbarBinding, so its inner views are reached through includedBlock. All references are final
 * and are set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.CenteredIconButton;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;
import com.zalrador.evacustomer.common.view.noticeview.CustomNoticeView;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;
import com.zalrador.evacustomer.home.productDetails.ProductChatBot;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ProductDetailBinding4 implements ViewBinding {
    /**
     * The private root is returned by getRoot. It is distinct from detailLayout, which is another
     * ConstraintLayout found among the children.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * bind only casts what it finds under each id. Each view in the layout must therefore be an
     * instance of its field's declared class, or the cast throws ClassCastException rather than
     * producing the missing-view message.
     */
    @NonNull
    public final CustomNoticeView noticeView;

    @NonNull
    public final RibbonView ribbonView;

    @NonNull
    public final SlantLayout slantLayout;

    @NonNull
    public final ProductChatBot chatBot;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final LinearLayout priceLayout;

    /**
     * These are three LottieAnimationView fields with separate ids, and bind requires all three to
     * be present in the layout at the same time.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final LottieAnimationView errorAnimation;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RecyclerView imageList;

    /**
     * Typed as plain View, so bind stores whatever view carries this id without any cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout bannerFrame;

    /**
     * A nested binding, not a view. bind finds the view with ResourceIds.toolbarBlock and passes
     * it to ToolbarBinding.bind, so callers reach the included views through this object.
     */
    @NonNull
    public final ToolbarBinding includedBlock;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final CenteredIconButton actionButton;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Private; only bind calls it, after every argument has already passed its null check. It
     * stores each argument unchanged.
     */
    private ProductDetailBinding4(
        @NonNull ConstraintLayout root,
        @NonNull CustomNoticeView noticeView,
        @NonNull RibbonView ribbonView,
        @NonNull SlantLayout slantLayout,
        @NonNull ProductChatBot chatBot,
        @NonNull AppCompatImageView iconImage,
        @NonNull ConstraintLayout detailLayout,
        @NonNull LinearLayout priceLayout,
        @NonNull LottieAnimationView loadingAnimation,
        @NonNull LottieAnimationView successAnimation,
        @NonNull LottieAnimationView errorAnimation,
        @NonNull LinearLayout actionLayout,
        @NonNull RecyclerView imageList,
        @NonNull View divider,
        @NonNull FrameLayout bannerFrame,
        @NonNull ToolbarBinding includedBlock,
        @NonNull TextView countText,
        @NonNull AppCompatTextView labelText,
        @NonNull CenteredIconButton actionButton,
        @NonNull AppCompatTextView noteText,
        @NonNull AppCompatTextView hintText
    ) {
        this.root = root;
        this.noticeView = noticeView;
        this.ribbonView = ribbonView;
        this.slantLayout = slantLayout;
        this.chatBot = chatBot;
        this.iconImage = iconImage;
        this.detailLayout = detailLayout;
        this.priceLayout = priceLayout;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.errorAnimation = errorAnimation;
        this.actionLayout = actionLayout;
        this.imageList = imageList;
        this.divider = divider;
        this.bannerFrame = bannerFrame;
        this.includedBlock = includedBlock;
        this.countText = countText;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.noteText = noteText;
        this.hintText = hintText;
    }

    /**
     * Twenty lookups are nested one inside another, each guarded by a null check. The first null
     * ends the chain, and control drops to the throw below with id still set to that lookup.
     * Example: if the first twelve are found but ResourceIds.divider is not, id equals
     * ResourceIds.divider, the message names it, and the earlier finds are discarded. The cast of
     * the root to ConstraintLayout happens only in the return, after all twenty lookups succeed.
     */
    public static ProductDetailBinding4 bind(View rootView) {
        int id = ResourceIds.noticeView;
        // ViewBindings.findChildViewById searches the views beneath rootView, so rootView itself
        // never counts as a match for any of these ids.
        CustomNoticeView noticeView = (CustomNoticeView) ViewBindings.findChildViewById(rootView, id);
        if (noticeView != null) {
            id = ResourceIds.ribbonView;
            RibbonView ribbonView = (RibbonView) ViewBindings.findChildViewById(rootView, id);
            if (ribbonView != null) {
                id = ResourceIds.slantLayout;
                SlantLayout slantLayout = (SlantLayout) ViewBindings.findChildViewById(rootView, id);
                if (slantLayout != null) {
                    id = ResourceIds.chatBot;
                    ProductChatBot chatBot = (ProductChatBot) ViewBindings.findChildViewById(rootView, id);
                    if (chatBot != null) {
                        id = ResourceIds.detailIconImage;
                        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = ResourceIds.detailLayout;
                            ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (detailLayout != null) {
                                id = ResourceIds.priceLayout;
                                LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (priceLayout != null) {
                                    id = ResourceIds.loadingAnimation;
                                    // The three animation lookups run one after another in
                                    // loading, success, error order. That order decides which id
                                    // the exception names when more than one of them is absent.
                                    LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                    if (loadingAnimation != null) {
                                        id = ResourceIds.successAnimation;
                                        LottieAnimationView successAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                        if (successAnimation != null) {
                                            id = ResourceIds.errorAnimation;
                                            LottieAnimationView errorAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                            if (errorAnimation != null) {
                                                id = ResourceIds.actionLayout;
                                                LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (actionLayout != null) {
                                                    // The list is only found here; bind attaches no
                                                    // adapter or layout manager.
                                                    id = ResourceIds.imageList;
                                                    RecyclerView imageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageList != null) {
                                                        id = ResourceIds.divider;
                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider != null) {
                                                            id = ResourceIds.bannerFrame;
                                                            FrameLayout bannerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (bannerFrame != null) {
                                                                // The included block is located by its own id on the
                                                                // outer root before its inner views are bound.
                                                                id = ResourceIds.toolbarBlock;
                                                                View includedView = ViewBindings.findChildViewById(rootView, id);
                                                                if (includedView != null) {
                                                                    // ToolbarBinding.bind runs before the remaining
                                                                    // lookups and does not change id. Any exception it
                                                                    // throws leaves this method directly instead of
                                                                    // reaching the throw below, while an absent
                                                                    // toolbarBlock view is still reported by that throw.
                                                                    ToolbarBinding includedBlock = ToolbarBinding.bind(includedView);
                                                                    id = ResourceIds.countText;
                                                                    TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (countText != null) {
                                                                        id = ResourceIds.detailLabelText;
                                                                        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelText != null) {
                                                                            id = ResourceIds.actionButton;
                                                                            CenteredIconButton actionButton = (CenteredIconButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (actionButton != null) {
                                                                                id = ResourceIds.noteText;
                                                                                AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (noteText != null) {
                                                                                    id = ResourceIds.hintText;
                                                                                    AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (hintText != null) {
                                                                                        // Argument order must match the constructor's
                                                                                        // parameter list exactly. Several neighbouring
                                                                                        // arguments share a type, such as the three
                                                                                        // LottieAnimationView values or the
                                                                                        // AppCompatTextView values, so a swap would compile
                                                                                        // and quietly put the wrong view in a field.
                                                                                        return new ProductDetailBinding4(
                                                                                            (ConstraintLayout) rootView,
                                                                                            noticeView,
                                                                                            ribbonView,
                                                                                            slantLayout,
                                                                                            chatBot,
                                                                                            iconImage,
                                                                                            detailLayout,
                                                                                            priceLayout,
                                                                                            loadingAnimation,
                                                                                            successAnimation,
                                                                                            errorAnimation,
                                                                                            actionLayout,
                                                                                            imageList,
                                                                                            divider,
                                                                                            bannerFrame,
                                                                                            includedBlock,
                                                                                            countText,
                                                                                            labelText,
                                                                                            actionButton,
                                                                                            noteText,
                                                                                            hintText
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
        // Reached only through a null lookup. getResourceName expands the failing integer id into
        // its full resource name for the message, and would itself throw
        // Resources.NotFoundException if the resources did not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates the detail tree from LayoutIds.productDetail without attaching it, optionally adds
     * it to parent, then binds it. Because the root is inflated against parent, its layout
     * parameters come from parent even when attachToParent is false. parent must not be null when
     * attachToParent is true.
     */
    public static ProductDetailBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.productDetail, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Returns the same ConstraintLayout passed to bind, with a narrower return type than the View
     * declared by ViewBinding.getRoot.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
