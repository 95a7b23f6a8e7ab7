/*
 * Binds a list-item layout whose ConstraintLayout root holds a LinearLayout content area, an icon
 * and a title; inflate creates and optionally attaches the view, then bind resolves the three
 * children and returns the holder, or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout content;

  public final ImageView icon;

  public final TextView title;

  private LinearItemBinding(ConstraintLayout root, LinearLayout content, ImageView icon,
      TextView title) {
    this.root = root;
    this.content = content;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses plain ImageView and TextView types, so any subclass found under these IDs is accepted;
   * the root cast to ConstraintLayout happens only after all three lookups pass.
   */
  public static LinearItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.linearItemContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.linearItemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.linearItemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LinearItemBinding((ConstraintLayout) rootView, content, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LinearItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The new item is added to parent only when asked, after inflation, and bind receives the item
    // root either way.
    View root = inflater.inflate(StringIds.linearItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
