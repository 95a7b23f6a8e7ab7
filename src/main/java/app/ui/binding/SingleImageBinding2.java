/*
 * Binds a layout whose ConstraintLayout root holds one required image view. inflate builds the
 * tree from a layout resource, attaches it to parent only when asked, and binds it. bind throws
 * naming the icon's id when that view is absent, and otherwise wraps the cast root and the icon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleImageBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  private SingleImageBinding2(ConstraintLayout rootView,
      AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SingleImageBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent works only while attachToParent is false, since the branch below calls addView
    // on it.
    View root = inflater.inflate(StringIds.singleImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleImageBinding2 bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // With a single lookup, this block has one way out: either the return or a break to the throw.
    missingId: {
      id = ResourceIds.singleImageIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new SingleImageBinding2((ConstraintLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
