/*
 * Binds an already-inflated scrolling root that holds a ComposeView, checking its one child id and
 * exposing the result as a typed field. The root must be a NestedScrollView, because it is cast
 * rather than looked up, so the same object fills both the private root and the public scroll
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class ComposeScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final NestedScrollView scroll;

  private ComposeScrollBinding(@NonNull NestedScrollView rootView, @NonNull ComposeView compose,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.compose = compose;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and never the root itself, so the
      // scroll view comes from casting the root. A root of any other class throws
      // ClassCastException here, after compose_view was found.
      NestedScrollView scroll = (NestedScrollView) rootView;

      return new ComposeScrollBinding((NestedScrollView) rootView, compose, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
