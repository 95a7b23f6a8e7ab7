/*
 * Gives typed access to the views of the filter panel layout, so callers need no repeated lookups.
 * inflate builds the layout and passes the new root to bind. bind looks up each required child by
 * id and casts it. It then either returns a binding whose fields never change or throws, naming
 * the first id it could not find. The root ConstraintLayout is reachable twice, through getRoot
 * and through the container field, and both return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FilterPanelBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  private FilterPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Flow flow,
      @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3) {
    this.rootView = rootView;
    this.container = container;
    this.flow = flow;
    this.radioButton = radioButton;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params for the root. Adding the view by hand
    // afterwards means bind gets the inflated root itself, not the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.filter_panel, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent must be paired with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPanelBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just returned null, which the code after the block turns into a resource name.
    int id;
    missingId: {
      id = R.id.filter_radio_button;
      // findChildViewById searches the root's descendants, not the root itself. A child with this
      // id but another class fails the cast with ClassCastException before the null check is
      // reached.
      AppCompatRadioButton radioButton =
          (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.filter_flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than looked up; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.filter_label1;
      AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) break missingId;

      id = R.id.filter_label2;
      AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) break missingId;

      id = R.id.filter_label3;
      AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) break missingId;

      return new FilterPanelBinding2((ConstraintLayout) rootView, container, flow, radioButton,
          label1, label2, label3);
    }
    // For example, if filter_flow is absent, id still equals R.id.filter_flow here, and the
    // message carries its full resource name. Checks run in the order written, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
