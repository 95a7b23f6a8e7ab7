/*
 * Wraps the login_form layout, which has a ConstraintLayout root. inflate creates the view tree,
 * and bind checks eleven child ids in field order before building the binding. Text, button,
 * image, Lottie animation and edit-text views are kept directly, while the card_section view is
 * wrapped in a nested LinearFourEditBinding, so its children are reached through cardSection. The
 * first id not found is reported by resource name in a NullPointerException, and no later ids are
 * searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.res.R;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the nested binding built from the view under card_section, not that view itself.
   */
  @NonNull
  public final LinearFourEditBinding cardSection;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView helperText;

  private LoginFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView animation,
      @NonNull LinearLayout container, @NonNull LinearFourEditBinding cardSection,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatTextView helperText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.icon = icon;
    this.animation = animation;
    this.container = container;
    this.cardSection = cardSection;
    this.errorText = errorText;
    this.inputField = inputField;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the returned view is the inflated root; parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.submit_button;
      // The lookup walks the root's children in order and searches each subtree, so when an id
      // occurs twice, the first match in child order is the one bound.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.login_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.login_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.login_hint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.login_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.login_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_section;
      // Fetched as a plain View because only the nested binding is stored.
      // LinearFourEditBinding.bind runs immediately, so an exception from it propagates before
      // error_text, input_field and helper_text are checked.
      View cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }
      LinearFourEditBinding cardSectionBinding = LinearFourEditBinding.bind(cardSection);

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_field;
      // Worked example: if input_field is absent while all earlier ids are present, id equals
      // R.id.input_field at the break, so the message names it and helper_text is never searched.
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.helper_text;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a root of the wrong class gives
      // ClassCastException instead of the missing-view message.
      return new LoginFormBinding((ConstraintLayout) rootView, submitButton, titleText,
          subtitleText, hintText, icon, animation, container, cardSectionBinding, errorText,
          inputField, helperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
