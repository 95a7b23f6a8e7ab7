/*
 * Binds a three-text item: a ConstraintLayout root with three TextViews found by id in first,
 * second, third order. inflate builds the item from LayoutIds.threeTextItem and calls bind, which
 * stops at the first missing view and throws an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ThreeTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ThreeTextItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Each lookup sets id before calling findChildViewById, so the throw below reports the lookup
     * that returned null. For example, with firstText found and secondText absent, thirdText is
     * never searched and the message names ResourceIds.secondText.
     */
    public static ThreeTextItemBinding bind(View rootView) {
        int id = ResourceIds.firstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ResourceIds.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = ResourceIds.thirdText;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    // All three fields share the TextView type, so argument order alone decides
                    // which view goes into which field.
                    return new ThreeTextItemBinding(
                        (ConstraintLayout) rootView,
                        firstText,
                        secondText,
                        thirdText
                    );
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ThreeTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the item's own root is returned, then attached afterwards
        // only on request.
        View rootView = inflater.inflate(LayoutIds.threeTextItem, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
