/*
 * Binds a dialog layout built around a Lottie animation, with 22 required children: text views,
 * icons, panels, dividers, a button row, an action button and a Flow. inflate builds the tree and
 * passes its root to bind. bind sends each identifier through the shared helper bindSafe, which
 * throws at the first missing view. Once all lookups succeed, bind casts the root to
 * ConstraintLayout and passes every view to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.StringIds;

/**
 * Fields are grouped by widget type rather than by position in the layout; all of them are public,
 * final and set once.
 */
public final class LottieDialogBinding implements ViewBinding {

    public final AppCompatTextView headline;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView caption;
    public final AppCompatTextView label;
    public final AppCompatTextView hint;
    public final AppCompatTextView footnote;
    public final AppCompatTextView tag;

    public final AppCompatImageView closeIcon;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatImageView topIcon;
    public final AppCompatImageView bottomIcon;

    public final AppCompatButton actionButton;
    public final ConstraintLayout contentPanel;

    /**
     * The identifier used for this field is ResourceIds.flow, the same one FlowItemBinding uses
     * for its Flow.
     */
    public final Flow chipFlow;

    /**
     * The dividers are typed as plain View, so any widget with these identifiers is accepted.
     */
    public final View dividerTop;
    public final View dividerBottom;

    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final ConstraintLayout centerPanel;

    /**
     * Comes from the Lottie library; its animation is neither loaded nor started by this binding.
     */
    public final LottieAnimationView animationView;

    public final LinearLayout buttonRow;

    /**
     * The parameter order follows neither the field declarations nor the lookups in bind, and many
     * parameters share a type, so arguments must be matched by position with care.
     */
    private LottieDialogBinding(
            ConstraintLayout rootView,
            LinearLayout buttonRow,
            ConstraintLayout contentPanel,
            AppCompatImageView closeIcon,
            LottieAnimationView animationView,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            AppCompatImageView topIcon,
            AppCompatImageView bottomIcon,
            View dividerTop,
            View dividerBottom,
            AppCompatTextView headline,
            AppCompatTextView subtitle,
            AppCompatTextView caption,
            AppCompatTextView label,
            AppCompatTextView hint,
            AppCompatTextView footnote,
            AppCompatTextView tag,
            ConstraintLayout leftPanel,
            ConstraintLayout centerPanel,
            ConstraintLayout rightPanel,
            AppCompatButton actionButton,
            Flow chipFlow
    ) {
        this.buttonRow = buttonRow;
        this.contentPanel = contentPanel;
        this.closeIcon = closeIcon;
        this.animationView = animationView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;

        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;

        this.headline = headline;
        this.subtitle = subtitle;
        this.caption = caption;
        this.label = label;
        this.hint = hint;
        this.footnote = footnote;
        this.tag = tag;

        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;

        this.actionButton = actionButton;
        this.chipFlow = chipFlow;
        this.rootView = rootView;
    }

    /**
     * Declared after the constructor and exposed through getRoot; it is the same object passed to
     * bind.
     */
    private final ConstraintLayout rootView;

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static LottieDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that root stays the layout's own root view; attaching happens
        // in the lines below.
        View root = inflater.inflate(StringIds.lottieDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All 22 lookups go through bindSafe, which throws as soon as one returns null. The order of
     * the lines below therefore decides which view is reported when several are missing;
     * actionButton is checked first.
     */
    @NonNull
    public static LottieDialogBinding bind(@NonNull View rootView) {
        int id;

        id = app.res.ResourceIds.dialogActionButton;
        // The type argument of bindSafe is inferred from the variable it is assigned to, so here T
        // is AppCompatButton.
        final AppCompatButton actionButton = bindSafe(rootView, id);

        id = app.res.ResourceIds.flow;
        final Flow chipFlow = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogCloseIcon;
        final AppCompatImageView closeIcon = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogAnimationView;
        final LottieAnimationView animationView = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogLeftIcon;
        final AppCompatImageView leftIcon = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogRightIcon;
        final AppCompatImageView rightIcon = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogTopIcon;
        final AppCompatImageView topIcon = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogBottomIcon;
        final AppCompatImageView bottomIcon = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogDividerTop;
        // Because the target type is View, the inferred type is View and any widget with this
        // identifier is accepted.
        final View dividerTop = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogDividerBottom;
        final View dividerBottom = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogButtonRow;
        final LinearLayout buttonRow = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogContentPanel;
        final ConstraintLayout contentPanel = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogHeadline;
        final AppCompatTextView headline = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogSubtitle;
        final AppCompatTextView subtitle = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogCaption;
        final AppCompatTextView caption = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogLabel;
        final AppCompatTextView label = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogHint;
        final AppCompatTextView hint = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogFootnote;
        final AppCompatTextView footnote = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogTag;
        final AppCompatTextView tag = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogLeftPanel;
        final ConstraintLayout leftPanel = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogCenterPanel;
        final ConstraintLayout centerPanel = bindSafe(rootView, id);

        id = app.res.ResourceIds.dialogRightPanel;
        final ConstraintLayout rightPanel = bindSafe(rootView, id);

        // The root is cast only after every child is found, so a wrong root type throws
        // ClassCastException instead of the missing-view message.
        return new LottieDialogBinding(
                (ConstraintLayout) rootView,
                buttonRow,
                contentPanel,
                closeIcon,
                animationView,
                leftIcon,
                rightIcon,
                topIcon,
                bottomIcon,
                dividerTop,
                dividerBottom,
                headline,
                subtitle,
                caption,
                label,
                hint,
                footnote,
                tag,
                leftPanel,
                centerPanel,
                rightPanel,
                actionButton,
                chipFlow
        );
    }

    /**
     * findChildViewById returns an unchecked generic result. A view of the wrong type passes this
     * method and fails with ClassCastException at the assignment in the caller, not here.
     */
    @NonNull
    private static <T extends View> T bindSafe(@NonNull View rootView, int id) {
        final T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Example: if dialogHint is absent, the message carries that identifier's resource
            // name, and the lookups after it in bind are never made.
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }
        return view;
    }

    /**
     * Returns the root cast in bind, so callers get a ConstraintLayout without casting it again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
