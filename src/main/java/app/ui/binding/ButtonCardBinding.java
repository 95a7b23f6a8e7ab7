/*
 * Wraps an already inflated card view and keeps typed references to its four required children, so
 * callers reach them without repeated lookups. The only entry point is bind, which checks every
 * child before building the object. There is no inflate method here, so the caller must inflate
 * the layout itself and pass in its root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import res.R;

public final class ButtonCardBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView buttonLabel;

  private ButtonCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView buttonIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView buttonLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonIcon = buttonIcon;
    this.contentLayout = contentLayout;
    this.buttonLabel = buttonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed;
      // the message built at the end of bind depends on that.
      id = R.id.card_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_button_icon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.card_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_button_label;
      AppCompatTextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ButtonCardBinding((ConstraintLayout) rootView, actionButton, buttonIcon,
          contentLayout, buttonLabel);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view: a layout lacking only card_button_label is reported under that entry, not under a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
