/*
 * Binds the product_detail_4 layout to typed fields. inflate creates the tree and passes the root
 * to bind. bind resolves each required child by id in a fixed order and either builds the binding
 * in one constructor call or throws a NullPointerException naming the first id not found. It
 * follows the same inflate-then-bind path as ItemBadgeBinding in this package.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;
import com.zalrador.evacustomer.common.view.noticeview.CustomNoticeView;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;
import com.zalrador.evacustomer.home.productDetails.ProductChatBot;

/**
 * Holds the views of the product_detail_4 layout that the code reads.
 */
public final class ProductDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout actionLayout;

    /**
     * Plain View type, so any view class with this id satisfies the lookup; the same holds for
     * divider and noInternetView.
     */
    public final View bannerFrame;

    /**
     * Typed as ProductChatBot, so a child with this id of another class throws ClassCastException
     * at its assignment in bind instead of being reported as missing.
     */
    public final ProductChatBot chatBot;

    public final AppCompatTextView countText;

    public final ConstraintLayout detailLayout;

    public final View divider;

    public final AppCompatImageView iconImage;

    public final RecyclerView imageList;

    public final AppCompatTextView labelText;

    public final ProgressBar loaderView;

    public final View noInternetView;

    public final CustomNoticeView noticeView;

    public final ConstraintLayout priceLayout;

    public final RibbonView ribbonView;

    public final AppCompatTextView titleText;

    /**
     * Private: bind is the only caller, and it passes only references that have passed its null
     * checks.
     */
    private ProductDetailBinding(ConstraintLayout rootView, ConstraintLayout actionLayout, View bannerFrame, ProductChatBot chatBot, AppCompatTextView countText, ConstraintLayout detailLayout, View divider, AppCompatImageView iconImage, RecyclerView imageList, AppCompatTextView labelText, ProgressBar loaderView, View noInternetView, CustomNoticeView noticeView, ConstraintLayout priceLayout, RibbonView ribbonView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.bannerFrame = bannerFrame;
        this.chatBot = chatBot;
        this.countText = countText;
        this.detailLayout = detailLayout;
        this.divider = divider;
        this.iconImage = iconImage;
        this.imageList = imageList;
        this.labelText = labelText;
        this.loaderView = loaderView;
        this.noInternetView = noInternetView;
        this.noticeView = noticeView;
        this.priceLayout = priceLayout;
        this.ribbonView = ribbonView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProductDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach set to false applies the parent's layout parameters and
        // leaves attaching to the line below. With attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.product_detail_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ProductDetailBinding bind(View rootView) {
        // Updated before every lookup, so after any break it holds the id that came back null. For
        // example, if every view through loaderView exists but noInternetView does not, it holds
        // R.id.noInternetView.
        int id;
        missingId: {
            id = R.id.actionLayout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.bannerFrame;
            View bannerFrame = ViewBindings.findChildViewById(rootView, id);
            if (bannerFrame == null) {
                break missingId;
            }
            id = R.id.chatBot;
            ProductChatBot chatBot = ViewBindings.findChildViewById(rootView, id);
            if (chatBot == null) {
                break missingId;
            }
            id = R.id.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.detailLayout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.imageList;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }
            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.loaderView;
            ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }
            id = R.id.noInternetView;
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            id = R.id.noticeView;
            CustomNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }
            id = R.id.priceLayout;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }
            id = R.id.ribbonView;
            RibbonView ribbonView = ViewBindings.findChildViewById(rootView, id);
            if (ribbonView == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only after all lookups succeed; the root is cast, not looked up.
            return new ProductDetailBinding((ConstraintLayout) rootView, actionLayout, bannerFrame, chatBot, countText, detailLayout, divider, iconImage, imageList, labelText, loaderView, noInternetView, noticeView, priceLayout, ribbonView, titleText);
        }
        // Turns the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
