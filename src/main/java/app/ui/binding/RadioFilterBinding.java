/*
 * Binds a search-and-filter layout to typed fields: a search field with clear and search icons,
 * three radio buttons with a RadioGroupPlus, an empty-state text and a result-count text. inflate
 * builds the tree from LayoutIds.radioFilter and always finishes with bind. bind resolves ten ids
 * in a set order and throws on the first missing one. It wires no listeners, so checking a radio
 * or typing into searchEdit does nothing through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrador.evacustomer.common.view.radiogroup.RadioGroupPlus;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RadioFilterBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout root;

    public final AppCompatEditText searchEdit;

    public final AppCompatImageView clearIcon;

    public final AppCompatImageView searchIcon;

    public final LinearLayout filterLayout;

    /**
     * Found under ResourceIds.orderTrackingRadio. secondRadio and thirdRadio come from
     * qualityPackingRadio and deliveryTimeRadio, in that order.
     */
    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final RadioButton thirdRadio;

    /**
     * Looked up after the three buttons, so a missing button is reported ahead of a missing group.
     */
    public final RadioGroupPlus radioGroup;

    public final TextView emptyText;

    public final AppCompatTextView resultCountText;

    private RadioFilterBinding(ConstraintLayout root, AppCompatEditText searchEdit,
            AppCompatImageView clearIcon, AppCompatImageView searchIcon, LinearLayout filterLayout,
            RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio,
            RadioGroupPlus radioGroup, TextView emptyText, AppCompatTextView resultCountText) {
        this.root = root;
        this.searchEdit = searchEdit;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.filterLayout = filterLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
        this.emptyText = emptyText;
        this.resultCountText = resultCountText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, then calls addView only when attachToParent is true. That
     * path needs a non-null parent.
     */
    public static RadioFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.radioFilter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the ten lookups must return non-null. For example, with filterLayout and emptyText
     * both absent, the first break stores filterLayout's id, and emptyText is never searched.
     */
    public static RadioFilterBinding bind(View rootView) {
        // id of the first required view that is missing
        int id;
        missingId: {
            AppCompatEditText searchEdit;
            // The lookup result is cast to AppCompatEditText at this assignment, so a different
            // class under the id throws ClassCastException.
            searchEdit = ViewBindings.findChildViewById(rootView, ResourceIds.searchEdit);
            if (searchEdit == null) {
                id = ResourceIds.searchEdit;
                break missingId;
            }
            AppCompatImageView clearIcon;
            clearIcon = ViewBindings.findChildViewById(rootView, ResourceIds.clearIcon);
            if (clearIcon == null) {
                id = ResourceIds.clearIcon;
                break missingId;
            }
            AppCompatImageView searchIcon;
            searchIcon = ViewBindings.findChildViewById(rootView, ResourceIds.searchIcon);
            if (searchIcon == null) {
                id = ResourceIds.searchIcon;
                break missingId;
            }
            LinearLayout filterLayout;
            filterLayout = ViewBindings.findChildViewById(rootView, ResourceIds.filterLayout);
            if (filterLayout == null) {
                id = ResourceIds.filterLayout;
                break missingId;
            }
            RadioButton firstRadio;
            firstRadio = ViewBindings.findChildViewById(rootView, ResourceIds.orderTrackingRadio);
            if (firstRadio == null) {
                id = ResourceIds.orderTrackingRadio;
                break missingId;
            }
            RadioButton secondRadio;
            secondRadio = ViewBindings.findChildViewById(rootView, ResourceIds.qualityPackingRadio);
            if (secondRadio == null) {
                id = ResourceIds.qualityPackingRadio;
                break missingId;
            }
            RadioButton thirdRadio;
            thirdRadio = ViewBindings.findChildViewById(rootView, ResourceIds.deliveryTimeRadio);
            if (thirdRadio == null) {
                id = ResourceIds.deliveryTimeRadio;
                break missingId;
            }
            RadioGroupPlus radioGroup;
            radioGroup = ViewBindings.findChildViewById(rootView, ResourceIds.radioGroup);
            if (radioGroup == null) {
                id = ResourceIds.radioGroup;
                break missingId;
            }
            TextView emptyText;
            emptyText = ViewBindings.findChildViewById(rootView, ResourceIds.emptyText);
            if (emptyText == null) {
                id = ResourceIds.emptyText;
                break missingId;
            }
            AppCompatTextView resultCountText;
            resultCountText = ViewBindings.findChildViewById(rootView, ResourceIds.resultCountText);
            if (resultCountText == null) {
                id = ResourceIds.resultCountText;
                break missingId;
            }
            // The root is cast only here, after every child was found, so a non-ConstraintLayout
            // root surfaces as ClassCastException at this point.
            return new RadioFilterBinding((ConstraintLayout) rootView, searchEdit, clearIcon, searchIcon, filterLayout, firstRadio, secondRadio, thirdRadio, radioGroup, emptyText, resultCountText);
        }
        // Resolves the stored id to its package:type/name form, so the exception text names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
