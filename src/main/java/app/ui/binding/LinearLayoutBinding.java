/*
 * Wraps a layout whose only bound view is its own LinearLayout root. bind rejects a null view with
 * a NullPointerException carrying the text rootView, then casts the view, so a view that is not a
 * LinearLayout throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  private LinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.root = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same view; no child lookup happens.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new LinearLayoutBinding((LinearLayout) rootView, linearLayout);
  }
}
