/*
 * Binds an already-inflated form layout whose ConstraintLayout root holds a spinner, a label and a
 * hint text. There is no inflate here, so callers pass a root built elsewhere. The root is cast
 * before any lookup, then the three children are resolved in order, and the first missing id is
 * reported.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SpinnerFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final Spinner spinner;

  /**
   * This is always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * Parameters run spinner, label, hint rather than field order. label and hint share a type, so
   * swapping them would still compile.
   */
  private SpinnerFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout formContainer,
      @NonNull Spinner spinner, @NonNull AppCompatTextView label, @NonNull AppCompatTextView hint) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.spinner = spinner;
    this.label = label;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFormBinding bind(@NonNull View rootView) {
    // The root view doubles as the form container.
    ConstraintLayout formContainer = (ConstraintLayout) rootView;
    // Breaks out with the id of the first missing view.
    int id;
    // The cast above runs first, so a root of the wrong type throws ClassCastException before any
    // missing child is reported.
    missingId: {
      id = ResourceIds.spinner_form_spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ResourceIds.spinner_form_label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.spinner_form_hint;
      AppCompatTextView hint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new SpinnerFormBinding(formContainer, formContainer, spinner, label, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
