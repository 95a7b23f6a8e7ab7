/*
 * Wraps an inflated combo_product_item view tree so callers reach its seventeen named children
 * through typed final fields instead of repeated lookups. Callers either inflate the layout with
 * one of the two inflate methods or pass an already-inflated root to bind. Both paths end in bind,
 * which looks up each child by id in a fixed order and only then calls the private constructor. A
 * tree lacking any of the ids ends in a NullPointerException, so a half-filled binding is never
 * returned. Instances hold only these references, and the final fields never change after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the combo_product_item layout that the code reads.
 */
public final class ComboProductItemBinding implements ViewBinding {
    /**
     * The layout's top view, reachable only through getRoot. bind casts the passed root to
     * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field below is non-null on any constructed instance, because bind leaves before
     * construction as soon as a lookup yields null.
     */
    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView countText;

    public final AppCompatTextView footerText;

    public final AppCompatImageView imageView;

    public final AppCompatTextView labelText;

    public final ConstraintLayout leftPanel;

    public final RecyclerView listView;

    public final ConstraintLayout lytProductColor;

    public final ConstraintLayout lytProductColorSize;

    public final ConstraintLayout lytProductSize;

    public final RecyclerView secondaryList;

    public final AppCompatTextView subtitleText;

    public final TabLayout tabs;

    public final AppCompatTextView titleText;

    public final AppCompatTextView txvOriginalPrice;

    public final AppCompatTextView txvPercentDiscount;

    public final AppCompatTextView valueText;

    /**
     * Private, so bind is the only way to build an instance. The arguments are stored as given, in
     * the order bind passes them.
     */
    private ComboProductItemBinding(ConstraintLayout rootView, AppCompatCheckBox checkBox, AppCompatTextView countText, AppCompatTextView footerText, AppCompatImageView imageView, AppCompatTextView labelText, ConstraintLayout leftPanel, RecyclerView listView, ConstraintLayout lytProductColor, ConstraintLayout lytProductColorSize, ConstraintLayout lytProductSize, RecyclerView secondaryList, AppCompatTextView subtitleText, TabLayout tabs, AppCompatTextView titleText, AppCompatTextView txvOriginalPrice, AppCompatTextView txvPercentDiscount, AppCompatTextView valueText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.countText = countText;
        this.footerText = footerText;
        this.imageView = imageView;
        this.labelText = labelText;
        this.leftPanel = leftPanel;
        this.listView = listView;
        this.lytProductColor = lytProductColor;
        this.lytProductColorSize = lytProductColorSize;
        this.lytProductSize = lytProductSize;
        this.secondaryList = secondaryList;
        this.subtitleText = subtitleText;
        this.tabs = tabs;
        this.titleText = titleText;
        this.txvOriginalPrice = txvOriginalPrice;
        this.txvPercentDiscount = txvPercentDiscount;
        this.valueText = valueText;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container from which to derive layout params
     * for the root.
     */
    public static ComboProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches by hand. With true, the inflater would return
     * parent instead of the inflated root, and bind would then search the wrong tree. Passing
     * parent still lets the inflater build fitting layout params. When attachToParent is true,
     * parent must be non-null or addView throws.
     */
    public static ComboProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.combo_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing id throws while the view is already inside
        // parent.
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static ComboProductItemBinding bind(View rootView) {
        // Holds the id of the lookup in progress. When a check breaks out of the block, this
        // variable still names the view that was missing, and the message reports it.
        int id;
        // Labeled block: each failed lookup jumps past the return straight to the error path,
        // which avoids one nested if per view.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing, only the first
            // one in this order is reported.
            id = R.id.checkBox;
            // findChildViewById is generic, so the declared type acts as an unchecked cast. A view
            // with this id but of another class fails with a ClassCastException, not with the
            // missing-view message.
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.leftPanel;
            ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.lytProductColor;
            ConstraintLayout lytProductColor = ViewBindings.findChildViewById(rootView, id);
            if (lytProductColor == null) {
                break missingId;
            }
            id = R.id.lytProductColorSize;
            ConstraintLayout lytProductColorSize = ViewBindings.findChildViewById(rootView, id);
            if (lytProductColorSize == null) {
                break missingId;
            }
            id = R.id.lytProductSize;
            ConstraintLayout lytProductSize = ViewBindings.findChildViewById(rootView, id);
            if (lytProductSize == null) {
                break missingId;
            }
            id = R.id.secondaryList;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.txvOriginalPrice;
            AppCompatTextView txvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txvOriginalPrice == null) {
                break missingId;
            }
            id = R.id.txvPercentDiscount;
            AppCompatTextView txvPercentDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txvPercentDiscount == null) {
                break missingId;
            }
            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups have succeeded.
            return new ComboProductItemBinding((ConstraintLayout) rootView, checkBox, countText, footerText, imageView, labelText, leftPanel, listView, lytProductColor, lytProductColorSize, lytProductSize, secondaryList, subtitleText, tabs, titleText, txvOriginalPrice, txvPercentDiscount, valueText);
        }
        // Turns the int id into its full resource name. For example, a missing countText gives
        // "com.zalrador.evacustomer:id/countText", and the exception then reads "Missing required
        // view with ID: com.zalrador.evacustomer:id/countText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
