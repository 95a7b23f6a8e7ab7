/*
 * Maps the dd_discount_layout_multi_lang layout, a LinearLayout root holding an ImageView and a
 * TextView, onto typed fields. bind looks up the two children by id and throws a
 * NullPointerException naming the first one missing. inflate creates the layout and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class ImageTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView fakeCheckIndicator;

    /**
     * The same object as root, since bind casts rootView instead of searching for it.
     */
    public final LinearLayout layoutContainer;

    public final TextView paymentOptionName;

    private ImageTextBinding(LinearLayout root, ImageView fakeCheckIndicator,
            LinearLayout layoutContainer, TextView paymentOptionName) {
        this.root = root;
        this.fakeCheckIndicator = fakeCheckIndicator;
        this.layoutContainer = layoutContainer;
        this.paymentOptionName = paymentOptionName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run thumb first, then tag_layout. If both are absent, the error names thumb. A root
     * that is not a LinearLayout throws ClassCastException at the cast between them.
     */
    public static ImageTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.thumb;
            ImageView fakeCheckIndicator = ViewBindings.findChildViewById(rootView, id);
            if (fakeCheckIndicator == null) {
                break missingId;
            }

            LinearLayout layoutContainer = (LinearLayout) rootView;

            id = R.id.tag_layout;
            TextView paymentOptionName = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionName == null) {
                break missingId;
            }

            return new ImageTextBinding((LinearLayout) rootView, fakeCheckIndicator, layoutContainer,
                    paymentOptionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout itself. A true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.dd_discount_layout_multi_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
