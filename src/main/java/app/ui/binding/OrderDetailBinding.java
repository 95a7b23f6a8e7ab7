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

/**
 * Holds typed references to the views of one inflated order-detail layout, so callers reach each
 * child without repeated lookups. Every field is non-null once built, because bind refuses to
 * construct an instance while any required child is absent.
 */
public final class OrderDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final Flow bottomFlow;

    public final ConstraintLayout contentLayout;

    /**
     * Set to the root view itself rather than to a looked-up child, so it is the same object as
     * the one getRoot returns.
     */
    public final ConstraintLayout containerLayout;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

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

    public final AppCompatTextView grandTotalText;

    public final View headerSpacer;

    public final View footerSpacer;

    public final Flow topFlow;

    /**
     * Only bind calls this, after every lookup has passed, so no argument here is ever null. The
     * first parameter is the root layout despite its name.
     */
    private OrderDetailBinding(ConstraintLayout rootId, Flow topFlow, Flow bottomFlow,
            ConstraintLayout contentLayout, ConstraintLayout container, RecyclerView firstList,
            RecyclerView secondList, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView priceText, AppCompatTextView discountText, AppCompatTextView totalText,
            AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView noteText,
            AppCompatTextView addressText, AppCompatTextView phoneText, AppCompatTextView nameText,
            AppCompatTextView codeText, AppCompatTextView quantityText, AppCompatTextView unitPriceText,
            AppCompatTextView taxText, AppCompatTextView shippingText, AppCompatTextView grandTotalText,
            View headerSpacer, View footerSpacer) {
        this.rootLayout = rootId;
        this.topFlow = topFlow;
        this.bottomFlow = bottomFlow;
        this.contentLayout = contentLayout;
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
     * Finds each required child of rootView by ID and fails on the first one absent. The lookups
     * run in a fixed order, and that order decides which ID the error reports when several are
     * missing.
     */
    public static OrderDetailBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a failed check it names exactly the
        // view that was not found.
        int rootId;
        rootId = ResourceIds.H4;
        // Each cast assumes the layout declares this ID with this view class. A mismatch throws
        // ClassCastException instead of the missing-view error below.
        Flow topFlow = (Flow) ViewBindings.findChildViewById(rootView, rootId);
        if (topFlow != null) {
            rootId = ResourceIds.I4;
            Flow bottomFlow = (Flow) ViewBindings.findChildViewById(rootView, rootId);
            if (bottomFlow != null) {
                rootId = ResourceIds.Gb;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, rootId);
                if (contentLayout != null) {
                    // The container is not looked up but is the root cast directly, so rootView
                    // must itself be a ConstraintLayout or this cast throws.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    rootId = ResourceIds.qh;
                    RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, rootId);
                    if (firstList != null) {
                        rootId = ResourceIds.ii;
                        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, rootId);
                        if (secondList != null) {
                            rootId = ResourceIds.zo;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                            if (titleText != null) {
                                rootId = ResourceIds.Jo;
                                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                if (subtitleText != null) {
                                    rootId = ResourceIds.Vo;
                                    AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                    if (priceText != null) {
                                        rootId = ResourceIds.Wo;
                                        AppCompatTextView discountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                        if (discountText != null) {
                                            rootId = ResourceIds.np;
                                            AppCompatTextView totalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                            if (totalText != null) {
                                                rootId = ResourceIds.op;
                                                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                if (dateText != null) {
                                                    rootId = ResourceIds.Or;
                                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                    if (statusText != null) {
                                                        rootId = ResourceIds.Gu;
                                                        AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                        if (noteText != null) {
                                                            rootId = ResourceIds.wv;
                                                            AppCompatTextView addressText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                            if (addressText != null) {
                                                                rootId = ResourceIds.Cw;
                                                                AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                if (phoneText != null) {
                                                                    rootId = ResourceIds.Ew;
                                                                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                    if (nameText != null) {
                                                                        rootId = ResourceIds.Iw;
                                                                        AppCompatTextView codeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                        if (codeText != null) {
                                                                            rootId = ResourceIds.Jw;
                                                                            AppCompatTextView quantityText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                            if (quantityText != null) {
                                                                                rootId = ResourceIds.jx;
                                                                                AppCompatTextView unitPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                                if (unitPriceText != null) {
                                                                                    rootId = ResourceIds.kx;
                                                                                    AppCompatTextView taxText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                                    if (taxText != null) {
                                                                                        rootId = ResourceIds.mx;
                                                                                        AppCompatTextView shippingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                                        if (shippingText != null) {
                                                                                            rootId = ResourceIds.px;
                                                                                            AppCompatTextView grandTotalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, rootId);
                                                                                            if (grandTotalText != null) {
                                                                                                rootId = ResourceIds.Wx;
                                                                                                // The two spacers are checked only for presence, so
                                                                                                // any View subclass is accepted for them.
                                                                                                View headerSpacer = ViewBindings.findChildViewById(rootView, rootId);
                                                                                                if (headerSpacer != null) {
                                                                                                    rootId = ResourceIds.Gy;
                                                                                                    View footerSpacer = ViewBindings.findChildViewById(rootView, rootId);
                                                                                                    if (footerSpacer != null) {
                                                                                                        // The root is cast again for the private root field.
                                                                                                        // Both this reference and container point to
                                                                                                        // rootView.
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
        // Reached only when a lookup returned null, with rootId still holding that lookup's ID.
        // getResourceName turns it into the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Always inflates with attachToParent false and adds the view by hand afterwards, so the
     * returned binding wraps the inflated root and not the parent. Passing the parent still lets
     * its layout params apply. When attachToParent is true, parent must not be null.
     */
    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.j3, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
