/*
 * Wraps a faq_item row, a LinearLayout holding a title and a description text view, either by
 * inflating it or by binding a view that already exists. inflate always calls the inflater with
 * attach set to false, adds the root itself when asked, then passes the root to bind, which looks
 * up the two text views in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrador.evacustomer.R;

/**
 * Holds the views of the faq_item layout that the code reads.
 */
public final class FaqItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView txtDescription;

    private FaqItemBinding(LinearLayout rootView, AppCompatTextView titleText, AppCompatTextView txtDescription) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.txtDescription = txtDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent here, and passing attachToParent true with a null
     * parent fails at addView.
     */
    public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout root rather than the
        // parent, which is the view bind must search from.
        View root = inflater.inflate(R.layout.faq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first required view that is missing, naming it.
     */
    public static FaqItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.txtDescription;
            AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }
            return new FaqItemBinding((LinearLayout) rootView, titleText, txtDescription);
        }
        // Reached only by a break, when id still holds the ID that was not found, such as
        // R.id.txtDescription when the title was found but the description was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
