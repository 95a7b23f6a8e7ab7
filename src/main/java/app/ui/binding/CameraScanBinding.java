/*
 * Holds typed references to the views of the layout named by StringIds.camera_scan, so callers can
 * reach them without their own id lookups. inflate creates the layout and hands its root to bind.
 * bind finds each required child under its ResourceIds entry and casts it to the expected widget
 * class. It wraps the included child through LinearTwoTextBinding.bind and passes everything to
 * the private constructor, which only stores the references. A missing child stops binding with a
 * NullPointerException naming that child's resource, and a child of the wrong class fails its
 * cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.camera.CameraSourcePreview;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraScanBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the very view passed to bind, cast to
     * ConstraintLayout, so the layout's top element must be that class.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView closeIcon;

    public final AppCompatTextView titleText;

    /**
     * Declared as plain View, so bind takes it without a cast and accepts any view class under
     * ResourceIds.overlay_view. The same holds for the divider, separator and shadow fields below.
     */
    public final View overlayView;

    public final AppCompatButton actionButton;

    public final ConstraintLayout cameraContainer;

    /**
     * Of the CameraSourcePreview class. bind casts whatever is found under
     * ResourceIds.camera_preview to it, so the layout must use that class or a subclass there.
     */
    public final CameraSourcePreview cameraPreview;

    public final ConstraintLayout topPanel;

    public final ConstraintLayout bottomPanel;

    public final ConstraintLayout resultPanel;

    public final ConstraintLayout hintPanel;

    public final CardView cardView;

    public final AppCompatImageView flashIcon;

    public final AppCompatImageView galleryIcon;

    public final AppCompatImageView helpIcon;

    public final AppCompatImageView infoIcon;

    public final AppCompatImageView moreIcon;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView zoomIcon;

    /**
     * A ConstraintLayout Barrier, a helper that takes part in layout but draws nothing. It is
     * found and cast like the visible children, so removing it from the layout makes bind fail.
     */
    public final Barrier contentBarrier;

    public final LinearLayout footerPanel;

    public final LinearLayoutCompat buttonRow;

    public final ConstraintLayout loadingLayout;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView successAnimation;

    /**
     * Unlike the other fields, this holds a binding object, not a view. bind finds the child under
     * ResourceIds.included_view and wraps it with LinearTwoTextBinding.bind, so that child's own
     * views are reached through this field.
     */
    public final LinearTwoTextBinding includedBinding;

    /**
     * Found under ResourceIds.item_list. ResultListBinding looks up the same id, but each binding
     * searches only the view tree passed to its own bind.
     */
    public final RecyclerView itemList;

    public final AppCompatTextView statusText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView countText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView messageText;

    public final View dividerTop;

    public final View dividerBottom;

    public final View dividerLeft;

    public final View dividerRight;

    public final View separatorView;

    public final View shadowView;

    /**
     * Private, so instances come only from bind, which has already rejected every null argument.
     * The parameter order must match the call at the end of bind, because many neighbouring
     * parameters share a type and a swap would still compile while pointing fields at the wrong
     * views.
     */
    private CameraScanBinding(ConstraintLayout root, AppCompatImageView backIcon,
            AppCompatImageView closeIcon, AppCompatTextView titleText,
            View overlayView, AppCompatButton actionButton,
            ConstraintLayout cameraContainer, CameraSourcePreview cameraPreview,
            ConstraintLayout topPanel, ConstraintLayout bottomPanel,
            ConstraintLayout resultPanel, ConstraintLayout hintPanel,
            CardView cardView, AppCompatImageView flashIcon,
            AppCompatImageView galleryIcon, AppCompatImageView helpIcon,
            AppCompatImageView infoIcon, AppCompatImageView moreIcon,
            AppCompatImageView shareIcon, AppCompatImageView zoomIcon,
            Barrier contentBarrier, LinearLayout footerPanel,
            LinearLayoutCompat buttonRow, ConstraintLayout loadingLayout,
            LottieAnimationView loadingAnimation, LottieAnimationView successAnimation,
            LinearTwoTextBinding includedBinding, RecyclerView itemList,
            AppCompatTextView statusText, AppCompatTextView hintText,
            AppCompatTextView subtitleText, AppCompatTextView captionText,
            AppCompatTextView countText, AppCompatTextView timeText,
            AppCompatTextView messageText, View dividerTop, View dividerBottom,
            View dividerLeft, View dividerRight, View separatorView, View shadowView) {
        this.root = root;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.actionButton = actionButton;
        this.cameraContainer = cameraContainer;
        this.cameraPreview = cameraPreview;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.resultPanel = resultPanel;
        this.hintPanel = hintPanel;
        this.cardView = cardView;
        this.flashIcon = flashIcon;
        this.galleryIcon = galleryIcon;
        this.helpIcon = helpIcon;
        this.infoIcon = infoIcon;
        this.moreIcon = moreIcon;
        this.shareIcon = shareIcon;
        this.zoomIcon = zoomIcon;
        this.contentBarrier = contentBarrier;
        this.footerPanel = footerPanel;
        this.buttonRow = buttonRow;
        this.loadingLayout = loadingLayout;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.includedBinding = includedBinding;
        this.itemList = itemList;
        this.statusText = statusText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.countText = countText;
        this.timeText = timeText;
        this.messageText = messageText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.separatorView = separatorView;
        this.shadowView = shadowView;
    }

    /**
     * Resolves the children in a fixed order and stops at the first one that is absent. The root
     * must be a ConstraintLayout, but that cast runs only after every child was found.
     */
    public static CameraScanBinding bind(View view) {
        // id is set before each lookup and left unchanged when the block is exited, so after a
        // break it names exactly the view that was missing.
        int id = ResourceIds.back_icon;
        // The labeled block gives one exit for all failed lookups. A break skips the constructor
        // call and falls through to the error code after the block, while a full pass returns from
        // inside it.
        missingId: {
            // ViewBindings.findChildViewById searches the subtrees of the root's children, not the
            // root itself, and returns null when nothing carries the id. A found view of another
            // class fails this cast with ClassCastException rather than taking the null path.
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (backIcon == null) {
                break missingId;
            }
            id = ResourceIds.close_icon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = ResourceIds.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.overlay_view;
            // No cast here because the field is typed View, so only presence is checked.
            View overlayView = ViewBindings.findChildViewById(view, id);
            if (overlayView == null) {
                break missingId;
            }
            id = ResourceIds.action_button;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ResourceIds.camera_container;
            ConstraintLayout cameraContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cameraContainer == null) {
                break missingId;
            }
            id = ResourceIds.camera_preview;
            CameraSourcePreview cameraPreview = (CameraSourcePreview) ViewBindings.findChildViewById(view, id);
            if (cameraPreview == null) {
                break missingId;
            }
            id = ResourceIds.top_panel;
            ConstraintLayout topPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (topPanel == null) {
                break missingId;
            }
            id = ResourceIds.bottom_panel;
            ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (bottomPanel == null) {
                break missingId;
            }
            id = ResourceIds.result_panel;
            ConstraintLayout resultPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (resultPanel == null) {
                break missingId;
            }
            id = ResourceIds.hint_panel;
            ConstraintLayout hintPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (hintPanel == null) {
                break missingId;
            }
            id = ResourceIds.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView == null) {
                break missingId;
            }
            id = ResourceIds.flash_icon;
            AppCompatImageView flashIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (flashIcon == null) {
                break missingId;
            }
            id = ResourceIds.gallery_icon;
            AppCompatImageView galleryIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (galleryIcon == null) {
                break missingId;
            }
            id = ResourceIds.help_icon;
            AppCompatImageView helpIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (helpIcon == null) {
                break missingId;
            }
            id = ResourceIds.info_icon;
            AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = ResourceIds.more_icon;
            AppCompatImageView moreIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (moreIcon == null) {
                break missingId;
            }
            id = ResourceIds.share_icon;
            AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = ResourceIds.zoom_icon;
            AppCompatImageView zoomIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (zoomIcon == null) {
                break missingId;
            }
            id = ResourceIds.content_barrier;
            Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (contentBarrier == null) {
                break missingId;
            }
            id = ResourceIds.footer_panel;
            LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (footerPanel == null) {
                break missingId;
            }
            id = ResourceIds.button_row;
            LinearLayoutCompat buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (buttonRow == null) {
                break missingId;
            }
            id = ResourceIds.loading_layout;
            ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = ResourceIds.loading_animation;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (loadingAnimation == null) {
                break missingId;
            }
            id = ResourceIds.success_animation;
            LottieAnimationView successAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (successAnimation == null) {
                break missingId;
            }
            id = ResourceIds.included_view;
            // Only this child's presence is checked here. It is wrapped right after, so any
            // exception from LinearTwoTextBinding.bind is thrown before the lookups that follow
            // run.
            View includedView = ViewBindings.findChildViewById(view, id);
            if (includedView == null) {
                break missingId;
            }
            LinearTwoTextBinding includedBinding = LinearTwoTextBinding.bind(includedView);
            id = ResourceIds.item_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }
            id = ResourceIds.status_text;
            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }
            id = ResourceIds.hint_text;
            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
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
            id = ResourceIds.count_text;
            AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (countText == null) {
                break missingId;
            }
            id = ResourceIds.time_text;
            AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missingId;
            }
            id = ResourceIds.message_text;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }
            id = ResourceIds.divider_top;
            View dividerTop = ViewBindings.findChildViewById(view, id);
            if (dividerTop == null) {
                break missingId;
            }
            id = ResourceIds.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(view, id);
            if (dividerBottom == null) {
                break missingId;
            }
            id = ResourceIds.divider_left;
            View dividerLeft = ViewBindings.findChildViewById(view, id);
            if (dividerLeft == null) {
                break missingId;
            }
            id = ResourceIds.divider_right;
            View dividerRight = ViewBindings.findChildViewById(view, id);
            if (dividerRight == null) {
                break missingId;
            }
            id = ResourceIds.separator_view;
            View separatorView = ViewBindings.findChildViewById(view, id);
            if (separatorView == null) {
                break missingId;
            }
            id = ResourceIds.shadow_view;
            View shadowView = ViewBindings.findChildViewById(view, id);
            if (shadowView == null) {
                break missingId;
            }
            // Reached only after every lookup succeeded. view is cast to ConstraintLayout here and
            // stored as the root, so a root of another class fails only now.
            return new CameraScanBinding((ConstraintLayout) view, backIcon, closeIcon, titleText, overlayView, actionButton, cameraContainer, cameraPreview, topPanel, bottomPanel, resultPanel, hintPanel, cardView, flashIcon, galleryIcon, helpIcon, infoIcon, moreIcon, shareIcon, zoomIcon, contentBarrier, footerPanel, buttonRow, loadingLayout, loadingAnimation, successAnimation, includedBinding, itemList, statusText, hintText, subtitleText, captionText, countText, timeText, messageText, dividerTop, dividerBottom, dividerLeft, dividerRight, separatorView, shadowView);
        }
        // Example: if no child carries ResourceIds.zoom_icon, id still holds that value.
        // getResourceName turns it into the full package:type/entry name, and the message is the
        // fixed prefix followed by that name.
        String resourceName = view.getResources().getResourceName(id);
        // No binding object exists at this point, so a caller never receives a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the layout StringIds.camera_scan and binds it. parent must be non-null when
     * attachToParent is true, because it is then dereferenced by addView.
     */
    public static CameraScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the inflater can build layout parameters that suit it. Attach is
        // false so inflate returns the new layout's root rather than parent, which is the view
        // bind needs; attaching is done separately below.
        View layout = inflater.inflate(StringIds.camera_scan, parent, false);
        if (attachToParent) {
            // Attached after inflation and before binding. The lookups in bind run on the layout
            // root either way.
            parent.addView(layout);
        }
        return bind(layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
