/*
 * Binds the views of an already inflated form layout: a title, a subtitle, a checkbox, an edit
 * field, seven ConstraintLayout sections, a RecyclerView and eight labels. Only bind is offered,
 * so the caller inflates the layout and passes its root. bind searches for the twenty children one
 * by one in a fixed order and builds the binding only when all are present. Otherwise the first
 * absent one is named in a NullPointerException. The resulting fields are final and point at the
 * same view objects as the hierarchy, so changes made through them show on screen.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class FormScreenBinding implements ViewBinding {
    /**
     * The form root itself, typed as ConstraintLayout and returned by getRoot; it is not one of
     * the twenty looked-up children.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatCheckBox checkBox;

    public final AppCompatEditText editText;

    public final ConstraintLayout section1;

    public final ConstraintLayout section2;

    public final ConstraintLayout section3;

    public final ConstraintLayout section4;

    public final ConstraintLayout section5;

    public final ConstraintLayout section6;

    public final ConstraintLayout section7;

    public final RecyclerView recyclerView;

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    public final AppCompatTextView label3;

    public final AppCompatTextView label4;

    public final AppCompatTextView label5;

    public final AppCompatTextView label6;

    public final AppCompatTextView label7;

    public final AppCompatTextView label8;

    private FormScreenBinding(
        ConstraintLayout rootView,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        AppCompatCheckBox checkBox,
        AppCompatEditText editText,
        ConstraintLayout section1,
        ConstraintLayout section2,
        ConstraintLayout section3,
        ConstraintLayout section4,
        ConstraintLayout section5,
        ConstraintLayout section6,
        ConstraintLayout section7,
        RecyclerView recyclerView,
        AppCompatTextView label1,
        AppCompatTextView label2,
        AppCompatTextView label3,
        AppCompatTextView label4,
        AppCompatTextView label5,
        AppCompatTextView label6,
        AppCompatTextView label7,
        AppCompatTextView label8
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
        this.editText = editText;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.recyclerView = recyclerView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * view must be non-null and must be the form root: it is searched for children, cast to
     * ConstraintLayout at the end, and asked for its resources when a lookup fails.
     */
    public static FormScreenBinding bind(View view) {
        int id;
        // All twenty lookups share one pattern: set id, search, and break on null. After a break,
        // id holds the first id that was missing, and later ids are never checked.
        search: {
            id = ResourceIds.formTitleText;
            // findChildViewById searches the children of view and returns null when the id is
            // absent; the result is cast to the type on the left, so a view with this id but
            // another class throws ClassCastException instead of taking the break.
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break search;
            }
            id = ResourceIds.formSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break search;
            }
            id = ResourceIds.formCheckBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break search;
            }
            id = ResourceIds.formEditText;
            AppCompatEditText editText = ViewBindings.findChildViewById(view, id);
            if (editText == null) {
                break search;
            }
            // The seven sections are as required as the leaf widgets; a layout variant that drops
            // any one of them makes bind throw even if every text view is present.
            id = ResourceIds.formSection1;
            ConstraintLayout section1 = ViewBindings.findChildViewById(view, id);
            if (section1 == null) {
                break search;
            }
            id = ResourceIds.formSection2;
            ConstraintLayout section2 = ViewBindings.findChildViewById(view, id);
            if (section2 == null) {
                break search;
            }
            id = ResourceIds.formSection3;
            ConstraintLayout section3 = ViewBindings.findChildViewById(view, id);
            if (section3 == null) {
                break search;
            }
            id = ResourceIds.formSection4;
            ConstraintLayout section4 = ViewBindings.findChildViewById(view, id);
            if (section4 == null) {
                break search;
            }
            id = ResourceIds.formSection5;
            ConstraintLayout section5 = ViewBindings.findChildViewById(view, id);
            if (section5 == null) {
                break search;
            }
            id = ResourceIds.formSection6;
            ConstraintLayout section6 = ViewBindings.findChildViewById(view, id);
            if (section6 == null) {
                break search;
            }
            id = ResourceIds.formSection7;
            ConstraintLayout section7 = ViewBindings.findChildViewById(view, id);
            if (section7 == null) {
                break search;
            }
            id = ResourceIds.formRecyclerView;
            // Only the RecyclerView itself is bound; nothing here sets an adapter or layout
            // manager, so that is left to the caller.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break search;
            }
            id = ResourceIds.formLabel1;
            // The eight labels are all AppCompatTextView and are checked in numeric order, so if
            // label3 and label6 are both absent, only label3 is reported.
            AppCompatTextView label1 = ViewBindings.findChildViewById(view, id);
            if (label1 == null) {
                break search;
            }
            id = ResourceIds.formLabel2;
            AppCompatTextView label2 = ViewBindings.findChildViewById(view, id);
            if (label2 == null) {
                break search;
            }
            id = ResourceIds.formLabel3;
            AppCompatTextView label3 = ViewBindings.findChildViewById(view, id);
            if (label3 == null) {
                break search;
            }
            id = ResourceIds.formLabel4;
            AppCompatTextView label4 = ViewBindings.findChildViewById(view, id);
            if (label4 == null) {
                break search;
            }
            id = ResourceIds.formLabel5;
            AppCompatTextView label5 = ViewBindings.findChildViewById(view, id);
            if (label5 == null) {
                break search;
            }
            id = ResourceIds.formLabel6;
            AppCompatTextView label6 = ViewBindings.findChildViewById(view, id);
            if (label6 == null) {
                break search;
            }
            id = ResourceIds.formLabel7;
            AppCompatTextView label7 = ViewBindings.findChildViewById(view, id);
            if (label7 == null) {
                break search;
            }
            id = ResourceIds.formLabel8;
            AppCompatTextView label8 = ViewBindings.findChildViewById(view, id);
            if (label8 == null) {
                break search;
            }
            // The argument order must match the constructor's parameter order exactly; because
            // many neighbours share a type, swapping two of them still compiles but binds each
            // field to the wrong view.
            return new FormScreenBinding(
                (ConstraintLayout) view,
                titleText,
                subtitleText,
                checkBox,
                editText,
                section1,
                section2,
                section3,
                section4,
                section5,
                section6,
                section7,
                recyclerView,
                label1,
                label2,
                label3,
                label4,
                label5,
                label6,
                label7,
                label8
            );
        }
        // For a missing checkbox, id is ResourceIds.formCheckBox and the message is the fixed
        // prefix followed by that id's resource name, in the package:type/entry form the resources
        // return.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(String.valueOf("Missing required view with ID: ").concat(missingId));
    }
}
