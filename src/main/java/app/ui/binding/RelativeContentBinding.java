/*
 * Binds a RelativeLayout layout that holds a ConstraintLayout content area, a text view and a
 * separator view. container is rootView itself, taken by cast as the first step, so a root of
 * another type throws ClassCastException before any lookup. The other three are found by ID, and
 * the first one missing ends bind with an exception naming it. inflate creates the tree,
 * optionally appends it to parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeContentBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RelativeLayout container;

  public final ConstraintLayout content;

  public final AppCompatTextView textView;

  /**
   * Typed as plain View, so the separator may be any view class in the layout.
   */
  public final View separator;

  private RelativeContentBinding(RelativeLayout root, RelativeLayout container,
      ConstraintLayout content, AppCompatTextView textView, View separator) {
    this.root = root;
    this.container = container;
    this.content = content;
    this.textView = textView;
    this.separator = separator;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static RelativeContentBinding bind(View rootView) {
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = ResourceIds.relativeContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.relativeTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.relativeSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new RelativeContentBinding((RelativeLayout) rootView, container, content, textView,
          separator);
    }
    // The cast runs before id is assigned, but this line is reached only from a failed lookup,
    // where id has always been set for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RelativeContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(StringIds.relativeContentLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
