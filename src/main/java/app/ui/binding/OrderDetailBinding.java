/*
 * Binds an order detail layout whose root is a ConstraintLayout holding two Flow helpers, an inner
 * ConstraintLayout, two RecyclerViews, seventeen text views and two plain Views. inflate creates
 * the layout from its resource and passes it to bind. bind resolves twenty-four children by ID one
 * after another and builds the binding only when every lookup succeeds; otherwise it throws,
 * naming the first ID that came back null. containerLayout is not looked up but is the root cast
 * again, so it and getRoot() refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.StringIds;

public final class OrderDetailBinding implements ViewBinding {
    /**
     * The view given to bind; getRoot returns it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Found under ResourceIds.I4, the second lookup in bind. The constructor takes it right after
     * topFlow.
     */
    public final Flow bottomFlow;

    /**
     * Found under ResourceIds.Gb, the third lookup. Unlike containerLayout, it is located by ID
     * below the root rather than being the root.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Not a separate child: bind assigns the root view to it, so it is the same object as
     * rootLayout.
     */
    public final ConstraintLayout containerLayout;

    /**
     * Found under ResourceIds.qh. bind only locates it; setting an adapter or layout manager is
     * left to whoever uses the binding.
     */
    public final RecyclerView firstList;

    /**
     * Found under ResourceIds.ii, the lookup right after firstList, with the same handling.
     */
    public final RecyclerView secondList;

    /**
     * This field and the sixteen text fields after it are resolved in declaration order, from
     * ResourceIds.zo through ResourceIds.px. A failure at any one of them stops every later
     * lookup.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView discountText;

    public final AppCompatTextView totalText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView noteText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView phoneText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView codeText;

    public final AppCompatTextView quantityText;

    public final AppCompatTextView unitPriceText;

    public final AppCompatTextView taxText;

    public final AppCompatTextView shippingText;

    /**
     * The last text view looked up, under ResourceIds.px, just before the two spacers.
     */
    public final AppCompatTextView grandTotalText;

    /**
     * Plain View references, so bind stores them without a cast and any view type with
     * ResourceIds.Wx passes.
     */
    public final View headerSpacer;

    /**
     * The last lookup in bind, under ResourceIds.Gy. The binding is built only once this view is
     * found.
     */
    public final View footerSpacer;

    /**
     * Declared last but resolved first in bind, under ResourceIds.H4. A missing top Flow is
     * therefore reported even when later views are also absent.
     */
    public final Flow topFlow;

    /**
     * Only bind calls this, after every lookup has passed, so no argument here is ever null. The
     * first parameter is the root layout.
     */
    private OrderDetailBinding(ConstraintLayout rootLayout, Flow topFlow, Flow bottomFlow,
            ConstraintLayout contentLayout, ConstraintLayout container, RecyclerView firstList,
            RecyclerView secondList, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView priceText, AppCompatTextView discountText, AppCompatTextView totalText,
            AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView noteText,
            AppCompatTextView addressText, AppCompatTextView phoneText, AppCompatTextView nameText,
            AppCompatTextView codeText, AppCompatTextView quantityText, AppCompatTextView unitPriceText,
            AppCompatTextView taxText, AppCompatTextView shippingText, AppCompatTextView grandTotalText,
            View headerSpacer, View footerSpacer) {
        this.rootLayout = rootLayout;
        this.topFlow = topFlow;
        this.bottomFlow = bottomFlow;
        this.contentLayout = contentLayout;
        // The container parameter is the root object itself, so this field aliases rootLayout.
        this.containerLayout = container;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.quantityText = quantityText;
        this.unitPriceText = unitPriceText;
        this.taxText = taxText;
        this.shippingText = shippingText;
        this.grandTotalText = grandTotalText;
        this.headerSpacer = headerSpacer;
        this.footerSpacer = footerSpacer;
    }

    /**
     * Each nested block reassigns id before its lookup and continues only on success, so the first
     * null stops the chain and leaves id on that view's ID. For example, if every view through the
     * tax text is found but ResourceIds.mx returns null, control leaves the chain with id equal to
     * ResourceIds.mx, and the exception names that resource. The grand total text and the two
     * spacers are then never searched.
     */
    public static OrderDetailBinding bind(View rootView) {
        int id;
        id = ResourceIds.H4;
        // The null test does not cover type: a view with this ID but of another type throws
        // ClassCastException rather than the missing-view exception. The same holds for every cast
        // lookup below.
        Flow topFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
        if (topFlow != null) {
            id = ResourceIds.I4;
            Flow bottomFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (bottomFlow != null) {
                id = ResourceIds.Gb;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // Taken from the root rather than by lookup, so it cannot fail and id is not
                    // changed here. If the root is not a ConstraintLayout, this cast throws
                    // ClassCastException before any later lookup runs.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    id = ResourceIds.qh;
                    RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (firstList != null) {
                        id = ResourceIds.ii;
                        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (secondList != null) {
                            id = ResourceIds.zo;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ResourceIds.Jo;
                                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = ResourceIds.Vo;
                                    AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        id = ResourceIds.Wo;
                                        AppCompatTextView discountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (discountText != null) {
                                            id = ResourceIds.np;
                                            AppCompatTextView totalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (totalText != null) {
                                                id = ResourceIds.op;
                                                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (dateText != null) {
                                                    id = ResourceIds.Or;
                                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (statusText != null) {
                                                        id = ResourceIds.Gu;
                                                        AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (noteText != null) {
                                                            id = ResourceIds.wv;
                                                            AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (addressText != null) {
                                                                id = ResourceIds.Cw;
                                                                AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (phoneText != null) {
                                                                    id = ResourceIds.Ew;
                                                                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (nameText != null) {
                                                                        id = ResourceIds.Iw;
                                                                        AppCompatTextView codeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (codeText != null) {
                                                                            id = ResourceIds.Jw;
                                                                            AppCompatTextView quantityText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (quantityText != null) {
                                                                                id = ResourceIds.jx;
                                                                                AppCompatTextView unitPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (unitPriceText != null) {
                                                                                    id = ResourceIds.kx;
                                                                                    AppCompatTextView taxText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (taxText != null) {
                                                                                        id = ResourceIds.mx;
                                                                                        AppCompatTextView shippingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (shippingText != null) {
                                                                                            id = ResourceIds.px;
                                                                                            AppCompatTextView grandTotalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (grandTotalText != null) {
                                                                                                id = ResourceIds.Wx;
                                                                                                // Stored as a plain View, so no cast is applied and
                                                                                                // only presence is checked.
                                                                                                View headerSpacer = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (headerSpacer != null) {
                                                                                                    id = ResourceIds.Gy;
                                                                                                    View footerSpacer = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (footerSpacer != null) {
                                                                                                        // Argument order must match the constructor: topFlow
                                                                                                        // comes before bottomFlow there, even though the
                                                                                                        // fields are declared with bottomFlow first and
                                                                                                        // topFlow last.
                                                                                                        return new OrderDetailBinding((ConstraintLayout) rootView, topFlow, bottomFlow, contentLayout, container, firstList, secondList, titleText, subtitleText, priceText, discountText, totalText, dateText, statusText, noteText, addressText, phoneText, nameText, codeText, quantityText, unitPriceText, taxText, shippingText, grandTotalText, headerSpacer, footerSpacer);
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
        // Reached only when a lookup returned null, with id still holding that lookup's ID.
        // getResourceName turns it into the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view surfaces as a NullPointerException carrying the resource name, not as a
        // resource lookup error, so callers that catch by type must expect that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only this three-argument form exists. The layout is inflated with attachToRoot false, so
     * parent only provides layout parameters. When attachToParent is true, the view is added
     * through addView, so parent cannot be null then.
     */
    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.j3, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the same object as containerLayout, since bind passes the root for both.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
