/*
 * Binds a row whose LinearLayout root holds three text views: label, value and unit. There is no
 * inflate method here, so the row must be inflated elsewhere, for example by a containing layout,
 * and its root passed to bind. bind finds the three texts in order and throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class TripleTextRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView unitText;
    /**
     * Refers to the same object as the root, so changes made through rowLayout also affect what
     * getRoot returns.
     */
    public final LinearLayout rowLayout;

    private TripleTextRowBinding(LinearLayout rootLayout, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView unitText, LinearLayout rowLayout) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.rowLayout = rowLayout;
    }

    /**
     * id is updated before each lookup, so if row_label_text and value_text are found but
     * unit_text is not, the exception names unit_text. The root must be a LinearLayout for the
     * casts below to succeed.
     */
    public static TripleTextRowBinding bind(View rootView) {
        int id = ResourceIds.row_label_text;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            id = ResourceIds.value_text;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
                id = ResourceIds.unit_text;
                AppCompatTextView unitText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (unitText != null) {
                    // The root view is also the row layout.
                    return new TripleTextRowBinding((LinearLayout) rootView, labelText, valueText, unitText, (LinearLayout) rootView);
                }
            }
        }
        // getResourceName turns the failed id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
