/*
 * Binds a row layout rooted in a LinearLayout that holds an icon, a title and a subtitle, and a
 * LinearLayoutCompat with three buttons, and exposes each as a public final field. inflate creates
 * the tree and delegates to bind. bind resolves the seven children by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. A binding is built only when
 * every child exists, so none of its fields is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.R;

public final class ButtonRowBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Found under R.id.policy_desc_text and cast to AppCompatButton, so the view with that id must
     * be a button or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton secondButton;

    /**
     * Found under R.id.toolbar_progress_bar and cast to AppCompatButton under the same rule.
     */
    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Argument order differs from field order. Three AppCompatButton and two AppCompatTextView
     * parameters share types, so a misordered call compiles and binds the wrong views.
     */
    private ButtonRowBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconView, @NonNull LinearLayoutCompat buttonRow,
            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatButton thirdButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.buttonRow = buttonRow;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only provides layout parameters here; adding the view to it is done by
        // the explicit addView below.
        View root = inflater.inflate(R.layout.browser_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        // A missing required child breaks out of the block to the error below.
        int id;
        // Seven lookups run in this order. The first null breaks out with id still holding the
        // value for that lookup, and the message then names it.
        missingId: {
            id = R.id.f_ic_add;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.button_row;
            LinearLayoutCompat buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.first_button;
            AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.policy_desc_text;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.policy_desc_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.progress_msg;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.toolbar_progress_bar;
            AppCompatButton thirdButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root is cast to LinearLayout at
            // this point.
            return new ButtonRowBinding((LinearLayout) rootView, iconView, buttonRow, firstButton, secondButton, titleText, subtitleText, thirdButton);
        }
        // Converts the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
