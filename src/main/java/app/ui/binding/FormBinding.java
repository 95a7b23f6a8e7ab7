/*
 * Binds a form screen, whose root is a ConstraintLayout, to eighteen typed child fields. inflate
 * creates the view from StringIds.form and passes it to bind. bind resolves each child in a fixed
 * sequence, casts it to its widget type and builds the binding in one constructor call. The first
 * child that cannot be found stops the sequence and turns into an exception naming its resource.
 * This layout includes two lists, two Lottie animations, six AppCompat text views and a Guideline,
 * all of them required.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout formRow;

  @NonNull
  public final EditText input;

  /**
   * A Guideline takes part in the lookup like any other child. Removing it from the layout, or its
   * id, makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Looked up under ResourceIds.formLoadingAnimation, the third id that bind checks.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Looked up under the shared ResourceIds.animationView id rather than a form-specific one.
   * ShimmerListBinding4 also uses that id.
   */
  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Kept as a plain View, so the layout can use any widget type here without a cast failing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The parameter order differs from the field order and has many same-typed neighbours: two
   * LottieAnimationViews, two RecyclerViews and six AppCompatTextViews. A swap at the call site
   * would compile but wire fields to the wrong views.
   */
  private FormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout formRow, @NonNull final EditText input,
      @NonNull final LottieAnimationView loadingAnimation, @NonNull final Guideline guideline,
      @NonNull final ImageView leftIcon, @NonNull final ImageView rightIcon,
      @NonNull final LottieAnimationView emptyAnimation, @NonNull final LinearLayout buttonBar,
      @NonNull final RecyclerView firstList, @NonNull final RecyclerView secondList,
      @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView labelText, @NonNull final AppCompatTextView valueText,
      @NonNull final AppCompatTextView hintText, @NonNull final AppCompatTextView footerText,
      @NonNull final RelativeLayout overlay, @NonNull final View divider) {
    this.rootView = rootView;
    this.formRow = formRow;
    this.input = input;
    this.loadingAnimation = loadingAnimation;
    this.guideline = guideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.emptyAnimation = emptyAnimation;
    this.buttonBar = buttonBar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.overlay = overlay;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is built unattached, with parent only supplying layout params. When
    // attachToParent is true, addView needs a non-null parent.
    final View root = inflater.inflate(StringIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull final View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The order of these steps decides which id the error reports. If formRow and formFooterText
      // are both missing, only formRow is named.
      id = ResourceIds.formRow;
      LinearLayout formRow = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (formRow == null) {
        break missingId;
      }

      id = ResourceIds.formInput;
      EditText input = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.formLoadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.formGuideline;
      // A Guideline lives directly in a ConstraintLayout. It is still found through the same
      // search below rootView, so no special handling is needed.
      Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.formLeftIcon;
      ImageView leftIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.formRightIcon;
      ImageView rightIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // This step uses the shared animationView id. A layout that reuses that id for a non-Lottie
      // view would throw ClassCastException here instead of the missing-view error.
      id = ResourceIds.animationView;
      LottieAnimationView emptyAnimation = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
      if (emptyAnimation == null) {
        break missingId;
      }

      id = ResourceIds.formButtonBar;
      LinearLayout buttonBar = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ResourceIds.formFirstList;
      RecyclerView firstList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ResourceIds.formSecondList;
      RecyclerView secondList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ResourceIds.formTitleText;
      AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.formSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.formLabelText;
      AppCompatTextView labelText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.formValueText;
      AppCompatTextView valueText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.formHintText;
      AppCompatTextView hintText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.formFooterText;
      AppCompatTextView footerText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.formOverlay;
      RelativeLayout overlay = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.formDivider;
      // The divider is left uncast, so this step can fail only if the view is absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order.
      // loadingAnimation comes third and guideline fourth, matching the lookup order above.
      return new FormBinding((ConstraintLayout) rootView, formRow, input, loadingAnimation,
          guideline, leftIcon, rightIcon, emptyAnimation, buttonBar, firstList, secondList,
          titleText, subtitleText, labelText, valueText, hintText, footerText, overlay, divider);
    }
    // Only the break paths reach this line, with id set to the child that was not found.
    // getResourceName turns that int into a readable resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
