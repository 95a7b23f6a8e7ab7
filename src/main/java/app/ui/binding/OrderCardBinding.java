/*
 * Holds typed references to the views of a card layout, so callers read fields instead of doing
 * their own ID lookups. inflate creates the layout detached, adds it to the parent only when
 * asked, then calls bind; bind also accepts a root inflated elsewhere. bind resolves thirty-one
 * children by ID in one fixed sequence and uses the root itself as both the root and the bottom
 * frame. It builds the binding only when every lookup succeeds, and otherwise throws with the ID
 * that failed. All fields are final, so a binding keeps no other state and never changes after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

import com.zalrador.evacustomer.common.view.RoundRectCornerView;
import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;

public final class OrderCardBinding implements ViewBinding {
    /**
     * Same reference as frameBottom. bind casts the root to FrameLayout once and passes that one
     * object for both parameters, so getRoot() and frameBottom always return the same view.
     */
    private final FrameLayout rootLayout;

    /**
     * First lookup in bind. When even this is missing, the error names orderCardHeader regardless
     * of what else is absent.
     */
    public final LinearLayoutCompat headerLinear;

    /**
     * Second lookup, resolved long before linearFooter, so the ID in the error tells which of the
     * two footer containers is missing.
     */
    public final LinearLayoutCompat footerLinear;

    /**
     * Third lookup, a ConstraintLayout found by orderCardContent. A view of another class under
     * that ID makes bind fail with ClassCastException rather than the missing-view message.
     */
    public final ConstraintLayout contentConstraint;

    /**
     * Found by its own ID, orderCardFrameTop, as the fourth lookup, unlike frameBottom, which is
     * the root itself.
     */
    public final FrameLayout frameTop;

    /**
     * Never looked up by ID. bind assigns the root view here, so it refers to the whole card
     * rather than to a child, and no missing-view error can name it.
     */
    public final FrameLayout frameBottom;

    /**
     * Declared as the project's SlantLayout. Because findChildViewById is generic, a view of
     * another class under orderCardSlantBanner makes bind fail with ClassCastException at the
     * assignment, not with the missing-view message.
     */
    public final SlantLayout slantBanner;

    /**
     * Resolved right after slantBanner and before any label, so a missing badge is reported as
     * orderCardBadge even when labels are missing too.
     */
    public final AppCompatImageView imageBadge;

    /**
     * The five icons are resolved in number order, orderCardIcon1 through orderCardIcon5, so when
     * several are missing the error names the lowest-numbered one.
     */
    public final AppCompatImageView imageIcon1;

    public final AppCompatImageView imageIcon2;

    public final AppCompatImageView imageIcon3;

    public final AppCompatImageView imageIcon4;

    public final AppCompatImageView imageIcon5;

    /**
     * Thirteen labels, each with its own orderCardLabel ID, are resolved in number order between
     * imageBadge and linearFooter. As with the icons, the first missing one is the one reported.
     */
    public final AppCompatTextView textLabel1;

    public final AppCompatTextView textLabel2;

    public final AppCompatTextView textLabel3;

    public final AppCompatTextView textLabel4;

    public final AppCompatTextView textLabel5;

    public final AppCompatTextView textLabel6;

    public final AppCompatTextView textLabel7;

    public final AppCompatTextView textLabel8;

    public final AppCompatTextView textLabel9;

    public final AppCompatTextView textLabel10;

    public final AppCompatTextView textLabel11;

    public final AppCompatTextView textLabel12;

    public final AppCompatTextView textLabel13;

    /**
     * linearLeft and linearRight are the tenth and eleventh lookups, the last before the root
     * cast, so a missing one is reported before the root's type is ever checked.
     */
    public final LinearLayoutCompat linearLeft;

    public final LinearLayoutCompat linearRight;

    /**
     * Separate from footerLinear. It has its own ID, orderCardLinearFooter, and is resolved after
     * all thirteen labels, while footerLinear is only the second lookup.
     */
    public final LinearLayoutCompat linearFooter;

    /**
     * Like slantBanner, the corners use a project view class, so a view of another type under
     * orderCardCorner1, 2 or 3 surfaces from bind as ClassCastException.
     */
    public final RoundRectCornerView roundCorner1;

    public final RoundRectCornerView roundCorner2;

    public final RoundRectCornerView roundCorner3;

    /**
     * Looked up with ResourceIds.txvNoOfOffer, the one ID here without the orderCard prefix. It is
     * resolved last, so the constructor runs only once it is found.
     */
    public final AppCompatTextView txvNoOfOffer;

    /**
     * Parameter order differs from field order. Runs of same-typed parameters (five icons,
     * thirteen labels, three corners) let a misplaced argument compile unnoticed, so any edit must
     * keep positions matched here and in the single call in bind.
     */
    private OrderCardBinding(FrameLayout rootLayout,
            LinearLayoutCompat headerLinear,
            LinearLayoutCompat footerLinear,
            ConstraintLayout contentConstraint,
            FrameLayout frameTop,
            AppCompatImageView imageIcon1,
            AppCompatImageView imageIcon2,
            AppCompatImageView imageIcon3,
            AppCompatImageView imageIcon4,
            AppCompatImageView imageIcon5,
            LinearLayoutCompat linearLeft,
            LinearLayoutCompat linearRight,
            FrameLayout frameBottom,
            SlantLayout slantBanner,
            AppCompatImageView imageBadge,
            AppCompatTextView textLabel1,
            AppCompatTextView textLabel2,
            AppCompatTextView textLabel3,
            AppCompatTextView textLabel4,
            AppCompatTextView textLabel5,
            AppCompatTextView textLabel6,
            AppCompatTextView textLabel7,
            AppCompatTextView textLabel8,
            AppCompatTextView textLabel9,
            AppCompatTextView textLabel10,
            AppCompatTextView textLabel11,
            AppCompatTextView textLabel12,
            AppCompatTextView textLabel13,
            LinearLayoutCompat linearFooter,
            RoundRectCornerView roundCorner1,
            RoundRectCornerView roundCorner2,
            RoundRectCornerView roundCorner3,
            AppCompatTextView txvNoOfOffer) {
        // Every argument other than rootLayout and frameBottom comes from a lookup that bind has
        // already checked for null, so these view fields are never null.
        this.rootLayout = rootLayout;
        this.headerLinear = headerLinear;
        this.footerLinear = footerLinear;
        this.contentConstraint = contentConstraint;
        this.frameTop = frameTop;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.linearLeft = linearLeft;
        this.linearRight = linearRight;
        this.frameBottom = frameBottom;
        this.slantBanner = slantBanner;
        this.imageBadge = imageBadge;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.linearFooter = linearFooter;
        this.roundCorner1 = roundCorner1;
        this.roundCorner2 = roundCorner2;
        this.roundCorner3 = roundCorner3;
        this.txvNoOfOffer = txvNoOfOffer;
    }

    /**
     * Covariant override, so callers get the FrameLayout root, the same object as frameBottom,
     * without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflating with attachToParent false returns the layout's own root rather than parent, which
     * bind can then cast. Because attaching happens afterwards with addView, parent may be null
     * only when attachToParent is false.
     */
    public static OrderCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.orderCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws and attachToParent was true, root has already been added to parent when
        // the exception leaves this method.
        return bind(root);
    }

    /**
     * Each step writes the next ID to id, searches, and goes deeper only on a non-null result. A
     * null at any depth falls through every enclosing if to the shared throw at the end, with id
     * still holding the ID that failed. findChildViewById searches below the root and returns the
     * first match, so with duplicate IDs the earlier view in the tree wins.
     */
    public static OrderCardBinding bind(View rootView) {
        int id;
        id = ResourceIds.orderCardHeader;
        // If rootView has no children, this first lookup already returns null and the error names
        // orderCardHeader.
        LinearLayoutCompat headerLinear = ViewBindings.findChildViewById(rootView, id);
        if (headerLinear != null) {
            id = ResourceIds.orderCardFooter;
            LinearLayoutCompat footerLinear = ViewBindings.findChildViewById(rootView, id);
            if (footerLinear != null) {
                id = ResourceIds.orderCardContent;
                ConstraintLayout contentConstraint = ViewBindings.findChildViewById(rootView, id);
                if (contentConstraint != null) {
                    id = ResourceIds.orderCardFrameTop;
                    FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
                    if (frameTop != null) {
                        id = ResourceIds.orderCardIcon1;
                        AppCompatImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
                        if (imageIcon1 != null) {
                            id = ResourceIds.orderCardIcon2;
                            AppCompatImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
                            if (imageIcon2 != null) {
                                id = ResourceIds.orderCardIcon3;
                                AppCompatImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
                                if (imageIcon3 != null) {
                                    id = ResourceIds.orderCardIcon4;
                                    AppCompatImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
                                    if (imageIcon4 != null) {
                                        id = ResourceIds.orderCardIcon5;
                                        AppCompatImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
                                        if (imageIcon5 != null) {
                                            id = ResourceIds.orderCardLinearLeft;
                                            LinearLayoutCompat linearLeft = ViewBindings.findChildViewById(rootView, id);
                                            if (linearLeft != null) {
                                                id = ResourceIds.orderCardLinearRight;
                                                LinearLayoutCompat linearRight = ViewBindings.findChildViewById(rootView, id);
                                                if (linearRight != null) {
                                                    // No lookup and no change to id: the root itself is
                                                    // cast here. This runs after eleven successful
                                                    // lookups, so a root that is not a FrameLayout
                                                    // throws ClassCastException at this point, and the
                                                    // missing-view message is never built for it.
                                                    FrameLayout frameBottom = (FrameLayout) rootView;
                                                    // The remaining twenty lookups run only for a
                                                    // FrameLayout root.
                                                    id = ResourceIds.orderCardSlantBanner;
                                                    SlantLayout slantBanner = ViewBindings.findChildViewById(rootView, id);
                                                    if (slantBanner != null) {
                                                        id = ResourceIds.orderCardBadge;
                                                        AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
                                                        if (imageBadge != null) {
                                                            // Example: a layout with every view up to textLabel6
                                                            // but no orderCardLabel7 passes nineteen lookups and
                                                            // fails on the twentieth. It reaches the throw with
                                                            // id equal to orderCardLabel7.
                                                            id = ResourceIds.orderCardLabel1;
                                                            AppCompatTextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (textLabel1 != null) {
                                                                id = ResourceIds.orderCardLabel2;
                                                                AppCompatTextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (textLabel2 != null) {
                                                                    id = ResourceIds.orderCardLabel3;
                                                                    AppCompatTextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textLabel3 != null) {
                                                                        id = ResourceIds.orderCardLabel4;
                                                                        AppCompatTextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textLabel4 != null) {
                                                                            id = ResourceIds.orderCardLabel5;
                                                                            AppCompatTextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textLabel5 != null) {
                                                                                id = ResourceIds.orderCardLabel6;
                                                                                AppCompatTextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (textLabel6 != null) {
                                                                                    id = ResourceIds.orderCardLabel7;
                                                                                    AppCompatTextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textLabel7 != null) {
                                                                                        id = ResourceIds.orderCardLabel8;
                                                                                        AppCompatTextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textLabel8 != null) {
                                                                                            id = ResourceIds.orderCardLabel9;
                                                                                            AppCompatTextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textLabel9 != null) {
                                                                                                id = ResourceIds.orderCardLabel10;
                                                                                                AppCompatTextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textLabel10 != null) {
                                                                                                    id = ResourceIds.orderCardLabel11;
                                                                                                    AppCompatTextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textLabel11 != null) {
                                                                                                        id = ResourceIds.orderCardLabel12;
                                                                                                        AppCompatTextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textLabel12 != null) {
                                                                                                            // Last label. A layout holding all thirteen labels
                                                                                                            // but no orderCardLinearFooter fails on lookup
                                                                                                            // twenty-seven.
                                                                                                            id = ResourceIds.orderCardLabel13;
                                                                                                            AppCompatTextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textLabel13 != null) {
                                                                                                                id = ResourceIds.orderCardLinearFooter;
                                                                                                                LinearLayoutCompat linearFooter = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (linearFooter != null) {
                                                                                                                    id = ResourceIds.orderCardCorner1;
                                                                                                                    // The three corner views and the offer count are
                                                                                                                    // checked last. A layout missing only one of them
                                                                                                                    // still runs every earlier lookup before failing.
                                                                                                                    RoundRectCornerView roundCorner1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (roundCorner1 != null) {
                                                                                                                        id = ResourceIds.orderCardCorner2;
                                                                                                                        RoundRectCornerView roundCorner2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (roundCorner2 != null) {
                                                                                                                            id = ResourceIds.orderCardCorner3;
                                                                                                                            RoundRectCornerView roundCorner3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (roundCorner3 != null) {
                                                                                                                                // Thirty-first and final lookup. If it fails, id is
                                                                                                                                // ResourceIds.txvNoOfOffer at the throw even though
                                                                                                                                // every other view was found.
                                                                                                                                id = ResourceIds.txvNoOfOffer;
                                                                                                                                AppCompatTextView txvNoOfOffer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                // Only this innermost branch returns; every other
                                                                                                                                // path out of the nest ends at the throw.
                                                                                                                                if (txvNoOfOffer != null) {
                                                                                                                                // The root reference goes in twice, first as
                                                                                                                                // rootLayout and again in the thirteenth position as
                                                                                                                                // frameBottom. Arguments follow the constructor's
                                                                                                                                // parameter list, not the field declarations.
                                                                                                                                return new OrderCardBinding(frameBottom, headerLinear, footerLinear,
                                                                                                                                        contentConstraint, frameTop, imageIcon1, imageIcon2, imageIcon3,
                                                                                                                                        imageIcon4, imageIcon5, linearLeft, linearRight, frameBottom,
                                                                                                                                        slantBanner, imageBadge, textLabel1, textLabel2, textLabel3,
                                                                                                                                        textLabel4, textLabel5, textLabel6, textLabel7, textLabel8,
                                                                                                                                        textLabel9, textLabel10, textLabel11, textLabel12, textLabel13,
                                                                                                                                        linearFooter, roundCorner1, roundCorner2, roundCorner3, txvNoOfOffer);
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
                    }
                }
            }
        }

        // Report the name of the ID whose view is missing
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName returns the package:type/name form of id, so the message pins down the
        // exact missing view. It throws Resources.NotFoundException instead if id has no resource
        // entry.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
