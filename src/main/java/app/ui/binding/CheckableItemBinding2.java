/*
 * Binds thirteen required child views of the checkable item layout, plus its ConstraintLayout
 * root, into public final fields. inflate creates the tree from LayoutIds.checkable_item and
 * delegates to bind, which walks the ids one at a time. bind returns an instance only when all
 * thirteen views are present and of the expected types, otherwise it throws. A returned binding
 * therefore never carries a null view reference, and getRoot gives back the same view that bind
 * received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.CenteredIconButton;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class CheckableItemBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * A custom button type, so the cast in bind requires the view under action_button to be that
     * class or a subclass of it.
     */
    public final CenteredIconButton actionButton;
    public final AppCompatTextView titleText;
    public final AppCompatCheckBox selectCheckBox;
    public final LinearLayout headerLayout;
    public final LinearLayout detailLayout;
    public final LinearLayout footerLayout;
    /**
     * The two RecyclerView fields come from different ids, primary_recycler_view and
     * secondary_recycler_view, and are checked separately, so both must exist in the layout.
     */
    public final RecyclerView primaryRecyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final AppCompatTextView priceText;
    public final AppCompatTextView stockText;
    public final AppCompatTextView countText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView noteText;

    /**
     * Reachable only from bind, after every view has been confirmed non-null.
     */
    private CheckableItemBinding2(ConstraintLayout rootLayout, CenteredIconButton actionButton, AppCompatTextView titleText, AppCompatCheckBox selectCheckBox, LinearLayout headerLayout, LinearLayout detailLayout, LinearLayout footerLayout, RecyclerView primaryRecyclerView, RecyclerView secondaryRecyclerView, AppCompatTextView priceText, AppCompatTextView stockText, AppCompatTextView countText, AppCompatTextView labelText, AppCompatTextView noteText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.selectCheckBox = selectCheckBox;
        this.headerLayout = headerLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.primaryRecyclerView = primaryRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.priceText = priceText;
        this.stockText = stockText;
        this.countText = countText;
        this.labelText = labelText;
        this.noteText = noteText;
    }

    /**
     * Each nested if guards the next lookup, so an absent view stops the search and no later ids
     * are tried. The local id is overwritten before each search, so the throw names the first
     * failure. For example, with the first six lookups succeeding and primary_recycler_view
     * absent, id equals ResourceIds.primary_recycler_view when the exception is built.
     */
    public static CheckableItemBinding2 bind(View rootView) {
        int id = ResourceIds.action_button;
        CenteredIconButton actionButton = (CenteredIconButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            // The field names differ from some resource ids (titleText is read from
            // item_title_text, priceText from item_price_text), so renaming an id in the layout
            // means changing the constant here, not the field.
            id = ResourceIds.item_title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.select_check_box;
                AppCompatCheckBox selectCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                if (selectCheckBox != null) {
                    id = ResourceIds.header_layout;
                    LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = ResourceIds.detail_layout;
                        LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (detailLayout != null) {
                            id = ResourceIds.footer_layout;
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                                id = ResourceIds.primary_recycler_view;
                                RecyclerView primaryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (primaryRecyclerView != null) {
                                    id = ResourceIds.secondary_recycler_view;
                                    RecyclerView secondaryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryRecyclerView != null) {
                                        id = ResourceIds.item_price_text;
                                        AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (priceText != null) {
                                            id = ResourceIds.item_stock_text;
                                            AppCompatTextView stockText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (stockText != null) {
                                                id = ResourceIds.count_text;
                                                AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (countText != null) {
                                                    id = ResourceIds.item_label_text;
                                                    AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (labelText != null) {
                                                        id = ResourceIds.note_text;
                                                        AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (noteText != null) {
                                                            // Casting rootView assumes bind was given the
                                                            // layout's top-level view, which must be a
                                                            // ConstraintLayout; otherwise this throws
                                                            // ClassCastException after all lookups succeeded.
                                                            return new CheckableItemBinding2((ConstraintLayout) rootView, actionButton, titleText, selectCheckBox, headerLayout, detailLayout, footerLayout, primaryRecyclerView, secondaryRecyclerView, priceText, stockText, countText, labelText, noteText);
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
        // Only reached when a lookup returned null, and id then holds that view's id, which
        // getResourceName converts to a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The view is inflated unattached so the method gets the item root back rather than the
     * parent; addView then attaches it on request, which needs a non-null parent.
     */
    public static CheckableItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return CheckableItemBinding2.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
