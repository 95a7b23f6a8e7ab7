/*
 * Binds a layout whose ConstraintLayout root holds one required text view. inflate inflates the
 * resource detached, adds the root to parent only when asked, and calls bind. bind throws with the
 * text view's resource name if the id finds nothing; otherwise it casts the root and wraps both
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView text;

  private SingleTextBinding2(ConstraintLayout rootView, AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SingleTextBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.singleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleTextBinding2 bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = ResourceIds.singleTextView;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after the text view is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new SingleTextBinding2((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
