/*
 * Binds the product card item layout, the largest of these bindings, with twenty-seven required
 * child views under a ConstraintLayout root. The children include text labels, icons, an edit
 * field, a card, a ribbon, two Lottie animations, a button, a list and several plain marker,
 * separator and divider views. inflate inflates the layout detached and delegates to bind. bind
 * nests each null check inside the previous one instead of breaking after each, so control reaches
 * the constructor only when every lookup succeeded. Otherwise it falls through to a single break
 * that reports the failed ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ProductCardBinding implements ViewBinding {
    /**
     * Unlike the child fields, this is the view passed to bind rather than a looked-up child, and
     * getRoot returns it as the item's top-level view.
     */
    private final ConstraintLayout rootView;

    /**
     * Filled from the cardBottomLayout ID rather than one named bottomLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Checked between leftLayout and rightLayout; the three column layouts and footerLayout are
     * looked up one after another.
     */
    @NonNull
    public final ConstraintLayout centerLayout;

    /**
     * Editable text field inside the card. The binding attaches no listeners; it only holds the
     * reference.
     */
    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Plain ImageView found under cardImageView, so any ImageView subclass at that ID satisfies
     * the lookup.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * iconEnd and iconStart are looked up in the order start then end, the reverse of their field
     * order.
     */
    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconStart;

    /**
     * labelA to labelD are four text views with independent IDs, checked in the order A, B, C, D.
     * A missing label stops bind at that label.
     */
    @NonNull
    public final AppCompatTextView labelA;

    @NonNull
    public final AppCompatTextView labelB;

    @NonNull
    public final AppCompatTextView labelC;

    @NonNull
    public final AppCompatTextView labelD;

    @NonNull
    public final LinearLayout leftLayout;

    /**
     * markerBottom, markerTop and markerView are typed as plain View, so the layout may use any
     * view class for them, and callers must cast if they need a subtype.
     */
    @NonNull
    public final View markerBottom;

    @NonNull
    public final View markerTop;

    @NonNull
    public final View markerView;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * The binding holds this list without an adapter or layout manager; callers must set both
     * before it shows any items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * separatorA and separatorB, like the two dividers, are plain View references, so their
     * lookups succeed whatever the view's class.
     */
    @NonNull
    public final View separatorA;

    @NonNull
    public final View separatorB;

    /**
     * Text view under the titleText ID, checked after both separators and before the list.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View bottomDivider;

    /**
     * Found second in bind, right after the button.
     */
    @NonNull
    public final CardView cardView;

    /**
     * One of two Lottie animation views: this one comes from animationView and the other from
     * secondAnimationView, and both must exist for bind to succeed.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Found under the cardButton ID and checked first in bind, so a layout missing it reports
     * cardButton regardless of what else is absent.
     */
    @NonNull
    public final AppCompatButton button;

    /**
     * Typed exactly as RibbonView, so the layout must hold that class or a subclass at this ID.
     */
    @NonNull
    public final RibbonView ribbonView;

    @NonNull
    public final LottieAnimationView secondAnimationView;

    @NonNull
    public final View topDivider;

    /**
     * Takes the root and all twenty-seven children in field order, which differs from the lookup
     * order in bind. Many parameters share a type, such as the four labels and the seven plain
     * View references. Swapping two of those arguments still compiles and binds the wrong view to
     * a field.
     */
    private ProductCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout centerLayout,
            @NonNull AppCompatEditText editText, @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView imageView, @NonNull AppCompatImageView iconEnd,
            @NonNull AppCompatImageView iconStart, @NonNull AppCompatTextView labelA,
            @NonNull AppCompatTextView labelB, @NonNull AppCompatTextView labelC,
            @NonNull AppCompatTextView labelD, @NonNull LinearLayout leftLayout,
            @NonNull View markerBottom, @NonNull View markerTop, @NonNull View markerView,
            @NonNull LinearLayout rightLayout, @NonNull RecyclerView recyclerView,
            @NonNull View separatorA, @NonNull View separatorB, @NonNull AppCompatTextView titleText,
            @NonNull View bottomDivider, @NonNull CardView cardView,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatButton button,
            @NonNull RibbonView ribbonView, @NonNull LottieAnimationView secondAnimationView,
            @NonNull View topDivider) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.centerLayout = centerLayout;
        this.editText = editText;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.leftLayout = leftLayout;
        this.markerBottom = markerBottom;
        this.markerTop = markerTop;
        this.markerView = markerView;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.cardView = cardView;
        this.animationView = animationView;
        this.button = button;
        this.ribbonView = ribbonView;
        this.secondAnimationView = secondAnimationView;
        this.topDivider = topDivider;
    }

    /**
     * Returns the view given to bind, typed as ConstraintLayout to match the cast performed there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout parameters. attachToParent
        // true then adds the view and requires a non-null parent.
        View root = inflater.inflate(LayoutIds.item_product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same checks as any root supplied from outside, so a layout change that drops a
        // required view fails on the first inflation.
        return bind(root);
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exists for the single break at its end: every lookup sets id first,
        // and any null skips the rest of the nested ifs down to that break.
        missingId: {
            id = ResourceIds.cardButton;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this nesting order, which is also the order errors are reported in.
            // For example, with ribbonView and labelC both absent, id still equals
            // ResourceIds.ribbonView when control leaves the nest, since ribbonView is checked
            // fifth.
            if (button != null) {
                id = ResourceIds.cardView;
                CardView cardView = ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = ResourceIds.topDivider;
                    View topDivider = ViewBindings.findChildViewById(rootView, id);
                    if (topDivider != null) {
                        id = ResourceIds.bottomDivider;
                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                        if (bottomDivider != null) {
                            id = ResourceIds.ribbonView;
                            RibbonView ribbonView = ViewBindings.findChildViewById(rootView, id);
                            if (ribbonView != null) {
                                id = ResourceIds.editText;
                                AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
                                if (editText != null) {
                                    id = ResourceIds.iconStart;
                                    AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
                                    if (iconStart != null) {
                                        id = ResourceIds.iconEnd;
                                        AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
                                        if (iconEnd != null) {
                                            // The two animation views are looked up back to back.
                                            // If the first exists but the second does not, the
                                            // error names secondAnimationView.
                                            id = ResourceIds.animationView;
                                            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                                            if (animationView != null) {
                                                id = ResourceIds.secondAnimationView;
                                                LottieAnimationView secondAnimationView = ViewBindings.findChildViewById(rootView, id);
                                                if (secondAnimationView != null) {
                                                    id = ResourceIds.leftLayout;
                                                    LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (leftLayout != null) {
                                                        id = ResourceIds.centerLayout;
                                                        ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (centerLayout != null) {
                                                            id = ResourceIds.rightLayout;
                                                            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (rightLayout != null) {
                                                                id = ResourceIds.footerLayout;
                                                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (footerLayout != null) {
                                                                    // separatorA and separatorB come right after
                                                                    // footerLayout. A layout missing only separatorB
                                                                    // reports that ID alone, since separatorA was
                                                                    // already found.
                                                                    id = ResourceIds.separatorA;
                                                                    View separatorA = ViewBindings.findChildViewById(rootView, id);
                                                                    if (separatorA != null) {
                                                                        id = ResourceIds.separatorB;
                                                                        View separatorB = ViewBindings.findChildViewById(rootView, id);
                                                                        if (separatorB != null) {
                                                                            id = ResourceIds.titleText;
                                                                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleText != null) {
                                                                                id = ResourceIds.recyclerView;
                                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (recyclerView != null) {
                                                                                    // The ID here is cardBottomLayout, and the image
                                                                                    // below uses cardImageView. A view carrying an ID
                                                                                    // named after the field would not be found.
                                                                                    id = ResourceIds.cardBottomLayout;
                                                                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (bottomLayout != null) {
                                                                                        id = ResourceIds.cardImageView;
                                                                                        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (imageView != null) {
                                                                                            id = ResourceIds.labelA;
                                                                                            AppCompatTextView labelA = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (labelA != null) {
                                                                                                id = ResourceIds.labelB;
                                                                                                AppCompatTextView labelB = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (labelB != null) {
                                                                                                    id = ResourceIds.labelC;
                                                                                                    AppCompatTextView labelC = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (labelC != null) {
                                                                                                        id = ResourceIds.labelD;
                                                                                                        AppCompatTextView labelD = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (labelD != null) {
                                                                                                            // The three marker views are checked last, so the
                                                                                                            // error names a marker only when every other view
                                                                                                            // was found.
                                                                                                            id = ResourceIds.markerView;
                                                                                                            View markerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (markerView != null) {
                                                                                                                id = ResourceIds.markerTop;
                                                                                                                View markerTop = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (markerTop != null) {
                                                                                                                    id = ResourceIds.markerBottom;
                                                                                                                    View markerBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (markerBottom != null) {
                                                                                                                        // Reached only when all twenty-seven lookups
                                                                                                                        // returned non-null, which is what lets every field
                                                                                                                        // carry @NonNull. The root is cast here, after every
                                                                                                                        // lookup has passed.
                                                                                                                        return new ProductCardBinding((ConstraintLayout) rootView, bottomLayout, centerLayout, editText, footerLayout, imageView, iconEnd, iconStart, labelA, labelB, labelC, labelD, leftLayout, markerBottom, markerTop, markerView, rightLayout, recyclerView, separatorA, separatorB, titleText, bottomDivider, cardView, animationView, button, ribbonView, secondAnimationView, topDivider);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached from any level of the nest that saw null. id keeps the last value assigned,
            // which is the ID that was not found.
            break missingId;
        }
        // getResourceName resolves the integer into the resource's full name, so the failure names
        // the view as declared in resources rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
