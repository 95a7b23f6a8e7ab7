/*
 * Holds the views of an inflated form screen: inflate builds the layout and passes its root to
 * bind. bind looks up seventeen children by id, stops at the first missing one, and otherwise
 * stores them all in public final fields. The root must be a FrameLayout because bind casts it
 * into rootView, and unlike its children the root is not looked up by id. The edit texts, spinner,
 * rating bar and radio buttons are exposed as found; this class reads or writes none of their
 * values.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.LayoutIds;
import app.res.ResourceIds;

public final class FormScreenBinding3 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  /**
   * Guidelines are invisible ConstraintLayout positioning anchors; they are required by id like
   * any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * The radio group and the two radio buttons are bound separately; bind does not check that
   * optionYes or optionNo sit inside genderGroup.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatRadioButton optionYes;

  @NonNull
  public final AppCompatRadioButton optionNo;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView genderLabel;

  @NonNull
  public final AppCompatTextView ratingLabel;

  @NonNull
  public final AppCompatTextView countryLabel;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView helperText;

  private FormScreenBinding3(@NonNull FrameLayout rootView, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatEditText emailInput, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView avatarImage,
      @NonNull RadioGroup genderGroup, @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatRadioButton optionYes, @NonNull AppCompatRadioButton optionNo,
      @NonNull AppCompatSpinner countrySpinner, @NonNull AppCompatTextView nameLabel,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatTextView genderLabel,
      @NonNull AppCompatTextView ratingLabel, @NonNull AppCompatTextView countryLabel,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView helperText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.avatarImage = avatarImage;
    this.genderGroup = genderGroup;
    this.ratingBar = ratingBar;
    this.optionYes = optionYes;
    this.optionNo = optionNo;
    this.countrySpinner = countrySpinner;
    this.nameLabel = nameLabel;
    this.emailLabel = emailLabel;
    this.genderLabel = genderLabel;
    this.ratingLabel = ratingLabel;
    this.countryLabel = countryLabel;
    this.hintText = hintText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching is done by addView afterwards,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutIds.formScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child makes bind throw after
    // the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding3 bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out with the id of the first view that is missing.
    missingId: {
      id = ResourceIds.formNameInput;
      // Each lookup searches only beneath the root; a found view of another class throws
      // ClassCastException at its cast instead of reaching the missing-view path.
      AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.formEmailInput;
      AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.formStartGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.formEndGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.formAvatar;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.formGenderGroup;
      RadioGroup genderGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = ResourceIds.formRatingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The order of checks decides what is reported: if optionYes and countrySpinner are both
      // absent, the break at optionYes fires first and its id is the one named.
      id = ResourceIds.formOptionYes;
      AppCompatRadioButton optionYes = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionYes == null) {
        break missingId;
      }

      id = ResourceIds.formOptionNo;
      AppCompatRadioButton optionNo = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionNo == null) {
        break missingId;
      }

      id = ResourceIds.formCountrySpinner;
      AppCompatSpinner countrySpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = ResourceIds.formNameLabel;
      AppCompatTextView nameLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ResourceIds.formEmailLabel;
      AppCompatTextView emailLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = ResourceIds.formGenderLabel;
      AppCompatTextView genderLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = ResourceIds.formRatingLabel;
      AppCompatTextView ratingLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = ResourceIds.formCountryLabel;
      AppCompatTextView countryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = ResourceIds.formHint;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.formHelper;
      AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seventeen lookups; a root of another
      // class therefore passes every check and fails with ClassCastException at this last step.
      return new FormScreenBinding3((FrameLayout) rootView, nameInput, emailInput, startGuideline,
          endGuideline, avatarImage, genderGroup, ratingBar, optionYes, optionNo, countrySpinner,
          nameLabel, emailLabel, genderLabel, ratingLabel, countryLabel, hintText, helperText);
    }
    // Reached only through a break; id still holds the failed lookup's id, and its resource name
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
