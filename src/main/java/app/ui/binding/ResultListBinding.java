/*
 * Binds the layout named by StringIds.result_list, whose LinearLayoutCompat root is stored both as
 * root and as contentLayout. bind looks up a close icon, title, loading container, two Lottie
 * animations, a list, two texts and two dividers in a fixed order, and throws a
 * NullPointerException naming the first missing id. The one-argument inflate delegates to the
 * three-argument form with no parent and no attach. The three-argument form does the inflation,
 * the optional attach and the bind.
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

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultListBinding implements ViewBinding {
    private final LinearLayoutCompat root;

    public final AppCompatImageView closeIcon;

    public final AppCompatTextView titleText;

    public final LinearLayoutCompat contentLayout;

    public final ConstraintLayout loadingLayout;

    public final LottieAnimationView spinnerAnimation;

    public final LottieAnimationView successAnimation;

    public final RecyclerView itemList;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    /**
     * Typed as plain View, so bind applies no cast and accepts any view class under the id. The
     * same holds for dividerRight.
     */
    public final View dividerMiddle;

    public final View dividerRight;

    private ResultListBinding(LinearLayoutCompat root, AppCompatImageView closeIcon,
            AppCompatTextView titleText, LinearLayoutCompat contentLayout,
            ConstraintLayout loadingLayout, LottieAnimationView spinnerAnimation,
            LottieAnimationView successAnimation, RecyclerView itemList,
            AppCompatTextView subtitleText, AppCompatTextView captionText,
            View dividerMiddle, View dividerRight) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.spinnerAnimation = spinnerAnimation;
        this.successAnimation = successAnimation;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.dividerMiddle = dividerMiddle;
        this.dividerRight = dividerRight;
    }

    public static ResultListBinding bind(View view) {
        int id = ResourceIds.close_icon;
        missingId: {
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = ResourceIds.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast here, after the close icon and title checks but before the rest. A
            // wrong root class is therefore reported only if those two views exist. It is cast
            // rather than looked up because findChildViewById skips the root.
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) view;
            id = ResourceIds.loading_layout;
            ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = ResourceIds.spinner_animation;
            LottieAnimationView spinnerAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (spinnerAnimation == null) {
                break missingId;
            }
            id = ResourceIds.success_animation;
            LottieAnimationView successAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (successAnimation == null) {
                break missingId;
            }
            id = ResourceIds.item_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }
            id = ResourceIds.subtitle_text;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIds.caption_text;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }
            id = ResourceIds.divider_middle;
            View dividerMiddle = ViewBindings.findChildViewById(view, id);
            if (dividerMiddle == null) {
                break missingId;
            }
            id = ResourceIds.divider_right;
            View dividerRight = ViewBindings.findChildViewById(view, id);
            if (dividerRight == null) {
                break missingId;
            }
            // contentLayout fills both the root and the contentLayout parameters, so getRoot() and
            // contentLayout return the same object.
            return new ResultListBinding(contentLayout, closeIcon, titleText, contentLayout, loadingLayout, spinnerAnimation, successAnimation, itemList, subtitleText, captionText, dividerMiddle, dividerRight);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With a null parent, the inflater has no parent from which to build layout parameters for the
     * root's layout_ attributes. attachToParent is false, so the null parent is never passed to
     * addView.
     */
    public static ResultListBinding inflate(LayoutInflater inflater) {
        return ResultListBinding.inflate(inflater, (ViewGroup) null, false);
    }

    public static ResultListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false here so the inflater returns the layout root for bind. parent must be
        // non-null when attachToParent is true.
        View layout = inflater.inflate(StringIds.result_list, parent, false);
        if (attachToParent) {
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
