/*
 * Binds an existing LinearLayoutCompat that holds two text views, and exposes the root both as
 * rootView and as the layout field. bind casts the root first, then looks up the first and second
 * text in that order. As soon as one is missing, it throws and names the last id tried.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class LinearTextPairBinding2 implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat layout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    private LinearTextPairBinding2(
            LinearLayoutCompat rootView,
            LinearLayoutCompat layout,
            AppCompatTextView firstText,
            AppCompatTextView secondText) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static LinearTextPairBinding2 bind(View view) {
        LinearLayoutCompat layout = (LinearLayoutCompat) view;

        // Example: if textPairFirst is absent, the second lookup never runs and the message names
        // textPairFirst.
        int id = ResourceIds.textPairFirst;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ResourceIds.textPairSecond;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                // Passing layout twice makes getRoot() and the layout field the same view.
                return new LinearTextPairBinding2(layout, layout, firstText, secondText);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
