/*
 * Binds a LinearLayout-rooted form with a text input, a nested LinearLayout, a radio button and a
 * label. bind looks up the four children by id in a fixed order and builds the binding, or throws
 * for the first id with no matching view. inflate inflates the layout and then runs the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import res.LayoutIds;
import res.ViewIds;

public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final AppCompatRadioButton optionButton;

  @NonNull
  public final AppCompatTextView optionLabel;

  private TextInputFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText inputField, @NonNull LinearLayout inputLayout,
      @NonNull AppCompatRadioButton optionButton, @NonNull AppCompatTextView optionLabel) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.optionButton = optionButton;
    this.optionLabel = optionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false gives the root layout parameters suited to parent
    // without adding it. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.textInputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      // A LinearLayout found by id below the root, distinct from rootView, which is what getRoot
      // returns.
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.optionButton;
      AppCompatRadioButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = ViewIds.optionLabel;
      AppCompatTextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after all
      // four lookups have passed.
      return new TextInputFormBinding((LinearLayout) rootView, inputField, inputLayout,
          optionButton, optionLabel);
    }
    // For example, with only optionLabel absent, three lookups pass and the message names
    // optionLabel's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
