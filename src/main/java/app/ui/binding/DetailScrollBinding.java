/*
 * Binds a detail screen laid out under a ScrollView. inflate builds the view tree from the
 * StringIds.detailScroll layout and passes its root to bind. bind looks up twenty-six required
 * child views by ResourceIds constant and stores each one in a public final field. The lookups run
 * in a fixed order and stop at the first one that returns null, so an instance exists only when
 * the whole tree is present. After construction, callers reach the root through getRoot and the
 * children through the fields, and nothing is looked up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class DetailScrollBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as ScrollView. bind sets it
     * by casting the view it was given, so a root of any other type fails with ClassCastException,
     * but only after every child lookup has succeeded.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Flow helper found under ResourceIds.contentFlower, the first lookup in bind. Like every
     * other field, it is non-null once construction succeeds, because bind never constructs an
     * instance while a view is missing.
     */
    @NonNull
    public final Flow contentFlower;

    /**
     * Found under ResourceIds.flBanner, the second lookup in bind.
     */
    @NonNull
    public final FrameLayout flBanner;

    /**
     * Found under ResourceIds.detailImage. The field name and the id name differ, so trace this
     * view in a layout by the id, not the field.
     */
    @NonNull
    public final ImageView image;

    /**
     * Found under ResourceIds.detailTag.
     */
    @NonNull
    public final AppCompatImageView tag;

    /**
     * Found under ResourceIds.detailContainer.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    /**
     * This field and the next three are the ConstraintLayout sections found under
     * ResourceIds.detailLayout1, detailLayout2, detailLayout3 and detailLayoutNone, in that lookup
     * order.
     */
    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final ConstraintLayout layoutNone;

    /**
     * Found under ResourceIds.detailName. This field and the five text views after it come from
     * detailName, detailBuyTime, detailPriceR, detailPriceO, detailTip and detailTotalAmount, in
     * that order.
     */
    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView buyTime;

    @NonNull
    public final AppCompatTextView priceR;

    @NonNull
    public final AppCompatTextView priceO;

    @NonNull
    public final AppCompatTextView tip;

    @NonNull
    public final AppCompatTextView totalAmount;

    /**
     * Found under ResourceIds.detailName2. In lookup order it is followed by time, seat and
     * operator, which come from detailTime, detailSeat and detailOperator, ids without a number.
     */
    @NonNull
    public final AppCompatTextView name2;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView seat;

    @NonNull
    public final AppCompatTextView operator;

    /**
     * Found under ResourceIds.detailName3. The next two fields come from detailTime2 and
     * detailOperator2, so each numbered suffix runs one behind its name field.
     */
    @NonNull
    public final AppCompatTextView name3;

    @NonNull
    public final AppCompatTextView time2;

    @NonNull
    public final AppCompatTextView operator2;

    /**
     * Found under ResourceIds.detailName4; time3 after it comes from detailTime3.
     */
    @NonNull
    public final AppCompatTextView name4;

    @NonNull
    public final AppCompatTextView time3;

    /**
     * Found under ResourceIds.detailName5; reason after it comes from detailReason. That is the
     * last lookup in bind, so detailReason is the last id that can be reported missing.
     */
    @NonNull
    public final AppCompatTextView name5;

    @NonNull
    public final AppCompatTextView reason;

    /**
     * Private so that instances come only from bind, which passes views it has already checked for
     * null. Arguments are stored exactly as passed, in the same order as the field declarations.
     */
    private DetailScrollBinding(@NonNull ScrollView rootView, @NonNull Flow contentFlower,
                                @NonNull FrameLayout flBanner, @NonNull ImageView image,
                                @NonNull AppCompatImageView tag, @NonNull LinearLayout layoutContainer,
                                @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
                                @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layoutNone,
                                @NonNull AppCompatTextView name, @NonNull AppCompatTextView buyTime,
                                @NonNull AppCompatTextView priceR, @NonNull AppCompatTextView priceO,
                                @NonNull AppCompatTextView tip, @NonNull AppCompatTextView totalAmount,
                                @NonNull AppCompatTextView name2, @NonNull AppCompatTextView time,
                                @NonNull AppCompatTextView seat, @NonNull AppCompatTextView operator,
                                @NonNull AppCompatTextView name3, @NonNull AppCompatTextView time2,
                                @NonNull AppCompatTextView operator2, @NonNull AppCompatTextView name4,
                                @NonNull AppCompatTextView time3, @NonNull AppCompatTextView name5,
                                @NonNull AppCompatTextView reason) {
        this.rootView = rootView;
        this.contentFlower = contentFlower;
        this.flBanner = flBanner;
        this.image = image;
        this.tag = tag;
        this.layoutContainer = layoutContainer;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layoutNone = layoutNone;
        this.name = name;
        this.buyTime = buyTime;
        this.priceR = priceR;
        this.priceO = priceO;
        this.tip = tip;
        this.totalAmount = totalAmount;
        this.name2 = name2;
        this.time = time;
        this.seat = seat;
        this.operator = operator;
        this.name3 = name3;
        this.time2 = time2;
        this.operator2 = operator2;
        this.name4 = name4;
        this.time3 = time3;
        this.name5 = name5;
        this.reason = reason;
    }

    /**
     * Returns the stored root typed as ScrollView, narrowing the View type that
     * ViewBinding.getRoot declares.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and then, if asked, adds the root to parent itself. This
     * way the returned view stays the inflated ScrollView rather than the parent the inflater
     * would otherwise return. When attachToParent is true, parent must be non-null or addView
     * throws NullPointerException.
     */
    @NonNull
    public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here lets the inflater build the root's layout params from parent even
        // though the root is not attached yet. parent may be null when attachToParent is false.
        View root = inflater.inflate(StringIds.detailScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception is thrown after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and reuses the single id variable to remember which lookup
     * is running. On the first null, control falls out of every nested if to the throw at the end.
     * For example, if contentFlower and flBanner are found but ResourceIds.detailImage is not, id
     * still holds detailImage and that name appears in the exception.
     * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
     */
    @NonNull
    public static DetailScrollBinding bind(@NonNull View rootView) {
        int id = ResourceIds.contentFlower;
        Flow contentFlower = ViewBindings.findChildViewById(rootView, id);
        // Each nested check guards the next lookup, so once one view is missing the later views
        // are never searched.
        if (contentFlower != null) {
            id = ResourceIds.flBanner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner != null) {
                id = ResourceIds.detailImage;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = ResourceIds.detailTag;
                    AppCompatImageView tag = ViewBindings.findChildViewById(rootView, id);
                    if (tag != null) {
                        id = ResourceIds.detailContainer;
                        LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
                        if (layoutContainer != null) {
                            id = ResourceIds.detailLayout1;
                            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
                            if (layout1 != null) {
                                id = ResourceIds.detailLayout2;
                                ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                                if (layout2 != null) {
                                    id = ResourceIds.detailLayout3;
                                    ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
                                    if (layout3 != null) {
                                        id = ResourceIds.detailLayoutNone;
                                        ConstraintLayout layoutNone = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutNone != null) {
                                            id = ResourceIds.detailName;
                                            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
                                            if (name != null) {
                                                id = ResourceIds.detailBuyTime;
                                                AppCompatTextView buyTime = ViewBindings.findChildViewById(rootView, id);
                                                if (buyTime != null) {
                                                    id = ResourceIds.detailPriceR;
                                                    AppCompatTextView priceR = ViewBindings.findChildViewById(rootView, id);
                                                    if (priceR != null) {
                                                        id = ResourceIds.detailPriceO;
                                                        AppCompatTextView priceO = ViewBindings.findChildViewById(rootView, id);
                                                        if (priceO != null) {
                                                            id = ResourceIds.detailTip;
                                                            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
                                                            if (tip != null) {
                                                                id = ResourceIds.detailTotalAmount;
                                                                AppCompatTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
                                                                if (totalAmount != null) {
                                                                    id = ResourceIds.detailName2;
                                                                    AppCompatTextView name2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (name2 != null) {
                                                                        id = ResourceIds.detailTime;
                                                                        AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
                                                                        if (time != null) {
                                                                            id = ResourceIds.detailSeat;
                                                                            AppCompatTextView seat = ViewBindings.findChildViewById(rootView, id);
                                                                            if (seat != null) {
                                                                                id = ResourceIds.detailOperator;
                                                                                AppCompatTextView operator = ViewBindings.findChildViewById(rootView, id);
                                                                                if (operator != null) {
                                                                                    id = ResourceIds.detailName3;
                                                                                    AppCompatTextView name3 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (name3 != null) {
                                                                                        id = ResourceIds.detailTime2;
                                                                                        AppCompatTextView time2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (time2 != null) {
                                                                                            id = ResourceIds.detailOperator2;
                                                                                            AppCompatTextView operator2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (operator2 != null) {
                                                                                                id = ResourceIds.detailName4;
                                                                                                AppCompatTextView name4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (name4 != null) {
                                                                                                    id = ResourceIds.detailTime3;
                                                                                                    AppCompatTextView time3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (time3 != null) {
                                                                                                        id = ResourceIds.detailName5;
                                                                                                        AppCompatTextView name5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (name5 != null) {
                                                                                                            id = ResourceIds.detailReason;
                                                                                                            AppCompatTextView reason = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (reason != null) {
                                                                                                                // Reached only when all twenty-six lookups have
                                                                                                                // returned views. The cast to ScrollView is the last
                                                                                                                // check and throws ClassCastException if the root
                                                                                                                // has another type.
                                                                                                                return new DetailScrollBinding((ScrollView) rootView,
                                                                                                                                               contentFlower, flBanner, image, tag,
                                                                                                                                               layoutContainer, layout1, layout2,
                                                                                                                                               layout3, layoutNone, name, buyTime,
                                                                                                                                               priceR, priceO, tip, totalAmount,
                                                                                                                                               name2, time, seat, operator, name3,
                                                                                                                                               time2, operator2, name4, time3, name5,
                                                                                                                                               reason);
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

        // Reached only after a null lookup, so id names the first missing view. getResourceName
        // turns the integer into its package:type/name form for the message.
        int resourceId = id;
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(resourceId));
    }
}
