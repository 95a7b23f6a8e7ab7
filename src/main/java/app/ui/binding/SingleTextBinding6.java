/*
 * Wraps a layout that is a single AppCompatTextView, exposing that one view as both the root and
 * the text field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.StringIds;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding6 implements ViewBinding {
  private final AppCompatTextView root;

  public final AppCompatTextView text;

  private SingleTextBinding6(AppCompatTextView root, AppCompatTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public AppCompatTextView getRoot() {
    return root;
  }

  public static SingleTextBinding6 bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast, since casting null succeeds in Java,
    // and yield a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups; a root that is not an AppCompatTextView throws
    // ClassCastException here.
    AppCompatTextView root = (AppCompatTextView) rootView;
    return new SingleTextBinding6(root, root);
  }

  public static SingleTextBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(StringIds.singleText6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
