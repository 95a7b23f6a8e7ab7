/*
 * Wraps a layout whose root view is itself an AppCompatRadioButton. There are no children to look
 * up, so bind only checks for null and casts, and both the root and the radioButton field refer to
 * that one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class RadioButtonBinding2 implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private RadioButtonBinding2(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.radioButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding2 bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this explicit check does. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not an AppCompatRadioButton. This
    // binding has no missing-id path.
    AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView;
    return new RadioButtonBinding2((AppCompatRadioButton) rootView, radioButton);
  }
}
